/*
 * Bundles a latitude and longitude pair, a count, a list of UserLocationResponse entries, a postal
 * code and a UserLocationType, and moves them through an Android Parcel or Java serialization.
 * writeToParcel appends these six fields after the superclass state, and the Parcel constructor
 * reads them back in the same order. The enum travels as its ordinal, with -1 marking null.
 * Getters route through inherited internalGet helpers, while the count, latitude and longitude
 * setters take primitives, so they cannot store null.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.enums.UserLocationType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserLocationListResponse extends AltazoResponse implements Serializable,Parcelable
{
    private static final long serialVersionUID = -8349220473951247383L;

    public static final Creator<UserLocationListResponse> CREATOR=
            new Creator<UserLocationListResponse>()
            {
                @Override
                public UserLocationListResponse createFromParcel(Parcel input)
                {
                    return new UserLocationListResponse(input);
                }

                @Override
                public UserLocationListResponse[] newArray(int size)
                {
                    return new UserLocationListResponse[size];
                }
            };



    public UserLocationListResponse()
    {
        super();
    }

    /**
     * Must read in writeToParcel's order: latitude, longitude, count, items, postalCode, then the
     * enum ordinal; reading any of them out of step would shift every later value.
     */
    protected UserLocationListResponse(Parcel input)
    {
        super(input);
        this.latitude = (Double)input.readValue(Double.class.getClassLoader());
        this.longitude = (Double)input.readValue(Double.class.getClassLoader());
        this.count = (Integer)input.readValue(Integer.class.getClassLoader());
        this.items = input.createTypedArrayList(UserLocationResponse.CREATOR);
        this.postalCode = input.readString();
        int tmpUserLocationType = input.readInt();
        // -1 restores null, and any other int indexes UserLocationType.values(), so reordering the
        // enum's constants changes what earlier parcels decode to. Example: a constant written
        // with ordinal 2 comes back as values()[2].
        this.userLocationType = tmpUserLocationType == -1 ? null:UserLocationType.values()[tmpUserLocationType];
    }

    /**
     * Copies references, so items ends up shared with obj and edits to that list show in both
     * instances.
     */
    public UserLocationListResponse(UserLocationListResponse obj)
    {
        super(obj);
        this.latitude = obj.latitude;
        this.longitude = obj.longitude;
        this.count = obj.count;
        this.items = obj.items;
        this.postalCode = obj.postalCode;
        this.userLocationType = obj.userLocationType;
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
        output.writeValue(this.latitude);
        output.writeValue(this.longitude);
        output.writeValue(this.count);
        output.writeTypedList(this.items);
        output.writeString(this.postalCode);
        // The ordinal is written with writeInt rather than writeValue, so the null case needs its
        // own -1 marker, which the Parcel constructor checks for.
        output.writeInt((this.userLocationType==null ? -1:this.userLocationType.ordinal()));
    }


    protected Double latitude;
    protected Double longitude;
    protected Integer count;
    protected List<UserLocationResponse> items = new ArrayList<UserLocationResponse>();
    protected String postalCode;
    protected UserLocationType userLocationType;

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // This uses instanceof rather than the getClass comparison used in the sibling responses,
        // so an instance of a subclass can pass this test.
        if (o == null || !(o instanceof UserLocationListResponse))
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }

        UserLocationListResponse that = (UserLocationListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null)
        {
            return false;
        }
        if (items != null ? !items.equals(that.items) : that.items != null)
        {
            return false;
        }
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
        {
            return false;
        }
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
        {
            return false;
        }
        if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)
        {
            return false;
        }
        // Enum constants are single instances, so == compares them correctly and also treats two
        // nulls as equal.
        return userLocationType == that.userLocationType;

    }

    @Override
    public String toString()
    {
        return BluetoothLESettings.g("")
                + this.latitude + MachTimer.g("") + this.longitude
                + BluetoothLESettings.g("") + this.count + MachTimer.g("")
                + this.items + BluetoothLESettings.g("") + this.postalCode
                + '\'' + MachTimer.g("") + this.userLocationType
                + BluetoothLESettings.g("") + super.toString();
    }

    @Override
    public int hashCode()
    {
        // Hashes the same fields that equals compares, after the superclass hash, so objects that
        // are equal get the same hash.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (userLocationType != null ? userLocationType.hashCode() : 0);
        return result;
    }

    public Integer getCount()
    {
        return this.internalGetCount(this.count);
    }

    /**
     * Takes an int, which is autoboxed, so this setter can never put a null count back.
     */
    public void setCount(int inCount)
    {
        this.count = inCount;
    }

    public List<UserLocationResponse> getItems()
    {
        return this.internalGetList(this.items);
    }

    public void setItems(List<UserLocationResponse> inItems)
    {
        this.items = inItems;
    }

    public Double getLatitude()
    {
        return this.internalGetDouble(this.latitude);
    }

    public void setLatitude(double newLatitude)
    {
        this.latitude = newLatitude;
    }

    public Double getLongitude()
    {
        return this.internalGetDouble(this.longitude);
    }

    public void setLongitude(double newLongitude)
    {
        this.longitude = newLongitude;
    }

    public String getPostalCode()
    {
        return this.internalGetString(this.postalCode);
    }

    public void setPostalCode(String value)
    {
        this.postalCode = value;
    }

    public UserLocationType getUserLocationType()
    {
        // Passes UserLocationType.NULL to the inherited internalGetEnum helper as the fallback
        // constant, along with the field.
        return this.internalGetEnum(this.userLocationType, UserLocationType.NULL);
    }

    public void setUserLocationType(UserLocationType value)
    {
        this.userLocationType = value;
    }
}
