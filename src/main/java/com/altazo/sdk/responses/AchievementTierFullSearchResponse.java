/*
 * Carries one page of achievement tier search results: the matched tier items, the paging values
 * count, countTotal, limit and start, and a more-results flag. The fields travel through an
 * Android Parcel in a fixed order, with the inherited part first. Two instances are equal when
 * every field matches null-safely, and hashCode follows the same fields. Each getter returns its
 * field through an inherited helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.support.MachTimer;

import java.util.ArrayList;
import java.util.List;

public class AchievementTierFullSearchResponse extends AltazoResponse 
{
	// *** Version Number **********************************
	private static final long serialVersionUID = 2026644397522353654L;
	
	// *** Attributes **************************************
	protected Boolean hasMoreResults;
	
	protected Integer count;
	
	/**
	 * Initialised empty so a freshly built response never holds null here; setItems or
	 * unparcelling can still leave it null.
	 */
	protected List<AchievementTierFullResponse> items = new ArrayList<AchievementTierFullResponse>();

	/**
	 * With Gson configured to a version below 3.03, these three paging fields are ignored in both
	 * directions; without a version setting, they are always processed.
	 */
	@Since(3.03)
	protected Long countTotal;

	@Since(3.03)
	protected Long limit;

	@Since(3.03)
	protected Long start;


	// *** Standard Constructors ***************************
	public AchievementTierFullSearchResponse() {
		super();
	}
	
	/**
	 * The read order mirrors writeToParcel exactly, with the base part read by super(in) first.
	 * Changing one side without the other shifts every later value into the wrong field.
	 */
	protected AchievementTierFullSearchResponse(Parcel in) {
		super(in);
		hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		count = (Integer) in.readValue(Integer.class.getClassLoader());
		// Yields null when a null list was written, so items can come back null.
		items = in.createTypedArrayList(AchievementTierFullResponse.CREATOR);
		countTotal = (Long) in.readValue(Long.class.getClassLoader());
		limit = (Long) in.readValue(Long.class.getClassLoader());
		start = (Long) in.readValue(Long.class.getClassLoader());
	}
	
	/**
	 * Android uses this factory to recreate objects and typed arrays from a Parcel.
	 */
	public static final Parcelable.Creator<AchievementTierFullSearchResponse> CREATOR = new Parcelable.Creator<AchievementTierFullSearchResponse>() {
		@Override
		public AchievementTierFullSearchResponse createFromParcel(Parcel in) {
			return new AchievementTierFullSearchResponse(in);
		}

		@Override
		public AchievementTierFullSearchResponse[] newArray(int size) {
			return new AchievementTierFullSearchResponse[size];
		}
	};
	
	// *** Copy Constructor ********************************
	public AchievementTierFullSearchResponse(AchievementTierFullSearchResponse copy) {
		super(copy);
		hasMoreResults = copy.hasMoreResults;
		count = copy.count;
		// Both objects end up holding the same list instance, so changes made through one are
		// visible through the other.
		items = copy.items;
		countTotal = copy.countTotal;
		limit = copy.limit;
		start = copy.start;
	}

	// *** Parcelable **************************************
	@Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base part is written before this class's fields so the layout matches the
		// constructor's read sequence.
		super.writeToParcel(dest, flags);
		dest.writeValue(hasMoreResults);
		dest.writeValue(count);
		dest.writeTypedList(items);
		dest.writeValue(countTotal);
		dest.writeValue(limit);
		dest.writeValue(start);
	}

	// *** Object Overrides ********************************
	@Override
	public boolean equals(Object that) {
		
		if (this == that) {
			return true;
		}
		// Null fails this check as well.
		if (!(that instanceof AchievementTierFullSearchResponse)) {
			return false;
		}
		// After the base fields match, each field is compared so that null equals only null.
		if (!super.equals(that)) {
			return false;
		}
		AchievementTierFullSearchResponse thatAchievementTierFullSearch = (AchievementTierFullSearchResponse) that;
		if (this.hasMoreResults != null ? !this.hasMoreResults.equals(thatAchievementTierFullSearch.hasMoreResults) : thatAchievementTierFullSearch.hasMoreResults != null) {
			return false;
		}
		if (this.count != null ? !this.count.equals(thatAchievementTierFullSearch.count) : thatAchievementTierFullSearch.count != null) {
			return false;
		}
		// List.equals is order-sensitive, so identical tiers listed in a different order do not
		// match.
		if (this.items != null ? !this.items.equals(thatAchievementTierFullSearch.items) : thatAchievementTierFullSearch.items != null) {
			return false;
		}
		if (this.countTotal != null ? !this.countTotal.equals(thatAchievementTierFullSearch.countTotal) : thatAchievementTierFullSearch.countTotal != null) {
			return false;
		}
		if (this.limit != null ? !this.limit.equals(thatAchievementTierFullSearch.limit) : thatAchievementTierFullSearch.limit != null) {
			return false;
		}
		if (this.start != null ? !this.start.equals(thatAchievementTierFullSearch.start) : thatAchievementTierFullSearch.start != null) {
			return false;
		}
		return true;
		
	}
	
	@Override
	public String toString() {		
		StringBuilder sb = new StringBuilder();
		// Pairs each field value with a label returned by a helper, then adds the superclass text
		// at the end.
		sb.append(PFEvent.decodeXorString("")).append(hasMoreResults).append(MachTimer.decodeString("")).append(count).append(PFEvent.decodeXorString("")).append(items).append(MachTimer.decodeString("")).append(countTotal).append(PFEvent.decodeXorString("")).append(limit).append(MachTimer.decodeString("")).append(start).append(PFEvent.decodeXorString("")).append(super.toString());
		return sb.toString();
	}
	
	@Override
	public int hashCode() {
		// Combines the fields in equals order, multiplying by 31 at each step and counting null as
		// 0. For example, with a base hash of 1 and all fields null, the result is 31^6 =
		// 887503681; bigger values wrap around in int.
		int hashCode = super.hashCode();
		hashCode = 31 * hashCode + (this.hasMoreResults==null?0:this.hasMoreResults.hashCode());
		hashCode = 31 * hashCode + (this.count==null?0:this.count.hashCode());
		hashCode = 31 * hashCode + (this.items==null?0:this.items.hashCode());
		hashCode = 31 * hashCode + (this.countTotal==null?0:this.countTotal.hashCode());
		hashCode = 31 * hashCode + (this.limit==null?0:this.limit.hashCode());
		hashCode = 31 * hashCode + (this.start==null?0:this.start.hashCode());
		return hashCode;
	}
	
	
	// *** Getters/Setters *********************************
	public Integer getCount() {
		// Goes through an inherited helper, so the returned value can differ from the one stored
		// by setCount.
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
	
	public List<AchievementTierFullResponse> getItems() {
		// Hands back the inherited helper's result for items, not necessarily the stored list.
		return internalGetList(items);
	}
	
	public void setItems(List<AchievementTierFullResponse> itemsList) {
		this.items = itemsList;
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
		// The stored flag is returned through an inherited helper rather than directly.
		return internalGetBoolean(hasMoreResults);
	}
	
	public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}
	
	
}
