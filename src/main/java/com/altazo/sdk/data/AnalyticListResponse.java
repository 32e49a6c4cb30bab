/*
 * Holds a batch of AnalyticShortResponse events plus a separate count, and carries them across
 * Android Parcels and Java serialization on top of the fields AltazoDataObject writes. Writing and
 * reading follow one fixed order: the superclass data, then the typed list, then the boxed count,
 * so the Parcel constructor and writeToParcel must change together. Equality and hashing combine
 * the superclass result with both fields. The count is stored apart from the list, and nothing
 * here keeps it equal to the list size.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A batch of analytic events, sent as the data parameter of a batch upload
 */
public class AnalyticListResponse extends AltazoDataObject implements Serializable, Parcelable {

    /**
     * Java serialization checks this value on reading, so changing it makes previously serialized
     * batches fail with InvalidClassException.
     */
    private static final long serialVersionUID = 955610632594692013L;

    protected List<AnalyticShortResponse> items;
    protected Integer itemCount;

    public static final Creator<AnalyticListResponse> CREATOR = new Creator<AnalyticListResponse>() {
        @Override
        public AnalyticListResponse createFromParcel(Parcel in) {
            return new AnalyticListResponse(in);
        }

        @Override
        public AnalyticListResponse[] newArray(int size) {
            return new AnalyticListResponse[size];
        }
    };

    public AnalyticListResponse() {
        super();
    }

    public AnalyticListResponse(AnalyticListResponse source) {
        super(source);
        // Copies the list reference, not the list, so events added through getItems on either
        // object show up in both.
        this.items = source.items;
        this.itemCount = source.itemCount;
    }

    protected AnalyticListResponse(Parcel in) {
        super(in);
        // A list written as null by writeTypedList comes back as null here, so getItems still has
        // to create it lazily after a Parcel round trip.
        this.items = in.createTypedArrayList(AnalyticShortResponse.CREATOR);
        this.itemCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(items);
        dest.writeValue(itemCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AnalyticListResponse that = (AnalyticListResponse) o;

        if (items != null ? !items.equals(that.items) : that.items != null)
            return false;
        return itemCount != null ? itemCount.equals(that.itemCount) : that.itemCount == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: a superclass hash h, items null and itemCount 5 give (31*h + 0)*31 + 5, which
        // is 961*h + 5.
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (itemCount != null ? itemCount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AnalyticListResponse{"
                + "items=" + items
                + ", itemCount=" + itemCount
                + "} " + super.toString();
    }

    /** The list itself, made on first use, since the batch sender adds to it. */
    public List<AnalyticShortResponse> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<AnalyticShortResponse> items) {
        this.items = items;
    }

    public Integer getItemCount() {
        return internalGetCount(itemCount);
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }
}
