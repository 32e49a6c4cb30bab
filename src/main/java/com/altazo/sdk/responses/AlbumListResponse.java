/*
 * Typed list of AlbumResponse items. It adds no fields: ListResponse owns the data and the parcel
 * format, and this class supplies the element type, the constructors and the factory.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A list of AlbumResponse items
 */
public class AlbumListResponse extends ListResponse<AlbumResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -5845014063363653235L;

    /**
     * Rebuilds the object through this class's Parcel constructor, which forwards everything to
     * ListResponse.
     */
    public static final Creator<AlbumListResponse> CREATOR = new Creator<AlbumListResponse>() {
        @Override
        public AlbumListResponse createFromParcel(Parcel in) {
            return new AlbumListResponse(in);
        }

        @Override
        public AlbumListResponse[] newArray(int size) {
            return new AlbumListResponse[size];
        }
    };

    public AlbumListResponse() {
        super();
    }

    public AlbumListResponse(AlbumListResponse source) {
        super(source);
    }

    protected AlbumListResponse(Parcel in) {
        super(in);
    }
}
