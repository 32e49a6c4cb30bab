/*
 * Response type that adds no fields or overrides of its own, so its parcel layout, equality,
 * hashing and text form all come from AltazoSimpleResponse; only the Parcelable entry points are
 * bound to this class.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ListingResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 3382335687452942607L;

    /**
     * Android unparcels through this public static field, and it builds this subclass so a round
     * trip keeps the ListingResponse type rather than the parent.
     */
    public static final Creator<ListingResponse> CREATOR = new Creator<ListingResponse>() {
        @Override
        public ListingResponse createFromParcel(Parcel in) {
            return new ListingResponse(in);
        }

        @Override
        public ListingResponse[] newArray(int size) {
            return new ListingResponse[size];
        }
    };

    public ListingResponse() {
        super();
    }

    public ListingResponse(ListingResponse source) {
        super(source);
    }

    protected ListingResponse(Parcel in) {
        super(in);
    }
}
