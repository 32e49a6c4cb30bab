/*
 * A Parcelable and Serializable type over AltazoSimpleResponse with no extra fields; CREATOR
 * rebuilds it from a Parcel via the protected constructor, and the copy constructor hands the
 * source straight to the superclass.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;

public class PurchasedVoucherData extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 2218816247685466264L;

    public static final Creator<PurchasedVoucherData> CREATOR = new Creator<PurchasedVoucherData>() {
        @Override
        public PurchasedVoucherData createFromParcel(Parcel in) {
            return new PurchasedVoucherData(in);
        }

        @Override
        public PurchasedVoucherData[] newArray(int size) {
            // Allocates typed arrays for Android when a parcel holds an array of these objects.
            return new PurchasedVoucherData[size];
        }
    };

    public PurchasedVoucherData() {
        super();
    }

    public PurchasedVoucherData(PurchasedVoucherData source) {
        super(source);
    }

    protected PurchasedVoucherData(Parcel in) {
        super(in);
    }
}
