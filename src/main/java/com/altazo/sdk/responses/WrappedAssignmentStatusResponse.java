/*
 * Wraps one AssignmentStatusResponse in the AltazoResponse fields and makes the whole object both
 * Parcelable and Serializable. Parcelling runs in a fixed order: the parent's fields first, then
 * the item, and the protected Parcel constructor reads them back in that same order for CREATOR.
 * Equality, hashing and the string form all extend the parent's versions with the item.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one AssignmentStatusResponse
 */
public class WrappedAssignmentStatusResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Must stay fixed, or streams written earlier will be rejected on deserialization.
     */
    private static final long serialVersionUID = 8099124062406964608L;

    protected AssignmentStatusResponse item;

    public static final Creator<WrappedAssignmentStatusResponse> CREATOR = new Creator<WrappedAssignmentStatusResponse>() {
        @Override
        public WrappedAssignmentStatusResponse createFromParcel(Parcel in) {
            return new WrappedAssignmentStatusResponse(in);
        }

        @Override
        public WrappedAssignmentStatusResponse[] newArray(int size) {
            return new WrappedAssignmentStatusResponse[size];
        }
    };

    public WrappedAssignmentStatusResponse() {
        super();
    }

    public WrappedAssignmentStatusResponse(WrappedAssignmentStatusResponse source) {
        super(source);
        // Shallow copy: the new wrapper points at the same item instance as the source.
        this.item = source.item;
    }

    protected WrappedAssignmentStatusResponse(Parcel in) {
        super(in);
        // Must follow super(in), since the item sits after the parent's data in the parcel.
        this.item = in.readParcelable(AssignmentStatusResponse.class.getClassLoader());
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
        // Using getClass instead of instanceof means a subclass instance never equals one of this
        // class, even with the same item.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WrappedAssignmentStatusResponse that = (WrappedAssignmentStatusResponse) o;

        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For example, super hash 4 and item hash 10 give 31*4+10 = 134. A null item counts as 0.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WrappedAssignmentStatusResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public AssignmentStatusResponse getItem() {
        return internalGetCustomObj(item, AssignmentStatusResponse.class);
    }

    public void setItem(AssignmentStatusResponse item) {
        this.item = item;
    }
}
