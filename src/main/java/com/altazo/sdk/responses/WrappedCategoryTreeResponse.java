/*
 * Pairs a single CategoryTreeResponse with the AltazoResponse fields so it can be parcelled or
 * serialized. The parent's fields are parcelled before the item, and the protected constructor
 * used by CREATOR reads them back in that order. Comparison, hashing and toString layer the item
 * over the inherited behaviour.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one CategoryTreeResponse
 */
public class WrappedCategoryTreeResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Keeps the serialized form compatible; a new value breaks reading older streams.
     */
    private static final long serialVersionUID = 7856293540710878583L;

    protected CategoryTreeResponse item;

    public static final Creator<WrappedCategoryTreeResponse> CREATOR = new Creator<WrappedCategoryTreeResponse>() {
        @Override
        public WrappedCategoryTreeResponse createFromParcel(Parcel in) {
            return new WrappedCategoryTreeResponse(in);
        }

        @Override
        public WrappedCategoryTreeResponse[] newArray(int size) {
            return new WrappedCategoryTreeResponse[size];
        }
    };

    public WrappedCategoryTreeResponse() {
        super();
    }

    public WrappedCategoryTreeResponse(WrappedCategoryTreeResponse source) {
        super(source);
        // Copies the item reference, so changes to that item show through both wrappers.
        this.item = source.item;
    }

    protected WrappedCategoryTreeResponse(Parcel in) {
        super(in);
        // Comes after super(in) because the item follows the parent's data in the parcel.
        this.item = in.readParcelable(CategoryTreeResponse.class.getClassLoader());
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

        WrappedCategoryTreeResponse that = (WrappedCategoryTreeResponse) o;

        // Two null items count as equal, and a null item never equals a non-null one.
        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (item != null ? item.hashCode() : 0);
        // A null item adds 0; for example, super hash 3 and item hash 7 give 31*3+7 = 100.
        return result;
    }

    @Override
    public String toString() {
        return "WrappedCategoryTreeResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public CategoryTreeResponse getItem() {
        return internalGetCustomObj(item, CategoryTreeResponse.class);
    }

    public void setItem(CategoryTreeResponse item) {
        this.item = item;
    }
}
