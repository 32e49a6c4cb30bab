/*
 * Holds a postal-code result and a type string on top of the shared AltazoResponse state, and
 * carries them across Android Parcels. The Parcel constructor reads the superclass state, then
 * item, then type, in the same order writeToParcel writes them, so the two must change together.
 * equals and hashCode build on the superclass result and compare both fields in a null-tolerant
 * way. The getters return values through helpers inherited from the superclass chain.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.data.AltazoTypeToken;

public class WrappedPostalCodeResponse extends AltazoResponse
{
	private static final long serialVersionUID = -5969249816263428454L;

	/**
	 * Android finds this public static field by reflection when it rebuilds instances from a
	 * parcel, and each call goes to the protected Parcel constructor.
	 */
	public static final Creator<WrappedPostalCodeResponse> CREATOR = new Creator<WrappedPostalCodeResponse>()
	{
		@Override public WrappedPostalCodeResponse createFromParcel(Parcel src) { return new WrappedPostalCodeResponse(src); }
		@Override public WrappedPostalCodeResponse[] newArray(int size) { return new WrappedPostalCodeResponse[size]; }
	};

	protected PostalCodeResponse	item;
	protected String				type;

	/**
	 * basic constructor - no parameters.
	 */
	public WrappedPostalCodeResponse()
	{
		super();
	}

	/**
	 * copy constructor
	 * @param o the WrappedPostalCodeResponse to copy
	 */
	public WrappedPostalCodeResponse(WrappedPostalCodeResponse o)
	{
		// The copy shares the item reference with the source instead of cloning it, so changes to
		// that PostalCodeResponse show through both wrappers.
		super(o);
		this.item = o.item;
		this.type = o.type;
	}

	/**
	 * constructor for reading from parcelable
	 * @param v the parcel to read from
	 */
	protected WrappedPostalCodeResponse(Parcel v)
	{
		super(v);
		// The PostalCodeResponse class loader lets the parcel instantiate the stored item class,
		// and this read must come after the superclass read and before the type read.
		this.item = v.readParcelable(PostalCodeResponse.class.getClassLoader());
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
		dest.writeParcelable(this.item, 0);
		dest.writeString(this.type);
	}

@Override
public String toString()
{
	StringBuilder toStringResult = new StringBuilder(AltazoTypeToken.decodeString(""));
	toStringResult.append(this.item);
	toStringResult.append(ApiManager.decodeString(""));
	toStringResult.append(this.type);
	toStringResult.append('\'');
	toStringResult.append(AltazoTypeToken.decodeString(""));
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
	// Comparing getClass values makes instances of two different subclasses unequal even when
	// their fields match.
	if (obj == null || getClass() != obj.getClass())
	{
		return false;
	}
	if (! super.equals(obj))
	{
		return false;
	}
	WrappedPostalCodeResponse rhs = (WrappedPostalCodeResponse) obj;
	return (this.item != null ? this.item.equals(rhs.item) : rhs.item == null)
	       && (this.type != null ? this.type.equals(rhs.type) : rhs.type == null);
}

@Override
public int hashCode()
{
	int result = super.hashCode();
	// With h as the superclass hash and both fields null, this gives 31 * (31 * h + 0) + 0 = 961 *
	// h.
	result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
	result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
	return result;
}

	public PostalCodeResponse getItem()
	{
		return internalGetCustomObj(item, PostalCodeResponse.class);
	}

	public void setItem(PostalCodeResponse item)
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
