/*
 * Wraps a purchase-item result and a type string around the shared AltazoResponse state so that
 * the whole response can cross Android component boundaries as a Parcel. writeToParcel emits the
 * superclass data, then the item, then the type, and the protected Parcel constructor consumes
 * them in that same order. equals and hashCode build on the superclass versions and compare both
 * fields with nulls allowed. The accessors return values through helpers inherited from the
 * superclass chain.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.MachTimer;

public class WrappedPurchaseItemResponse extends AltazoResponse
{
	private static final long serialVersionUID = 5833541248817432950L;

	/**
	 * Android looks up this public static field to unmarshal instances. createFromParcel delegates
	 * to the protected Parcel constructor, and newArray supplies typed arrays.
	 */
	public static final Creator<WrappedPurchaseItemResponse> CREATOR =
		new Creator<WrappedPurchaseItemResponse>()
		{
			@Override public WrappedPurchaseItemResponse createFromParcel(Parcel src)
			{
				return new WrappedPurchaseItemResponse(src);
			}

			@Override public WrappedPurchaseItemResponse[] newArray(int size)
			{
				return new WrappedPurchaseItemResponse[size];
			}
		};

	protected PurchaseItemResponse	item;
	protected String				type;

	/**
	 * basic constructor - no parameters.
	 */
	public WrappedPurchaseItemResponse()
	{
		super();
	}

	/**
	 * copy constructor
	 * @param o the WrappedPurchaseItemResponse to copy
	 */
	public WrappedPurchaseItemResponse(WrappedPurchaseItemResponse o)
	{
		super(o);
		// Only the reference is copied, so the original and the copy point to the same
		// PurchaseItemResponse object.
		this.item = o.item;
		this.type = o.type;
	}

	/**
	 * constructor for reading from parcelable
	 * @param v the parcel to read from
	 */
	protected WrappedPurchaseItemResponse(Parcel v)
	{
		super(v);
		this.item = v.readParcelable(PurchaseItemResponse.class.getClassLoader());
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
		// The item is written with flag 0 instead of the incoming flags. The Parcel constructor
		// reads the item back before type, so swapping these two writes would misalign every read
		// after them.
		dest.writeParcelable(this.item, 0);
		dest.writeString(this.type);
	}

@Override
public String toString()
{
	StringBuilder toStringResult = new StringBuilder(PFPortableData.decodeString(""));
	toStringResult.append(this.item);
	toStringResult.append(MachTimer.decodeString(""));
	toStringResult.append(this.type);
	toStringResult.append('\'');
	toStringResult.append(PFPortableData.decodeString(""));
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
	// A null argument or an object of another runtime class is rejected before the cast below can
	// fail.
	if (obj == null || getClass() != obj.getClass())
	{
		return false;
	}
	if (! super.equals(obj))
	{
		return false;
	}
	WrappedPurchaseItemResponse rhs = (WrappedPurchaseItemResponse) obj;
	// Two null items count as equal, and a non-null item is compared through its own equals. The
	// type field follows the same rule.
	return (this.item != null ? this.item.equals(rhs.item) : rhs.item == null)
	       && (this.type != null ? this.type.equals(rhs.type) : rhs.type == null);
}

@Override
public int hashCode()
{
	int result = super.hashCode();
	result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
	result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
	return result;
}

	public PurchaseItemResponse getItem()
	{
		return internalGetCustomObj(item, PurchaseItemResponse.class);
	}

	public void setItem(PurchaseItemResponse item)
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
