/*
 * Carries one page of cell carrier search results: a list of CellCarrierResponse items plus the
 * paging values count, countTotal, limit and start, and the flags favorited and hasMoreResults.
 * For Parcel transport the superclass part is written first, then each field in a fixed order,
 * with the items rebuilt through CellCarrierResponse.CREATOR on the way back in. equals and
 * hashCode cover every field, including the list, whose comparison depends on each item's equals.
 * Getters route values through inherited helpers, while setters store them as given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.helpers.FieldMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CellCarrierSearchResponse extends AltazoResponse implements
		Serializable, Parcelable {

	private static final long serialVersionUID = -3637757080369934246L;

	protected Integer count;

	@Since(3.03)
	protected Long countTotal;

	protected Boolean favorited;

	protected Boolean hasMoreResults;

	/**
	 * Starts as an empty list, so a newly built instance has items to iterate; the Parcel
	 * constructor and setItems can still replace it, including with null.
	 */
	protected List<CellCarrierResponse> items = new ArrayList<CellCarrierResponse>();

	@Since(3.03)
	protected Long limit;

	@Since(3.03)
	protected Long start;

	public CellCarrierSearchResponse() {
		super();
	}

	protected CellCarrierSearchResponse(Parcel in) {
		super(in);
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
		this.favorited = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// Reads the list written by writeTypedList and builds each element with
		// CellCarrierResponse.CREATOR; a list written as null comes back as null.
		this.items = in.createTypedArrayList(CellCarrierResponse.CREATOR);
		this.limit = (Long) in.readValue(Long.class.getClassLoader());
		this.start = (Long) in.readValue(Long.class.getClassLoader());
	}

	public CellCarrierSearchResponse(CellCarrierSearchResponse src) {
		super(src);
		this.count = src.count;
		this.countTotal = src.countTotal;
		this.favorited = src.favorited;
		this.hasMoreResults = src.hasMoreResults;
		// Assigns the same list reference, so adding or removing items through either object
		// changes both.
		this.items = src.items;
		this.limit = src.limit;
		this.start = src.start;
	}
	
    public static final Parcelable.Creator<CellCarrierSearchResponse> CREATOR =
            new Parcelable.Creator<CellCarrierSearchResponse>() {
        public CellCarrierSearchResponse createFromParcel(Parcel in) {
            return new CellCarrierSearchResponse(in);
        }

        public CellCarrierSearchResponse[] newArray(int size) {
            return new CellCarrierSearchResponse[size];
        }
    };

	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
        dest.writeValue(count);
        dest.writeValue(countTotal);
        dest.writeValue(favorited);
        dest.writeValue(hasMoreResults);
		// Position matters: the list sits between hasMoreResults and limit, matching the Parcel
		// constructor, and any new field must be added at the same spot in both places.
		dest.writeTypedList(items);
		dest.writeValue(limit);
		dest.writeValue(start);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		if (!super.equals(obj)) return false;

		CellCarrierSearchResponse that = (CellCarrierSearchResponse) obj;

		if (count != null ? !count.equals(that.count) : that.count != null)
			return false;
		if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
			return false;
		if (favorited != null ? !favorited.equals(that.favorited) : that.favorited != null)
			return false;
		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
			return false;
		// List equality compares elements one by one in order, so two responses with the same
		// carriers in a different order are not equal.
		if (items != null ? !items.equals(that.items) : that.items != null)
			return false;
		if (limit != null ? !limit.equals(that.limit) : that.limit != null)
			return false;
		return start != null ? start.equals(that.start) : that.start == null;
	}

	@Override
	public String toString() {
		return new StringBuilder()
				.append(DataReader.decodeString("")).append(count)
				.append(FieldMapper.decodeString("")).append(countTotal)
				.append(DataReader.decodeString("")).append(favorited)
				.append(FieldMapper.decodeString("")).append(hasMoreResults)
				.append(DataReader.decodeString("")).append(items).append(FieldMapper.decodeString("")).append(limit)
				.append(DataReader.decodeString("")).append(start).append(FieldMapper.decodeString("")).append(super.toString())
				.toString();
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each step multiplies the result by 31 and adds the field's hash, and int overflow wraps
		// silently; for example, a super hash of 2 and a count of 5 give 67 before countTotal is
		// mixed in.
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
		result = 31 * result + (favorited != null ? favorited.hashCode() : 0);
		result = 31 * result
				+ (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
		result = 31 * result + (items != null ? items.hashCode() : 0);
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (start != null ? start.hashCode() : 0);
		return result;
	}

	public Integer getCount() {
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

	public List<CellCarrierResponse> getItems() {
		return internalGetList(items);
	}

	public void setItems(List<CellCarrierResponse> items) {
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

	// Getters and Setters for Booleans

	public Boolean hasMoreResults() {
		// The returned Boolean comes from the inherited internalGetBoolean helper rather than the
		// raw field.
		return internalGetBoolean(hasMoreResults);
	}

	public Boolean isFavorited() {
		return internalGetBoolean(favorited);
	}

	public void setFavorited(Boolean favorited) {
		this.favorited = favorited;
	}

	public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}
	
}
