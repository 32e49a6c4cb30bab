/*
 * Wraps a list of purchased voucher data together with its count, and passes both between
 * components through Android parcels or the copy constructor. The superclass's parcel data comes
 * first and the count is written before the items, the same order the parcel constructor reads
 * them back. equals requires the exact same class, and hashCode mixes the same two fields with the
 * superclass hash.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.PurchasedVoucherData;

import java.util.ArrayList;
import java.util.List;

public class PurchasedVoucherDataListResponse extends AltazoResponse {

    /**
     * Fixed stream version for Java serialization of instances; changing it makes earlier
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 5938684108945076593L;
    /**
     * Starts empty; the parcel constructor and setItems replace it, and either may leave it null.
     */
    protected List<PurchasedVoucherData> items = new ArrayList<>();
    protected Integer count;

    public PurchasedVoucherDataListResponse() {}

    /**
     * Count is read before items because writeToParcel writes them in that order; a null list
     * written to the parcel comes back as null.
     */
    protected PurchasedVoucherDataListResponse(Parcel in) {
        super(in);
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.items = in.createTypedArrayList(PurchasedVoucherData.CREATOR);
    }

    public PurchasedVoucherDataListResponse(PurchasedVoucherDataListResponse copy) {
        super(copy);
        this.count = copy.count;
        // The list reference is shared, not copied, so changes through either object show in both.
        this.items = copy.items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeTypedList(this.items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects subclass instances; the null check comes first so
        // getClass is never called on null.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PurchasedVoucherDataListResponse that = (PurchasedVoucherDataListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public String toString() {
        return TimedObjectHolder.decodeEncodedString("")+ count +CompatibilityComparator.unscrambleString("")+ items +TimedObjectHolder.decodeEncodedString("")+ super.toString();
    }

    @Override
    public int hashCode() {
        // With a superclass hash of 1 and count 3, the first step gives 31*1+3 = 34; a null items
        // list then gives 34*31+0 = 1054.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    /**
     * Android finds this static CREATOR field to rebuild instances from a parcel; newArray returns
     * an array of nulls.
     */
    public static final Parcelable.Creator<PurchasedVoucherDataListResponse> CREATOR = new Parcelable.Creator<PurchasedVoucherDataListResponse>() {
        @Override
        public PurchasedVoucherDataListResponse createFromParcel(Parcel in) {
            return new PurchasedVoucherDataListResponse(in);
        }

        @Override
        public PurchasedVoucherDataListResponse[] newArray(int size) {
            return new PurchasedVoucherDataListResponse[size];
        }
    };

    public Integer getCount() {
        return this.internalGetCount(this.count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<PurchasedVoucherData> getItems() {
        // Returns the list through the inherited internalGetList helper rather than the raw field.
        return this.internalGetList(this.items);
    }

    public void setItems(List<PurchasedVoucherData> items) {
        this.items = items;
    }
}
