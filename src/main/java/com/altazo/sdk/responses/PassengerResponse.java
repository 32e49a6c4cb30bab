/*
 * Adds no fields to AltazoSimpleResponse and serves as the passenger-specific Parcelable type;
 * every constructor defers to the superclass, and CREATOR rebuilds instances through the protected
 * Parcel constructor.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PassengerResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Keeping this id stable lets previously serialized instances still be read.
     */
    private static final long serialVersionUID = -4432240523207342578L;

    public static final Creator<PassengerResponse> CREATOR = new Creator<PassengerResponse>() {
        @Override
        public PassengerResponse createFromParcel(Parcel in) {
            return new PassengerResponse(in);
        }

        @Override
        public PassengerResponse[] newArray(int size) {
            return new PassengerResponse[size];
        }
    };

    public PassengerResponse() {
        super();
    }

    public PassengerResponse(PassengerResponse source) {
        super(source);
    }

    protected PassengerResponse(Parcel in) {
        super(in);
    }
}
