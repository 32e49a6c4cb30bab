/*
 * Holds a count and a list of user activity entries, parcelled after the superclass's state. The
 * Parcel constructor reads count, then the typed list built by UserActivityResponse.CREATOR, in
 * the same order that writeToParcel writes them. Getters pass fields through inherited internalGet
 * helpers, and both equals and hashCode fold in the superclass result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.util.ArrayList;
import java.util.List;

public class UserActivityListResponse extends AltazoResponse
{
    private static final long serialVersionUID = -7107804156055110154L;

    public static final Parcelable.Creator<UserActivityListResponse> CREATOR=
            new Parcelable.Creator<UserActivityListResponse>()
            {
                @Override
                public UserActivityListResponse createFromParcel(Parcel input)
                {
                    return new UserActivityListResponse(input);
                }

                @Override
                public UserActivityListResponse[] newArray(int size)
                {
                    return new UserActivityListResponse[size];
                }
            };

    /**
     * createTypedArrayList needs the element type's CREATOR to rebuild each entry, and it returns
     * null when writeTypedList was given null.
     */
    protected UserActivityListResponse(Parcel input)
    {
        super(input);
        this.count = (Integer)input.readValue(Integer.class.getClassLoader());
        this.items = input.createTypedArrayList(UserActivityResponse.CREATOR);
    }

    /**
     * items is copied by reference, so this copy and obj share one list, and a change made through
     * either one shows in both.
     */
    public UserActivityListResponse(UserActivityListResponse obj)
    {
        super(obj);
        this.count = obj.count;
        this.items = obj.items;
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
        output.writeValue(this.count);
        output.writeTypedList(this.items);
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

        UserActivityListResponse that = (UserActivityListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null)
        {
            return false;
        }
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public String toString()
    {
        return AltazoTaskObjects.g("")
                + this.count + TimedObjectHolder.g("") + this.items
                + AltazoTaskObjects.g("") + super.toString();
    }

    @Override
    public int hashCode()
    {
        // Starting from super.hashCode() keeps the hash in line with equals, which also requires
        // super.equals to hold.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    protected Integer count;
    /**
     * Starts as an empty list, but setItems or the copy constructor can replace it with null or
     * with a list shared by another instance.
     */
    protected List<UserActivityResponse> items = new ArrayList<UserActivityResponse>();

    public Integer getCount()
    {
        return this.internalGetCount(this.count);
    }

    public void setCount(Integer value)
    {
        this.count = value;
    }

    public List<UserActivityResponse> getItems()
    {
        return this.internalGetList(this.items);
    }

    public void setItems(List<UserActivityResponse> items)
    {
        this.items = items;
    }
}
