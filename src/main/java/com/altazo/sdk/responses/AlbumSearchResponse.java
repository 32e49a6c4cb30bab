/*
 * Typed search result whose elements are AlbumResponse objects. It has no state of its own;
 * SearchResponse carries the data and parcel format, and this class contributes the element type,
 * the constructors and the Parcelable factory.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of AlbumResponse items
 */
public class AlbumSearchResponse extends SearchResponse<AlbumResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 959844410565529371L;

    /**
     * Unparcelling goes through this factory, so it must construct an AlbumSearchResponse rather
     * than a parent type.
     */
    public static final Creator<AlbumSearchResponse> CREATOR = new Creator<AlbumSearchResponse>() {
        @Override
        public AlbumSearchResponse createFromParcel(Parcel in) {
            return new AlbumSearchResponse(in);
        }

        @Override
        public AlbumSearchResponse[] newArray(int size) {
            return new AlbumSearchResponse[size];
        }
    };

    public AlbumSearchResponse() {
        super();
    }

    public AlbumSearchResponse(AlbumSearchResponse source) {
        super(source);
    }

    protected AlbumSearchResponse(Parcel in) {
        super(in);
    }
}
