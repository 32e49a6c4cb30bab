/*
 * Wraps one GameResponse with the AltazoResponse fields so it can cross processes as a Parcel or
 * be serialized. The parent's fields are parcelled first and the item last, and the Parcel
 * constructor reads them back in that same order. Equality and hashing both start from the
 * parent's result and then add the item.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one GameResponse
 */
public class WrappedGameResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Fixed so that serialized data stays readable; changing it breaks older data.
     */
    private static final long serialVersionUID = -996968941577060269L;

    protected GameResponse item;

    /**
     * Android finds this static field by name to rebuild instances and arrays from a parcel.
     */
    public static final Creator<WrappedGameResponse> CREATOR = new Creator<WrappedGameResponse>() {
        @Override
        public WrappedGameResponse createFromParcel(Parcel in) {
            return new WrappedGameResponse(in);
        }

        @Override
        public WrappedGameResponse[] newArray(int size) {
            return new WrappedGameResponse[size];
        }
    };

    public WrappedGameResponse() {
        super();
    }

    public WrappedGameResponse(WrappedGameResponse source) {
        super(source);
        // Shallow copy: the item object is shared.
        this.item = source.item;
    }

    protected WrappedGameResponse(Parcel in) {
        super(in);
        // Read after the parent's fields, matching writeToParcel's order.
        this.item = in.readParcelable(GameResponse.class.getClassLoader());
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

        WrappedGameResponse that = (WrappedGameResponse) o;

        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Super hash 2 and item hash 9 give 31*2+9 = 71; a null item adds 0.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WrappedGameResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public GameResponse getItem() {
        return internalGetCustomObj(item, GameResponse.class);
    }

    public void setItem(GameResponse item) {
        this.item = item;
    }
}
