/*
 * Binds SearchResponse to RatingIndexResponse elements so a concrete Parcelable and Serializable
 * class exists. It has no own state; the parcel format and search fields are inherited, and every
 * constructor simply forwards to SearchResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of RatingIndexResponse items
 */
public class RatingIndexSearchResponse extends SearchResponse<RatingIndexResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 2346294106889504755L;

    /**
     * The protected constructor reached from createFromParcel delegates entirely to super(in), so
     * it reads exactly what the inherited writeToParcel wrote.
     */
    public static final Creator<RatingIndexSearchResponse> CREATOR = new Creator<RatingIndexSearchResponse>() {
        @Override
        public RatingIndexSearchResponse createFromParcel(Parcel in) {
            return new RatingIndexSearchResponse(in);
        }

        @Override
        public RatingIndexSearchResponse[] newArray(int size) {
            return new RatingIndexSearchResponse[size];
        }
    };

    public RatingIndexSearchResponse() {
        super();
    }

    public RatingIndexSearchResponse(RatingIndexSearchResponse source) {
        super(source);
    }

    protected RatingIndexSearchResponse(Parcel in) {
        super(in);
    }
}
