package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum Ownership implements IAltazoEnum, Parcelable {
    ALL,
    MINE,
    SHARED,
    PUBLIC,
    PRIVATE,
    LIKED,
    FAVORITED,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static Ownership valueOfOrNull( String message ) {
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

    public static Creator<Ownership> CREATOR = new Creator<Ownership>() {
        public Ownership createFromParcel(Parcel source) {
            return Ownership.values()[source.readInt()];
        }

        public Ownership[] newArray(int size) {
            return new Ownership[size];
        }
    };

    @Override
    public Ownership getDefaultValue() {
        return NULL;
    }

    @Override
    public Ownership getNullValue() {
        return NULL;
    }
}
