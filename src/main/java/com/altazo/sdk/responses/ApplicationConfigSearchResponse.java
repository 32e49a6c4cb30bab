/*
 * Typed search result whose elements are ApplicationConfigResponse objects. It declares no fields
 * of its own; SearchResponse holds the results and defines how they are parcelled, while this
 * class fixes the element type and provides the constructors and the factory.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of ApplicationConfigResponse items
 */
public class ApplicationConfigSearchResponse extends SearchResponse<ApplicationConfigResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -8941830506502185524L;

    /**
     * Android uses this factory to rebuild the object from a parcel; creating this exact class
     * keeps the result typed as a configuration search.
     */
    public static final Creator<ApplicationConfigSearchResponse> CREATOR = new Creator<ApplicationConfigSearchResponse>() {
        @Override
        public ApplicationConfigSearchResponse createFromParcel(Parcel in) {
            return new ApplicationConfigSearchResponse(in);
        }

        @Override
        public ApplicationConfigSearchResponse[] newArray(int size) {
            return new ApplicationConfigSearchResponse[size];
        }
    };

    public ApplicationConfigSearchResponse() {
        super();
    }

    public ApplicationConfigSearchResponse(ApplicationConfigSearchResponse source) {
        super(source);
    }

    protected ApplicationConfigSearchResponse(Parcel in) {
        super(in);
    }
}
