package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum BiometricPosition implements IAltazoEnum, Parcelable {
    UNKNOWN
        ;

    // safely return enum type or null if does not exist!
    public static BiometricPosition valueOfOrNull( String message ) {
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

    public static Creator<BiometricPosition> CREATOR = new Creator<BiometricPosition>() {
        public BiometricPosition createFromParcel(Parcel source) {
            return BiometricPosition.values()[source.readInt()];
        }

        public BiometricPosition[] newArray(int size) {
            return new BiometricPosition[size];
        }
    };

    @Override
    public BiometricPosition getDefaultValue() {
        return UNKNOWN;
    }

    @Override
    public BiometricPosition getNullValue() {
        return UNKNOWN;
    }
}
