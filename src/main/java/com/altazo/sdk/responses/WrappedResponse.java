package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.ParameterizedType;

public class WrappedResponse<T extends AltazoSimpleResponse> extends AltazoResponse implements Parcelable
{
	private static final long serialVersionUID = 6791195283334975738L;

	public static final Creator<WrappedResponse> CREATOR = new Creator<WrappedResponse>()
	{
		@Override public WrappedResponse createFromParcel(Parcel v) { return new WrappedResponse(v); }
		@Override public WrappedResponse[] newArray(int size) { return new WrappedResponse[size]; }
	};

	protected String type;
	protected T item;
	protected MessageListResponse messages;

	/**
	 * copy constructor
	 * @param o the WrappedResponse to copy
	 */
	public WrappedResponse(WrappedResponse<T> o)
	{
		super(o);
		this.type = o.type;
		this.item = o.item;
		this.messages = o.messages;
	}

	/**
	 * constructor for reading from parcelable
	 * @param v the parcel to read from
	 */
	protected WrappedResponse(Parcel v)
	{
		super(v);
		this.type = v.readString();

		// the item's class loader comes from the subclass's type argument, or T's bound when
		// the plain class is read through CREATOR
		ClassLoader itemClassLoader = AltazoSimpleResponse.class.getClassLoader();
		if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
			Class<T> persistentClass = (Class<T>) ((ParameterizedType)
				getClass().getGenericSuperclass()).getActualTypeArguments()[0];
			itemClassLoader = persistentClass.getClassLoader();
		}

		this.item = v.readParcelable(itemClassLoader);
		this.messages = v.readParcelable(MessageListResponse.class.getClassLoader());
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
		dest.writeString(this.type);
		dest.writeParcelable(this.item, flags);
		dest.writeParcelable(this.messages, flags);
	}
}
