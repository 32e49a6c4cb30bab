/*
 * Carries a question result and a type string alongside the shared AltazoResponse state. It
 * declares Serializable and Parcelable itself, so it can be stored through Java serialization or
 * passed as an Android Parcel. The parcel path writes and reads the superclass data, then item,
 * then type, in matching order. Its equals uses an instanceof test instead of comparing getClass
 * values, and hashCode mixes the superclass hash with both fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.playfield.networkcore.PFLogListener;

import java.io.Serializable;

public class WrappedQuestionResponse extends AltazoResponse implements Serializable, Parcelable
{
	/**
	 * Java serialization rejects a stream whose stored ID differs from this value, so changing it
	 * stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = 7305263952205279538L;

	public static final Creator<WrappedQuestionResponse> CREATOR = new Creator<WrappedQuestionResponse>()
	{
		@Override public WrappedQuestionResponse createFromParcel(Parcel src) { return new WrappedQuestionResponse(src); }
		@Override public WrappedQuestionResponse[] newArray(int size) { return new WrappedQuestionResponse[size]; }
	};

	protected QuestionResponse	item;
	protected String				type;

	/**
	 * basic constructor - no parameters.
	 */
	public WrappedQuestionResponse()
	{
		super();
	}

	/**
	 * copy constructor
	 * @param o the WrappedQuestionResponse to copy
	 */
	public WrappedQuestionResponse(WrappedQuestionResponse o)
	{
		super(o);
		this.item = o.item;
		this.type = o.type;
	}

	/**
	 * constructor for reading from parcelable
	 * @param v the parcel to read from
	 */
	protected WrappedQuestionResponse(Parcel v)
	{
		super(v);
		// The QuestionResponse class loader lets the parcel create the stored item, and this read
		// must sit between the superclass read and the type read.
		this.item = v.readParcelable(QuestionResponse.class.getClassLoader());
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
	StringBuilder toStringResult = new StringBuilder(PFLogListener.decodeXorString(""));
	toStringResult.append(this.item);
	toStringResult.append(PFLog.decodeXorString(""));
	toStringResult.append(this.type);
	toStringResult.append('\'');
	toStringResult.append(PFLogListener.decodeXorString(""));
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
	// instanceof also accepts subclass instances and returns false for null, so this check needs
	// no separate null test.
	if (! (obj instanceof WrappedQuestionResponse))
	{
		return false;
	}
	if (! super.equals(obj))
	{
		return false;
	}
	WrappedQuestionResponse rhs = (WrappedQuestionResponse) obj;
	return (this.item != null ? this.item.equals(rhs.item) : rhs.item == null)
	       && (this.type != null ? this.type.equals(rhs.type) : rhs.type == null);
}

@Override
public int hashCode()
{
	int result = super.hashCode();
	// Example: with a superclass hash of 1, an item hash of 5 and a null type, the result goes 31
	// * 1 + 5 = 36, then 31 * 36 + 0 = 1116.
	result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
	result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
	return result;
}

	public QuestionResponse getItem()
	{
		return internalGetCustomObj(item, QuestionResponse.class);
	}

	public void setItem(QuestionResponse item)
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
