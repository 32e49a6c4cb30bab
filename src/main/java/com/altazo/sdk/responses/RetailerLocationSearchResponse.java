/*
 * Fixes SearchResponse's element type to RetailerLocationResponse and adds nothing else. Every
 * constructor forwards to SearchResponse, so the parcel format is entirely the superclass's.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of RetailerLocationResponse items
 */
public class RetailerLocationSearchResponse extends SearchResponse<RetailerLocationResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -5036483368044541920L;

    /**
     * A concrete CREATOR, so unparcelling yields this typed subclass rather than a bare
     * SearchResponse. newArray supplies typed arrays for Parcel array reads.
     */
    public static final Creator<RetailerLocationSearchResponse> CREATOR = new Creator<RetailerLocationSearchResponse>() {
        @Override
        public RetailerLocationSearchResponse createFromParcel(Parcel in) {
            return new RetailerLocationSearchResponse(in);
        }

        @Override
        public RetailerLocationSearchResponse[] newArray(int size) {
            return new RetailerLocationSearchResponse[size];
        }
    };

    public RetailerLocationSearchResponse() {
        super();
    }

    public RetailerLocationSearchResponse(RetailerLocationSearchResponse source) {
        super(source);
    }

    protected RetailerLocationSearchResponse(Parcel in) {
        super(in);
    }
}
