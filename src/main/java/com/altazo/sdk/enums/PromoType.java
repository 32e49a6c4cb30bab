package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum PromoType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static PromoType valueOfOrNull( String message ) {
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

    public static Creator<PromoType> CREATOR = new Creator<PromoType>() {
        public PromoType createFromParcel(Parcel source) {
            return PromoType.values()[source.readInt()];
        }

        public PromoType[] newArray(int size) {
            return new PromoType[size];
        }
    };

    @Override
    public PromoType getDefaultValue() {
        return NULL;
    }

    @Override
    public PromoType getNullValue() {
        return NULL;
    }
}
