/*
 * Carries one page of shipment search results and its paging values (count, total, start, limit,
 * more-results flag) and moves them across Android parcels: the Parcel constructor reads the
 * superclass part and then the six fields in exactly the order writeToParcel writes them, so the
 * two must be edited together. equals and hashCode cover the same six fields plus the superclass
 * state. Getters pass each raw field through the inherited internalGet helpers instead of
 * returning it directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.data.Shipment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ShipmentSearchResponse extends AltazoResponse implements Serializable, Parcelable {
    /** Serial Version */
    private static final long serialVersionUID = -3637757080369934246L;

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel only forwards
     * to the protected Parcel constructor, so any change to the parcel layout belongs there and in
     * writeToParcel.
     */
    public static final Creator<ShipmentSearchResponse> CREATOR = new Creator<ShipmentSearchResponse>() {
        @Override
        public ShipmentSearchResponse createFromParcel(Parcel in) {
            return new ShipmentSearchResponse(in);
        }

        @Override
        public ShipmentSearchResponse[] newArray(int size) {
            return new ShipmentSearchResponse[size];
        }
    };

    protected Integer count;
    @Since(3.03)
    protected Long countTotal;
    protected Boolean hasMoreResults;
    /**
     * Starts as an empty list so a newly built response has a list to add to, but setItems and the
     * parcel constructor may still replace it with null.
     */
    protected List<Shipment> items = new ArrayList<>();
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;

    /**
     * Basic Constructor just an object that can be manipulated later
     */
    public ShipmentSearchResponse() {
        super();
    }

    /**
     * A copy constructor to make a shallow copy of this object
     * @param original      The original "ShipmentSearchResponse"
     */
    public ShipmentSearchResponse(ShipmentSearchResponse original) {
        super(original);
        this.count = original.count;
        this.countTotal = original.countTotal;
        this.hasMoreResults = original.hasMoreResults;
        // Only the list reference is copied, so the copy and the original share one list and a
        // change made through either is seen by both.
        this.items = original.items;
        this.limit = original.limit;
        this.start = original.start;
    }

    /**
     * Creates this response from a parcel
     * @param in            The parcel to read from
     */
    @SuppressWarnings("unchecked")
    protected ShipmentSearchResponse(Parcel in) {
        // The superclass must consume its own part of the parcel first, because writeToParcel
        // writes the superclass part before these fields.
        super(in);
        // First we read the objects from the serialized parcel as values
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Each Shipment is rebuilt through its own CREATOR; this read sits between hasMoreResults
        // and limit to match the writeTypedList call in writeToParcel.
        this.items = in.createTypedArrayList(Shipment.CREATOR);
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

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
        // Must stay the first write so the superclass part lands at the start of the parcel, where
        // the Parcel constructor reads it.
        super.writeToParcel(out, flags);
        // Writes each field to the parcel in the order it is read back
        out.writeValue(this.count);
        out.writeValue(this.countTotal);
        out.writeValue(this.hasMoreResults);
        out.writeTypedList(this.items);
        out.writeValue(this.limit);
        out.writeValue(this.start);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        // Comparing exact classes means an instance of a subclass never equals a plain
        // ShipmentSearchResponse, even when every field matches.
        if (object == null || getClass() != object.getClass())
            return false;
        if (!super.equals(object))
            return false;

        ShipmentSearchResponse that = (ShipmentSearchResponse) object;

        if (count != null ? !count.equals(that.count) : that.count != null)
            return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (hasMoreResults != null
                ? !hasMoreResults.equals(that.hasMoreResults)
                : that.hasMoreResults != null)
            return false;
        // List.equals compares the shipments pairwise in order, so two pages with the same
        // shipments in a different order are not equal.
        if (items != null ? !items.equals(that.items) : that.items != null)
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
        return new StringBuilder().insert(0, PFLogListener.decodeXorString("")).append(count).append(WrappedAddress.decodeXorString(""))
                .append(countTotal)
                .append(PFLogListener.decodeXorString(""))
                .append(hasMoreResults)
                .append(WrappedAddress.decodeXorString(""))
                .append(items)
                .append(PFLogListener.decodeXorString(""))
                .append(limit)
                .append(WrappedAddress.decodeXorString(""))
                .append(start)
                .append(PFLogListener.decodeXorString(""))
                .append(super.toString())
                .toString();
    }

    @Override
    public int hashCode() {
        // Folds in each field with the usual multiplier of 31, a null field adding 0, and uses the
        // same fields as equals so equal objects get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        // Goes through the inherited count helper rather than returning the raw field; start,
        // limit and countTotal below use the same helper.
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

    public List<Shipment> getItems() {
        // Returns whatever the inherited list helper yields for the field, so callers see that
        // helper's treatment of a null list rather than the raw field.
        return internalGetList(items);
    }
    public void setItems(List<Shipment> items) {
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

    /**
     * The flag is read through the inherited boolean helper instead of being returned raw.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }
    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
