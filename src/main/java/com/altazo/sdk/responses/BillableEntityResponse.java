/*
 * Makes BillableEntityShortResponse its own Parcelable and Serializable type without adding state.
 * Each constructor forwards its argument to the parent unchanged.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BillableEntityResponse extends BillableEntityShortResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -3973541521799939643L;

    /**
     * Unparceling through this CREATOR yields this subclass, even though all the data is read by
     * the parent.
     */
    public static final Creator<BillableEntityResponse> CREATOR = new Creator<BillableEntityResponse>() {
        @Override
        public BillableEntityResponse createFromParcel(Parcel in) {
            return new BillableEntityResponse(in);
        }

        @Override
        public BillableEntityResponse[] newArray(int size) {
            return new BillableEntityResponse[size];
        }
    };

    public BillableEntityResponse() {
        super();
    }

    public BillableEntityResponse(BillableEntityResponse source) {
        super(source);
    }

    protected BillableEntityResponse(Parcel in) {
        super(in);
    }
}
