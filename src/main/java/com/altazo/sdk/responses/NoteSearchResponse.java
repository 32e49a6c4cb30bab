/*
 * Holds one page of note search results: a list of NoteFullResponse items plus count, countTotal,
 * start, limit and hasMoreResults, on top of the inherited AltazoResponse fields. Gson fills it
 * from JSON and skips the 3.03 fields for older versions. Android Parcel transport runs through
 * the Parcel constructor, CREATOR and writeToParcel, which must keep the superclass first and the
 * fields in the same order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.playfield.session.StopWatch;

import java.util.ArrayList;
import java.util.List;

public class NoteSearchResponse extends AltazoResponse {

	private static final long serialVersionUID = -1753372377383724893L;
	protected Integer count;
	@Since(3.03) protected Long countTotal;
	protected Boolean hasMoreResults;
	/**
	 * Starting with an empty list means an instance built by the no-arg constructor has no null
	 * items until something assigns one.
	 */
	protected List<NoteFullResponse> items = new ArrayList<NoteFullResponse>();
	@Since(3.03) protected Long limit;
	@Since(3.03) protected Long start;

	public NoteSearchResponse(){

	}

	/* PARCELABLE */

	protected NoteSearchResponse(Parcel in) {
		super(in);
		count = (Integer) in.readValue(Integer.class.getClassLoader());
		countTotal = (Long) in.readValue(Long.class.getClassLoader());
		hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// The items are rebuilt with NoteFullResponse.CREATOR, so the result is a new list of new
		// objects, not the sender's list.
		items = in.createTypedArrayList(NoteFullResponse.CREATOR);
		limit = (Long) in.readValue(Long.class.getClassLoader());
		start = (Long) in.readValue(Long.class.getClassLoader());
	}
	
	/**
	 * Copy Constructor
	 * @param original the NoteSearchResponse to copy from
	 * */
	public NoteSearchResponse(NoteSearchResponse original){
		super(original);
		this.count = original.count;
		this.countTotal = original.countTotal;
		this.hasMoreResults = original.hasMoreResults;
		// The list reference is shared, so adding or removing items through either response is
		// seen by both.
		this.items = original.items;
		this.limit = original.limit;
		this.start = original.start;
	}

	public static final Parcelable.Creator<NoteSearchResponse> CREATOR = new Parcelable.Creator<NoteSearchResponse>() {
		@Override
		public NoteSearchResponse createFromParcel(Parcel in) {
			return new NoteSearchResponse(in);
		}

		@Override
		public NoteSearchResponse[] newArray(int size) {
			return new NoteSearchResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(count);
		dest.writeValue(countTotal);
		dest.writeValue(hasMoreResults);
		// writeTypedList must pair with createTypedArrayList in the constructor at the same
		// position, between hasMoreResults and limit.
		dest.writeTypedList(items);
		dest.writeValue(limit);
		dest.writeValue(start);
	}
	
	/* HASHCODE, EQUALS */


	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// An exact class match means subclass instances never equal a plain NoteSearchResponse.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		NoteSearchResponse that = (NoteSearchResponse) o;

		if (count != null ? !count.equals(that.count) : that.count != null) return false;
		if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
			return false;
		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
			return false;
		// List equality compares elements pairwise in order, so the same notes in a different
		// order are not equal.
		if (items != null ? !items.equals(that.items) : that.items != null) return false;
		if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
		return start != null ? start.equals(that.start) : that.start == null;

	}


	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
		result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
		// Uses the list's hash, which depends on element order and each NoteFullResponse's
		// hashCode.
		result = 31 * result + (items != null ? items.hashCode() : 0);
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (start != null ? start.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("");
		// Labels come from g calls that alternate between the two classes; the superclass text
		// comes last.
		sb.append(TimedObjectHolder.g("")).append(count);
		sb.append(StopWatch.g("")).append(countTotal);
		sb.append(TimedObjectHolder.g("")).append(hasMoreResults);
		sb.append(StopWatch.g("")).append(items);
		sb.append(TimedObjectHolder.g("")).append(limit);
		sb.append(StopWatch.g("")).append(start);
		sb.append(TimedObjectHolder.g("")).append(super.toString());
		return sb.toString();
	}
	
	/* GETTERS AND SETTERS */

	public Integer getCount() {
		// The count helpers take the raw field directly.
		return internalGetCount(count);
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Long getCountTotal() {
		return internalGetCount(countTotal);
	}

	public void setCountTotal(Long countTotal) {
		this.countTotal = countTotal;
	}

	public List<NoteFullResponse> getItems() {
		// The list goes through internalGetList, so callers get whatever that helper returns for
		// the stored list.
		return internalGetList(items);
	}

	public void setItems(List<NoteFullResponse> items) {
		this.items = items;
	}

	public Long getLimit() {
		return internalGetCount(limit);
	}

	public void setLimit(Long limit) {
		this.limit = limit;
	}

	public Long getStart() {
		return internalGetCount(start);
	}

	public void setStart(Long start) {
		this.start = start;
	}

	public Boolean hasMoreResults() {
		return internalGetBoolean(hasMoreResults);
	}

	public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}
}
