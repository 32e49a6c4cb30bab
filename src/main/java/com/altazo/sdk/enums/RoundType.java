package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum RoundType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static RoundType valueOfOrNull( String message ) {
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

    public static Creator<RoundType> CREATOR = new Creator<RoundType>() {
        public RoundType createFromParcel(Parcel source) {
            return RoundType.values()[source.readInt()];
        }

        public RoundType[] newArray(int size) {
            return new RoundType[size];
        }
    };

    @Override
    public RoundType getDefaultValue() {
        return NULL;
    }

    @Override
    public RoundType getNullValue() {
        return NULL;
    }
}
