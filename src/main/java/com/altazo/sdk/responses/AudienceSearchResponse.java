/*
 * Binds SearchResponse to AudienceResponse items as one concrete class that can be parceled and
 * serialized.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of AudienceResponse items
 */
public class AudienceSearchResponse extends SearchResponse<AudienceResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -3891559901572676226L;

    /**
     * The per-subclass CREATOR is needed because a static field cannot be generic; it rebuilds
     * this exact search type.
     */
    public static final Creator<AudienceSearchResponse> CREATOR = new Creator<AudienceSearchResponse>() {
        @Override
        public AudienceSearchResponse createFromParcel(Parcel in) {
            return new AudienceSearchResponse(in);
        }

        @Override
        public AudienceSearchResponse[] newArray(int size) {
            return new AudienceSearchResponse[size];
        }
    };

    public AudienceSearchResponse() {
        super();
    }

    public AudienceSearchResponse(AudienceSearchResponse source) {
        super(source);
    }

    protected AudienceSearchResponse(Parcel in) {
        super(in);
    }
}
