/*
 * Binds SearchResponse to AssignmentStatusResponse items under one concrete class, so a search of
 * that type can be parceled and serialized.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of AssignmentStatusResponse items
 */
public class AssignmentStatusSearchResponse extends SearchResponse<AssignmentStatusResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -5972479792579406654L;

    /**
     * A static field cannot use a type parameter, so this subclass's CREATOR is what rebuilds the
     * search typed to AssignmentStatusResponse.
     */
    public static final Creator<AssignmentStatusSearchResponse> CREATOR = new Creator<AssignmentStatusSearchResponse>() {
        @Override
        public AssignmentStatusSearchResponse createFromParcel(Parcel in) {
            return new AssignmentStatusSearchResponse(in);
        }

        @Override
        public AssignmentStatusSearchResponse[] newArray(int size) {
            return new AssignmentStatusSearchResponse[size];
        }
    };

    public AssignmentStatusSearchResponse() {
        super();
    }

    public AssignmentStatusSearchResponse(AssignmentStatusSearchResponse source) {
        super(source);
    }

    protected AssignmentStatusSearchResponse(Parcel in) {
        super(in);
    }
}
