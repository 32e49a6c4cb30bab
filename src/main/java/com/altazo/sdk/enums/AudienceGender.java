package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AudienceGender implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AudienceGender valueOfOrNull( String message ) {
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

    public static Creator<AudienceGender> CREATOR = new Creator<AudienceGender>() {
        public AudienceGender createFromParcel(Parcel source) {
            return AudienceGender.values()[source.readInt()];
        }

        public AudienceGender[] newArray(int size) {
            return new AudienceGender[size];
        }
    };

    @Override
    public AudienceGender getDefaultValue() {
        return NULL;
    }

    @Override
    public AudienceGender getNullValue() {
        return NULL;
    }
}
