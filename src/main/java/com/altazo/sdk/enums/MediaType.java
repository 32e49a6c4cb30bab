package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum MediaType implements IAltazoEnum, Parcelable {
    IMAGE,
    VIDEO,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static MediaType valueOfOrNull( String message ) {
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

    public static Creator<MediaType> CREATOR = new Creator<MediaType>() {
        public MediaType createFromParcel(Parcel source) {
            return MediaType.values()[source.readInt()];
        }

        public MediaType[] newArray(int size) {
            return new MediaType[size];
        }
    };

    @Override
    public MediaType getDefaultValue() {
        return NULL;
    }

    @Override
    public MediaType getNullValue() {
        return NULL;
    }
}
