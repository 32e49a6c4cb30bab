/*
 * Despite the list wording in its name, this type extends AltazoSimpleResponse, not ListResponse,
 * and adds no fields. Every constructor forwards to that parent, and CREATOR restores it as this
 * class.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OfferNoRetailersShortListResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 3635722645506141163L;

    public static final Creator<OfferNoRetailersShortListResponse> CREATOR = new Creator<OfferNoRetailersShortListResponse>() {
        @Override
        public OfferNoRetailersShortListResponse createFromParcel(Parcel in) {
            return new OfferNoRetailersShortListResponse(in);
        }

        @Override
        public OfferNoRetailersShortListResponse[] newArray(int size) {
            return new OfferNoRetailersShortListResponse[size];
        }
    };

    public OfferNoRetailersShortListResponse() {
        super();
    }

    public OfferNoRetailersShortListResponse(OfferNoRetailersShortListResponse source) {
        super(source);
    }

    /**
     * Reads nothing beyond what the parent reads, matching the inherited writeToParcel. A field
     * added here needs both sides extended in the same order.
     */
    protected OfferNoRetailersShortListResponse(Parcel in) {
        super(in);
    }
}
