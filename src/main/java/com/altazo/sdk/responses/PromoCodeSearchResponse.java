/*
 * Holds one page of promo code search results on top of AltazoResponse state: a PromoCodeResponse
 * list, a count, a total count, a limit, a start offset and a more-results flag. Each getter fills
 * a null field in place with a default before returning it: -1, Long.MIN_VALUE, an empty list or
 * FALSE. Reading can therefore change the object. Each getter and setter is synchronized on the
 * instance, so a null check and its fill cannot interleave with another accessor. Parcel writing
 * and reading, copying, equality and hashing cover the parent state and all six fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.data.AltazoEndpoints;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Promo Code Search Response
 */
public class PromoCodeSearchResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 4351205715951104756L;
    protected Integer count;
    @Since(3.03)
    protected Long countTotal;
    protected List<PromoCodeResponse> items;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;
    protected Boolean hasMoreResults;

    /**
     * Initializing constructor.
     *
     * @param response the response
     */
    public PromoCodeSearchResponse(PromoCodeSearchResponse response) {
        // Shares the source's items list instead of copying it, so edits through either instance's
        // getItems are visible in both.
        super(response);
        this.count = response.count;
        this.items = response.items;
        this.countTotal = response.countTotal;
        this.hasMoreResults = response.hasMoreResults;
        this.limit = response.limit;
        this.start = response.start;
    }

    /**
     * Default constructor.
     */
    public PromoCodeSearchResponse() {
        // Only this constructor creates an empty list; the copy constructor takes the source's
        // list, and the Parcel constructor takes whatever was written.
        this.items = new ArrayList<PromoCodeResponse>();
    }

    ///
    /// Parcelable Implementation
    ///

    protected PromoCodeSearchResponse(Parcel in) {
        // Mirrors writeToParcel: parent state, then count, items, countTotal, hasMoreResults,
        // limit, start. A list written as null is read back as null, and getItems later replaces
        // it.
        super(in);
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.items = in.createTypedArrayList(PromoCodeResponse.CREATOR);
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeTypedList(items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    public static final Creator<PromoCodeSearchResponse> CREATOR = new Creator<PromoCodeSearchResponse>() {
        public PromoCodeSearchResponse createFromParcel(Parcel source) {
            return new PromoCodeSearchResponse(source);
        }

        public PromoCodeSearchResponse[] newArray(int size) {
            return new PromoCodeSearchResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison makes a subclass instance unequal to a plain
        // PromoCodeSearchResponse.
        if (o == null || getClass() != o.getClass()) return false;

        if (!super.equals(o))
            return false;

        PromoCodeSearchResponse response = (PromoCodeSearchResponse) o;

        if (count != null ? !count.equals(response.count) : response.count != null) return false;
        if (countTotal != null ? !countTotal.equals(response.countTotal) : response.countTotal != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(response.hasMoreResults) : response.hasMoreResults != null)
            return false;
        // Compares the raw fields, so an instance whose getters already stored defaults differs
        // from one still holding nulls. For example, count -1 against count null returns false.
        if (items != null ? !items.equals(response.items) : response.items != null) return false;
        if (limit != null ? !limit.equals(response.limit) : response.limit != null) return false;
        return !(start != null ? !start.equals(response.start) : response.start != null);

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");

        // Prints in the order count, countTotal, hasMoreResults, items, limit, start, with labels
        // from two alternating decode helpers, and ends with the parent's text.
        sb.append(AltazoEndpoints.xorDecode(""))
                .append(count)
                .append(PFLogListener.decodeXorString(""))
                .append(countTotal)
                .append(AltazoEndpoints.xorDecode(""))
                .append(hasMoreResults)
                .append(PFLogListener.decodeXorString(""))
                .append(items)
                .append(AltazoEndpoints.xorDecode(""))
                .append(limit)
                .append(PFLogListener.decodeXorString(""))
                .append(start)
                .append(AltazoEndpoints.xorDecode(""))
                .append(super.toString());

        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Folds fields in the same order as equals, starting from the parent hash, so equal
        // objects hash alike.
        int result = super.hashCode();

        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    /**
     * Gets count.
     *
     * @return the count
     */
    public synchronized Integer getCount() {
        // The stored -1 remains after the call, so later equals, hashCode and writeToParcel see -1
        // instead of null.
        if (count == null) {
            this.count = -1;
        }
        return count;
    }

    /**
     * Sets count.
     *
     * @param count the count
     */
    public synchronized void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Gets total count.
     *
     * @return the total count
     */
    public synchronized Long getCountTotal() {
        // Same fill-on-read pattern as getCount, storing -1 as a Long.
        if (this.countTotal == null) this.countTotal = Long.valueOf(-1);
        return countTotal;
    }

    /**
     * Sets total count.
     *
     * @param countTotal the total count
     */
    public synchronized void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * Gets items.
     *
     * @return the items
     */
    public synchronized List<PromoCodeResponse> getItems() {
        // Returns the live list, not a copy, so adding to it changes this response.
        if (items == null) {
            this.items = new ArrayList<PromoCodeResponse>();
        }
        return items;
    }

    /**
     * Sets items.
     *
     * @param items the items
     */
    public synchronized void setItems(List<PromoCodeResponse> items) {
        this.items = items;
    }

    /**
     * Gets limit.
     *
     * @return the limit
     */
    public synchronized Long getLimit() {
        // Defaults to Long.MIN_VALUE, not the -1 used for count and countTotal; getStart does the
        // same.
        if (limit == null) {
            this.limit = Long.MIN_VALUE;
        }
        return limit;
    }

    /**
     * Sets limit.
     *
     * @param limit the limit
     */
    public synchronized void setLimit(Long limit) {
        this.limit = limit;
    }

    /**
     * Gets start.
     *
     * @return the start
     */
    public synchronized Long getStart() {
        if (start == null) {
            this.start = Long.MIN_VALUE;
        }
        return start;
    }

    /**
     * Sets start.
     *
     * @param start the start
     */
    public synchronized void setStart(Long start) {
        this.start = start;
    }

    /**
     * Returns if there are more results
     *
     * @return if there are more results
     */
    public synchronized Boolean hasMoreResults() {
        // A missing flag becomes FALSE and stays stored, so the caller never receives null here.
        if (hasMoreResults == null) {
            this.hasMoreResults = Boolean.FALSE;
        }
        return hasMoreResults;
    }

    /**
     * Sets if there are more results
     *
     * @param hasMoreResults if there are more results
     */
    public synchronized void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
