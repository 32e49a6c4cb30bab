/*
 * Response type with no fields or overrides of its own, so parcelling, equality and text form all
 * come from AltazoSimpleResponse; only the Parcelable entry points are bound here.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MediaOfferResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 7637891238428480750L;

    /**
     * Android finds this public static field when unparcelling, and it builds this subclass so the
     * MediaOfferResponse type survives the round trip.
     */
    public static final Creator<MediaOfferResponse> CREATOR = new Creator<MediaOfferResponse>() {
        @Override
        public MediaOfferResponse createFromParcel(Parcel in) {
            return new MediaOfferResponse(in);
        }

        @Override
        public MediaOfferResponse[] newArray(int size) {
            return new MediaOfferResponse[size];
        }
    };

    public MediaOfferResponse() {
        super();
    }

    public MediaOfferResponse(MediaOfferResponse source) {
        super(source);
    }

    protected MediaOfferResponse(Parcel in) {
        super(in);
    }
}
