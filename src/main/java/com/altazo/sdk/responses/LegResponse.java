/*
 * Gives legs a distinct AltazoSimpleResponse type that adds no fields. Copy, parcel and serial
 * forms are those of the superclass, and every constructor only delegates to it.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LegResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 6557083241905950803L;

    /**
     * Android finds this field by name when unparcelling a LegResponse.
     */
    public static final Creator<LegResponse> CREATOR = new Creator<LegResponse>() {
        @Override
        public LegResponse createFromParcel(Parcel in) {
            return new LegResponse(in);
        }

        @Override
        public LegResponse[] newArray(int size) {
            return new LegResponse[size];
        }
    };

    public LegResponse() {
        super();
    }

    public LegResponse(LegResponse source) {
        super(source);
    }

    protected LegResponse(Parcel in) {
        super(in);
    }
}
