/*
 * Gives AltazoSimpleResponse a short vehicle type with no fields of its own. Copying and Parcel
 * reading go entirely through the superclass, and CREATOR rebuilds the concrete type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VehicleShortResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 4169400184376549666L;

    public static final Creator<VehicleShortResponse> CREATOR = new Creator<VehicleShortResponse>() {
        @Override
        public VehicleShortResponse createFromParcel(Parcel in) {
            return new VehicleShortResponse(in);
        }

        @Override
        public VehicleShortResponse[] newArray(int size) {
            return new VehicleShortResponse[size];
        }
    };

    public VehicleShortResponse() {
        super();
    }

    public VehicleShortResponse(VehicleShortResponse source) {
        super(source);
    }

    protected VehicleShortResponse(Parcel in) {
        super(in);
    }
}
