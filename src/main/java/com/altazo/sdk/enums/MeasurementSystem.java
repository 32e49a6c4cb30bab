package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum MeasurementSystem implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static MeasurementSystem valueOfOrNull( String message ) {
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

    public static Creator<MeasurementSystem> CREATOR = new Creator<MeasurementSystem>() {
        public MeasurementSystem createFromParcel(Parcel source) {
            return MeasurementSystem.values()[source.readInt()];
        }

        public MeasurementSystem[] newArray(int size) {
            return new MeasurementSystem[size];
        }
    };

    @Override
    public MeasurementSystem getDefaultValue() {
        return NULL;
    }

    @Override
    public MeasurementSystem getNullValue() {
        return NULL;
    }
}
