/*
 * Defines payment-method constants that resolve from their exact names and cross an Android Parcel
 * as their ordinal int. Through IAltazoEnum they report NULL as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PaymentMethodApiMap implements IAltazoEnum, Parcelable {
    ID,
    UPDATED,
    CREATED,
    BANK_NAME,
    PROVIDER,

    /**
     * NULL is ordinal 5, after PROVIDER at 4, so six values are valid.
     */
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static PaymentMethodApiMap valueOfOrNull( String message ) {
        try{
            // Matching is case sensitive, so "provider" or a null argument yields null.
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

    public static Creator<PaymentMethodApiMap> CREATOR = new Creator<PaymentMethodApiMap>() {
        public PaymentMethodApiMap createFromParcel(Parcel source) {
            // Reading 6 or a negative int throws ArrayIndexOutOfBoundsException.
            return PaymentMethodApiMap.values()[source.readInt()];
        }

        public PaymentMethodApiMap[] newArray(int size) {
            return new PaymentMethodApiMap[size];
        }
    };

    @Override
    public PaymentMethodApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public PaymentMethodApiMap getNullValue() {
        return NULL;
    }
}
