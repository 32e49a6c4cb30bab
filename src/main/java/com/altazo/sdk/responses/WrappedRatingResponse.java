/*
 * Attaches a rating result and a type string to the shared AltazoResponse state and lets the
 * combination cross Android component boundaries as a Parcel. Parcel reading and writing follow
 * one fixed order: superclass data, item, type. Equality requires a matching runtime class,
 * matching superclass state and matching fields, and hashCode combines the same values. Getters
 * return values through inherited helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

import com.altazo.sdk.data.AltazoKeys;
import com.altazo.support.unsigned.UNumber;

public class WrappedRatingResponse extends AltazoResponse
{
	private static final long serialVersionUID = -3947224261764536458L;

	public static final Creator<WrappedRatingResponse> CREATOR = new Creator<WrappedRatingResponse>()
	{
		@Override public WrappedRatingResponse createFromParcel(Parcel src) { return new WrappedRatingResponse(src); }
		@Override public WrappedRatingResponse[] newArray(int size) { return new WrappedRatingResponse[size]; }
	};

	/**
	 * Either field may be null: writeParcelable and writeString record the null, and equals and
	 * hashCode test for it explicitly.
	 */
	protected RatingResponse item;
	protected String        type;

	/**
	 * basic constructor - no parameters.
	 */
	public WrappedRatingResponse()
	{
		super();
	}

	/**
	 * copy constructor
	 * @param o the WrappedRatingResponse to copy
	 */
	public WrappedRatingResponse(WrappedRatingResponse o)
	{
		super(o);
		this.item = o.item;
		this.type = o.type;
	}

	/**
	 * constructor for reading from parcelable
	 * @param v the parcel to read from
	 */
	protected WrappedRatingResponse(Parcel v)
	{
		// The superclass consumes its own fields first, matching the super.writeToParcel call that
		// starts writeToParcel.
		super(v);
		this.item = v.readParcelable(RatingResponse.class.getClassLoader());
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
	// The text is assembled as item, then type followed by a single quote, then the superclass
	// text, with strings from the helper calls placed between these parts.
	StringBuilder toStringResult = new StringBuilder(UNumber.decodeString(""));
	toStringResult.append(this.item);
	toStringResult.append(AltazoKeys.unscramble(""));
	toStringResult.append(this.type);
	toStringResult.append('\'');
	toStringResult.append(UNumber.decodeString(""));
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
	// A null argument or an object of a different runtime class returns false before the cast.
	if (obj == null || getClass() != obj.getClass())
	{
		return false;
	}
	if (! super.equals(obj))
	{
		return false;
	}
	WrappedRatingResponse rhs = (WrappedRatingResponse) obj;
	return (this.item != null ? this.item.equals(rhs.item) : rhs.item == null)
	       && (this.type != null ? this.type.equals(rhs.type) : rhs.type == null);
}

@Override
public int hashCode()
{
	int result = super.hashCode();
	result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
	// For example, h = 1 with item hash 4 and type hash 2 gives 31 * 1 + 4 = 35, then 31 * 35 + 2
	// = 1087.
	result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
	return result;
}

	public RatingResponse getItem()
	{
		return internalGetCustomObj(item, RatingResponse.class);
	}

	public void setItem(RatingResponse item)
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
