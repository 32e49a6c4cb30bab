package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum Visibility implements IAltazoEnum, Parcelable {
    PUBLIC,
    PRIVATE,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static Visibility valueOfOrNull( String message ) {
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

    public static Creator<Visibility> CREATOR = new Creator<Visibility>() {
        public Visibility createFromParcel(Parcel source) {
            return Visibility.values()[source.readInt()];
        }

        public Visibility[] newArray(int size) {
            return new Visibility[size];
        }
    };

    @Override
    public Visibility getDefaultValue() {
        return NULL;
    }

    @Override
    public Visibility getNullValue() {
        return NULL;
    }
}
