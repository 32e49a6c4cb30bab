package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum Frequency implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static Frequency valueOfOrNull( String message ) {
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

    public static Creator<Frequency> CREATOR = new Creator<Frequency>() {
        public Frequency createFromParcel(Parcel source) {
            return Frequency.values()[source.readInt()];
        }

        public Frequency[] newArray(int size) {
            return new Frequency[size];
        }
    };

    @Override
    public Frequency getDefaultValue() {
        return NULL;
    }

    @Override
    public Frequency getNullValue() {
        return NULL;
    }
}
