/*
 * Adds no state to AltazoResponse: describeContents, writeToParcel, equals, hashCode and toString
 * are not overridden here, so they all come from the parent. CREATOR and the Parcel constructor
 * only let Android rebuild this exact type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WrappedOfferTransactionStatusResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 8360874268545604717L;

    public static final Creator<WrappedOfferTransactionStatusResponse> CREATOR = new Creator<WrappedOfferTransactionStatusResponse>() {
        @Override
        public WrappedOfferTransactionStatusResponse createFromParcel(Parcel in) {
            return new WrappedOfferTransactionStatusResponse(in);
        }

        @Override
        public WrappedOfferTransactionStatusResponse[] newArray(int size) {
            return new WrappedOfferTransactionStatusResponse[size];
        }
    };

    public WrappedOfferTransactionStatusResponse() {
        super();
    }

    public WrappedOfferTransactionStatusResponse(WrappedOfferTransactionStatusResponse source) {
        super(source);
    }

    protected WrappedOfferTransactionStatusResponse(Parcel in) {
        // Only the inherited fields are read, so any field added here must also be written, in the
        // same order, by an overriding writeToParcel.
        super(in);
    }
}
