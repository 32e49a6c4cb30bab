package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum OfferType implements IAltazoEnum, Parcelable {
    EVENT,
    PRODUCT,
    MEDIA,
    VOUCHER,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static OfferType valueOfOrNull( String message ) {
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

    public static Creator<OfferType> CREATOR = new Creator<OfferType>() {
        public OfferType createFromParcel(Parcel source) {
            return OfferType.values()[source.readInt()];
        }

        public OfferType[] newArray(int size) {
            return new OfferType[size];
        }
    };

    @Override
    public OfferType getDefaultValue() {
        return NULL;
    }

    @Override
    public OfferType getNullValue() {
        return NULL;
    }
}
