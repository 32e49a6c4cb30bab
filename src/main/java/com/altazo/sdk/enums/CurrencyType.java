package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum CurrencyType implements IAltazoEnum, Parcelable {
    CASH,
    TICKETS,
    VOID,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static CurrencyType valueOfOrNull( String message ) {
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

    public static Creator<CurrencyType> CREATOR = new Creator<CurrencyType>() {
        public CurrencyType createFromParcel(Parcel source) {
            return CurrencyType.values()[source.readInt()];
        }

        public CurrencyType[] newArray(int size) {
            return new CurrencyType[size];
        }
    };

    @Override
    public CurrencyType getDefaultValue() {
        return NULL;
    }

    @Override
    public CurrencyType getNullValue() {
        return NULL;
    }
}
