/*
 * Typed search result whose elements are AlbumFullResponse objects. The class adds no state;
 * SearchResponse holds the results and defines the parcel format, while this class fixes the
 * element type and provides the constructors and the Parcelable factory.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of AlbumFullResponse items
 */
public class AlbumFullSearchResponse extends SearchResponse<AlbumFullResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -552124517133112255L;

    /**
     * Android calls this when unparcelling; it must build this exact class so that the element
     * type survives the trip.
     */
    public static final Creator<AlbumFullSearchResponse> CREATOR = new Creator<AlbumFullSearchResponse>() {
        @Override
        public AlbumFullSearchResponse createFromParcel(Parcel in) {
            return new AlbumFullSearchResponse(in);
        }

        @Override
        public AlbumFullSearchResponse[] newArray(int size) {
            return new AlbumFullSearchResponse[size];
        }
    };

    public AlbumFullSearchResponse() {
        super();
    }

    public AlbumFullSearchResponse(AlbumFullSearchResponse source) {
        super(source);
    }

    protected AlbumFullSearchResponse(Parcel in) {
        super(in);
    }
}
