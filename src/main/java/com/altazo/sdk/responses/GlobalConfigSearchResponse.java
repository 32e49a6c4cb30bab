/*
 * Holds one page of GlobalConfigResponse results together with paging values: count, countTotal,
 * start, limit and a hasMoreResults flag. An instance is built empty with an empty items list,
 * copied, or restored from an Android Parcel through CREATOR. The Parcel constructor reads the
 * fields in the order writeToParcel emits them, after the superclass data. equals, hashCode and
 * toString cover the same six fields plus the superclass. Getters return values through inherited
 * internalGet helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.DataReader;

import java.util.ArrayList;
import java.util.List;

public class GlobalConfigSearchResponse extends AltazoResponse
{

    /**
     * Changing this value makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -5465396569545673823L;

    /**
     * ===================================== Properties ===================================================
     */

    protected Integer count;
    /**
     * Starts as an empty list, so a default-constructed instance has non-null items until
     * setItems(null) is called or a null list is unparceled.
     */
    protected List<GlobalConfigResponse> items = new ArrayList<>();
    @Since(3.03)
    protected Long countTotal;
    protected Boolean hasMoreResults;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;


    /**
     * ===================================== Constructor ===================================================
     */

    public GlobalConfigSearchResponse()
    {
        super();
    }

    /**
     * The copy shares the source's items list object, so adding or removing elements through
     * either instance changes both.
     */
    public GlobalConfigSearchResponse(final GlobalConfigSearchResponse globalConfigSearchResponse)
    {
        super(globalConfigSearchResponse);
        this.count = globalConfigSearchResponse.count;
        this.items = globalConfigSearchResponse.items;
        this.countTotal = globalConfigSearchResponse.countTotal;
        this.hasMoreResults = globalConfigSearchResponse.hasMoreResults;
        this.limit = globalConfigSearchResponse.limit;
        this.start = globalConfigSearchResponse.start;
    }

    //--------------------------- Parcelable methods -----------------------------------------
    protected GlobalConfigSearchResponse(Parcel in) {
        // Superclass data first; the remaining reads mirror writeToParcel one for one.
        super(in);
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList rebuilds each element through GlobalConfigResponse.CREATOR and
        // returns null when writeTypedList was given null, so items can be null here despite its
        // initializer.
        this.items = in.createTypedArrayList(GlobalConfigResponse.CREATOR);
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        // writeTypedList writes the size, then each element, and writes -1 for a null list.
        dest.writeTypedList(items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay a public static field named CREATOR for Android to unparcel this type.
     */
    public static final Parcelable.Creator<GlobalConfigSearchResponse> CREATOR = new Parcelable.Creator<GlobalConfigSearchResponse>() {
        public GlobalConfigSearchResponse createFromParcel(Parcel source) {
            return new GlobalConfigSearchResponse(source);
        }

        public GlobalConfigSearchResponse[] newArray(int size) {
            return new GlobalConfigSearchResponse[size];
        }
    };

    /**
     * ===================================== Methods ===================================================
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The exact-class check means subclass instances are never equal to this type.
        if (o != null && this.getClass() == o.getClass())
        {
            if (super.equals(o))
            {
                GlobalConfigSearchResponse globalConfigSearchResponse = (GlobalConfigSearchResponse) o;
                // Fields are checked in order and the first mismatch returns false; items uses
                // List.equals, which needs the same size and equal elements at each position.
                if (this.count != null ? !this.count.equals(globalConfigSearchResponse.count) : globalConfigSearchResponse.count != null)
                {
                    return false;
                } else if (this.items != null ? !this.items.equals(globalConfigSearchResponse.items) : globalConfigSearchResponse.items != null)
                {
                    return false;
                } else if (this.countTotal != null ? !this.countTotal.equals(globalConfigSearchResponse.countTotal) : globalConfigSearchResponse.countTotal != null)
                {
                    return false;
                } else if (this.hasMoreResults != null ? !this.hasMoreResults.equals(globalConfigSearchResponse.hasMoreResults) : globalConfigSearchResponse.hasMoreResults != null)
                {
                    return false;
                } else if (this.limit != null ? !this.limit.equals(globalConfigSearchResponse.limit) : globalConfigSearchResponse.limit != null)
                {
                    return false;
                } else
                {
                    // Reached only when every earlier field matched, so start decides the result.
                    return this.start != null ? this.start.equals(globalConfigSearchResponse.start) : globalConfigSearchResponse.start == null;
                }
            } else
            {
                return false;
            }
        } else
        {
            return false;
        }
    }

    public String toString()
    {
        // Joins the strings from DataReader.decode and PFPortableData.decode with each field,
        // including the items list's own toString, then super.toString().
        return DataReader.decode("") + this.count + PFPortableData.decode("") + this.items + DataReader.decode("") + this.countTotal + PFPortableData.decode("") + this.hasMoreResults + DataReader.decode("") + this.limit + PFPortableData.decode("") + this.start + DataReader.decode("") + super.toString();
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + (this.count != null ? this.count.hashCode() : 0);
        // An empty list hashes to 1 while null adds 0, so empty and null items hash differently,
        // just as equals tells them apart.
        result = 31 * result + (this.items != null ? this.items.hashCode() : 0);
        result = 31 * result + (this.countTotal != null ? this.countTotal.hashCode() : 0);
        result = 31 * result + (this.hasMoreResults != null ? this.hasMoreResults.hashCode() : 0);
        result = 31 * result + (this.limit != null ? this.limit.hashCode() : 0);
        result = 31 * result + (this.start != null ? this.start.hashCode() : 0);
        return result;
    }

    public Integer getCount()
    {
        // internalGetCount takes an Integer here and a Long for countTotal, limit and start, so
        // overloaded helpers are involved.
        return internalGetCount(this.count);
    }

    public void setCount(final Integer count)
    {
        this.count = count;
    }

    public Long getCountTotal()
    {
        return this.internalGetCount(this.countTotal);
    }

    public void setCountTotal(final Long countTotal)
    {
        this.countTotal = countTotal;
    }

    public List<GlobalConfigResponse> getItems()
    {
        // Returns the helper's result, not the items field itself.
        return internalGetList(this.items);
    }

    public void setItems(final List<GlobalConfigResponse> items)
    {
        this.items = items;
    }

    public Long getLimit()
    {
        return this.internalGetCount(this.limit);
    }

    public void setLimit(final Long limit)
    {
        this.limit = limit;
    }

    public Long getStart()
    {
        return this.internalGetCount(this.start);
    }

    public void setStart(final Long start)
    {
        this.start = start;
    }

    public Boolean hasMoreResults()
    {
        // On a default-constructed instance the field is null; the result comes from
        // internalGetBoolean.
        return this.internalGetBoolean(this.hasMoreResults);
    }

    public void setHasMoreResults(final Boolean hasMoreResults)
    {
        // Stores the flag unchanged, including null.
        this.hasMoreResults = hasMoreResults;
    }
}
