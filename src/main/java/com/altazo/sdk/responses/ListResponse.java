package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items from our API server
 *
 * <h5><a name="param">Parameters</a></h5>
 * <ul>
 * <li>items - The items of the list</li>
 * <li>count - The number of items returned; the size of items when the server leaves it out</li>
 * </ul><p>
 */
public class ListResponse<T> extends AltazoResponse implements Parcelable {

    private static final long serialVersionUID = -2406618127705262457L;

    protected List<T> items = new ArrayList<T>();
    protected Integer count;

    public static final Creator<ListResponse> CREATOR = new Creator<ListResponse>() {
        @Override
        public ListResponse createFromParcel(Parcel in) {
            return new ListResponse(in);
        }

        @Override
        public ListResponse[] newArray(int size) {
            return new ListResponse[size];
        }
    };

    public ListResponse() {
        super();
    }

    /**
     * A copy constructor to make a shallow copy of this object
     * @param original      The original list response
     */
    public ListResponse(ListResponse<T> original) {
        super(original);
        this.items = original.items;
        this.count = original.count;
    }

    /**
     * Creates this response from a parcel
     * @param in            The parcel to read from
     */
    @SuppressWarnings("unchecked")
    protected ListResponse(Parcel in) {
        super(in);
        this.items = in.readArrayList(getClass().getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeList(this.items);
        out.writeValue(this.count);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ListResponse<?> that = (ListResponse<?>) o;

        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        return count != null ? count.equals(that.count) : that.count == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ListResponse{items=" + items + ", count=" + count + "} " + super.toString();
    }

    /**
     * Get the items of this list
     * @return              The items; never null
     */
    public synchronized List<T> getItems() {
        if (items == null) {
            items = new ArrayList<T>();
        }
        return items;
    }

    public synchronized void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Get the number of items returned
     * @return              The count the server sent, or the number of items held
     */
    public synchronized Integer getCount() {
        if (count == null) {
            return items == null ? 0 : items.size();
        }
        return count;
    }

    public synchronized void setCount(Integer count) {
        this.count = count;
    }
}
