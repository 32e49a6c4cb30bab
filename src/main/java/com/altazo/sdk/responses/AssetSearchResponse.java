package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.playfield.session.StopWatch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response object for a search on Assets. Includes count (result count), countTotal (total results available),
 * hasMoreResults(when doing a multi-batch search, this will indicate if there are more results), start and limit.
 */
public class AssetSearchResponse extends AltazoResponse implements Serializable, Parcelable {
    private static final long serialVersionUID = 4351205715951104756L;

    protected Integer count;
    @Since(3.03)
    protected Long countTotal;
    protected Boolean hasMoreResults;
    protected List<AssetResponse> items = new ArrayList<AssetResponse>();
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;

    public AssetSearchResponse() {
        super();
    }

    public AssetSearchResponse(final AssetSearchResponse that) {
        super(that);
        count = that.count;
        items = that.items;
        countTotal = that.countTotal;
        hasMoreResults = that.hasMoreResults;
        limit = that.limit;
        start = that.start;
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
     * The Set Count value is specific to AssetSearchResponse, and is used to specify amount of records returned within a given search.
     */
    public void setCount(final Integer count) {
        this.count = count;
    }

    /**
     * The Get Count Total value is specific to AssetSearchResponse
     * and is used to specify the total amount of records found by a given search.
     *
     * @return countTotal
     */
    public Long getCountTotal() {
        return internalGetCount(countTotal);
    }

    /**
     * The Set Count Total value is specific to AssetSearchResponse and is used to specify the total amount of records found by a given search.
     */
    public void setCountTotal(final Long countTotal) {
        this.countTotal = countTotal;
    }


    /**
     * The Get Items list is specific to AssetSearchResponse and contains all objects found by a given search.
     *
     * @return List of AssetResponses
     * @see AssetResponse
     */
    public List<AssetResponse> getItems() {
        return internalGetList(items);
    }

    /**
     * The Set Items list is specific to AssetSearchResponse and contains all objects found by a given search.
     */
    public void setItems(final List<AssetResponse> items) {
        this.items = items;
    }

    /**
     * The Get Limit value is used to specify what the maximum results allowed in a given search.
     *
     * @return Long limit
     */
    public Long getLimit() {
        return internalGetCount(limit);
    }

    /**
     * The Set Limit value is specific to AssetSearchResponse and is used to specify what the maximum results allowed in a given search.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This saves the object to a Parcelable object, so it can be passed as a global object if necessary.
     */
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

    protected AssetSearchResponse(final Parcel in) {
        super(in);
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        items = in.createTypedArrayList(AssetResponse.CREATOR);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        limit = (Long) in.readValue(Long.class.getClassLoader());
        start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * This is used in Android app development to transfer global values.
     */
    public static final Parcelable.Creator<AssetSearchResponse> CREATOR =
            new Parcelable.Creator<AssetSearchResponse>() {
                @Override
                public AssetSearchResponse createFromParcel(final Parcel in) {
                    return new AssetSearchResponse(in);
                }

                @Override
                public AssetSearchResponse[] newArray(final int size) {
                    return new AssetSearchResponse[size];
                }

            };

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        if (!super.equals(o)) return false;

        final AssetSearchResponse that = (AssetSearchResponse) o;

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
        sb.insert(0, StopWatch.decode(""));
        sb.append(count).append(WrappedAddress.decode("")).append(items);
        sb.append(StopWatch.decode("")).append(countTotal);
        sb.append(WrappedAddress.decode("")).append(hasMoreResults);
        sb.append(StopWatch.decode("")).append(limit).append(WrappedAddress.decode(""));
        sb.append(start).append(StopWatch.decode("")).append(super.toString());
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
}
