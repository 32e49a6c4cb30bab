/*
 * Single object store response that keeps its JSON payload as a string on top of
 * ObjectStoreResponseBase. Parceling appends that string after the superclass state. equals and
 * hashCode compare the text, so two payloads with the same content but different formatting are
 * unequal. JSON can be set and read either as a Gson JsonObject or as a raw string. The static
 * save, get and delete helpers forward with ObjectStoreResponse.class.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.utils.CancelableCallable;

import java.io.File;
import java.io.Serializable;

public class ObjectStoreResponse extends ObjectStoreResponseBase implements Parcelable, Serializable
{
	private static final long serialVersionUID = 4318285462042402373L;

	public ObjectStoreResponse()
	{
		super();
	}

	public ObjectStoreResponse(ObjectStoreResponse source)
	{
		super(source);
		this.jsonObject = source.jsonObject;
	}

	protected ObjectStoreResponse(Parcel in)
	{
		super(in);

		// Read after the superclass state, in the same position writeToParcel writes it.
		jsonObject = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);

		out.writeString(jsonObject);
	}

	public static final Parcelable.Creator<ObjectStoreResponse> CREATOR = new Parcelable.Creator<ObjectStoreResponse>()
	{
		@Override
		public ObjectStoreResponse createFromParcel(Parcel source)
		{
			return new ObjectStoreResponse(source);
		}

		@Override
		public ObjectStoreResponse[] newArray(int size)
		{
			return new ObjectStoreResponse[size];
		}
	};

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof ObjectStoreResponse))
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}

		ObjectStoreResponse that = (ObjectStoreResponse) o;

		if (jsonObject != null ? !jsonObject.equals(that.jsonObject) : that.jsonObject != null)
		{
			return false;
		}
		return true;
	}

	@Override
	public String toString()
	{
		return new StringBuilder()
				.insert(0, CancelableCallable.g(""))
				.append(jsonObject).append('\'').append(PFLog.g("")).append(super.toString()).toString();
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + (jsonObject != null ? jsonObject.hashCode() : 0);
		return result;
	}

	public JsonObject getJsonObject()
	{
		return internalGetStringAsJsonObject(jsonObject);
	}

	public void setJsonObject(JsonObject jsonObject)
	{
		// Stores the JsonObject's serialized text; a null argument throws NullPointerException, so
		// use setJsonObjectString(null) to clear the payload.
		this.jsonObject = jsonObject.toString();
	}

	public String getJsonObjectString()
	{
		return internalGetString(jsonObject);
	}

	public void setJsonObjectString(String jsonObject)
	{
		this.jsonObject = jsonObject;
	}

	/**
	 * Kept as text, so parceling uses writeString and readString, and equality depends on the
	 * exact characters.
	 */
	protected String jsonObject;

	public static boolean saveObject(ObjectStoreResponse obj, File fileDir, String fname)
	{
		return saveObject(obj, fileDir, fname, ObjectStoreResponse.class);
	}

	public static ObjectStoreResponse getObject(File fileDir, String fname)
	{
		return getObject(fileDir, fname, ObjectStoreResponse.class);
	}

	public static boolean deleteObject(File fileDir, String fname)
	{
		return deleteObject(fileDir, fname, ObjectStoreResponse.class);
	}

}
