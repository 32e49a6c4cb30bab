/*
 * Holds two constants, ID and NULL, resolvable from their exact names and parceled as their
 * ordinal int. Through IAltazoEnum the enum reports NULL as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum LikeApiMap implements IAltazoEnum, Parcelable {
    ID,

    /**
     * ID is ordinal 0 and NULL is 1, so only 0 and 1 are valid parcel values.
     */
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static LikeApiMap valueOfOrNull( String message ) {
        try{
            // A null or unknown name makes valueOf throw; the catch returns null for both.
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

    public static Creator<LikeApiMap> CREATOR = new Creator<LikeApiMap>() {
        public LikeApiMap createFromParcel(Parcel source) {
            // Reading 2 throws ArrayIndexOutOfBoundsException.
            return LikeApiMap.values()[source.readInt()];
        }

        public LikeApiMap[] newArray(int size) {
            return new LikeApiMap[size];
        }
    };

    @Override
    public LikeApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public LikeApiMap getNullValue() {
        return NULL;
    }
}
