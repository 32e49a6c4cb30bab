/*
 * Carries one page of category search results: the matched CategoryResponse items together with
 * the paging values count, countTotal, limit and start and the hasMoreResults flag. Getters go
 * through inherited internalGet helpers, and setters store raw values. Parceling writes the
 * superclass state first, then these six fields in a fixed order that the Parcel constructor reads
 * back. items is flattened element by element and rebuilt with CategoryResponse.CREATOR, so each
 * item must be a plain CategoryResponse; a subclass such as CategoryTreeResponse writes more data
 * than CategoryResponse reads back.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.loader.ResponseWrapper;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchResponse extends AltazoResponse {
    protected Integer count;
    @Since(3.03)
    protected Long countTotal;
    protected Boolean hasMoreResults;
    /**
     * Starts as an empty list so that a newly built response has a list to return. setItems(null)
     * replaces it with null, and a Parcel round trip keeps that null as null.
     */
    protected List<CategoryResponse> items = new ArrayList<CategoryResponse>();
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;
    private static final long serialVersionUID = 3508918125707915381L;

    public Integer getCount() {
        return internalGetCount(this.count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getCountTotal() {
        return internalGetCount(this.countTotal);
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public List<CategoryResponse> getItems() {
        return internalGetList(this.items);
    }

    public void setItems(List<CategoryResponse> items) {
        this.items = items;
    }

    public Long getLimit() {
        return internalGetCount(this.limit);
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Long getStart() {
        return internalGetCount(this.start);
    }

    public void setStart(Long start) {
        this.start = start;
    }

    /**
     * Named after the field instead of following the is prefix that CategoryResponse uses for its
     * Booleans.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(this.hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    public CategorySearchResponse() {
    }

    protected CategorySearchResponse(Parcel in) {
        // Reads in the same order writeToParcel writes. createTypedArrayList returns null when a
        // null list was written, and otherwise builds a new ArrayList with one CategoryResponse
        // per written element.
        super(in);
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.items = in.createTypedArrayList(CategoryResponse.CREATOR);
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    public CategorySearchResponse(CategorySearchResponse in) {
        super(in);
        this.count = in.count;
        this.countTotal = in.countTotal;
        this.hasMoreResults = in.hasMoreResults;
        // The items list itself is shared, not copied, so adding or removing items through either
        // response changes both.
        this.items = in.items;
        this.limit = in.limit;
        this.start = in.start;
    }

    /**
     * Looked up by name when Android rebuilds a CategorySearchResponse from a Parcel; it simply
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CategorySearchResponse> CREATOR = new Parcelable.Creator<CategorySearchResponse>() {
        @Override
        public CategorySearchResponse createFromParcel(Parcel source) {
            return new CategorySearchResponse(source);
        }

        @Override
        public CategorySearchResponse[] newArray(int size) {
            return new CategorySearchResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        // writeTypedList writes the element count and then calls each item's writeToParcel without
        // its class name, which is why reading relies on CategoryResponse.CREATOR.
        dest.writeTypedList(this.items);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CategorySearchResponse that = (CategorySearchResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        // List equality compares items pairwise in order using CategoryResponse.equals, so the
        // same categories in a different order do not count as equal.
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return start != null ? start.equals(that.start) : that.start == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        // The list hash combines the hash of each item in order, so it stays consistent with the
        // order-sensitive equals above.
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Before each field it adds text returned by ResponseWrapper.g or PFPortableData.g,
        // alternating between the two. items prints through the list's toString, which calls
        // CategoryResponse.toString on every element.
        sb.insert(0, ResponseWrapper.g("")).append(count);
        sb.append(PFPortableData.g("")).append(countTotal);
        sb.append(ResponseWrapper.g("")).append(hasMoreResults);
        sb.append(PFPortableData.g("")).append(items);
        sb.append(ResponseWrapper.g("")).append(limit);
        sb.append(PFPortableData.g("")).append(start);
        sb.append(ResponseWrapper.g("")).append(super.toString());
        return sb.toString();
    }
}
