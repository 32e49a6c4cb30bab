/*
 * Response type with no fields of its own on top of AltazoSimpleResponse. All three constructors
 * delegate, so serialization and parcelling are the superclass's.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ScoreListResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -7357249375257601072L;

    public static final Creator<ScoreListResponse> CREATOR = new Creator<ScoreListResponse>() {
        @Override
        public ScoreListResponse createFromParcel(Parcel in) {
            return new ScoreListResponse(in);
        }

        @Override
        public ScoreListResponse[] newArray(int size) {
            return new ScoreListResponse[size];
        }
    };

    public ScoreListResponse() {
        super();
    }

    /**
     * Copies nothing here, so the superclass alone decides how much of the source's data is
     * carried over.
     */
    public ScoreListResponse(ScoreListResponse source) {
        super(source);
    }

    protected ScoreListResponse(Parcel in) {
        super(in);
    }
}
