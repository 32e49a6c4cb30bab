/*
 * A list response that holds a count and a list of LegResponse items on top of the inherited
 * AltazoResponse state. It supports copying, equality, hashing, text output and Parcel round
 * trips. In each of these, base state comes first, then count, then items.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.data.AltazoKeys;

import java.util.ArrayList;
import java.util.List;

public class LegListResponse extends AltazoResponse {

    private static final long serialVersionUID = -6936808762977468124L;
    
    public static final Parcelable.Creator<LegListResponse> CREATOR = new Parcelable.Creator<LegListResponse>() {
        @Override
        public LegListResponse createFromParcel(Parcel in) {
            return new LegListResponse(in);
        }

        @Override
        public LegListResponse[] newArray(int size) {
            return new LegListResponse[size];
        }
    };
    
    protected Integer count;
    
    /**
     * Starts empty rather than null, but the Parcel constructor and setItems can both leave it
     * null.
     */
    protected List<LegResponse> items = new ArrayList<LegResponse>();
    
    public LegListResponse() {
        // No-Arg Constructor;
    }
    
    protected LegListResponse(Parcel in) {
        super(in);
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Pairs with writeTypedList: each element is rebuilt through LegResponse.CREATOR, and a
        // null list written there comes back as null.
        this.items = in.createTypedArrayList(LegResponse.CREATOR);
    }
    
    /**
     * The copy shares the same list object, so adding or removing items through either instance
     * changes both.
     */
    public LegListResponse(LegListResponse copy) {
        super(copy);
        this.count = copy.count;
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LegListResponse that = (LegListResponse) obj;
        if (this.count != null ? !this.count.equals(that.count) : that.count != null) {
            return false;
        }
        // List equality compares elements in order with their own equals, so the same legs in a
        // different order are not equal.
        if (this.items != null ? !this.items.equals(that.items) : that.items != null) {
            return false;
        }
        return true;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(PFEvent.decodeXorString(""))
                .append(this.count)
                .append(AltazoKeys.unscramble(""))
                .append(this.items)
                .append(PFEvent.decodeXorString(""))
                .append(super.toString());
        return sb.toString();
    }

    @Override 
    public int hashCode() {
        int result = super.hashCode();
        // For example, count 2 with an empty item list (list hash 1) gives 31 * (31 * h + 2) + 1 =
        // 961h + 63, where h is the superclass hash.
        result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        return internalGetCount(this.count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<LegResponse> getItems() {
        // Returns the inherited helper's result for the stored list, not necessarily the field
        // itself.
        return internalGetList(this.items);
    }

    public void setItems(List<LegResponse> items) {
        this.items = items;
    }
    
}
