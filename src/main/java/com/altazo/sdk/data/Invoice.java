/*
 * A Parcelable and Serializable data type that adds no fields of its own, so copying and parcel
 * reading are handed entirely to the AltazoDataObject constructors.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Invoice extends AltazoDataObject implements Serializable, Parcelable {

    /**
     * Changing this breaks Java deserialization of previously stored instances.
     */
    private static final long serialVersionUID = 3251355270129930754L;

    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

    public Invoice() {
        super();
    }

    public Invoice(Invoice source) {
        super(source);
    }

    protected Invoice(Parcel in) {
        super(in);
    }
}
