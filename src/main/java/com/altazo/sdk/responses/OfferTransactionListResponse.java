/*
 * Gives ListResponse a concrete element type, OfferTransactionResponse, for parceling and
 * serialization. Nothing is added, and each constructor delegates to the parent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A list of OfferTransactionResponse items
 */
public class OfferTransactionListResponse extends ListResponse<OfferTransactionResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -2690659560937663215L;

    /**
     * Android locates this field by name. createFromParcel builds through the protected Parcel
     * constructor, and newArray only allocates.
     */
    public static final Creator<OfferTransactionListResponse> CREATOR = new Creator<OfferTransactionListResponse>() {
        @Override
        public OfferTransactionListResponse createFromParcel(Parcel in) {
            return new OfferTransactionListResponse(in);
        }

        @Override
        public OfferTransactionListResponse[] newArray(int size) {
            return new OfferTransactionListResponse[size];
        }
    };

    public OfferTransactionListResponse() {
        super();
    }

    public OfferTransactionListResponse(OfferTransactionListResponse source) {
        super(source);
    }

    protected OfferTransactionListResponse(Parcel in) {
        super(in);
    }
}
