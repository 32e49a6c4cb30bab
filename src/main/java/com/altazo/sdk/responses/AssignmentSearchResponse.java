package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.helpers.FieldMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response object for a search on Assignments. Includes count (result count), countTotal (total results available),
 * hasMoreResults(when doing a multi-batch search, this will indicate if there are more results), start and limit.
 */
public class AssignmentSearchResponse extends AltazoResponse implements Serializable, Parcelable {
    private static final long serialVersionUID = 9193511117085518751L;

    protected Integer count;
    @Since(3.03)
    protected Long countTotal;
    protected Boolean hasMoreResults;
    protected List<AssignmentResponse> items = new ArrayList<AssignmentResponse>();
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;

    public AssignmentSearchResponse(final AssignmentSearchResponse that) {
        super(that);
        count = that.count;
        items = that.items;
        countTotal = that.countTotal;
        hasMoreResults = that.hasMoreResults;
        limit = that.limit;
        start = that.start;
    }

    public AssignmentSearchResponse() {
        super();
    }

    protected AssignmentSearchResponse(final Parcel in) {
        super(in);

        count = (Integer) in.readValue(Integer.class.getClassLoader());
        items = in.createTypedArrayList(AssignmentResponse.CREATOR);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        limit = (Long) in.readValue(Long.class.getClassLoader());
        start = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<AssignmentSearchResponse> CREATOR = new Parcelable.Creator<AssignmentSearchResponse>() {
        @Override
        public AssignmentSearchResponse createFromParcel(final Parcel in) {
            return new AssignmentSearchResponse(in);
        }

        @Override
        public AssignmentSearchResponse[] newArray(final int size) {
            return new AssignmentSearchResponse[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(count);
        dest.writeTypedList(items);
        dest.writeValue(countTotal);
        dest.writeValue(hasMoreResults);
        dest.writeValue(limit);
        dest.writeValue(start);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        if (!super.equals(o)) return false;

        final AssignmentSearchResponse that = (AssignmentSearchResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return (start != null) ? start.equals(that.start) : (that.start == null);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.insert(0, FieldMapper.decode(""));
        sb.append(count).append(FieldDetails.decode("")).append(items);
        sb.append(FieldMapper.decode("")).append(countTotal);
        sb.append(FieldDetails.decode("")).append(hasMoreResults);
        sb.append(FieldMapper.decode("")).append(limit).append(FieldDetails.decode(""));
        sb.append(start).append(FieldMapper.decode("")).append(super.toString());
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    /**
     * The count value returned is used to specify amount of records returned within a given search.
     *
     * @return count
     */
    public Integer getCount() {
        return internalGetCount(count);
    }

    /**
     * The Set Count value is specific to AssignmentSearchResponse, and is used to specify amount of records returned within a given search.
     *
     * @param count
     */
    public void setCount(final Integer count) {
        this.count = count;
    }

    /**
     * The Get Count Total value is specific to AssignmentSearchResponse
     * and is used to specify the total amount of records found by a given search.
     *
     * @return countTotal
     */
    public Long getCountTotal() {
        return internalGetCount(countTotal);
    }

    /**
     * The Set Count Total value is specific to AssignmentSearchResponse
     * and is used to specify the total amount of records found by a given search.
     *
     * @param countTotal
     */
    public void setCountTotal(final Long countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * The Get Items list is specific to AssignmentSearchResponse and contains all objects found by a given search.
     *
     * @return list of AssignmentResponses
     *
     * @see AssignmentResponse
     */
    public List<AssignmentResponse> getItems() {
        return internalGetList(items);
    }

    /**
     * The Set Items list is specific to AssignmentSearchResponse and contains all objects found by a given search.
     *
     * @param items
     */
    public void setItems(final List<AssignmentResponse> items) {
        this.items = items;
    }

    /**
     *  The Get Limit value is specific to AssignmentSearchResponse and is used to specify what the maximum results allowed in a given search.
     *
     * @return Long limit
     */
    public Long getLimit() {
        return internalGetCount(limit);
    }

    /**
     * The Set Limit value is specific to AssignmentSearchResponse and is used to specify what the maximum results allowed in a given search.
     *
     * @param limit
     */
    public void setLimit(final Long limit) {
        this.limit = limit;
    }

    public Long getStart() {
        return internalGetCount(start);
    }

    public void setStart(final Long start) {
        this.start = start;
    }

    /**
     * This specifies if there are more results after the current batch.
     *
     * @return boolean hasMoreResults
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    /**
     * Sets the boolean value for hasMoreResults.
     *
     * @param hasMoreResults
     */
    public void setHasMoreResults(final Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
