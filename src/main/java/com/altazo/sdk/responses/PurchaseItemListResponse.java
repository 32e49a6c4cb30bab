/*
 * Holds one page of purchase item results with its paging figures: whether more results exist,
 * count, limit, start and an overall total. It moves between components through Android parcels,
 * Java serialization or the copy constructor. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them, after the superclass's own data. equals and hashCode cover
 * the same six fields plus the superclass state. Getters pass the raw fields through inherited
 * internalGet helpers instead of returning them directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PurchaseItemListResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized before
     * the change fail to deserialize.
     */
    private static final long serialVersionUID = 5009043659905011036L;
    protected Boolean hasMoreResults;
    protected Integer count;
    protected Integer limit;
    protected Integer start;

    /**
     * Starts as an empty list so a newly built response holds no items; the parcel constructor and
     * setItems replace it, and either may leave it null.
     */
    protected List<PurchaseItemResponse> items = new ArrayList<>();
    protected Long countTotal;

    public PurchaseItemListResponse() { }

    /**
     * Reads in the same order writeToParcel writes: superclass data, then hasMoreResults, count,
     * limit, start, items and countTotal. Reordering one method without the other assigns values
     * to the wrong fields. readValue returns null for a field that was written as null, so absent
     * values stay absent.
     */
    protected PurchaseItemListResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        limit = (Integer) in.readValue(Integer.class.getClassLoader());
        start = (Integer) in.readValue(Integer.class.getClassLoader());
        items = in.createTypedArrayList(PurchaseItemResponse.CREATOR);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
    }

    public PurchaseItemListResponse(PurchaseItemListResponse copy) {
        super(copy);
        this.hasMoreResults = copy.hasMoreResults;
        this.count = copy.count;
        this.limit = copy.limit;
        this.start = copy.start;
        // The list reference is shared, not copied, so adding or removing items through either
        // object shows in both.
        this.items = copy.items;
        this.countTotal = copy.countTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first because the parcel constructor calls super(in) before
        // reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(hasMoreResults);
        dest.writeValue(count);
        dest.writeValue(limit);
        dest.writeValue(start);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null survives the round trip.
        dest.writeTypedList(items);
        dest.writeValue(countTotal);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances pass this check.
        if (!(o instanceof PurchaseItemListResponse)) return false;
        if (!super.equals(o)) return false;

        PurchaseItemListResponse that = (PurchaseItemListResponse) o;

        // Each comparison treats two nulls as equal and a null against a value as unequal.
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
    public String toString() {
        // Lists the fields in parcel order, each preceded by a label string returned by a helper
        // call, and ends with the superclass's text.
        return WrappedAddress.decodeEncodedString("")+ hasMoreResults +PFLogListener.decodeXorString("")+ count +WrappedAddress.decodeEncodedString("")+ limit +PFLogListener.decodeXorString("")+ start +WrappedAddress.decodeEncodedString("")+ items +PFLogListener.decodeXorString("")+ countTotal +WrappedAddress.decodeEncodedString("")+ super.toString();
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal objects hash alike, and a null
        // field adds 0. For example, with a superclass hash of 1 and only count set to 5, the
        // first step gives 31*1+5 = 36, and each later null field multiplies by 31 and adds
        // nothing.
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
     * Android finds this static CREATOR field to rebuild instances from a parcel; newArray returns
     * an array of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<PurchaseItemListResponse> CREATOR = new Parcelable.Creator<PurchaseItemListResponse>() {
        @Override
        public PurchaseItemListResponse createFromParcel(Parcel in) {
            return new PurchaseItemListResponse(in);
        }

        @Override
        public PurchaseItemListResponse[] newArray(int size) {
            return new PurchaseItemListResponse[size];
        }
    };

    public Integer getCount() {
        return internalGetCount(this.count);
    }

    /**
     * Takes a primitive int, so this setter cannot put count back to null, while setLimit and
     * setStart accept null.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Uses the same internalGetCount helper as the Integer fields, here in a form that takes and
     * returns a Long.
     */
    public Long getCountTotal() {
        return internalGetCount(this.countTotal);
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public List<PurchaseItemResponse> getItems() {
        return internalGetList(this.items);
    }

    public void setItems(List<PurchaseItemResponse> items) {
        this.items = items;
    }

    public Integer getLimit() {
        return internalGetCount(this.limit);
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getStart() {
        return internalGetCount(this.start);
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Boolean hasMoreResults() {
        return internalGetBoolean(this.hasMoreResults);
    }

    /**
     * Takes a primitive boolean, so the field cannot be made null again through this setter.
     */
    public void setHasMoreResults(boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
