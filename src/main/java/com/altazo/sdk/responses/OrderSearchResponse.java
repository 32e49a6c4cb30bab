/*
 * Binds SearchResponse to OrderResponse items so order searches have a concrete Parcelable,
 * Serializable class; it holds no state of its own.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of OrderResponse items
 */
public class OrderSearchResponse extends SearchResponse<OrderResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -128223894020994440L;

    public static final Creator<OrderSearchResponse> CREATOR = new Creator<OrderSearchResponse>() {
        @Override
        public OrderSearchResponse createFromParcel(Parcel in) {
            return new OrderSearchResponse(in);
        }

        @Override
        public OrderSearchResponse[] newArray(int size) {
            return new OrderSearchResponse[size];
        }
    };

    public OrderSearchResponse() {
        super();
    }

    /**
     * Copying is handled entirely by SearchResponse, since this class adds nothing to copy.
     */
    public OrderSearchResponse(OrderSearchResponse source) {
        super(source);
    }

    protected OrderSearchResponse(Parcel in) {
        super(in);
    }
}
