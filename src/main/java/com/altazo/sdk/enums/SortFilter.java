package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum SortFilter implements IAltazoEnum, Parcelable {
    DISTANCE,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static SortFilter valueOfOrNull( String message ) {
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

    public static Creator<SortFilter> CREATOR = new Creator<SortFilter>() {
        public SortFilter createFromParcel(Parcel source) {
            return SortFilter.values()[source.readInt()];
        }

        public SortFilter[] newArray(int size) {
            return new SortFilter[size];
        }
    };

    @Override
    public SortFilter getDefaultValue() {
        return NULL;
    }

    @Override
    public SortFilter getNullValue() {
        return NULL;
    }
}
