/*
 * Holds one page of tournament round search results together with paging data (start, limit,
 * count, total count and a more-results flag), on top of AltazoResponse. Instances move through
 * Java serialization, Android Parcels and Gson. The Parcel constructor and writeToParcel share one
 * field order, which differs from the declaration order. Getters pass each raw field through an
 * inherited helper for counts, lists or booleans, while setters store values unchanged.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.data.AltazoTypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TournamentRoundSearchResponse extends AltazoResponse implements Serializable, Parcelable
{
    private static final long serialVersionUID = -2896964816977502019L;
    public static final Parcelable.Creator<TournamentRoundSearchResponse> CREATOR =
        new Parcelable.Creator<TournamentRoundSearchResponse>()
        {
            @Override
            public TournamentRoundSearchResponse createFromParcel(Parcel source)
            {
                return new TournamentRoundSearchResponse(source);
            }

            @Override
            public TournamentRoundSearchResponse[] newArray(int size)
            {
                return new TournamentRoundSearchResponse[size];
            }
        };
    /**
     * Starts as an empty list, so a fresh instance has a non-null list until a setter or parser
     * replaces it. setItems can still set it to null, and equals, hashCode and writeTypedList
     * accept null.
     */
    protected List<TournamentRoundResponse> items = new ArrayList<>();
    protected Boolean hasMoreResults;
    protected Integer count;
    /**
     * The three paging fields marked with Since are skipped by Gson when it is configured with a
     * version below 3.03.
     */
    @Since(3.03)
    protected Long countTotal;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;

    public TournamentRoundSearchResponse()
    {
        super();
    }

    /**
     * Reads hasMoreResults, count, items, countTotal, limit and start, which is the order
     * writeToParcel writes rather than the declaration order, so both sides must change together.
     * The list is rebuilt through TournamentRoundResponse.CREATOR, so each element is a new
     * instance.
     */
    protected TournamentRoundSearchResponse(Parcel in)
    {
        super(in);
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.items = in.createTypedArrayList(TournamentRoundResponse.CREATOR);
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * The copy shares the original's items list object, so adding to or removing from it through
     * one instance is visible through the other.
     */
    public TournamentRoundSearchResponse(TournamentRoundSearchResponse original)
    {
        super(original);
        this.hasMoreResults = original.hasMoreResults;
        this.count = original.count;
        this.items = original.items;
        this.countTotal = original.countTotal;
        this.limit = original.limit;
        this.start = original.start;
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
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.count);
        dest.writeTypedList(items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Uses instanceof rather than an exact class check, so here an instance of a subclass can
        // compare equal to this class when all compared fields match.
        if (!(o instanceof TournamentRoundSearchResponse))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        TournamentRoundSearchResponse that = (TournamentRoundSearchResponse) o;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
        {
            return false;
        }
        if (count != null ? !count.equals(that.count) : that.count != null)
        {
            return false;
        }
        // List equality compares elements one by one in order, so it relies on
        // TournamentRoundResponse.equals.
        if (items != null ? !items.equals(that.items) : that.items != null)
        {
            return false;
        }
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
        {
            return false;
        }
        if (limit != null ? !limit.equals(that.limit) : that.limit != null)
        {
            return false;
        }
        return start != null ? start.equals(that.start) : that.start == null;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Each field follows a separator text taken from StopWatch.decodeString or
        // AltazoTypeToken.decodeString, which alternate. The superclass's text comes last, and a
        // null field prints as null.
        sb.append(StopWatch.decodeString(""));
        sb.append(hasMoreResults);
        sb.append(AltazoTypeToken.decodeString(""));
        sb.append(count);
        sb.append(StopWatch.decodeString(""));
        sb.append(items);
        sb.append(AltazoTypeToken.decodeString(""));
        sb.append(countTotal);
        sb.append(StopWatch.decodeString(""));
        sb.append(limit);
        sb.append(AltazoTypeToken.decodeString(""));
        sb.append(start);
        sb.append(StopWatch.decodeString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public int hashCode()
    {
        // Same multiply-by-31 fold over the fields that equals uses, with null counting as 0. The
        // items term comes from List.hashCode, which combines the element hashes in order.
        int result = super.hashCode();
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;

    }

    public Integer getCount()
    {
        return internalGetCount(count);
    }

    public void setCount(Integer count)
    {
        this.count = count;
    }

    public Long getCountTotal()
    {
        // countTotal, limit and start are Long, yet they go through the same internalGetCount
        // helper name as the Integer count.
        return internalGetCount(countTotal);
    }

    public void setCountTotal(Long countTotal)
    {
        this.countTotal = countTotal;
    }

    public List<TournamentRoundResponse> getItems()
    {
        // Returns the list through internalGetList rather than returning the field itself.
        return internalGetList(items);
    }

    public void setItems(List<TournamentRoundResponse> items)
    {
        this.items = items;
    }

    public Long getLimit()
    {
        return internalGetCount(limit);
    }

    public void setLimit(Long limit)
    {
        this.limit = limit;
    }

    public Long getStart()
    {
        return internalGetCount(start);
    }

    public void setStart(Long start)
    {
        this.start = start;
    }

    /**
     * Named hasMoreResults rather than getHasMoreResults, so bean-style tools that look for a get
     * or is prefix will not treat it as a property getter.
     */
    public Boolean hasMoreResults()
    {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults)
    {
        this.hasMoreResults = hasMoreResults;
    }

}
