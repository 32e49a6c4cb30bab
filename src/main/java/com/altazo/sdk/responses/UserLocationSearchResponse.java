/*
 * Wraps one page of location search results: a list of UserLocationListResponse groups, a count, a
 * total count and a flag for more results. It parcels these after the superclass state in a fixed
 * order, which the Parcel constructor repeats. The accessors are synchronized on the instance.
 * Each getter replaces a null field with a default (-1, -1L, Boolean.FALSE or a new empty list)
 * and stores it, so a getter call can change what equals and hashCode see later.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.exceptions.AltazoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserLocationSearchResponse extends AltazoResponse implements Serializable, Parcelable
{
    private static final long serialVersionUID = 4759881343467301480L;

    public static final Creator<UserLocationSearchResponse> CREATOR=
            new Creator<UserLocationSearchResponse>()
            {
                @Override
                public UserLocationSearchResponse createFromParcel(Parcel input)
                {
                    return new UserLocationSearchResponse(input);
                }

                @Override
                public UserLocationSearchResponse[] newArray(int size)
                {
                    return new UserLocationSearchResponse[size];
                }
            };

    public UserLocationSearchResponse()
    {
        super();
    }

    protected UserLocationSearchResponse(Parcel input)
    {
        super(input);
        // Reads in the order UserLocations, count, countTotal, hasMoreResults, matching
        // writeToParcel; each list element is rebuilt through UserLocationListResponse.CREATOR.
        this.UserLocations = input.createTypedArrayList(UserLocationListResponse.CREATOR);
        this.count = (Integer)input.readValue(Integer.class.getClassLoader());
        this.countTotal = (Long)input.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean)input.readValue(Boolean.class.getClassLoader());
    }

    public UserLocationSearchResponse(UserLocationSearchResponse obj)
    {
        super(obj);
        // Copies the list reference, so both objects share one list.
        this.UserLocations = obj.UserLocations;
        this.count = obj.count;
        this.countTotal = obj.countTotal;
        this.hasMoreResults = obj.hasMoreResults;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel output, int flags)
    {
        super.writeToParcel(output, flags);
        output.writeTypedList(this.UserLocations);
        output.writeValue(this.count);
        output.writeValue(this.countTotal);
        output.writeValue(this.hasMoreResults);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }

        UserLocationSearchResponse that = (UserLocationSearchResponse) o;

        if (UserLocations != null ? !UserLocations.equals(that.UserLocations) : that.UserLocations != null)
        {
            return false;
        }
        if (count != null ? !count.equals(that.count) : that.count != null)
        {
            return false;
        }
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
        {
            return false;
        }
        return hasMoreResults != null ? hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults == null;

    }

    @Override
    public String toString()
    {
        return AltazoException.g("")
                + this.UserLocations + AltazoException.g("") + this.count
                + AltazoException.g("") + this.countTotal + AltazoException.g("")
                + this.hasMoreResults + AltazoException.g("") + super.toString();
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + (UserLocations != null ? UserLocations.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        return result;
    }

    protected List<UserLocationListResponse> UserLocations = new ArrayList<UserLocationListResponse>();
    protected Integer count;
    @Since(3.16)
    protected Long countTotal;
    protected Boolean hasMoreResults;


    /**
     * Example: for a response whose count is null, this returns -1 and keeps -1 in the field, so
     * equals against another instance whose count is still null turns false after this call.
     */
    public synchronized Integer getCount()
    {
        if (this.count == null)
        {
            this.count = -1;
        }

        return this.count;
    }

    public synchronized void setCount(Integer value)
    {
        this.count = value;
    }

    public synchronized Long getCountTotal()
    {
        if (this.countTotal == null)
        {
            this.countTotal = -1L;
        }

        return this.countTotal;
    }

    public synchronized void setCountTotal(Long value)
    {
        this.countTotal = value;
    }

    /**
     * The empty list is stored, not just returned, so callers that add to the result are changing
     * this response.
     */
    public synchronized List<UserLocationListResponse> getUserLocations()
    {
        if (this.UserLocations == null)
        {
            this.UserLocations = new ArrayList<UserLocationListResponse>();
        }
        return this.UserLocations;
    }

    public synchronized void setUserLocations(List<UserLocationListResponse> value)
    {
        this.UserLocations = value;
    }

    /**
     * Returns Boolean.FALSE when the flag is absent, so a missing value reads as no further
     * results.
     */
    public synchronized Boolean hasMoreResults()
    {
        if (this.hasMoreResults == null)
        {
            this.hasMoreResults = Boolean.FALSE;
        }
        return this.hasMoreResults;
    }

    public synchronized void setHasMoreResults(Boolean hasMoreResults)
    {
        this.hasMoreResults = hasMoreResults;
    }
}
