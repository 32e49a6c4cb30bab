/*
 * Defines no fields of its own, so parcelling, equality, hashing and toString are all those of
 * AltazoResponse. CREATOR and the Parcel constructor exist so Android can rebuild this type from a
 * parcel.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WrappedPathingResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 9171890740792530136L;

    public static final Creator<WrappedPathingResponse> CREATOR = new Creator<WrappedPathingResponse>() {
        @Override
        public WrappedPathingResponse createFromParcel(Parcel in) {
            return new WrappedPathingResponse(in);
        }

        @Override
        public WrappedPathingResponse[] newArray(int size) {
            return new WrappedPathingResponse[size];
        }
    };

    public WrappedPathingResponse() {
        super();
    }

    public WrappedPathingResponse(WrappedPathingResponse source) {
        super(source);
    }

    protected WrappedPathingResponse(Parcel in) {
        // Reads only the parent's data; any field added here needs a matching write in
        // writeToParcel.
        super(in);
    }
}
