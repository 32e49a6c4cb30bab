/*
 * Carries a single OrderResponse along with the AltazoResponse fields as a Parcelable and
 * Serializable object. The item is parcelled after the parent's data, and the protected
 * constructor reads it back in that order for CREATOR. equals, hashCode and toString extend the
 * parent's behaviour with the item.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one OrderResponse
 */
public class WrappedOrderResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 28802425761183262L;

    protected OrderResponse item;

    public static final Creator<WrappedOrderResponse> CREATOR = new Creator<WrappedOrderResponse>() {
        @Override
        public WrappedOrderResponse createFromParcel(Parcel in) {
            return new WrappedOrderResponse(in);
        }

        @Override
        public WrappedOrderResponse[] newArray(int size) {
            return new WrappedOrderResponse[size];
        }
    };

    public WrappedOrderResponse() {
        super();
    }

    public WrappedOrderResponse(WrappedOrderResponse source) {
        super(source);
        // Only the reference is copied; both wrappers share one item.
        this.item = source.item;
    }

    protected WrappedOrderResponse(Parcel in) {
        super(in);
        // Follows super(in) because the item comes after the parent's fields in the parcel.
        this.item = in.readParcelable(OrderResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(item, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WrappedOrderResponse that = (WrappedOrderResponse) o;

        // A null item matches only another null item.
        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For example, super hash 3 and item hash 4 give 31*3+4 = 97; a null item adds 0.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WrappedOrderResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public OrderResponse getItem() {
        return internalGetCustomObj(item, OrderResponse.class);
    }

    public void setItem(OrderResponse item) {
        this.item = item;
    }
}
