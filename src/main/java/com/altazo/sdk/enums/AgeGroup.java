package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AgeGroup implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AgeGroup valueOfOrNull( String message ) {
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

    public static Creator<AgeGroup> CREATOR = new Creator<AgeGroup>() {
        public AgeGroup createFromParcel(Parcel source) {
            return AgeGroup.values()[source.readInt()];
        }

        public AgeGroup[] newArray(int size) {
            return new AgeGroup[size];
        }
    };

    @Override
    public AgeGroup getDefaultValue() {
        return NULL;
    }

    @Override
    public AgeGroup getNullValue() {
        return NULL;
    }
}
