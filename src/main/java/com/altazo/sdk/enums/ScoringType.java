package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ScoringType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ScoringType valueOfOrNull( String message ) {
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

    public static Creator<ScoringType> CREATOR = new Creator<ScoringType>() {
        public ScoringType createFromParcel(Parcel source) {
            return ScoringType.values()[source.readInt()];
        }

        public ScoringType[] newArray(int size) {
            return new ScoringType[size];
        }
    };

    @Override
    public ScoringType getDefaultValue() {
        return NULL;
    }

    @Override
    public ScoringType getNullValue() {
        return NULL;
    }
}
