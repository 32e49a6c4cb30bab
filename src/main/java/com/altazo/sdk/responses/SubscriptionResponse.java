/*
 * Carries only AltazoSimpleResponse state. Each constructor forwards to the superclass, which
 * therefore governs copying, Java serialization and parcelling.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SubscriptionResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -5691557417070063597L;

    public static final Creator<SubscriptionResponse> CREATOR = new Creator<SubscriptionResponse>() {
        @Override
        public SubscriptionResponse createFromParcel(Parcel in) {
            return new SubscriptionResponse(in);
        }

        @Override
        public SubscriptionResponse[] newArray(int size) {
            return new SubscriptionResponse[size];
        }
    };

    public SubscriptionResponse() {
        super();
    }

    public SubscriptionResponse(SubscriptionResponse source) {
        super(source);
    }

    /**
     * Reads no fields of its own, so the Parcel must have been written by the superclass
     * writeToParcel for the data to line up.
     */
    protected SubscriptionResponse(Parcel in) {
        super(in);
    }
}
