package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum TrilatProcessingType implements IAltazoEnum, Parcelable {
    FINGERPRINT,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static TrilatProcessingType valueOfOrNull( String message ) {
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

    public static Creator<TrilatProcessingType> CREATOR = new Creator<TrilatProcessingType>() {
        public TrilatProcessingType createFromParcel(Parcel source) {
            return TrilatProcessingType.values()[source.readInt()];
        }

        public TrilatProcessingType[] newArray(int size) {
            return new TrilatProcessingType[size];
        }
    };

    @Override
    public TrilatProcessingType getDefaultValue() {
        return FINGERPRINT;
    }

    @Override
    public TrilatProcessingType getNullValue() {
        return NULL;
    }
}
