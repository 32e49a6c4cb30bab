/*
 * Holds a page of pack search results: the PackResponse items, a more-results flag and a count,
 * plus the paging values countTotal, limit and start, on top of AltazoResponse state. The three
 * Long paging fields carry Gson's @Since(3.03) marker, so a Gson instance set to a lower version
 * skips them in both directions. For Parcel transport, the constructor reads superclass state,
 * flag, count, items, countTotal, limit and start, in exactly the order writeToParcel writes them.
 * Count-like getters go through internalGetCount and the flag goes through internalGetBoolean
 * instead of returning the raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackSearchResponse extends AltazoResponse implements Serializable, Parcelable {

	/**
	 * Changing this value breaks Java deserialization of instances serialized under the current
	 * value.
	 */
	private static final long serialVersionUID = 8561413027073025896L;
	
	/**
	 * Android finds this field by the exact name CREATOR when unparceling; newArray gives an array
	 * of null slots for the caller to fill.
	 */
	public static final Parcelable.Creator<PackSearchResponse> CREATOR = new Parcelable.Creator<PackSearchResponse>() {
		@Override
		public PackSearchResponse createFromParcel(Parcel in) {
			return new PackSearchResponse(in);
		}
		
		@Override
		public PackSearchResponse[] newArray(int size) {
			return new PackSearchResponse[size];
		}
	};
	
	/**
	 * A new instance starts with an empty list rather than null, though setItems or the copy
	 * constructor may put null here.
	 */
	protected List<PackResponse> items = new ArrayList<PackResponse>();
	protected Boolean hasMoreResults;
	protected Integer count;

	/**
	 * Gson honours these three fields only with no version set or with setVersion at 3.03 or
	 * above; a Gson set to an older version leaves them null when parsing and omits them when
	 * writing.
	 */
	@Since(3.03d)
	protected Long countTotal;
	@Since(3.03d)
	protected Long limit;
	@Since(3.03d)
	protected Long start;

	
	public PackSearchResponse() {
		super();
	}
	
	/**
	 * The paging values are read last, after the typed item list, matching the tail of
	 * writeToParcel; inserting a new field anywhere but the same position on both sides misaligns
	 * every read that follows.
	 */
	protected PackSearchResponse(Parcel in) {
		super(in);
		this.hasMoreResults = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
		this.count = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.items = in.createTypedArrayList(PackResponse.CREATOR);
		
		this.countTotal = ((Long) in.readValue(Long.class.getClassLoader()));
		this.limit = ((Long) in.readValue(Long.class.getClassLoader()));
		this.start = ((Long) in.readValue(Long.class.getClassLoader()));
	}

	/**
	 * Shallow copy: items is the same list instance as in the source, so later changes to that
	 * list are seen by both objects.
	 */
	public PackSearchResponse(PackSearchResponse in){
		super(in);
		this.hasMoreResults = in.hasMoreResults;
		this.count = in.count;
		this.items = in.items;
		this.countTotal = in.countTotal;
		this.limit = in.limit;
		this.start = in.start;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * writeValue tags each boxed value with its type, which is what lets a null flag, count or
	 * paging value come back as null in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(hasMoreResults);
		dest.writeValue(count);
		dest.writeTypedList(items);
		dest.writeValue(countTotal);
		dest.writeValue(limit);
		dest.writeValue(start);
	}
	
	/**
	 * Accepts any PackSearchResponse through instanceof, requires matching superclass state, then
	 * needs each of the six fields to be both null or equal; items use List.equals, so order
	 * counts.
	 */
	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		
		if (!(that instanceof PackSearchResponse)) {
			return false;
		}
		
		if (!super.equals(that)) {
			return false;
		}
		
		PackSearchResponse thatObj = ((PackSearchResponse) that);
		if (this.hasMoreResults != null) {
			if (!this.hasMoreResults.equals(thatObj.hasMoreResults)) {
				return false;
			}
		} else {
			if (thatObj.hasMoreResults != null) {
				return false;
			}
		}
		
		if (this.count != null) {
			if (!this.count.equals(thatObj.count)) {
				return false;
			}
		} else {
			if (thatObj.count != null) {
				return false;
			}
		}
		
		if (this.items != null) {
			if (!this.items.equals(thatObj.items)) {
				return false;
			}
		} else {
			if (thatObj.items != null) {
				return false;
			}
		}
		
		if (this.countTotal != null) {
			if (!this.countTotal.equals(thatObj.countTotal)) {
				return false;
			}
		} else {
			if (thatObj.countTotal != null) {
				return false;
			}
		}
		
		if (this.limit != null) {
			if (!this.limit.equals(thatObj.limit)) {
				return false;
			}
		} else {
			if (thatObj.limit != null) {
				return false;
			}
		}
		
		if (this.start != null) {
			if (!this.start.equals(thatObj.start)) {
				return false;
			}
		} else {
			if (thatObj.start != null) {
				return false;
			}
		}
		
		return true;
	}
	
	@Override
	public String toString() {
	    // Appends flag, count, items, countTotal, limit and start in that order, each after a
	    // separator from a helper call, and the superclass text last.
	    return new StringBuilder().insert(0, UNumber.decodeString("")).append(hasMoreResults).append(MachTimer.decodeString("")).append(count).append(UNumber.decodeString("")).append(items).append(MachTimer.decodeString("")).append(countTotal).append(UNumber.decodeString("")).append(limit).append(MachTimer.decodeString("")).append(start).append(UNumber.decodeString("")).append(super.toString()).toString();
	}
	
	@Override
	public int hashCode() {
	    // Folds in the same six fields as equals, counting null as 0; with superclass hash 0, all
	    // other fields null and an empty list (List hash 1), only that 1 survives, multiplied by
	    // 31 three more times to give 29791.
	    int result = super.hashCode();
		result = (31*result)+((this.hasMoreResults != null) ? this.hasMoreResults.hashCode() : 0);
	    result = (31*result)+((this.count != null) ? this.count.hashCode() : 0);
	    result = (31*result)+((this.items != null) ? this.items.hashCode() : 0);
	    result = (31*result)+((this.countTotal != null) ? this.countTotal.hashCode() : 0);
	    result = (31*result)+((this.limit != null) ? this.limit.hashCode() : 0);
	    result = (31*result)+((this.start != null) ? this.start.hashCode() : 0);
	    return result;
	}


	/**
	 * @return the count
	 */
	public Integer getCount() {
		return internalGetCount(count);
	}
	/**
	 * @param count the count to set
	 */
	public void setCount(Integer count) {
		this.count = count;
	}
	/**
	 * @return the countTotal
	 */
	public Long getCountTotal() {
		// Uses the same internalGetCount helper as getCount, here with a Long field.
		return internalGetCount(countTotal);
	}
	/**
	 * @param countTotal the countTotal to set
	 */
	public void setCountTotal(Long countTotal) {
		this.countTotal = countTotal;
	}
	/**
	 * @return the items
	 */
	public List<PackResponse> getItems() {
		// Returns the list through internalGetList rather than the raw field.
		return internalGetList(items);
	}
	/**
	 * @param items the items to set
	 */
	public void setItems(List<PackResponse> items) {
		this.items = items;
	}
	/**
	 * @return the limit
	 */
	public Long getLimit() {
		return internalGetCount(limit);
	}
	/**
	 * @param limit the limit to set
	 */
	public void setLimit(Long limit) {
		this.limit = limit;
	}
	/**
	 * @return the start
	 */
	public Long getStart() {
		return internalGetCount(start);		
	}
	/**
	 * @param start the start to set
	 */
	public void setStart(Long start) {
		this.start = start;
	}

	public Boolean hasMoreResults(){
		// Returns the flag through internalGetBoolean rather than the field, which can be null.
		return internalGetBoolean(hasMoreResults);
	}
	
	public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}
}
