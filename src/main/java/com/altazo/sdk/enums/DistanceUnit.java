package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum DistanceUnit implements IAltazoEnum, Parcelable {
    MILES,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static DistanceUnit valueOfOrNull( String message ) {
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

    public static Creator<DistanceUnit> CREATOR = new Creator<DistanceUnit>() {
        public DistanceUnit createFromParcel(Parcel source) {
            return DistanceUnit.values()[source.readInt()];
        }

        public DistanceUnit[] newArray(int size) {
            return new DistanceUnit[size];
        }
    };

    @Override
    public DistanceUnit getDefaultValue() {
        return NULL;
    }

    @Override
    public DistanceUnit getNullValue() {
        return NULL;
    }
}
