/*
 * Specializes ListResponse for OfferResponse elements without adding state. All three constructors
 * delegate to the parent, so the parcel format is whatever ListResponse writes.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A list of OfferResponse items
 */
public class OfferListResponse extends ListResponse<OfferResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 4474423210394222495L;

    /**
     * Required by Android's Parcelable contract. newArray only allocates an empty array for the
     * framework to fill.
     */
    public static final Creator<OfferListResponse> CREATOR = new Creator<OfferListResponse>() {
        @Override
        public OfferListResponse createFromParcel(Parcel in) {
            return new OfferListResponse(in);
        }

        @Override
        public OfferListResponse[] newArray(int size) {
            return new OfferListResponse[size];
        }
    };

    public OfferListResponse() {
        super();
    }

    public OfferListResponse(OfferListResponse source) {
        super(source);
    }

    protected OfferListResponse(Parcel in) {
        super(in);
    }
}
