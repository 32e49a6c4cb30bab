/*
 * Binds the generic SearchResponse to OfferTransactionResponse items so the result has a concrete
 * class that Android's Parcel machinery and Java serialization can name. No fields are added:
 * every constructor defers to SearchResponse, and CREATOR rebuilds an instance through the
 * protected Parcel constructor.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of OfferTransactionResponse items
 */
public class OfferTransactionSearchResponse extends SearchResponse<OfferTransactionResponse> implements Serializable, Parcelable {

    /**
     * Changing this id makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 7199851749627319359L;

    public static final Creator<OfferTransactionSearchResponse> CREATOR = new Creator<OfferTransactionSearchResponse>() {
        @Override
        public OfferTransactionSearchResponse createFromParcel(Parcel in) {
            return new OfferTransactionSearchResponse(in);
        }

        @Override
        public OfferTransactionSearchResponse[] newArray(int size) {
            return new OfferTransactionSearchResponse[size];
        }
    };

    public OfferTransactionSearchResponse() {
        super();
    }

    public OfferTransactionSearchResponse(OfferTransactionSearchResponse source) {
        super(source);
    }

    protected OfferTransactionSearchResponse(Parcel in) {
        super(in);
    }
}
