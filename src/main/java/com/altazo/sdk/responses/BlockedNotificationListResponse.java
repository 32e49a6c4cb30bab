/*
 * Holds one page of BlockedNotificationResponse items with its paging data (start, limit, count, a
 * grand total and a more-results flag) and carries it through Java serialization and Android
 * parcels. Every getter is synchronized and, when its field is null, stores a fallback (-1,
 * Integer.MIN_VALUE, false or an empty list) before returning it, so merely reading a value can
 * change later equals and hashCode results. The Parcel constructor and writeToParcel both handle
 * the superclass part first, then the six fields in one shared order, with items as a typed list.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlockedNotificationListResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 463586214143835059L;

    protected Boolean hasMoreResults;

    protected Integer count;

    protected Long countTotal;

    protected Integer limit;

    protected Integer start;

    /**
     * Starts as an empty ArrayList, but the setter, the copy constructor and the Parcel path can
     * each leave it null.
     */
    protected List<BlockedNotificationResponse> items = new ArrayList<>();

    public BlockedNotificationListResponse() {
    }

    /**
     * items is assigned by reference, so the copy and source share one list, and a change made
     * through either is seen by both.
     */
    public BlockedNotificationListResponse(BlockedNotificationListResponse source) {
        super(source);
        hasMoreResults = source.hasMoreResults;
        count = source.count;
        limit = source.limit;
        start = source.start;
        items = source.items;
        countTotal = source.countTotal;
    }

    /**
     * Follows writeToParcel's order, not declaration order: countTotal is read last, after items.
     */
    protected BlockedNotificationListResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        limit = (Integer) in.readValue(Integer.class.getClassLoader());
        start = (Integer) in.readValue(Integer.class.getClassLoader());
        // Rebuilds the list with BlockedNotificationResponse.CREATOR to match writeTypedList; a
        // list written as null comes back as null.
        items = in.createTypedArrayList(BlockedNotificationResponse.CREATOR);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static CREATOR field that Android uses to rebuild instances from a Parcel.
     */
    public static final Creator<BlockedNotificationListResponse> CREATOR = new Creator<BlockedNotificationListResponse>() {
        @Override
        public BlockedNotificationListResponse createFromParcel(Parcel in) {
            return new BlockedNotificationListResponse(in);
        }

        @Override
        public BlockedNotificationListResponse[] newArray(int size) {
            return new BlockedNotificationListResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Superclass part first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, i);
        dest.writeValue(hasMoreResults);
        dest.writeValue(count);
        dest.writeValue(limit);
        dest.writeValue(start);
        // writeTypedList writes the list size and then each element's own parcel form.
        dest.writeTypedList(items);
        dest.writeValue(countTotal);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances pass, and super.equals must agree before any field is
        // compared.
        if (!(o instanceof BlockedNotificationListResponse)) return false;
        if (!super.equals(o)) return false;
        BlockedNotificationListResponse that = (BlockedNotificationListResponse) o;
        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        // List.equals compares the items element by element in order, using
        // BlockedNotificationResponse.equals.
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return start != null ? start.equals(that.start) : that.start == null;

    }

    @Override
    public String toString() {
        // Alternates two decode helpers for the labels with each field between them; items prints
        // through the list's own toString, and the superclass text comes last.
        return AltazoTypeToken.decodeString("")
                + hasMoreResults
                + StringHelper.decodeString("")
                + count
                + AltazoTypeToken.decodeString("")
                + limit
                + StringHelper.decodeString("")
                + start
                + AltazoTypeToken.decodeString("")
                + items
                + StringHelper.decodeString("")
                + countTotal
                + AltazoTypeToken.decodeString("")
                + super.toString();
    }

    @Override
    public int hashCode() {
        // Includes super.hashCode and the list hash, so changing any item changes the result;
        // calling hasMoreResults() on a null flag stores false and turns that field's share from 0
        // into 1237.
        int result = super.hashCode();
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        return result;
    }

    /**
     * Replaces a null count with -1 and keeps it, so later equals and hashCode see -1 rather than
     * null.
     */
    public synchronized Integer getCount() {
        if (count == null) {
            count = -1;
        }
        return count;
    }

    public synchronized void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Same -1 fallback as getCount, but as a Long for the grand total.
     */
    public synchronized Long getCountTotal() {
        if (countTotal == null) {
            countTotal = Long.valueOf(-1L);
        }
        return countTotal;
    }

    public synchronized void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * Never returns null, and it returns the stored list itself, so a caller that adds to it
     * changes this response.
     */
    public synchronized List<BlockedNotificationResponse> getItems() {
        if (items == null) {
            items = new ArrayList<BlockedNotificationResponse>();
        }
        return items;
    }

    public synchronized void setItems(List<BlockedNotificationResponse> items) {
        this.items = items;
    }

    /**
     * limit and start fall back to Integer.MIN_VALUE, not the -1 used for count and countTotal.
     */
    public synchronized Integer getLimit() {
        if (limit == null) {
            limit = Integer.MIN_VALUE;
        }
        return limit;
    }

    public synchronized void setLimit(Integer limit) {
        this.limit = limit;
    }

    public synchronized Integer getStart() {
        if (start == null) {
            start = Integer.MIN_VALUE;
        }
        return start;
    }

    public synchronized void setStart(Integer start) {
        this.start = start;
    }

    /**
     * Returns a boxed Boolean that is never null, since a null flag is replaced by false and
     * stored.
     */
    public synchronized Boolean hasMoreResults() {
        if (hasMoreResults == null) {
            hasMoreResults = false;
        }
        return hasMoreResults;
    }

    public synchronized void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
