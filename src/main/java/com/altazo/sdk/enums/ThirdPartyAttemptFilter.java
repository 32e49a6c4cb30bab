package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ThirdPartyAttemptFilter implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ThirdPartyAttemptFilter valueOfOrNull( String message ) {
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

    public static Creator<ThirdPartyAttemptFilter> CREATOR = new Creator<ThirdPartyAttemptFilter>() {
        public ThirdPartyAttemptFilter createFromParcel(Parcel source) {
            return ThirdPartyAttemptFilter.values()[source.readInt()];
        }

        public ThirdPartyAttemptFilter[] newArray(int size) {
            return new ThirdPartyAttemptFilter[size];
        }
    };

    @Override
    public ThirdPartyAttemptFilter getDefaultValue() {
        return NULL;
    }

    @Override
    public ThirdPartyAttemptFilter getNullValue() {
        return NULL;
    }
}
