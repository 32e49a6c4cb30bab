package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum PushType implements IAltazoEnum, Parcelable {
    GCM,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static PushType valueOfOrNull( String message ) {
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

    public static Creator<PushType> CREATOR = new Creator<PushType>() {
        public PushType createFromParcel(Parcel source) {
            return PushType.values()[source.readInt()];
        }

        public PushType[] newArray(int size) {
            return new PushType[size];
        }
    };

    @Override
    public PushType getDefaultValue() {
        return NULL;
    }

    @Override
    public PushType getNullValue() {
        return NULL;
    }
}
