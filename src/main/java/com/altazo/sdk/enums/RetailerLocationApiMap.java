/*
 * A fixed set of constants, NULL included, that getDefaultValue and getNullValue both map to.
 * Parcelling sends only the ordinal, and the Creator turns it back into a constant through
 * values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum RetailerLocationApiMap implements IAltazoEnum, Parcelable
{

	ID,
	CREATED,
	UPDATED,
	DELETED,
	SEARCH_TAGS,
	LOCATION_TYPE,
	ACTIVE,
	RETAILER_ID,
	BILLABLE_ENTITY_ID,
	BILLABLE_ENTITY_NAME,
	RESPONSIBLE_DISPLAY,
	ADDRESS_STREET,
	ADDRESS_CITY,
	ADDRESS_STATE,
	ADDRESS_POSTAL_CODE,
	ADDRESS_COUNTRY,
	NAME,
	CODE,
	NULL;

	/**
	 * Every constant answers NULL here, NULL itself included.
	 */
	public RetailerLocationApiMap getDefaultValue()
	{
		return NULL;
	}

	public RetailerLocationApiMap getNullValue()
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
	 * Indexes values() directly: 0 reads back as ID and 18 as NULL, so reordering constants breaks
	 * values parcelled before the change, and any int past 18 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Creator<RetailerLocationApiMap> CREATOR = new Creator<RetailerLocationApiMap>()
			{
				public RetailerLocationApiMap createFromParcel(Parcel p)
				{
					return RetailerLocationApiMap.values()[p.readInt()];
				}
				public RetailerLocationApiMap[] newArray(int size)
				{
					return new RetailerLocationApiMap[size];
				}
			};
			
	/**
	 * Enum.valueOf throws for a null or unmatched name, and both cases end up as a null return
	 * here.
	 */
	public static RetailerLocationApiMap valueOfOrNull(String value)
	{
		try
		{
			return RetailerLocationApiMap.valueOf(value);
		}
		catch(Exception ex)
		{
			return null;
		}
	}
}
