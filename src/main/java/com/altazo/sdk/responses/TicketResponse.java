/*
 * Gives the AltazoSimpleResponse state a distinct ticket type that declares no fields of its own.
 * The copy and Parcel constructors defer entirely to the superclass, and CREATOR lets a Parcel
 * produce TicketResponse objects and arrays.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TicketResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -6706022212234276105L;

    public static final Creator<TicketResponse> CREATOR = new Creator<TicketResponse>() {
        @Override
        public TicketResponse createFromParcel(Parcel in) {
            return new TicketResponse(in);
        }

        @Override
        public TicketResponse[] newArray(int size) {
            return new TicketResponse[size];
        }
    };

    public TicketResponse() {
        super();
    }

    public TicketResponse(TicketResponse source) {
        super(source);
    }

    protected TicketResponse(Parcel in) {
        super(in);
    }
}
