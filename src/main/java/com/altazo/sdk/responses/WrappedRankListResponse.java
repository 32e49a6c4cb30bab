/*
 * Wraps a rank-list result and a type string around the shared AltazoResponse state, and can
 * travel through Java serialization or an Android Parcel. The Parcel constructor mirrors
 * writeToParcel: superclass fields first, then item, then type. equals and hashCode add both
 * fields to the superclass result. toString, however, omits the superclass text.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.FieldDetails;

import java.io.Serializable;

public class WrappedRankListResponse extends AltazoResponse implements Serializable
{
	/**
	 * Java serialization compares this ID with the one stored in a stream and refuses streams
	 * whose ID does not match, so it must stay fixed for saved data to remain readable.
	 */
	private static final long serialVersionUID = 7504269341859830048L;

	public static final Creator<WrappedRankListResponse> CREATOR = new Creator<WrappedRankListResponse>()
	{
		@Override public WrappedRankListResponse createFromParcel(Parcel src) { return new WrappedRankListResponse(src); }
		@Override public WrappedRankListResponse[] newArray(int size) { return new WrappedRankListResponse[size]; }
	};

	protected RankListResponse item;
	protected String   type;

	/**
	 * basic constructor - no parameters.
	 */
	public WrappedRankListResponse()
	{
		super();
	}

	/**
	 * copy constructor
	 * @param o the WrappedRankListResponse to copy
	 */
	public WrappedRankListResponse(WrappedRankListResponse o)
	{
		super(o);
		this.item = o.item;
		this.type = o.type;
	}

	/**
	 * constructor for reading from parcelable
	 * @param v the parcel to read from
	 */
	protected WrappedRankListResponse(Parcel v)
	{
		super(v);
		// The item's own class loader is needed so that readParcelable can instantiate a
		// RankListResponse. Reading it out of order would shift the type read that follows.
		this.item = v.readParcelable(RankListResponse.class.getClassLoader());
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
	// The text ends with a literal closing brace and never calls super.toString(), so inherited
	// state does not appear in it.
	StringBuilder toStringResult = new StringBuilder(FieldDetails.xorDecode(""));
	toStringResult.append(this.item);
	toStringResult.append(ApiManager.decodeString(""));
	toStringResult.append(this.type);
	toStringResult.append('\'');
	toStringResult.append('}');
	return toStringResult.toString();
}

@Override
public boolean equals(Object obj)
{
	if (this == obj)
	{
		return true;
	}
	// Comparing runtime classes keeps a subclass instance from ever equalling a plain
	// WrappedRankListResponse.
	if (obj == null || getClass() != obj.getClass())
	{
		return false;
	}
	if (! super.equals(obj))
	{
		return false;
	}
	WrappedRankListResponse rhs = (WrappedRankListResponse) obj;
	return (this.item != null ? this.item.equals(rhs.item) : rhs.item == null)
	       && (this.type != null ? this.type.equals(rhs.type) : rhs.type == null);
}

@Override
public int hashCode()
{
	int result = super.hashCode();
	result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
	// Each step multiplies by 31 before adding. For example, h = 2 with a null item and a type
	// hash of 3 gives 31 * (31 * 2) + 3 = 1925.
	result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
	return result;
}

	public RankListResponse getItem()
	{
		return internalGetCustomObj(item, RankListResponse.class);
	}

	public void setItem(RankListResponse item)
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
