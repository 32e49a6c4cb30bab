/*
 * Binds SearchResponse to ApplicationResponse items under one concrete class that can be parceled
 * and serialized.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of ApplicationResponse items
 */
public class ApplicationSearchResponse extends SearchResponse<ApplicationResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 2662424719336334115L;

    /**
     * A static field cannot use a class type parameter, so this subclass supplies a CREATOR that
     * rebuilds the search over ApplicationResponse items specifically.
     */
    public static final Creator<ApplicationSearchResponse> CREATOR = new Creator<ApplicationSearchResponse>() {
        @Override
        public ApplicationSearchResponse createFromParcel(Parcel in) {
            return new ApplicationSearchResponse(in);
        }

        @Override
        public ApplicationSearchResponse[] newArray(int size) {
            return new ApplicationSearchResponse[size];
        }
    };

    public ApplicationSearchResponse() {
        super();
    }

    public ApplicationSearchResponse(ApplicationSearchResponse source) {
        super(source);
    }

    protected ApplicationSearchResponse(Parcel in) {
        super(in);
    }
}
