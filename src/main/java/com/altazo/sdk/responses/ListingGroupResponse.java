/*
 * Couples a category response with a list of listing responses on top of the simple response base.
 * It supports copying, equality, hashing, text output and Android parcelling for both. Every such
 * method delegates to the superclass first and then handles category before listings. The parcel
 * writer and the Parcel constructor rely on that shared order to line up. Reading goes through the
 * CREATOR, which calls the Parcel constructor.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;
import java.util.List;

public class ListingGroupResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -3038078978331388419L;
	protected CategoryResponse category;
	/**
	 * Unlike the list fields of the sibling responses, this has no initializer, so it is null
	 * until set or read from a parcel.
	 */
	protected List<ListingResponse> listings;
	
	public ListingGroupResponse(){}

	/**
	 * Create a copy of another ListingGroupResponse.
	 * 
	 * @param obj
	 *            The object to copy
	 */
	public ListingGroupResponse(ListingGroupResponse obj) {
		super(obj);
		category = obj.category;
		// Shares the category object and the listings list with the source instead of copying
		// them.
		listings = obj.listings;
	}

	/**
	 * @return the category
	 */
	public CategoryResponse getCategory() {
		return AltazoDataObject.internalGetCustomObj(category, CategoryResponse.class);
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(CategoryResponse category) {
		this.category = category;
	}

	/**
	 * @return the listings
	 */
	public List<ListingResponse> getListings() {
		return internalGetList(listings);
	}

	/**
	 * @param listings
	 *            the listings to set
	 */
	public void setListings(List<ListingResponse> listings) {
		this.listings = listings;
	}

	/**
	 * Equals
	 * 
	 * @param obj
	 *            the object to compare
	 * @return true if this and obj are equal
	 */
	@Override
	public boolean equals(Object obj) {
		boolean same = false;
		if (this == obj) {
			same = true;
		} else if (!(obj instanceof ListingGroupResponse)) {
			same = false;
		} else {
			same = super.equals(obj);
			ListingGroupResponse that = (ListingGroupResponse) obj;
			// A null category or listings matches only a null on the other side. Otherwise the
			// objects' own equals decides.
			same = same && (category != null ? category.equals(that.category) : that.category == null);
			same = same && (listings != null ? listings.equals(that.listings) : that.listings == null);
		}       

		return same;
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (category != null ? category.hashCode() : 0);
		// With a super hash of h, a null category and null listings, the result is 31 * (31 * h).
		result = 31 * result + (listings != null ? listings.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(Unsigned.g(""));
        sb.append(category).append(JsonHelp.g(""));
        sb.append(listings).append(Unsigned.g(""));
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
		// writeParcelable stores the class name ahead of the data, and a null category is written
		// as a null marker. The flags are passed as 0.
		out.writeParcelable(category, 0);
		out.writeTypedList(listings);
	}

	protected ListingGroupResponse(Parcel in) {
		super(in);
		// Must be read right after the superclass state and before the listings, matching
		// writeToParcel. The CategoryResponse class loader resolves the stored class name.
		this.category = (CategoryResponse)in.readParcelable(CategoryResponse.class.getClassLoader());
		// Each element is rebuilt with ListingResponse.CREATOR, and a list written as null comes
		// back as null.
		this.listings = in.createTypedArrayList(ListingResponse.CREATOR);
	}

	public static final Parcelable.Creator<ListingGroupResponse> CREATOR = new Parcelable.Creator<ListingGroupResponse>() {
		@Override
		public ListingGroupResponse createFromParcel(Parcel source) {
			return new ListingGroupResponse(source);
		}

		@Override
		public ListingGroupResponse[] newArray(int size) {
			return new ListingGroupResponse[size];
		}
	};
}
