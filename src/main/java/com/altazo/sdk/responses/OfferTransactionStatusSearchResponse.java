/*
 * Binds SearchResponse to AltazoSimpleResponse items, giving status searches their own Parcelable,
 * Serializable class with no extra state; every constructor defers to SearchResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of AltazoSimpleResponse items
 */
public class OfferTransactionStatusSearchResponse extends SearchResponse<AltazoSimpleResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -642589827340881097L;

    /**
     * Android looks up this static CREATOR by name when unparceling; createFromParcel goes through
     * the protected Parcel constructor, and newArray only allocates an array of the given size,
     * filled with nulls.
     */
    public static final Creator<OfferTransactionStatusSearchResponse> CREATOR = new Creator<OfferTransactionStatusSearchResponse>() {
        @Override
        public OfferTransactionStatusSearchResponse createFromParcel(Parcel in) {
            return new OfferTransactionStatusSearchResponse(in);
        }

        @Override
        public OfferTransactionStatusSearchResponse[] newArray(int size) {
            return new OfferTransactionStatusSearchResponse[size];
        }
    };

    public OfferTransactionStatusSearchResponse() {
        super();
    }

    public OfferTransactionStatusSearchResponse(OfferTransactionStatusSearchResponse source) {
        super(source);
    }

    protected OfferTransactionStatusSearchResponse(Parcel in) {
        super(in);
    }
}
