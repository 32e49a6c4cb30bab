/*
 * Gives a one-constant enum a name lookup that returns null instead of throwing, parcelling by
 * ordinal, and NULL as both its default and its null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum OfferTransactionStatusApiMap implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static OfferTransactionStatusApiMap valueOfOrNull( String message ) {
        try{
            // An unknown name throws IllegalArgumentException and a null name throws
            // NullPointerException; the catch turns both into a null result.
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

    public static Creator<OfferTransactionStatusApiMap> CREATOR = new Creator<OfferTransactionStatusApiMap>() {
        public OfferTransactionStatusApiMap createFromParcel(Parcel source) {
            // The int read back indexes values(), so with NULL as the sole constant only 0 maps to
            // a value.
            return OfferTransactionStatusApiMap.values()[source.readInt()];
        }

        public OfferTransactionStatusApiMap[] newArray(int size) {
            return new OfferTransactionStatusApiMap[size];
        }
    };

    @Override
    public OfferTransactionStatusApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public OfferTransactionStatusApiMap getNullValue() {
        return NULL;
    }
}
