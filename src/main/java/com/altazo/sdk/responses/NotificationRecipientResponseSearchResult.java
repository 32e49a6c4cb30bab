/*
 * Holds one page of notification recipient search results: the total count, the recipient
 * entities, a more-results flag, and the limit and start values. Instances move between components
 * by parceling, and by Java serialization via Serializable. writeToParcel writes the superclass
 * state and then the five fields, and the Parcel constructor reads them back in exactly that
 * order. Getters pass each field through an inherited internalGet helper, while setters store the
 * value as given. equals and hashCode combine the superclass result with all five fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;
import java.util.List;

public class NotificationRecipientResponseSearchResult extends AltazoDataObject implements Parcelable, Serializable
{
	/**
	 * Fixed so that serialized instances stay readable across builds; changing it makes previously
	 * serialized data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -1584805997093764419L;

	public NotificationRecipientResponseSearchResult()
	{
		super();
	}

	public NotificationRecipientResponseSearchResult(NotificationRecipientResponseSearchResult source)
	{
		super(source);

		countTotal = source.countTotal;
		// References are copied, not lists, so the new object and source share one entities list
		// and a change to it shows through both.
		entities = source.entities;
		hasMoreResults = source.hasMoreResults;
		limit = source.limit;
		start = source.start;
	}

	protected NotificationRecipientResponseSearchResult(Parcel in)
	{
		// Reads must mirror writeToParcel exactly: superclass state first, then countTotal,
		// entities, hasMoreResults, limit, start; a value written as null by writeValue reads back
		// as null.
		super(in);
		countTotal = (Long)in.readValue(Long.class.getClassLoader());
		// When writeTypedList was given a null list, createTypedArrayList returns null, so
		// entities can come back null.
		entities = in.createTypedArrayList(NotificationRecipientResponse.CREATOR);
		hasMoreResults = (Boolean)in.readValue(Boolean.class.getClassLoader());
		limit = (Long)in.readValue(Long.class.getClassLoader());
		start = (Long)in.readValue(Long.class.getClassLoader());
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
		dest.writeValue(countTotal);
		dest.writeTypedList(entities);
		dest.writeValue(hasMoreResults);
		dest.writeValue(limit);
		dest.writeValue(start);
	}

	public static final Parcelable.Creator<NotificationRecipientResponseSearchResult> CREATOR = new Parcelable.Creator<NotificationRecipientResponseSearchResult>()
	{
		@Override
		public NotificationRecipientResponseSearchResult createFromParcel(Parcel source)
		{
			return new NotificationRecipientResponseSearchResult(source);
		}

		@Override
		public NotificationRecipientResponseSearchResult[] newArray(int size)
		{
			return new NotificationRecipientResponseSearchResult[size];
		}
	};

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		// Each field adds 0 when null; for example, with a superclass hash of 1 and all five
		// fields null the result is 31^5 = 28629151.
		result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
		result = 31 * result + (entities != null ? entities.hashCode() : 0);
		result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (start != null ? start.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// The getClass comparison means a subclass instance never equals an instance of this
		// class, even with identical fields.
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}

		NotificationRecipientResponseSearchResult that = (NotificationRecipientResponseSearchResult) o;

		if (countTotal != null ? !countTotal.equals(that.countTotal): that.countTotal != null)
		{
			return false;
		}
		if (entities != null ? !entities.equals(that.entities) : that.entities != null)
		{
			return false;
		}
		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
		{
			return false;
		}
		if (limit != null ? !limit.equals(that.limit) : that.limit != null)
		{
			return false;
		}
		return start != null ? start.equals(that.start) : that.start == null;

	}

	@Override
	public String toString()
	{
		// Field values are interleaved with label strings returned by the g calls, and the
		// superclass text is appended last.
		return new StringBuilder()
				.insert(0, Unsigned.g(""))
				.append(countTotal).append(AltazoApiCall.g("")).append(entities)
				.append(Unsigned.g("")).append(hasMoreResults)
				.append(AltazoApiCall.g("")).append(limit)
				.append(Unsigned.g("")).append(start).append(AltazoApiCall.g(""))
				.append(super.toString()).toString();
	}

	// Getters and Setters
	// -------------------

	public Long getCountTotal()
	{
		// Returns the stored value through the inherited helper rather than directly; the setters
		// do no such conversion and store null as given.
		return internalGetCount(countTotal);
	}

	public void setCountTotal(Long countTotal)
	{
		this.countTotal = countTotal;
	}

	public List<NotificationRecipientResponse> getEntities()
	{
		return internalGetList(entities);
	}

	public void setEntities(List<NotificationRecipientResponse> entities)
	{
		this.entities = entities;
	}

	public Boolean getHasMoreResults()
	{
		return internalGetBoolean(hasMoreResults);
	}

	public void setHasMoreResults(Boolean hasMoreResults)
	{
		this.hasMoreResults = hasMoreResults;
	}

	public Long getLimit()
	{
		return internalGetCount(limit);
	}

	public void setLimit(Long limit)
	{
		this.limit = limit;
	}

	public Long getStart()
	{
		return internalGetCount(start);
	}

	public void setStart(Long start)
	{
		this.start = start;
	}

	// Fields
	// ------

	protected Long countTotal;
	protected List<NotificationRecipientResponse> entities;
	protected Boolean hasMoreResults;
	protected Long limit;
	protected Long start;
}
