package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.responsesJackson.ListingCategory;

import java.util.ArrayList;
import java.util.List;

public class ListingCategorySearchResponse extends AltazoResponse {
	private static final long serialVersionUID = -1322289326539329887L;
	protected Integer count;
	@Since(3.03)
	protected Long countTotal;
	protected Boolean hasMoreResults;
	protected List<ListingCategory> items = new ArrayList<ListingCategory>();
	@Since(3.03)
	protected Long limit;
	@Since(3.03)
	protected Long start;
	
	public ListingCategorySearchResponse(){}

	public ListingCategorySearchResponse(ListingCategorySearchResponse obj) {
		super(obj);
		count = obj.count;
		countTotal = obj.countTotal;
		hasMoreResults = obj.hasMoreResults;
		items = obj.items;
		limit = obj.limit;
		start = obj.start;
	}
	
	/**
	 * Retrieve the total number of entities in this group.
	 * 
	 * @return The number of this type of entity
	 */
	public Integer getCount() {
		return internalGetCount(count);
	}
	
	/**
	 * Set the total number of entities in this group.
	 * 
	 * @param count
	 *            The number of this type of entity
	 */
	public void setCount(Integer count) {
		this.count = count;
	}
	
	/**
	 * Retrieve the total number of items of this type available to be returned.
	 * 
	 * @since 3.03
	 * @return The total number of items available
	 */
	public Long getCountTotal() {
		return internalGetCount(countTotal);
	}
	
	/**
	 * Set the total number of items of this type available to be returned.
	 * 
	 * @since 3.03
	 * @param countTotal
	 *            The number of items available
	 */
	public void setCountTotal(Long countTotal) {
		this.countTotal = countTotal;
	}
	
	/**
	 * If this returns true then there may be more results than shown here.
	 * 
	 * @return the hasMoreResults
	 */
	public Boolean hasMoreResults() {
		return internalGetBoolean(hasMoreResults);
	}

	/**
	 * Set whether there may be more results than shown here.
	 * 
	 * @param hasMoreResults
	 *            the hasMoreResults to set
	 */
	public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}
	
	/**
	 * Retrieve the data items as a list of the specific type.
	 * 
	 * @return A list of objects of this type
	 */
	public List<ListingCategory> getItems() {
		return internalGetList(items);
	}
	
	/**
	 * Set the data items as a list of the specific type.
	 * 
	 * @param items
	 *            A list of objects of this type
	 */
	public void setItems(List<ListingCategory> items) {
		this.items = items;
	}
	
	/**
	 * Retrieve the maximum number of items to return.
	 * 
	 * @since 3.03
	 * @return Returns the maximum number of items to return.
	 */
	public Long getLimit() {
		return internalGetCount(limit);
	}
	
	/**
	 * Set the maximum number of items to return.
	 * 
	 * @since 3.03
	 * @param limit
	 *            the limit to set
	 */
	public void setLimit(Long limit) {
		this.limit = limit;
	}
	
	/**
	 * Retrieve the offset on this page.
	 * 
	 * @since 3.03
	 * @return the start
	 */
	public Long getStart() {
		return internalGetCount(start);
	}
	
	/**
	 * Set the offset on this page.
	 * 
	 * @since 3.03
	 * @param start
	 *            the start to set
	 */
	public void setStart(Long start) {
		this.start = start;
	}
	
	/**
	 * Equals.
	 * @param obj  obj to compare
	 * @return true if equal
	 */
	@Override
	public boolean equals(Object obj) {
		boolean same = false;
		if (this == obj) {
			same = true;
		} else if (obj == null || getClass() != obj.getClass()) {
			same = false;
		} else {
			same =  super.equals(obj);
			ListingCategorySearchResponse that = (ListingCategorySearchResponse) obj;
			same = same && (count != null ? count.equals(that.count) : that.count == null);
			same = same && (countTotal != null ? countTotal.equals(that.countTotal) : that.countTotal == null);
			same = same && (hasMoreResults != null ? hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults == null);
			same = same && (items != null ? items.equals(that.items) : that.items == null);
			same = same && (limit != null ? limit.equals(that.limit) : that.limit == null);
			same = same && (start != null ? start.equals(that.start) : that.start == null);
		}       

		return same;
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
		result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
		result = 31 * result + (items != null ? items.hashCode() : 0);
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (start != null ? start.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(AltazoBaseObject.g(""));
		sb.append(count).append(AltazoBaseObject.g(""));
		sb.append(countTotal).append(AltazoBaseObject.g(""));
		sb.append(hasMoreResults).append(AltazoBaseObject.g(""));
		sb.append(items).append(AltazoBaseObject.g(""));
		sb.append(limit).append(AltazoBaseObject.g(""));
		sb.append(start).append(AltazoBaseObject.g(""));
		sb.append(super.toString());
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(count);
		out.writeValue(countTotal);
		out.writeValue(hasMoreResults);
		out.writeTypedList(items);
		out.writeValue(limit);
		out.writeValue(start);
	}

	protected ListingCategorySearchResponse(Parcel in) {
		super(in);
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
		this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.items = in.createTypedArrayList(ListingCategory.CREATOR);
		this.limit = (Long) in.readValue(Long.class.getClassLoader());
		this.start = (Long) in.readValue(Long.class.getClassLoader());
	}

	public static final Parcelable.Creator<ListingCategorySearchResponse> CREATOR = new Parcelable.Creator<ListingCategorySearchResponse>() {
		@Override
		public ListingCategorySearchResponse createFromParcel(Parcel source) {
			return new ListingCategorySearchResponse(source);
		}

		@Override
		public ListingCategorySearchResponse[] newArray(int size) {
			return new ListingCategorySearchResponse[size];
		}
	};
}
