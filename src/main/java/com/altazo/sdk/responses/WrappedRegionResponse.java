/*
 * Carries a single RegionResponse and a type string with the shared AltazoResponse state, and
 * moves them across Android components as a Parcel. writeToParcel emits the superclass fields, the
 * item and the type in that order, and the protected Parcel constructor reads them back in the
 * same sequence. equals requires the same runtime class, equal superclass state and null-tolerant
 * equal fields, and hashCode follows the same fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.responsesJackson.RegionResponse;

public class WrappedRegionResponse extends AltazoResponse
{
	private static final long serialVersionUID = 146120628042056394L;

	/**
	 * The Android parcel framework requires this public static CREATOR, and each rebuild it
	 * performs runs through the protected Parcel constructor.
	 */
	public static final Creator<WrappedRegionResponse> CREATOR = new Creator<WrappedRegionResponse>()
	{
		@Override public WrappedRegionResponse createFromParcel(Parcel src) { return new WrappedRegionResponse(src); }
		@Override public WrappedRegionResponse[] newArray(int size) { return new WrappedRegionResponse[size]; }
	};

	protected RegionResponse item;
	protected String         type;

	/**
	 * basic constructor - no parameters.
	 */
	public WrappedRegionResponse()
	{
		super();
	}

	/**
	 * copy constructor
	 * @param o the WrappedRegionResponse to copy
	 */
	public WrappedRegionResponse(WrappedRegionResponse o)
	{
		super(o);
		// Both fields are assigned by reference, so the new wrapper and the source share one
		// RegionResponse.
		this.item = o.item;
		this.type = o.type;
	}

	/**
	 * constructor for reading from parcelable
	 * @param v the parcel to read from
	 */
	protected WrappedRegionResponse(Parcel v)
	{
		super(v);
		// The RegionResponse class loader is what allows readParcelable to create the stored item.
		// A null item written earlier comes back as null.
		this.item = v.readParcelable(RegionResponse.class.getClassLoader());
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
		// The item is written with flag 0, and it must precede the type string because the Parcel
		// constructor reads in this exact order.
		dest.writeParcelable(this.item, 0);
		dest.writeString(this.type);
	}

@Override
public String toString()
{
	StringBuilder toStringResult = new StringBuilder(PFEvent.decodeXorString(""));
	toStringResult.append(this.item);
	toStringResult.append(PFLog.decodeXorString(""));
	toStringResult.append(this.type);
	toStringResult.append('\'');
	toStringResult.append(PFEvent.decodeXorString(""));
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
	// Comparing runtime classes keeps subclass instances from being equal to this class even with
	// matching fields.
	if (obj == null || getClass() != obj.getClass())
	{
		return false;
	}
	if (! super.equals(obj))
	{
		return false;
	}
	WrappedRegionResponse rhs = (WrappedRegionResponse) obj;
	return (this.item != null ? this.item.equals(rhs.item) : rhs.item == null)
	       && (this.type != null ? this.type.equals(rhs.type) : rhs.type == null);
}

@Override
public int hashCode()
{
	int result = super.hashCode();
	// For example, h = 3 with item hash 7 and a null type gives 31 * 3 + 7 = 100, then 31 * 100 +
	// 0 = 3100.
	result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
	result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
	return result;
}

	public RegionResponse getItem()
	{
		// The stored item is passed with its class to the inherited internalGetCustomObj helper,
		// and that helper's result is returned.
		return internalGetCustomObj(item, RegionResponse.class);
	}

	public void setItem(RegionResponse item)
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
