/*
 * Extends the listing response with a list of filter responses, and carries that list through
 * copying, equality, hashing, text output and Android parcelling. Each of those methods handles
 * the inherited state first by calling the superclass and then adds the filters. The parcel writer
 * and the Parcel constructor must therefore stay in the same order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.helpers.FieldMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListingFullResponse extends ListingResponse implements Serializable, Parcelable {
	private static final long serialVersionUID = 6811875618262554496L;
	/**
	 * Starts as an empty list. The setter can replace it with null, and equals, hashCode and
	 * parcelling all accept that.
	 */
	protected List<FilterResponse> filters = new ArrayList<FilterResponse>();
	
	public ListingFullResponse(){}

	public ListingFullResponse(ListingFullResponse b) {
		super(b);
		// Assigns the reference, so the copy and the source share one filters list.
		filters = b.filters;
	}

	/**
	 * Retrieve listing filters.
	 * 
	 * @return the filters
	 */
	public List<FilterResponse> getFilters() {
		return internalGetList(filters);
	}
	
	/**
	 * Filters, as a list, for this listing.
	 * 
	 * @param filters
	 *            the filters to set
	 */
	public void setFilters(List<FilterResponse> filters) {
		this.filters = filters;
	}
	
	/**
	 * Equals.
	 * @param obj  Object to compare
	 * @return true if equal
	 */
	@Override
	public boolean equals(Object obj) {
		boolean same = false;
		if (this == obj) {
			same = true;
		} else if (!(obj instanceof ListingFullResponse)) {
			same = false;
		} else {
			same = super.equals(obj);
			ListingFullResponse that = (ListingFullResponse) obj;
			same = same && (filters != null ? filters.equals(that.filters) : that.filters == null);
		}       

		return same;
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		// A null filters list adds 0, so with a superclass hash of h the result is 31 * h.
		result = 31 * result + (filters != null ? filters.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(FieldDetails.g(""));
		sb.append(filters).append(FieldMapper.g(""));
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
		// Written after the superclass fields, and the Parcel constructor reads it back at the
		// same point. A null list round-trips as null.
		out.writeTypedList(filters);
	}

	protected ListingFullResponse(Parcel in) {
		super(in);
		this.filters = in.createTypedArrayList(FilterResponse.CREATOR);
	}

	public static final Parcelable.Creator<ListingFullResponse> CREATOR = new Parcelable.Creator<ListingFullResponse>() {
		@Override
		public ListingFullResponse createFromParcel(Parcel source) {
			return new ListingFullResponse(source);
		}

		@Override
		public ListingFullResponse[] newArray(int size) {
			return new ListingFullResponse[size];
		}
	};
}
