package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum PlatformType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static PlatformType valueOfOrNull( String message ) {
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

    public static Creator<PlatformType> CREATOR = new Creator<PlatformType>() {
        public PlatformType createFromParcel(Parcel source) {
            return PlatformType.values()[source.readInt()];
        }

        public PlatformType[] newArray(int size) {
            return new PlatformType[size];
        }
    };

    @Override
    public PlatformType getDefaultValue() {
        return NULL;
    }

    @Override
    public PlatformType getNullValue() {
        return NULL;
    }
}
