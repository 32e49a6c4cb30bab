/*
 * Holds region-related constants that resolve from their exact names and cross an Android Parcel
 * as their ordinal int. They report NULL as both default and null value through IAltazoEnum.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum RegionApiMap implements IAltazoEnum, Parcelable {
    ID,
    UPDATED,
    NAME,
    DISTANCE,
    /**
     * NULL is ordinal 4, after ID 0, UPDATED 1, NAME 2 and DISTANCE 3.
     */
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static RegionApiMap valueOfOrNull( String message ) {
        try{
            // An unknown name, a different case or a null argument makes valueOf throw, which
            // returns null.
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

    public static Creator<RegionApiMap> CREATOR = new Creator<RegionApiMap>() {
        public RegionApiMap createFromParcel(Parcel source) {
            // An int outside 0 to 4 throws ArrayIndexOutOfBoundsException.
            return RegionApiMap.values()[source.readInt()];
        }

        public RegionApiMap[] newArray(int size) {
            return new RegionApiMap[size];
        }
    };

    @Override
    public RegionApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public RegionApiMap getNullValue() {
        return NULL;
    }
}
