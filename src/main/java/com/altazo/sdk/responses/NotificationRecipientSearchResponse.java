/*
 * Carries a notification recipient search response: a count, the recipient items, and paging data
 * (countTotal, hasMoreResults, limit, start) on top of the AltazoResponse state. The copy
 * constructor, Parcel constructor, writeToParcel, equals and hashCode all handle the same six
 * fields, and the two parcel methods must keep one field order. Three paging fields carry Gson
 * @Since(3.03), so a Gson instance configured with a lower version skips them. Getters route
 * through inherited internalGet helpers, while setters assign directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.util.ArrayList;
import java.util.List;

public class NotificationRecipientSearchResponse extends AltazoResponse
{
	private static final long serialVersionUID = -1006623106118908557L;

	public NotificationRecipientSearchResponse()
	{
		super();
	}

	public NotificationRecipientSearchResponse(NotificationRecipientSearchResponse source)
	{
		super(source);
		count = source.count;
		// Only the reference is copied, so the copy and source share one items list.
		items = source.items;

		countTotal = source.countTotal;
		hasMoreResults = source.hasMoreResults;
		limit = source.limit;
		start = source.start;
	}

	protected NotificationRecipientSearchResponse(Parcel in)
	{
		super(in);
		// Order after the superclass read: count, items, countTotal, hasMoreResults, limit, start,
		// matching writeToParcel; reordering either side misassigns values.
		count = (Integer)in.readValue(Integer.class.getClassLoader());
		// Replaces the field's initial empty list, and yields null when a null list was written.
		items = in.createTypedArrayList(NotificationRecipientResponse.CREATOR);

		countTotal = (Long)in.readValue(Long.class.getClassLoader());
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
	public void writeToParcel(Parcel out, int flags)
	{
		super.writeToParcel(out, flags);
		out.writeValue(count);
		out.writeTypedList(items);

		out.writeValue(countTotal);
		out.writeValue(hasMoreResults);
		out.writeValue(limit);
		out.writeValue(start);
	}

	public static final Parcelable.Creator<NotificationRecipientSearchResponse> CREATOR = new Parcelable.Creator<NotificationRecipientSearchResponse>()
	{
		@Override
		public NotificationRecipientSearchResponse createFromParcel(Parcel in)
		{
			return new NotificationRecipientSearchResponse(in);
		}

		@Override
		public NotificationRecipientSearchResponse[] newArray(int size)
		{
			return new NotificationRecipientSearchResponse[size];
		}
	};

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}

		NotificationRecipientSearchResponse that = (NotificationRecipientSearchResponse) o;

		// Compares count and items first, then the paging fields; two responses with equal
		// superclass state but different start values are unequal.
		if (count != null ? !count.equals(that.count) : that.count != null)
		{
			return false;
		}
		if (items != null ? !items.equals(that.items) : that.items != null)
		{
			return false;
		}
		if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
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
		return new StringBuilder()
				.insert(0, FieldDetails.g(""))
				.append(count).append(AltazoTaskObjects.g("")).append(items)
				.append(FieldDetails.g("")).append(countTotal)
				.append(AltazoTaskObjects.g("")).append(hasMoreResults)
				.append(FieldDetails.g("")).append(limit)
				.append(AltazoTaskObjects.g("")).append(start).append(FieldDetails.g(""))
				.append(super.toString()).toString();
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		// Uses the same six fields as equals, each contributing 0 when null, so equal objects hash
		// equally.
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (items != null ? items.hashCode() : 0);
		result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
		result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (start != null ? start.hashCode() : 0);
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

	public Long getCountTotal()
	{
		return internalGetCount(countTotal);
	}

	public void setCountTotal(Long countTotal)
	{
		this.countTotal = countTotal;
	}

	public List<NotificationRecipientResponse> getItems()
	{
		return internalGetList(items);
	}

	public void setItems(List<NotificationRecipientResponse> items)
	{
		this.items = items;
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

	/**
	 * Read through internalGetBoolean, like the other getters, but named without the get prefix.
	 */
	public Boolean hasMoreResults()
	{
		return internalGetBoolean(hasMoreResults);
	}

	public void setHasMoreResults(Boolean hasMoreResults)
	{
		this.hasMoreResults = hasMoreResults;
	}

	// Fields
	// ------

	protected Integer count;
	/**
	 * Gives a no-argument instance an empty list instead of null; the copy and Parcel constructors
	 * overwrite it.
	 */
	protected List<NotificationRecipientResponse> items = new ArrayList<NotificationRecipientResponse>();
	/**
	 * With Gson's version support, this field is excluded from JSON when the configured version is
	 * below 3.03.
	 */
	@Since(3.03)
	protected Long countTotal;
	protected Boolean hasMoreResults;
	@Since(3.03)
	protected Long limit;
	@Since(3.03)
	protected Long start;


}
