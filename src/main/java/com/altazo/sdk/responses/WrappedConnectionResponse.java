/*
 * Holds a single ConnectionResponse with the inherited AltazoResponse fields, ready for parcelling
 * or Java serialization. The parcel layout is the parent's data followed by the item, and the
 * protected constructor reads them back in that order when CREATOR rebuilds an instance. equals,
 * hashCode and toString each add the item to the parent's output.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one ConnectionResponse
 */
public class WrappedConnectionResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Changing this constant invalidates any previously serialized instances.
     */
    private static final long serialVersionUID = -949304407089355669L;

    protected ConnectionResponse item;

    public static final Creator<WrappedConnectionResponse> CREATOR = new Creator<WrappedConnectionResponse>() {
        @Override
        public WrappedConnectionResponse createFromParcel(Parcel in) {
            return new WrappedConnectionResponse(in);
        }

        @Override
        public WrappedConnectionResponse[] newArray(int size) {
            return new WrappedConnectionResponse[size];
        }
    };

    public WrappedConnectionResponse() {
        super();
    }

    public WrappedConnectionResponse(WrappedConnectionResponse source) {
        super(source);
        // The source and the copy end up sharing the same item.
        this.item = source.item;
    }

    protected WrappedConnectionResponse(Parcel in) {
        super(in);
        // Must come after super(in), since the item is written after the parent's fields.
        this.item = in.readParcelable(ConnectionResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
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

        WrappedConnectionResponse that = (WrappedConnectionResponse) o;

        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With super hash 6 and item hash 1 this gives 31*6+1 = 187; a null item adds 0.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WrappedConnectionResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public ConnectionResponse getItem() {
        return internalGetCustomObj(item, ConnectionResponse.class);
    }

    public void setItem(ConnectionResponse item) {
        this.item = item;
    }
}
