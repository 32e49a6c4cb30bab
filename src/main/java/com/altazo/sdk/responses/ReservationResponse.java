/*
 * Response type built on AltazoSimpleResponse that adds no state of its own. Construction, copying
 * and parcel reading all go straight to the superclass, which therefore defines the whole parcel
 * and serialized format.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ReservationResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 6121607054029995267L;

    public static final Creator<ReservationResponse> CREATOR = new Creator<ReservationResponse>() {
        @Override
        public ReservationResponse createFromParcel(Parcel in) {
            return new ReservationResponse(in);
        }

        @Override
        public ReservationResponse[] newArray(int size) {
            return new ReservationResponse[size];
        }
    };

    public ReservationResponse() {
        super();
    }

    /**
     * Copies whatever the superclass copies, since no fields are declared here.
     */
    public ReservationResponse(ReservationResponse source) {
        super(source);
    }

    protected ReservationResponse(Parcel in) {
        super(in);
    }
}
