package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AudienceOperator implements IAltazoEnum, Parcelable {
    AND,
    OR,
    NONE,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AudienceOperator valueOfOrNull( String message ) {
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

    public static Creator<AudienceOperator> CREATOR = new Creator<AudienceOperator>() {
        public AudienceOperator createFromParcel(Parcel source) {
            return AudienceOperator.values()[source.readInt()];
        }

        public AudienceOperator[] newArray(int size) {
            return new AudienceOperator[size];
        }
    };

    @Override
    public AudienceOperator getDefaultValue() {
        return NULL;
    }

    @Override
    public AudienceOperator getNullValue() {
        return NULL;
    }
}
