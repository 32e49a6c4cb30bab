/*
 * Region kinds as enum constants, with NULL returned as both the default and the null value. Each
 * value goes into a Parcel as its ordinal and comes back by indexing values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum RegionClass implements IAltazoEnum, Parcelable
{
    NATIONAL,
    STATE,
    COUNTY,
    METRO_AREA,
    CITY,
    NEIGHBORHOOD,
    TERRITORY,
    CUSTOM,
    ZONE,
    NULL;

    public RegionClass getDefaultValue()
    {
        return NULL;
    }

    public RegionClass getNullValue()
    {
        return NULL;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel desc, int flags)
    {
        desc.writeInt(this.ordinal());
    }

    /**
     * Reading assumes the writer and reader share the same constant order, so inserting or moving
     * a constant remaps ints already parcelled. An int outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Creator<RegionClass> CREATOR = new Creator<RegionClass>()
    {
        public RegionClass createFromParcel(Parcel p)
        {
            return RegionClass.values()[p.readInt()];
        }

        public RegionClass[] newArray(int size)
        {
            return new RegionClass[size];
        }
    };

    /**
     * Returns Java null, not the NULL constant, for a null, misspelled or differently cased name.
     */
    public static RegionClass valueOfOrNull(String value)
    {
        try
        {
            return RegionClass.valueOf(value);
        }
        catch(Exception ex)
        {
            return null;
        }
    }
}
