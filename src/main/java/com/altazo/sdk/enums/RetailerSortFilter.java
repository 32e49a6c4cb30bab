package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum RetailerSortFilter implements IAltazoEnum, Parcelable {
    DISTANCE,
    RETAILER_LOCATION_NAME,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static RetailerSortFilter valueOfOrNull( String message ) {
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

    public static Creator<RetailerSortFilter> CREATOR = new Creator<RetailerSortFilter>() {
        public RetailerSortFilter createFromParcel(Parcel source) {
            return RetailerSortFilter.values()[source.readInt()];
        }

        public RetailerSortFilter[] newArray(int size) {
            return new RetailerSortFilter[size];
        }
    };

    @Override
    public RetailerSortFilter getDefaultValue() {
        return NULL;
    }

    @Override
    public RetailerSortFilter getNullValue() {
        return NULL;
    }
}
