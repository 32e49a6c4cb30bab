/*
 * Bundles a list of RegionResponse objects and a type string with the shared AltazoResponse state
 * for passing as an Android Parcel. The list is written as a typed list and rebuilt through
 * RegionResponse.CREATOR, with superclass data first and type last, so the write and read orders
 * must match. equals and hashCode compare the whole list together with type, and getItem returns
 * the list through an inherited helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.responsesJackson.RegionResponse;
import com.altazo.utils.ThreadPooler;

import java.util.List;

public class WrappedRegionListResponse extends AltazoResponse
{
	private static final long serialVersionUID = -85438493483128446L;

	public static final Creator<WrappedRegionListResponse> CREATOR = new Creator<WrappedRegionListResponse>()
	{
		@Override public WrappedRegionListResponse createFromParcel(Parcel src) { return new WrappedRegionListResponse(src); }
		@Override public WrappedRegionListResponse[] newArray(int size) { return new WrappedRegionListResponse[size]; }
	};

	/**
	 * The copy constructor shares this list, so adding to or removing from it affects every
	 * wrapper built from the same source.
	 */
	protected List<RegionResponse> item;
	protected String               type;

	/**
	 * basic constructor - no parameters.
	 */
	public WrappedRegionListResponse()
	{
		super();
	}

	/**
	 * copy constructor
	 * @param o the WrappedRegionListResponse to copy
	 */
	public WrappedRegionListResponse(WrappedRegionListResponse o)
	{
		super(o);
		this.item = o.item;
		this.type = o.type;
	}

	/**
	 * constructor for reading from parcelable
	 * @param v the parcel to read from
	 */
	protected WrappedRegionListResponse(Parcel v)
	{
		super(v);
		// A null list written by writeTypedList comes back as null here. Otherwise each element is
		// rebuilt through RegionResponse.CREATOR.
		this.item = v.createTypedArrayList(RegionResponse.CREATOR);
		this.type = v.readString();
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
		// writeTypedList stores no class names, so every element is read back as a RegionResponse.
		// This write must stay between the superclass data and the type string.
		dest.writeTypedList(this.item);
		dest.writeString(this.type);
	}

@Override
public String toString()
{
	StringBuilder toStringResult = new StringBuilder(TimedObjectHolder.decodeString(""));
	toStringResult.append(this.item);
	toStringResult.append(ThreadPooler.decodeString(""));
	toStringResult.append(this.type);
	toStringResult.append('\'');
	toStringResult.append(TimedObjectHolder.decodeString(""));
	toStringResult.append(super.toString());
	return toStringResult.toString();
}

@Override
public boolean equals(Object obj)
{
	if (this == obj)
	{
		return true;
	}
	if (obj == null || getClass() != obj.getClass())
	{
		return false;
	}
	if (! super.equals(obj))
	{
		return false;
	}
	WrappedRegionListResponse rhs = (WrappedRegionListResponse) obj;
	// List equality is element by element and in order, so the same regions in a different order
	// make two wrappers unequal.
	return (this.item != null ? this.item.equals(rhs.item) : rhs.item == null)
	       && (this.type != null ? this.type.equals(rhs.type) : rhs.type == null);
}

@Override
public int hashCode()
{
	int result = super.hashCode();
	result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
	// The list hash depends on its elements, so changing the list after storing the wrapper in a
	// hash-based collection changes this value.
	result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
	return result;
}

	public List<RegionResponse> getItem()
	{
		// The raw list goes through the inherited internalGetList helper instead of being returned
		// directly.
		return internalGetList(item);
	}

	public void setItem(List<RegionResponse> item)
	{
		this.item = item;
	}

	public String getType()
	{
		return internalGetString(type);
	}

	public void setType(String type)
	{
		this.type = type;
	}
}
