/*
 * Response type adding no fields to AltazoSimpleResponse. Its constructors delegate, and its
 * CREATOR rebuilds this exact subclass from a Parcel.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SummaryRankResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Explicit serialVersionUID, so serialization compatibility depends on this constant rather
     * than on a hash computed from the class.
     */
    private static final long serialVersionUID = -6480630287512809011L;

    public static final Creator<SummaryRankResponse> CREATOR = new Creator<SummaryRankResponse>() {
        @Override
        public SummaryRankResponse createFromParcel(Parcel in) {
            return new SummaryRankResponse(in);
        }

        @Override
        public SummaryRankResponse[] newArray(int size) {
            return new SummaryRankResponse[size];
        }
    };

    public SummaryRankResponse() {
        super();
    }

    public SummaryRankResponse(SummaryRankResponse source) {
        super(source);
    }

    protected SummaryRankResponse(Parcel in) {
        super(in);
    }
}
