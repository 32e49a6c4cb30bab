package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum PurchaseType implements IAltazoEnum, Parcelable {
    ALTAZO,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static PurchaseType valueOfOrNull( String message ) {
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

    public static Creator<PurchaseType> CREATOR = new Creator<PurchaseType>() {
        public PurchaseType createFromParcel(Parcel source) {
            return PurchaseType.values()[source.readInt()];
        }

        public PurchaseType[] newArray(int size) {
            return new PurchaseType[size];
        }
    };

    @Override
    public PurchaseType getDefaultValue() {
        return NULL;
    }

    @Override
    public PurchaseType getNullValue() {
        return NULL;
    }
}
