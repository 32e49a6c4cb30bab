/*
 * Binds SearchResponse to PaymentTypesResponse items; construction, copying and Parcel reading all
 * defer to SearchResponse, and CREATOR supplies the Android entry point for unparceling.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of PaymentTypesResponse items
 */
public class PaymentTypesSearchResponse extends SearchResponse<PaymentTypesResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 6837420349382019504L;

    /**
     * newArray only allocates an array of the requested size; createFromParcel delegates to the
     * protected constructor, which expects data in SearchResponse's own layout.
     */
    public static final Creator<PaymentTypesSearchResponse> CREATOR = new Creator<PaymentTypesSearchResponse>() {
        @Override
        public PaymentTypesSearchResponse createFromParcel(Parcel in) {
            return new PaymentTypesSearchResponse(in);
        }

        @Override
        public PaymentTypesSearchResponse[] newArray(int size) {
            return new PaymentTypesSearchResponse[size];
        }
    };

    public PaymentTypesSearchResponse() {
        super();
    }

    public PaymentTypesSearchResponse(PaymentTypesSearchResponse source) {
        super(source);
    }

    protected PaymentTypesSearchResponse(Parcel in) {
        super(in);
    }
}
