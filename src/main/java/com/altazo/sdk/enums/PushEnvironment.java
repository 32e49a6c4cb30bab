package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum PushEnvironment implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static PushEnvironment valueOfOrNull( String message ) {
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

    public static Creator<PushEnvironment> CREATOR = new Creator<PushEnvironment>() {
        public PushEnvironment createFromParcel(Parcel source) {
            return PushEnvironment.values()[source.readInt()];
        }

        public PushEnvironment[] newArray(int size) {
            return new PushEnvironment[size];
        }
    };

    @Override
    public PushEnvironment getDefaultValue() {
        return NULL;
    }

    @Override
    public PushEnvironment getNullValue() {
        return NULL;
    }
}
