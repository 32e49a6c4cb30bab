/*
 * Holds one page of trip search results with its paging figures, and carries that data through
 * Android Parcels, Java serialization and Gson. The Parcel constructor reads the superclass state
 * first and then the six fields, in exactly the order writeToParcel writes them, so the two
 * methods must change together. equals and hashCode cover the same fields plus the superclass
 * state. Getters pass raw fields through inherited internalGet helpers, while setters store values
 * as given, null included.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.data.Trip;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TripSearchResponse extends AltazoResponse implements Serializable, Parcelable
{
    /**
     * Fixed stream identifier for Java serialization; changing it makes streams written with the
     * old value fail to load.
     */
    private static final long serialVersionUID = -3637757080369934246L;

    /**
     * Android calls this to rebuild instances from a Parcel; newArray only allocates a null-filled
     * array.
     */
    public static final Creator<TripSearchResponse> CREATOR = new Creator<TripSearchResponse>()
    {
        @Override
        public TripSearchResponse createFromParcel(Parcel in)
        {
            return new TripSearchResponse(in);
        }

        @Override
        public TripSearchResponse[] newArray(int size)
        {
            return new TripSearchResponse[size];
        }
    };

    /**
     * The fields are declared alphabetically, and the Parcel methods, equals and hashCode all
     * follow that same order.
     */
    protected Integer count;
    @Since(3.03)
    protected Long countTotal;
    protected Boolean hasMoreResults;
    /**
     * Starts empty, but setItems or a Parcel round trip can make it null, because
     * createTypedArrayList returns null for a list written as null.
     */
    protected List<Trip> items = new ArrayList<Trip>();
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;

    public TripSearchResponse()
    {
        super();
    }

    /**
     * readValue restores nulls as nulls, so these fields do not fall back to any default after
     * unparcelling.
     */
    protected TripSearchResponse(Parcel in)
    {
        super(in);
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Trip.CREATOR rebuilds each element, so the list written by writeTypedList must contain
        // Trip objects in a matching format.
        this.items = in.createTypedArrayList(Trip.CREATOR);
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * items is assigned by reference, so the copy and the source share one list.
     */
    public TripSearchResponse(TripSearchResponse obj)
    {
        super(obj);
        this.count = obj.count;
        this.countTotal = obj.countTotal;
        this.hasMoreResults = obj.hasMoreResults;
        this.items = obj.items;
        this.limit = obj.limit;
        this.start = obj.start;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        dest.writeTypedList(this.items);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o) return true;
        // Comparing classes means only objects of exactly this class can be equal.
        if(o == null || getClass() != o.getClass()) return false;
        if(!super.equals(o)) return false;
        TripSearchResponse that = (TripSearchResponse) o;
        if(count != null ? !count.equals(that.count) : that.count != null) return false;
        if(countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null) return false;
        if(hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if(items != null ? !items.equals(that.items) : that.items != null) return false;
        if(limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return !(start != null ? !start.equals(that.start) : that.start != null);
    }

    @Override
    public String toString()
    {
        // Emits count, countTotal, hasMoreResults, items, limit and start in that order, with the
        // superclass's text appended last.
        return MachTimer.decodeString("") + count +
               StringHelper.decodeString("") + countTotal +
               MachTimer.decodeString("") + hasMoreResults +
               StringHelper.decodeString("") + items +
               MachTimer.decodeString("") + limit +
               StringHelper.decodeString("") + start +
               MachTimer.decodeString("") + super.toString();
    }

    @Override
    public int hashCode()
    {
        // Folds each field into the superclass hash by multiplying by 31, with 0 for null; with a
        // superclass hash of 1 and only count = 5 set, the first step gives 31 + 5 = 36, and the
        // five null fields then scale it to 36 × 31^5.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    public Integer getCount()
    {
        // internalGetCount receives this Integer field here and the Long fields countTotal, limit
        // and start in the other getters.
        return this.internalGetCount(this.count);
    }

    public void setCount(Integer count)
    {
        this.count = count;
    }

    public Long getCountTotal()
    {
        return this.internalGetCount(this.countTotal);
    }

    public void setCountTotal(Long countTotal)
    {
        this.countTotal = countTotal;
    }

    public List<Trip> getItems()
    {
        return this.internalGetList(this.items);
    }

    /**
     * Stores the caller's list as is, without copying it.
     */
    public void setItems(List<Trip> items)
    {
        this.items = items;
    }

    public Long getLimit()
    {
        return this.internalGetCount(this.limit);
    }

    public void setLimit(Long limit)
    {
        this.limit = limit;
    }

    public Long getStart()
    {
        return this.internalGetCount(this.start);
    }

    public void setStart(Long start)
    {
        this.start = start;
    }

    /**
     * Unlike the other getters, this one has no get prefix, so tools that pair getX with setX will
     * not link it to setHasMoreResults.
     */
    public Boolean hasMoreResults()
    {
        return this.internalGetBoolean(this.hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults)
    {
        this.hasMoreResults = hasMoreResults;
    }
}
