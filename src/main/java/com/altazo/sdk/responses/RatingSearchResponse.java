package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.api.AltazoBaseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * This class represents a result from a search returning a list of rating 
 * data objects as a result.
 */
public class RatingSearchResponse extends AltazoResponse {

	/** UID for serialization support. */
	private static final long serialVersionUID = 2226709845905876575L;
	
    /**
     * Static parcelable creator instance.
     */
	public static final Parcelable.Creator<RatingSearchResponse> CREATOR
		= new Parcelable.Creator<RatingSearchResponse>() {
			public RatingSearchResponse createFromParcel(Parcel in) {
				return new RatingSearchResponse(in);
			}

			public RatingSearchResponse[] newArray(int size) {
				return new RatingSearchResponse[size];
			}
		};

	public RatingSearchResponse() {

		super();
	}

	protected RatingSearchResponse(Parcel in) {

		super(in);
		this.count = (Integer)in.readValue(Integer.class.getClassLoader());
		this.items = in.createTypedArrayList(RatingResponse.CREATOR);
		this.countTotal = (Long)in.readValue(Long.class.getClassLoader());
		this.hasMoreResults = (Boolean)in.readValue(Boolean.class.getClassLoader());
		this.limit = (Long)in.readValue(Long.class.getClassLoader());
		this.start = (Long)in.readValue(Long.class.getClassLoader());
	}

	public RatingSearchResponse(final RatingSearchResponse clone) {

		super(clone);
		this.limit = clone.limit;
		this.count = clone.count;
		this.items = clone.items;
		this.start = clone.start;
		this.countTotal = clone.countTotal;
		this.hasMoreResults = clone.hasMoreResults;
	}

	@Override
	public int describeContents() {

        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeTypedList(items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

	@Override
	public String toString() {

		final StringBuilder result = new StringBuilder();
		result.append(AltazoBaseObject.xorDecode(""));
		result.append(this.count);
		result.append(PFMessageInputStream.decodeXorString(""));
		result.append(this.items);
		result.append(AltazoBaseObject.xorDecode(""));
		result.append(this.countTotal);
		result.append(PFMessageInputStream.decodeXorString(""));
		result.append(this.hasMoreResults);
		result.append(AltazoBaseObject.xorDecode(""));
		result.append(this.limit);
		result.append(PFMessageInputStream.decodeXorString(""));
		result.append(this.start);
		result.append(AltazoBaseObject.xorDecode(""));
		result.append(super.toString());
		return result.toString();
	}
	
	@Override
	public int hashCode() {

		int result = super.hashCode();
		result = (31 * result) + ((this.count != null) ? this.count.hashCode() : 0);
		result = (31 * result) + ((this.items != null) ? this.items.hashCode() : 0);
		result = (31 * result) + ((this.countTotal != null) ? this.countTotal.hashCode() : 0);
		result = (31 * result) + ((this.hasMoreResults != null) ? this.hasMoreResults.hashCode() : 0);
		result = (31 * result) + ((this.limit != null) ? this.limit.hashCode() : 0);
		result = (31 * result) + ((this.start != null) ? this.start.hashCode() : 0);
		return result;
	}
	
	@Override
	public boolean equals(final Object obj) {

		if(this == obj) {
			
			return true;
		}
		
		if((obj == null) || (getClass() != obj.getClass())) {
			
			return false;
		}
		
		if(!super.equals(obj)) {
			
			return false;
		}
		final RatingSearchResponse response = (RatingSearchResponse)obj;
		return ((this.count != null) ? this.count.equals(response.count) : (response.count == null))
				&& ((this.items != null) ? this.items.equals(response.items) : (response.items == null))
				&& ((this.countTotal != null) ? this.countTotal.equals(response.countTotal) : (response.countTotal == null))
				&& ((this.hasMoreResults != null) ? this.hasMoreResults.equals(response.hasMoreResults) : (response.hasMoreResults == null))
				&& ((this.limit != null) ? this.limit.equals(response.limit) : (response.limit == null))
				&& ((this.start != null) ? this.start.equals(response.start) : (response.start == null));
	}

	/**
	 * The count of items in this response.
	 */
	protected Integer count;
	
	/**
	 * The rating responses in this result.
	 */
	protected List<RatingResponse> items = new ArrayList<>();
	
	/**
	 * This denotes the total count of results to expect. This comes from the
	 * countTotal JSON value.
	 */
	@Since (3.03)
	protected Long countTotal;
	
	/**
	 * This tells if the query for the listing has more results to pick up. This
	 * is important for loading data from a listing.
	 */
	protected Boolean hasMoreResults;
	
	/**
	 * The limit that was requested by the server.  This can be used to
	 * determine for successive queries how many items you might expect to
	 * receive from the rest of the query.
	 */
	@Since (3.03)
	protected Long limit;
	
	/**
	 * This is the start value that we got back with the server reported as
	 * part of the request.  The idea is this can be used when issuing future
	 * requests to pick up more results for the original query.
	 */
	@Since (3.03)
	protected Long start;
	
	/**
	 * Returns the count.
	 * @return count
	 */
	public Integer getCount() {

		return internalGetCount(this.count);
	}

	/**
	 * Sets the count.
	 * @param count the count to set
	 */
	public void setCount(
		final Integer count) {

		this.count = count;
	}
	
	/**
	 * This returns the count total object for the search that was requested
	 * with the server.
	 * @return count total (searching items)
	 */
	public Long getCountTotal() {

		return internalGetCount(this.countTotal);
	}
	
	/**
	 * Sets the countTotal (only really for a search)
	 * @param countTotal the countTotal to set
	 */
	public void setCountTotal(
		final Long countTotal) {

		this.countTotal = countTotal;
	}
	
	/**
	 * Returns the rating responses.
	 * @return items
	 */
	public List<RatingResponse> getItems() {

		return internalGetList(this.items);
	}

	/**
	 * Sets the items.
	 * @param items the items to set
	 */
	public void setItems(
		final List<RatingResponse> items) {

		this.items = items;
	}
	
	/**
	 * Returns the limit (default count)
	 * @return the limit
	 */
	public Long getLimit() {

		return internalGetCount(this.limit);
	}
	
	/**
	 * Sets the limit (default count)
	 * @param limit the limit to set
	 */
	public void setLimit(
		final Long limit) {

		this.limit = limit;
	}
	
	/**
	 * Returns the start
	 * @return the start
	 */
	public Long getStart() {

		return internalGetCount(this.start);
	}
	
	/**
	 * Sets the start value
	 * @param start the start to set
	 */
	public void setStart(
		final Long start) {

		this.start = start;
	}
	
	/**
	 * This tells if the query for the listing has more results to pick up. This
	 * is important for loading data from a listing.
	 * @return true if there are more results or false if there are no more
	 */
	public Boolean hasMoreResults() {
		
		return internalGetBoolean(this.hasMoreResults);
	}

	/**
	 * Sets the flag for if this has more results to pick up.
	 * @param hasMoreResults the hasMoreResults to set
	 */
	public void setHasMoreResults(
		final Boolean hasMoreResults) {

		this.hasMoreResults = hasMoreResults;
	}
}
