/*
 * Binds ListResponse to AssetResponse items under one concrete class that Android can parcel and
 * Java can serialize.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A list of AssetResponse items
 */
public class AssetListResponse extends ListResponse<AssetResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 1561824686728596180L;

    /**
     * A static CREATOR cannot refer to a type parameter, so this subclass provides one that
     * rebuilds a list typed to AssetResponse.
     */
    public static final Creator<AssetListResponse> CREATOR = new Creator<AssetListResponse>() {
        @Override
        public AssetListResponse createFromParcel(Parcel in) {
            return new AssetListResponse(in);
        }

        @Override
        public AssetListResponse[] newArray(int size) {
            return new AssetListResponse[size];
        }
    };

    public AssetListResponse() {
        super();
    }

    public AssetListResponse(AssetListResponse source) {
        super(source);
    }

    protected AssetListResponse(Parcel in) {
        super(in);
    }
}
