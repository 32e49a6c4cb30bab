/*
 * Fixes the element type of the generic SearchResponse to PurchaseItemResponse, giving a concrete
 * class whose CREATOR Android can find. All state and the parcel layout come from SearchResponse,
 * reached through each constructor's super call.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of PurchaseItemResponse items
 */
public class PurchaseItemSearchResponse extends SearchResponse<PurchaseItemResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 7978951569547467003L;

    /**
     * createFromParcel must read what the inherited writeToParcel wrote; the protected constructor
     * leaves all of that reading to super(in).
     */
    public static final Creator<PurchaseItemSearchResponse> CREATOR = new Creator<PurchaseItemSearchResponse>() {
        @Override
        public PurchaseItemSearchResponse createFromParcel(Parcel in) {
            return new PurchaseItemSearchResponse(in);
        }

        @Override
        public PurchaseItemSearchResponse[] newArray(int size) {
            return new PurchaseItemSearchResponse[size];
        }
    };

    public PurchaseItemSearchResponse() {
        super();
    }

    public PurchaseItemSearchResponse(PurchaseItemSearchResponse source) {
        super(source);
    }

    protected PurchaseItemSearchResponse(Parcel in) {
        super(in);
    }
}
