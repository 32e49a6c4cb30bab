/*
 * Holds a list of RuleResponse items with a count and a hasMoreResults flag, and moves it through
 * Android Parcels and Java serialization. The Parcel constructor reads superclass data, then
 * hasMoreResults, count and items, matching writeToParcel but not the field declaration order.
 * Items are parcelled through RuleResponse.CREATOR, so RuleResponse's Parcel layout decides how
 * each element round-trips.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.data.GameDataListType;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RuleListResponse extends GameDataListType implements Serializable, Parcelable {

    private static final long serialVersionUID = -8054197773566369607L;

    protected Integer count;
    /**
     * Starts as an empty list. The copy constructor, setItems or a Parcel holding a null list can
     * still leave it null, which equals and hashCode allow for.
     */
    protected List<RuleResponse> items = new ArrayList<>();
    protected Boolean hasMoreResults;

    public RuleListResponse() {
    }

    /**
     * The copy shares the same list instance, so adding or removing items through either object is
     * seen by both.
     */
    public RuleListResponse(RuleListResponse o){
        super(o);
        hasMoreResults = o.hasMoreResults;
        count = o.count;
        items = o.items;
    }

    /**
     * The order is hasMoreResults then count, not declaration order; writeToParcel must keep the
     * same sequence.
     */
    protected RuleListResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Builds an ArrayList through RuleResponse.CREATOR. A list written as null by
        // writeTypedList comes back as null.
        items = in.createTypedArrayList(RuleResponse.CREATOR);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(hasMoreResults);
        dest.writeValue(count);
        // Elements are written without their class names, which is why reading them back needs
        // RuleResponse.CREATOR supplied explicitly.
        dest.writeTypedList(items);
    }

    public static final Creator<RuleListResponse> CREATOR = new Creator<RuleListResponse>() {
        @Override
        public RuleListResponse createFromParcel(Parcel in) {
            return new RuleListResponse(in);
        }

        @Override
        public RuleListResponse[] newArray(int size) {
            return new RuleListResponse[size];
        }
    };

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof allows subclass instances to compare equal, unlike RouteShortResponse's
        // getClass() check. Items are compared with List.equals, element by element in order,
        // through RuleResponse.equals.
        if (!(o instanceof RuleListResponse)) return false;
        if (!super.equals(o)) return false;

        RuleListResponse that = (RuleListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        return items != null ? items.equals(that.items) : that.items == null;

    }

    @Override
    public String toString() {
        // Alternates unscrambleString results from DataReader and ResponseWrapper with the field
        // values, then appends super.toString().
        return DataReader.unscrambleString("") +
                hasMoreResults +
                ResponseWrapper.unscrambleString("") +
                count +
                DataReader.unscrambleString("") +
                items +
                ResponseWrapper.unscrambleString("") +
                super.toString();
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash. Example: super gives 7, count is 3, hasMoreResults is
        // null and items is an empty list. That yields 31*7+3=220, then 6820, then
        // 31*6820+1=211421, since an empty list hashes to 1, not 0.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    // Getters, setters and methods

    public Integer getCount() {
        // Returned through internalGetCount rather than directly.
        return internalGetCount(count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<RuleResponse> getItems() {
        // Returned through internalGetList; setItems stores the given list without copying it.
        return internalGetList(items);
    }

    public void setItems(List<RuleResponse> items) {
        this.items = items;
    }

    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
