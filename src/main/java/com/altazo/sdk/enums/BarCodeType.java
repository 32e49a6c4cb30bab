package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum BarCodeType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static BarCodeType valueOfOrNull( String message ) {
        try{
            return valueOf(message);
        }catch(Exception e ){
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static Creator<BarCodeType> CREATOR = new Creator<BarCodeType>() {
        public BarCodeType createFromParcel(Parcel source) {
            return BarCodeType.values()[source.readInt()];
        }

        public BarCodeType[] newArray(int size) {
            return new BarCodeType[size];
        }
    };

    @Override
    public BarCodeType getDefaultValue() {
        return NULL;
    }

    @Override
    public BarCodeType getNullValue() {
        return NULL;
    }
}
