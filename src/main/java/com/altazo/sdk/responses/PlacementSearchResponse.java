/*
 * Binds SearchResponse to AltazoSimpleResponse items for placement searches, giving them a
 * concrete class with no added state that Parcel and Java serialization can name.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of AltazoSimpleResponse items
 */
public class PlacementSearchResponse extends SearchResponse<AltazoSimpleResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 2485806440355481339L;

    public static final Creator<PlacementSearchResponse> CREATOR = new Creator<PlacementSearchResponse>() {
        @Override
        public PlacementSearchResponse createFromParcel(Parcel in) {
            return new PlacementSearchResponse(in);
        }

        @Override
        public PlacementSearchResponse[] newArray(int size) {
            return new PlacementSearchResponse[size];
        }
    };

    public PlacementSearchResponse() {
        super();
    }

    public PlacementSearchResponse(PlacementSearchResponse source) {
        super(source);
    }

    /**
     * Reads exactly what SearchResponse wrote, since this class writes nothing extra; a mismatch
     * with the superclass layout would break unparceling.
     */
    protected PlacementSearchResponse(Parcel in) {
        super(in);
    }
}
