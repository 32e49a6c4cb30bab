/*
 * Fixes SearchResponse to OfferResponse results so the generic parent can be parceled and
 * serialized as a concrete class. No state is added, and every constructor delegates upward.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of OfferResponse items
 */
public class OfferSearchResponse extends SearchResponse<OfferResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 8660673248416517917L;

    public static final Creator<OfferSearchResponse> CREATOR = new Creator<OfferSearchResponse>() {
        @Override
        public OfferSearchResponse createFromParcel(Parcel in) {
            return new OfferSearchResponse(in);
        }

        @Override
        public OfferSearchResponse[] newArray(int size) {
            return new OfferSearchResponse[size];
        }
    };

    public OfferSearchResponse() {
        super();
    }

    /**
     * Any copying that happens is done by the SearchResponse copy constructor.
     */
    public OfferSearchResponse(OfferSearchResponse source) {
        super(source);
    }

    protected OfferSearchResponse(Parcel in) {
        super(in);
    }
}
