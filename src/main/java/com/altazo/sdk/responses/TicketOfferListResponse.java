/*
 * Holds a list of offers using only the state and behaviour of ListResponse<OfferResponse>. It
 * declares no fields, so copying and parcel reading simply call the superclass constructors, and
 * CREATOR lets a Parcel rebuild the concrete type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A list of OfferResponse items
 */
public class TicketOfferListResponse extends ListResponse<OfferResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 1164390273172967628L;

    public static final Creator<TicketOfferListResponse> CREATOR = new Creator<TicketOfferListResponse>() {
        @Override
        public TicketOfferListResponse createFromParcel(Parcel in) {
            return new TicketOfferListResponse(in);
        }

        @Override
        public TicketOfferListResponse[] newArray(int size) {
            return new TicketOfferListResponse[size];
        }
    };

    public TicketOfferListResponse() {
        super();
    }

    public TicketOfferListResponse(TicketOfferListResponse source) {
        super(source);
    }

    protected TicketOfferListResponse(Parcel in) {
        super(in);
    }
}
