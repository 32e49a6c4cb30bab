package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ResponseIncludes implements IAltazoEnum, Parcelable {
    RETAILER,
    ASSETS,
    OFFERS,
    CATEGORIES,
    FILTERS,
    QRCODE,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ResponseIncludes valueOfOrNull( String message ) {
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

    public static Creator<ResponseIncludes> CREATOR = new Creator<ResponseIncludes>() {
        public ResponseIncludes createFromParcel(Parcel source) {
            return ResponseIncludes.values()[source.readInt()];
        }

        public ResponseIncludes[] newArray(int size) {
            return new ResponseIncludes[size];
        }
    };

    @Override
    public ResponseIncludes getDefaultValue() {
        return NULL;
    }

    @Override
    public ResponseIncludes getNullValue() {
        return NULL;
    }
}
