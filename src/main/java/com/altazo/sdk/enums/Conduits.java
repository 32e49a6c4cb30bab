package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum Conduits implements IAltazoEnum, Parcelable {
    MOBILE_NOTIFICATION,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static Conduits valueOfOrNull( String message ) {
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

    public static Creator<Conduits> CREATOR = new Creator<Conduits>() {
        public Conduits createFromParcel(Parcel source) {
            return Conduits.values()[source.readInt()];
        }

        public Conduits[] newArray(int size) {
            return new Conduits[size];
        }
    };

    @Override
    public Conduits getDefaultValue() {
        return NULL;
    }

    @Override
    public Conduits getNullValue() {
        return NULL;
    }
}
