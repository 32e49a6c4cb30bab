/*
 * Names eight object kinds plus a NULL placeholder; valueOfOrNull turns a string into a constant
 * without throwing, the Parcelable pair round-trips a constant through its ordinal, and both
 * IAltazoEnum hooks hand back NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ClassNameApiMap implements IAltazoEnum, Parcelable {
    ACCOUNT,
    ALBUM,
    GAME_LEVEL,
    NOTE,
    OFFER,
    OFFER_LOCATION,
    RETAILER,
    RETAILER_LOCATION,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ClassNameApiMap valueOfOrNull( String message ) {
        try{
            // Matching is exact and case-sensitive; an unknown name or a null argument makes
            // valueOf throw, and the catch turns either case into a Java null.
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

    public static Creator<ClassNameApiMap> CREATOR = new Creator<ClassNameApiMap>() {
        public ClassNameApiMap createFromParcel(Parcel source) {
            // Reverses writeToParcel by indexing values(): an int of 4 yields OFFER, and 8 yields
            // NULL.
            return ClassNameApiMap.values()[source.readInt()];
        }

        public ClassNameApiMap[] newArray(int size) {
            return new ClassNameApiMap[size];
        }
    };

    @Override
    public ClassNameApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public ClassNameApiMap getNullValue() {
        return NULL;
    }
}
