package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.AltazoDataObject;

/**
 * A search response from our API server
 *
 * <h5><a name="param">Parameters From Search</a></h5>
 * <ul>
 * <li>countTotal - The total number of matched search results</li>
 * <li>hasMoreResults - Whether or not there are more results available in the search</li>
 * <li>limit - The limit value specified in the request</li>
 * <li>start - The specified start value specified in the request</li>
 * </ul><p>
 */
public class SearchResponse<T extends AltazoDataObject> extends ListResponse<T> implements Parcelable {

    /* Basics that returns with a search */
    @Since(3.03)
    protected Long countTotal;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;
    protected Boolean hasMoreResults;

    /**
     * Basic Constructor just an object that can be manipulated later
     */
    @SuppressWarnings("unchecked")
    public SearchResponse() {
        super();
    }

    /**
     * A copy constructor to make a shallow copy of this object
     * @param original      The original search response
     */
    public SearchResponse(SearchResponse<T> original) {
        super(original);
        this.countTotal = original.countTotal;
        this.hasMoreResults = original.hasMoreResults;
        this.limit = original.limit;
        this.start = original.start;
    }

    /**
     * Creates this response from a parcel
     * @param in            The parcel to read from
     */
    @SuppressWarnings("unchecked")
    protected SearchResponse(Parcel in) {
        super(in);
        // First we read the objects from the serialized parcel as values
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Creates SearchResponse objects from a Parcel
     */
    public static final Creator<SearchResponse> CREATOR = new Creator<SearchResponse>() {
        /**
         * Create an item from a parcel
         * @param in            The Parcel to create this object from
         *
         * @return              A "SearchResponse" object
         */
        @Override
        public SearchResponse createFromParcel(Parcel in) {
            return new SearchResponse(in);
        }

        /**
         * Create an array for the parcelled objects
         * @param size          The size of the array to initialize
         *
         * @return              An array of "SearchResponse" objects
         */
        @Override
        public SearchResponse[] newArray(int size) {
            return new SearchResponse[size];
        }
    };

    /**
     * Describes the parcel contents; returns this object's hash code
     * @return              This parcelling's description contents
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used to described how to write this object to the parcel array
     * @param out           The parcel to write an object to
     * @param flags         Any flags that are needed
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Writes each field to the parcel in the order it is read back
        out.writeValue(this.countTotal);
        out.writeValue(this.hasMoreResults);
        out.writeValue(this.limit);
        out.writeValue(this.start);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        if (!super.equals(object))
            return false;

        SearchResponse that = (SearchResponse) object;

        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (hasMoreResults != null
                ? !hasMoreResults.equals(that.hasMoreResults)
                : that.hasMoreResults != null)
            return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null)
            return false;
        return start != null ? start.equals(that.start) : that.start == null;
    }

    /**
     * Generate the "toString" method for this object
     * @return              This object as a String
     */
    @Override
    public String toString() {
        return new StringBuilder().insert(0, ApiManager.decodeXorString("")).append(countTotal).append(CompatibilityComparator.unscrambleString(""))
                .append(hasMoreResults)
                .append(ApiManager.decodeXorString(""))
                .append(limit)
                .append(CompatibilityComparator.unscrambleString(""))
                .append(start)
                .append(ApiManager.decodeXorString(""))
                .append(super.toString())
                .toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    /**
     * Get the total number of items in a search
     * @return              A total number of items
     */
    public synchronized Long getCountTotal() {
        if(countTotal == null) {
            countTotal = -1L;
        }
        return countTotal;
    }
    public synchronized void setCountTotal(Long count) {
        this.countTotal = count;
    }

    /**
     * Get the limit for items in this search
     * @return              A limit for the search
     */
    public synchronized Long getLimit() {
        if(limit == null) {
            limit = Long.MIN_VALUE;
        }
        return limit;
    }
    public synchronized void setLimit(Long limit) {
        this.limit = limit;
    }

    /**
     * Get the start for items in this search
     * @return              The start point for the search
     */
    public synchronized Long getStart() {
        if(start == null) {
            start = Long.MIN_VALUE;
        }
        return start;
    }
    public synchronized void setStart(Long start) {
        this.start = start;
    }

    /**
     * Get whether or not this search has more results
     * @return              Whether we have more results
     */
    public synchronized Boolean hasMoreResults() {
        if(hasMoreResults == null) {
            hasMoreResults = false;
        }
        return hasMoreResults;
    }
    public synchronized void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
