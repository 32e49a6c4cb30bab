/*
 * Binds SearchResponse to OfferShortResponse results so the generic parent gets a concrete CREATOR
 * and serialVersionUID. The class has no state, and all three constructors forward to
 * SearchResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of OfferShortResponse items
 */
public class OfferShortSearchResponse extends SearchResponse<OfferShortResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 3397080954982373165L;

    public static final Creator<OfferShortSearchResponse> CREATOR = new Creator<OfferShortSearchResponse>() {
        @Override
        public OfferShortSearchResponse createFromParcel(Parcel in) {
            return new OfferShortSearchResponse(in);
        }

        @Override
        public OfferShortSearchResponse[] newArray(int size) {
            return new OfferShortSearchResponse[size];
        }
    };

    public OfferShortSearchResponse() {
        super();
    }

    public OfferShortSearchResponse(OfferShortSearchResponse source) {
        super(source);
    }

    /**
     * Results are restored by the parent's Parcel handling, which the inherited writeToParcel
     * matches.
     */
    protected OfferShortSearchResponse(Parcel in) {
        super(in);
    }
}
