/*
 * Adds nothing to AltazoResponse: none of the parcel or equality methods are overridden, so they
 * all behave as the parent's do. CREATOR and the Parcel constructor let Android recreate this
 * specific type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WrappedPlacementResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 5639004186580790214L;

    public static final Creator<WrappedPlacementResponse> CREATOR = new Creator<WrappedPlacementResponse>() {
        @Override
        public WrappedPlacementResponse createFromParcel(Parcel in) {
            return new WrappedPlacementResponse(in);
        }

        @Override
        public WrappedPlacementResponse[] newArray(int size) {
            return new WrappedPlacementResponse[size];
        }
    };

    public WrappedPlacementResponse() {
        super();
    }

    public WrappedPlacementResponse(WrappedPlacementResponse source) {
        super(source);
    }

    protected WrappedPlacementResponse(Parcel in) {
        // Consumes only the inherited fields; any new field must be written and read in the same
        // order.
        super(in);
    }
}
