/*
 * Gives AltazoSimpleResponse a separate Parcelable and Serializable type without adding any
 * fields. Each constructor defers to the parent, and writeToParcel is not overridden, so the
 * parent's write order and its Parcel constructor together set the parcel layout.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PlatformResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 2687969526910407426L;

    public static final Creator<PlatformResponse> CREATOR = new Creator<PlatformResponse>() {
        @Override
        public PlatformResponse createFromParcel(Parcel in) {
            return new PlatformResponse(in);
        }

        @Override
        public PlatformResponse[] newArray(int size) {
            return new PlatformResponse[size];
        }
    };

    public PlatformResponse() {
        super();
    }

    public PlatformResponse(PlatformResponse source) {
        super(source);
    }

    protected PlatformResponse(Parcel in) {
        super(in);
    }
}
