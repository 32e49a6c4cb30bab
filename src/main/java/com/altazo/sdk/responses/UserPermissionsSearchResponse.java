/*
 * Holds a search result whose items are UserPermissionsResponse, with all state and behaviour
 * coming from SearchResponse. It adds no fields, so copying and parcel reading just call the
 * superclass constructors, and CREATOR lets a Parcel rebuild the concrete type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of UserPermissionsResponse items
 */
public class UserPermissionsSearchResponse extends SearchResponse<UserPermissionsResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 6774208217672412499L;

    public static final Creator<UserPermissionsSearchResponse> CREATOR = new Creator<UserPermissionsSearchResponse>() {
        @Override
        public UserPermissionsSearchResponse createFromParcel(Parcel in) {
            return new UserPermissionsSearchResponse(in);
        }

        @Override
        public UserPermissionsSearchResponse[] newArray(int size) {
            return new UserPermissionsSearchResponse[size];
        }
    };

    public UserPermissionsSearchResponse() {
        super();
    }

    public UserPermissionsSearchResponse(UserPermissionsSearchResponse source) {
        super(source);
    }

    protected UserPermissionsSearchResponse(Parcel in) {
        super(in);
    }
}
