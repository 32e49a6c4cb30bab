/*
 * Subclass of AltazoSimpleResponse with no added state. Default, copy and Parcel construction all
 * delegate, so its parcel and serialized forms match the superclass's.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SubscriptionOptionResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 5212942445757428918L;

    /**
     * Android requires this public static CREATOR to unparcel the class. It calls the protected
     * Parcel constructor and builds typed arrays.
     */
    public static final Creator<SubscriptionOptionResponse> CREATOR = new Creator<SubscriptionOptionResponse>() {
        @Override
        public SubscriptionOptionResponse createFromParcel(Parcel in) {
            return new SubscriptionOptionResponse(in);
        }

        @Override
        public SubscriptionOptionResponse[] newArray(int size) {
            return new SubscriptionOptionResponse[size];
        }
    };

    public SubscriptionOptionResponse() {
        super();
    }

    public SubscriptionOptionResponse(SubscriptionOptionResponse source) {
        super(source);
    }

    protected SubscriptionOptionResponse(Parcel in) {
        super(in);
    }
}
