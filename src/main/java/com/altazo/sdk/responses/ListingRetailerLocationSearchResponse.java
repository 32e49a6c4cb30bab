/*
 * Typed search result whose elements are ListingRetailerLocation items, with no extra state. List
 * handling, parcel writing and equality are all inherited from SearchResponse, and this class only
 * fixes the element type and supplies the Parcelable entry points.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.ListingRetailerLocation;

import java.io.Serializable;

/**
 * A search result of ListingRetailerLocation items
 */
public class ListingRetailerLocationSearchResponse extends SearchResponse<ListingRetailerLocation> implements Serializable, Parcelable {

    private static final long serialVersionUID = 3624672713752658302L;

    /**
     * Unparcelling goes through the protected Parcel constructor, which hands the whole stream to
     * SearchResponse, so what it reads must match what the inherited writeToParcel wrote.
     */
    public static final Creator<ListingRetailerLocationSearchResponse> CREATOR = new Creator<ListingRetailerLocationSearchResponse>() {
        @Override
        public ListingRetailerLocationSearchResponse createFromParcel(Parcel in) {
            return new ListingRetailerLocationSearchResponse(in);
        }

        @Override
        public ListingRetailerLocationSearchResponse[] newArray(int size) {
            return new ListingRetailerLocationSearchResponse[size];
        }
    };

    public ListingRetailerLocationSearchResponse() {
        super();
    }

    public ListingRetailerLocationSearchResponse(ListingRetailerLocationSearchResponse source) {
        super(source);
    }

    protected ListingRetailerLocationSearchResponse(Parcel in) {
        super(in);
    }
}
