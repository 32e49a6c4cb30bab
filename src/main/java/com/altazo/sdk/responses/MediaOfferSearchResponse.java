/*
 * Typed search result whose elements are MediaOfferResponse items, with no extra state. List
 * storage, parcelling and equality come from SearchResponse, and this class only fixes the element
 * type and the Parcelable entry points.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of MediaOfferResponse items
 */
public class MediaOfferSearchResponse extends SearchResponse<MediaOfferResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 8214568069730459517L;

    /**
     * Unparcelling runs through the protected Parcel constructor straight into SearchResponse, so
     * reads match the inherited writeToParcel.
     */
    public static final Creator<MediaOfferSearchResponse> CREATOR = new Creator<MediaOfferSearchResponse>() {
        @Override
        public MediaOfferSearchResponse createFromParcel(Parcel in) {
            return new MediaOfferSearchResponse(in);
        }

        @Override
        public MediaOfferSearchResponse[] newArray(int size) {
            return new MediaOfferSearchResponse[size];
        }
    };

    public MediaOfferSearchResponse() {
        super();
    }

    public MediaOfferSearchResponse(MediaOfferSearchResponse source) {
        super(source);
    }

    protected MediaOfferSearchResponse(Parcel in) {
        super(in);
    }
}
