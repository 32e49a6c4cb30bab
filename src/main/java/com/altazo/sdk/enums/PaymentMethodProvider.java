/*
 * Lists payment provider constants that resolve from their exact names and cross an Android Parcel
 * as their ordinal int. Through IAltazoEnum they report NULL as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PaymentMethodProvider implements IAltazoEnum, Parcelable {
    AMAZON_FPS,
    AUTHORIZE_NET,
    /**
     * NULL is ordinal 2, between AUTHORIZE_NET 1 and BILL_COM 3, so it parcels as 2 and HEDERA as
     * 6.
     */
    NULL,
    BILL_COM,
    CLEAR,
    CLEAR_MERCHANT,
    HEDERA
        ;

    // safely return enum type or null if does not exist!
    public static PaymentMethodProvider valueOfOrNull( String message ) {
        try{
            // An unknown or null name makes valueOf throw, and the catch turns that into null.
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

    public static Creator<PaymentMethodProvider> CREATOR = new Creator<PaymentMethodProvider>() {
        public PaymentMethodProvider createFromParcel(Parcel source) {
            // An int outside 0 to 6 throws ArrayIndexOutOfBoundsException.
            return PaymentMethodProvider.values()[source.readInt()];
        }

        public PaymentMethodProvider[] newArray(int size) {
            return new PaymentMethodProvider[size];
        }
    };

    @Override
    public PaymentMethodProvider getDefaultValue() {
        return NULL;
    }

    @Override
    public PaymentMethodProvider getNullValue() {
        return NULL;
    }
}
