/*
 * Bundles one CompletableActionResponse with the AltazoResponse fields as a Parcelable and
 * Serializable object. Writing and reading a parcel must agree on order: the inherited fields
 * first, then the item, with CREATOR calling the Parcel constructor to rebuild it. equals and
 * hashCode check the parent's state before the item, so both parts must match.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one CompletableActionResponse
 */
public class WrappedCompletableActionResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Serialized instances made with another value will not deserialize into this class.
     */
    private static final long serialVersionUID = -3129111458215724261L;

    protected CompletableActionResponse item;

    public static final Creator<WrappedCompletableActionResponse> CREATOR = new Creator<WrappedCompletableActionResponse>() {
        @Override
        public WrappedCompletableActionResponse createFromParcel(Parcel in) {
            return new WrappedCompletableActionResponse(in);
        }

        @Override
        public WrappedCompletableActionResponse[] newArray(int size) {
            return new WrappedCompletableActionResponse[size];
        }
    };

    public WrappedCompletableActionResponse() {
        super();
    }

    public WrappedCompletableActionResponse(WrappedCompletableActionResponse source) {
        super(source);
        // Assigns the same item object; the copy is shallow.
        this.item = source.item;
    }

    protected WrappedCompletableActionResponse(Parcel in) {
        super(in);
        // Reads the item only after the parent has consumed its own fields from the parcel.
        this.item = in.readParcelable(CompletableActionResponse.class.getClassLoader());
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
        // Objects whose inherited fields differ are unequal regardless of the item.
        if (!super.equals(o)) return false;

        WrappedCompletableActionResponse that = (WrappedCompletableActionResponse) o;

        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For example, super hash 5 and item hash 2 give 31*5+2 = 157; a null item counts as 0.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WrappedCompletableActionResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public CompletableActionResponse getItem() {
        return internalGetCustomObj(item, CompletableActionResponse.class);
    }

    public void setItem(CompletableActionResponse item) {
        this.item = item;
    }
}
