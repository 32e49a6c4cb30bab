/*
 * Bundles one PackResponse with the inherited AltazoResponse fields for parcelling and Java
 * serialization. writeToParcel puts the parent's data first and the item last, and the Parcel
 * constructor must read them back in the same order. Equality and hashing combine the parent's
 * result with the item.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one PackResponse
 */
public class WrappedPackResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Keeps serialized data compatible; altering it rejects older streams.
     */
    private static final long serialVersionUID = 6017013518736234621L;

    protected PackResponse item;

    public static final Creator<WrappedPackResponse> CREATOR = new Creator<WrappedPackResponse>() {
        @Override
        public WrappedPackResponse createFromParcel(Parcel in) {
            return new WrappedPackResponse(in);
        }

        @Override
        public WrappedPackResponse[] newArray(int size) {
            return new WrappedPackResponse[size];
        }
    };

    public WrappedPackResponse() {
        super();
    }

    public WrappedPackResponse(WrappedPackResponse source) {
        super(source);
        // The item reference is shared with the source, not cloned.
        this.item = source.item;
    }

    protected WrappedPackResponse(Parcel in) {
        super(in);
        // Read after the parent's fields, in the order writeToParcel writes them.
        this.item = in.readParcelable(PackResponse.class.getClassLoader());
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
        // Different inherited fields make the objects unequal before the item is compared.
        if (!super.equals(o)) return false;

        WrappedPackResponse that = (WrappedPackResponse) o;

        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Super hash 1 and item hash 8 give 31*1+8 = 39; a null item contributes 0.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WrappedPackResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public PackResponse getItem() {
        return internalGetCustomObj(item, PackResponse.class);
    }

    public void setItem(PackResponse item) {
        this.item = item;
    }
}
