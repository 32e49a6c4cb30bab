/*
 * Generic list response for object store queries, holding items of a type T that extends
 * ObjectStoreResponseBase plus count, limit, start and a more-results flag. The Parcel constructor
 * and writeToParcel share one field order that differs from the declaration order. equals accepts
 * any instance of this class or a subclass and compares all five fields after the superclass
 * check. Static saveObject, getObject and deleteObject forward to four-argument overloads,
 * supplying ObjectStoreListResponseBase.class as the class argument.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ObjectStoreListResponseBase<T extends ObjectStoreResponseBase> extends AltazoResponse implements Serializable, Parcelable
{
	private static final long serialVersionUID = -6425155165978369141L;

	public ObjectStoreListResponseBase()
	{
		super();
	}

	public ObjectStoreListResponseBase(ObjectStoreListResponseBase<T> source)
	{
		super(source);
		this.hasMoreResults = source.hasMoreResults;
		this.count = source.count;
		this.limit = source.limit;
		this.start = source.start;
		// Shares the source's items list rather than copying it.
		this.items = source.items;
	}

	protected ObjectStoreListResponseBase(Parcel in)
	{
		super(in);

		// Read order is count, hasMoreResults, limit, start, items, matching writeToParcel rather
		// than the field declarations; both sides must change together.
		count = (Integer)in.readValue(Integer.class.getClassLoader());
		hasMoreResults = (Boolean)in.readValue(Boolean.class.getClassLoader());
		limit = (Integer)in.readValue(Integer.class.getClassLoader());
		start = (Integer)in.readValue(Integer.class.getClassLoader());
		// readArrayList resolves each element's class with the runtime class's loader; the list is
		// unchecked, so elements are not verified to be T.
		items = in.readArrayList(getClass().getClassLoader());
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

		out.writeValue(count);
		out.writeValue(hasMoreResults);
		out.writeValue(limit);
		out.writeValue(start);
		// writeList writes every element through writeValue, so an element type Parcel cannot
		// marshal makes this throw a RuntimeException.
		out.writeList(items);

	}

	/**
	 * Raw-typed; createFromParcel always builds an ObjectStoreListResponseBase, whatever subclass
	 * wrote the parcel.
	 */
	public static final Parcelable.Creator<ObjectStoreListResponseBase> CREATOR = new Parcelable.Creator<ObjectStoreListResponseBase>()
	{
		@Override
		public ObjectStoreListResponseBase createFromParcel(Parcel source)
		{
			return new ObjectStoreListResponseBase(source);
		}

		@Override
		public ObjectStoreListResponseBase[] newArray(int size)
		{
			return new ObjectStoreListResponseBase[size];
		}
	};

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		// instanceof lets a subclass instance compare equal to a base instance when the superclass
		// check and all fields match.
		if (!(o instanceof ObjectStoreListResponseBase))
		{
			return false;
		}

		if (!super.equals(o))
		{
			return false;
		}

		ObjectStoreListResponseBase that = (ObjectStoreListResponseBase)o;

		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
		{
			return false;
		}

		if (count != null ? !count.equals(that.count) : that.count != null)
		{
			return false;
		}

		if (limit != null ? !limit.equals(that.limit) : that.limit != null)
		{
			return false;
		}

		if (start != null ? !start.equals(that.start) : that.start != null)
		{
			return false;
		}

		// Items are compared with List.equals, so element order and each element's own equals
		// decide the result.
		return items != null ? items.equals(that.items) : that.items == null;

	}

	@Override
	public String toString()
	{
		return new StringBuilder().insert(0, AltazoEndpoints.g(""))
				.append(hasMoreResults).append(AltazoTaskObjects.g("")).append(count)
				.append(AltazoEndpoints.g("")).append(limit).append(AltazoTaskObjects.g(""))
				.append(start).append(AltazoEndpoints.g("")).append(items).append(AltazoTaskObjects.g(""))
				.append(super.toString()).toString();
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (start != null ? start.hashCode() : 0);
		result = 31 * result + (items != null ? items.hashCode() : 0);
		return result;
	}

	// Getters and Setters
	// -------------------

	public Integer getCount()
	{
		return internalGetCount(count);
	}

	public void setCount(Integer count)
	{
		this.count = count;
	}

	public List<T> getItems()
	{
		return internalGetList(items);
	}

	public void setItems(List<T> items)
	{
		this.items = items;
	}

	public Integer getLimit()
	{
		return internalGetCount(limit);
	}

	public void setLimit(Integer limit)
	{
		this.limit = limit;
	}

	public Integer getStart()
	{
		return internalGetCount(start);
	}

	public void setStart(Integer start)
	{
		this.start = start;
	}

	public Boolean isHasMoreResults()
	{
		return internalGetBoolean(hasMoreResults);
	}

	public void setHasMoreResults(Boolean hasMoreResults)
	{
		this.hasMoreResults = hasMoreResults;
	}

	// Fields
	// ------

	protected Boolean hasMoreResults;
	protected Integer count;
	protected Integer limit;
	protected Integer start;
	protected List<T> items;

	// Serialization
	// -------------

	public static boolean saveObject(ObjectStoreListResponseBase<?> obj, File fileDir, String fname)
	{
		// Resolves to the inherited four-argument overload, with the class literal fixed to this
		// base type for every T.
		return saveObject(obj, fileDir, fname, ObjectStoreListResponseBase.class);
	}

	public static ObjectStoreListResponseBase<?> getObject(File fileDir, String fname)
	{
		return getObject(fileDir, fname, ObjectStoreListResponseBase.class);
	}

	public static boolean deleteObject(File fileDir, String fname)
	{
		return deleteObject(fileDir, fname, ObjectStoreListResponseBase.class);
	}

}
