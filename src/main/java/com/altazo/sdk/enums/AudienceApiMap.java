package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AudienceApiMap implements IAltazoEnum, Parcelable {
    NAME,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AudienceApiMap valueOfOrNull( String message ) {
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

    public static Creator<AudienceApiMap> CREATOR = new Creator<AudienceApiMap>() {
        public AudienceApiMap createFromParcel(Parcel source) {
            return AudienceApiMap.values()[source.readInt()];
        }

        public AudienceApiMap[] newArray(int size) {
            return new AudienceApiMap[size];
        }
    };

    @Override
    public AudienceApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AudienceApiMap getNullValue() {
        return NULL;
    }
}
