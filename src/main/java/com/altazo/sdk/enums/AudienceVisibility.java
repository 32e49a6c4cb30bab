package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AudienceVisibility implements IAltazoEnum, Parcelable {
    PUBLIC,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AudienceVisibility valueOfOrNull( String message ) {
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

    public static Creator<AudienceVisibility> CREATOR = new Creator<AudienceVisibility>() {
        public AudienceVisibility createFromParcel(Parcel source) {
            return AudienceVisibility.values()[source.readInt()];
        }

        public AudienceVisibility[] newArray(int size) {
            return new AudienceVisibility[size];
        }
    };

    @Override
    public AudienceVisibility getDefaultValue() {
        return NULL;
    }

    @Override
    public AudienceVisibility getNullValue() {
        return NULL;
    }
}
