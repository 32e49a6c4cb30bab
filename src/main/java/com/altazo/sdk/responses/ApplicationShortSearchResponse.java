/*
 * Holds one page of application search results: the ApplicationShortResponse items plus paging
 * values for count, total, limit, start and whether more results exist. Getters pass the raw
 * fields to inherited helpers from AltazoResponse, while setters, equals, hashCode, toString and
 * the Parcel code use the raw values. Parcel writes and reads must keep the same order, superclass
 * first.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.utils.CancelableCallable;

import java.util.ArrayList;
import java.util.List;

public class ApplicationShortSearchResponse extends AltazoResponse
{
    private static final long serialVersionUID = -5831106897688019744L;
    
    protected Integer count = null;
    @Since(3.03)
    protected Long countTotal = null;
    protected Boolean hasMoreResults = null;
    protected List<ApplicationShortResponse> items = new ArrayList<ApplicationShortResponse>();
    @Since(3.03)
    protected Long limit = null;
    @Since(3.03)
    protected Long start = null;
    
    /**
     * Shallow copy after the superclass copy: the items list is shared by reference, so adding to
     * one instance's list shows in the other.
     */
    public ApplicationShortSearchResponse(ApplicationShortSearchResponse search)
    {
        super(search);
        
        this.count = search.count;
        this.countTotal = search.countTotal;
        this.hasMoreResults = search.hasMoreResults;
        this.items = search.items;
        this.limit = search.limit;
        this.start = search.start;
    }

    public Integer getCount() {
        // Returns whatever the inherited internalGetCount helper makes of the raw field, null
        // included; the Long getters call the same-named helper with a Long.
        return internalGetCount(count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getCountTotal() {
        return internalGetCount(countTotal);
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public List<ApplicationShortResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(List<ApplicationShortResponse> items) {
        this.items = items;
    }

    public Long getLimit() {
        return internalGetCount(limit);
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Long getStart() {
        return internalGetCount(start);
    }

    public void setStart(Long start) {
        this.start = start;
    }
    
    public Boolean hasMoreResults()
    {
        return internalGetBoolean(hasMoreResults);
    }
    
    public void setHasMoreResults(Boolean hasMoreResults){
        this.hasMoreResults = hasMoreResults;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Boxed values use writeValue so nulls survive the round trip; this order must match the
        // Parcel constructor exactly.
        dest.writeValue(this.count);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        // Each item is written through ApplicationShortResponse.writeToParcel; a null list is
        // written as -1 and read back as null.
        dest.writeTypedList(this.items);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    protected ApplicationShortSearchResponse(Parcel in) {
        super(in);

        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.items = in.createTypedArrayList(ApplicationShortResponse.CREATOR);
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Static CREATOR that Android uses to rebuild search responses from a Parcel and to allocate
     * arrays of them.
     */
    public static final Parcelable.Creator<ApplicationShortSearchResponse> CREATOR = new Parcelable.Creator<ApplicationShortSearchResponse>() {
        @Override
        public ApplicationShortSearchResponse createFromParcel(Parcel source) {
            return new ApplicationShortSearchResponse(source);
        }

        @Override
        public ApplicationShortSearchResponse[] newArray(int size) {
            return new ApplicationShortSearchResponse[size];
        }
    };

    /**
     * Requires the exact same class, equal superclass fields and null-safe equality of every
     * field, where two nulls count as equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ApplicationShortSearchResponse that = (ApplicationShortSearchResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return start != null ? start.equals(that.start) : that.start == null;

    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the superclass hash and each field, with null counting as 0.
        // For example, with a superclass hash of 1, count 2 and everything else null, the first
        // step gives 31*1+2 = 33, and each of the five remaining fields multiplies that by 31.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Joins each raw field between labels produced by the two decode helpers and ends with the
        // superclass text; null fields print as null.
        return CancelableCallable.decodeString("") +
                count +
                FieldDetails.xorDecode("") +
                countTotal +
                CancelableCallable.decodeString("") +
                hasMoreResults +
                FieldDetails.xorDecode("") +
                items +
                CancelableCallable.decodeString("") +
                limit +
                FieldDetails.xorDecode("") +
                start +
                CancelableCallable.decodeString("") +
                super.toString();
    }
}
