/*
 * Binds SearchResponse to RegionResponse, which comes from the com.altazo.sdk.responsesJackson
 * package rather than this one. There is no own state: constructors forward to SearchResponse,
 * which alone defines the parcel layout.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.responsesJackson.RegionResponse;

import java.io.Serializable;

/**
 * A search result of RegionResponse items
 */
public class RegionSearchResponse extends SearchResponse<RegionResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -4500598248295958036L;

    /**
     * Android finds this field by name; createFromParcel relies on super(in) reading the same
     * sequence the inherited writeToParcel produced.
     */
    public static final Creator<RegionSearchResponse> CREATOR = new Creator<RegionSearchResponse>() {
        @Override
        public RegionSearchResponse createFromParcel(Parcel in) {
            return new RegionSearchResponse(in);
        }

        @Override
        public RegionSearchResponse[] newArray(int size) {
            return new RegionSearchResponse[size];
        }
    };

    public RegionSearchResponse() {
        super();
    }

    public RegionSearchResponse(RegionSearchResponse source) {
        super(source);
    }

    protected RegionSearchResponse(Parcel in) {
        super(in);
    }
}
