/*
 * Gives AltazoSimpleResponse a concrete Parcelable and Serializable type without adding state.
 * Each constructor passes straight to the parent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CohortRegionResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 5071407504097208680L;

    /**
     * The CREATOR rebuilds this subclass from a parcel, with the parent doing the reading.
     */
    public static final Creator<CohortRegionResponse> CREATOR = new Creator<CohortRegionResponse>() {
        @Override
        public CohortRegionResponse createFromParcel(Parcel in) {
            return new CohortRegionResponse(in);
        }

        @Override
        public CohortRegionResponse[] newArray(int size) {
            return new CohortRegionResponse[size];
        }
    };

    public CohortRegionResponse() {
        super();
    }

    public CohortRegionResponse(CohortRegionResponse source) {
        super(source);
    }

    protected CohortRegionResponse(Parcel in) {
        super(in);
    }
}
