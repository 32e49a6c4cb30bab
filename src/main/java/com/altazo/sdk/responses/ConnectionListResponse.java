/*
 * Binds ListResponse to ConnectionResponse items as a single concrete class that can be parceled
 * and serialized.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A list of ConnectionResponse items
 */
public class ConnectionListResponse extends ListResponse<ConnectionResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -5583066281219690751L;

    /**
     * Because a static CREATOR cannot be generic, this subclass provides one that rebuilds a list
     * typed to ConnectionResponse.
     */
    public static final Creator<ConnectionListResponse> CREATOR = new Creator<ConnectionListResponse>() {
        @Override
        public ConnectionListResponse createFromParcel(Parcel in) {
            return new ConnectionListResponse(in);
        }

        @Override
        public ConnectionListResponse[] newArray(int size) {
            return new ConnectionListResponse[size];
        }
    };

    public ConnectionListResponse() {
        super();
    }

    public ConnectionListResponse(ConnectionListResponse source) {
        super(source);
    }

    protected ConnectionListResponse(Parcel in) {
        super(in);
    }
}
