/*
 * Wraps a set of location search results, a list of LocationResponse items and a count, as a
 * response that can cross an Android Parcel or Java serialization. The Parcel constructor reads
 * exactly what writeToParcel writes: superclass state, then the list, then the count.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.data.AltazoEndpoints;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationSearchResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 8544938082996003698L;

    /**
     * Starts as an empty list, but the setter, the copy constructor or a parcelled null can
     * replace it with a shared list or with null.
     */
    protected List<LocationResponse> locations = new ArrayList<>();
    protected Long count;

    public LocationSearchResponse() {}

    /**
     * Shares the locations list with obj rather than copying it.
     */
    public LocationSearchResponse(final LocationSearchResponse obj)
    {
        super(obj);
        locations = obj.locations;
        count = obj.count;
    }

    protected LocationSearchResponse(final Parcel in)
    {
        super(in);
        locations = in.createTypedArrayList(LocationResponse.CREATOR);
        count = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(locations);
        dest.writeValue(count);
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Uses instanceof, so a subclass instance can compare equal when the superclass state,
        // count and locations all match.
        if (!(o instanceof LocationSearchResponse))
        {
            return false;
        }

        if (!super.equals(o))
        {
            return false;
        }

        final LocationSearchResponse that = (LocationSearchResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null)
        {
            return false;
        }
        return locations != null ? locations.equals(that.locations) : that.locations == null;

    }

    /**
     * Starts from super.hashCode() and mixes in count and then locations with the 31 multiplier.
     * Example: with both null, the result is 31 * 31 * super.hashCode(), which is 961 times the
     * superclass hash.
     */
    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        return result;
    }

    /**
     * Both getters pass the raw field through an inherited helper, while equals and the Parcel
     * methods use the raw fields.
     */
    public Long getCount() {
        return internalGetCount(count);
    }

    public void setCount(Long count) { this.count = count; }

    public List<LocationResponse> getLocations()
    {
        return internalGetList(locations);
    }

    public void setLocations(final List<LocationResponse> locations)
    {
        this.locations = locations;
    }

    @Override
    public String toString()
    {
        // Wraps locations and count in labels from the DataReader and AltazoEndpoints g helpers,
        // then appends the superclass text.
        return new StringBuilder().insert(0, DataReader.g(""))
                .append(locations).append(AltazoEndpoints.g("")).append(count).append(DataReader.g(""))
                .append(super.toString()).toString();
    }

    /**
     * Android unparcels instances of this class through this CREATOR field, which hands the Parcel
     * to the protected constructor.
     */
    public static final Parcelable.Creator<LocationSearchResponse> CREATOR = new Creator<LocationSearchResponse>() {
        @Override
        public LocationSearchResponse createFromParcel(final Parcel source)
        {
            return new LocationSearchResponse(source);
        }

        @Override
        public LocationSearchResponse[] newArray(final int size)
        {
            return new LocationSearchResponse[size];
        }
    };

}
