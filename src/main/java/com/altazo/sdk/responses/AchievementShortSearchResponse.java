/*
 * Holds one page of achievement search results: the matched items plus the paging values count,
 * countTotal, limit and start, and a flag for more results. The object moves through an Android
 * Parcel in a fixed field order, with the superclass part first and then this class's fields.
 * Equality and hashing are based on field values. Getters pass each field through inherited
 * helpers instead of returning it raw.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.data.AltazoKeys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AchievementShortSearchResponse extends AltazoResponse implements Serializable, Parcelable
{
	// *** Version Number **********************************
	private static final long serialVersionUID = -4126908506597718393L;
	
	// *** Attributes **************************************
	protected Boolean hasMoreResults;
	
	protected Integer count;
	
	/**
	 * Starts as an empty list, so a new response holds no null here; setItems or the Parcel
	 * constructor can still replace it with null.
	 */
	protected List<AchievementShortResponse> items = new ArrayList<AchievementShortResponse>();

	/**
	 * Gson skips countTotal, limit and start when it is configured with a version below 3.03; with
	 * no version set, these fields are always handled.
	 */
	@Since(3.03)
	protected Long countTotal;

	@Since(3.03)
	protected Long limit;

	@Since(3.03)
	protected Long start;


	// *** Standard Constructors ***************************
	public AchievementShortSearchResponse() {
		super();
	}
	
	/**
	 * Must read in exactly the order writeToParcel writes, after super(in) consumes the base part.
	 * Reordering only one side misassigns values, for example reading count into hasMoreResults.
	 */
	protected AchievementShortSearchResponse(Parcel in) {
		super(in);
		hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		count = (Integer) in.readValue(Integer.class.getClassLoader());
		// Android returns null here when a null list was written, so items may be null after
		// unparcelling.
		items = in.createTypedArrayList(AchievementShortResponse.CREATOR);
		countTotal = (Long) in.readValue(Long.class.getClassLoader());
		limit = (Long) in.readValue(Long.class.getClassLoader());
		start = (Long) in.readValue(Long.class.getClassLoader());
	}
	
	/**
	 * Lets Android rebuild single instances and arrays from a Parcel through the protected
	 * constructor.
	 */
	public static final Parcelable.Creator<AchievementShortSearchResponse> CREATOR = new Parcelable.Creator<AchievementShortSearchResponse>() {
		@Override
		public AchievementShortSearchResponse createFromParcel(Parcel in) {
			return new AchievementShortSearchResponse(in);
		}

		@Override
		public AchievementShortSearchResponse[] newArray(int size) {
			return new AchievementShortSearchResponse[size];
		}
	};
	
	// *** Copy Constructor ********************************
	public AchievementShortSearchResponse(AchievementShortSearchResponse copy) {
		super(copy);
		hasMoreResults = copy.hasMoreResults;
		count = copy.count;
		// The list reference is shared, not duplicated, so adding to the copy's items also changes
		// the source's items.
		items = copy.items;
		countTotal = copy.countTotal;
		limit = copy.limit;
		start = copy.start;
	}

	// *** Parcelable **************************************
	@Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written contents.
        return 0;
    }
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base fields are written first, matching the super(in) call that the Parcel constructor
		// makes before reading its own fields.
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
		// The instanceof test also rejects null.
		if (!(that instanceof AchievementShortSearchResponse)) {
			return false;
		}
		// Base fields are checked first. Then each field is compared null-safely: two nulls count
		// as equal, but a null against a value does not.
		if (!super.equals(that)) {
			return false;
		}
		AchievementShortSearchResponse thatAchievementShortSearch = (AchievementShortSearchResponse) that;
		if (this.hasMoreResults != null ? !this.hasMoreResults.equals(thatAchievementShortSearch.hasMoreResults) : thatAchievementShortSearch.hasMoreResults != null) {
			return false;
		}
		if (this.count != null ? !this.count.equals(thatAchievementShortSearch.count) : thatAchievementShortSearch.count != null) {
			return false;
		}
		// List.equals compares elements one by one in order, so the same items in a different
		// order make two responses unequal.
		if (this.items != null ? !this.items.equals(thatAchievementShortSearch.items) : thatAchievementShortSearch.items != null) {
			return false;
		}
		if (this.countTotal != null ? !this.countTotal.equals(thatAchievementShortSearch.countTotal) : thatAchievementShortSearch.countTotal != null) {
			return false;
		}
		if (this.limit != null ? !this.limit.equals(thatAchievementShortSearch.limit) : thatAchievementShortSearch.limit != null) {
			return false;
		}
		if (this.start != null ? !this.start.equals(thatAchievementShortSearch.start) : thatAchievementShortSearch.start != null) {
			return false;
		}
		return true;
		
	}
	
	@Override
	public String toString() {		
		StringBuilder sb = new StringBuilder();
		// Appends a label from a helper call before each field value, then ends with the
		// superclass's text.
		sb.append(TimedObjectHolder.decodeString("")).append(hasMoreResults).append(AltazoKeys.unscramble("")).append(count).append(TimedObjectHolder.decodeString("")).append(items).append(AltazoKeys.unscramble("")).append(countTotal).append(TimedObjectHolder.decodeString("")).append(limit).append(AltazoKeys.unscramble("")).append(start).append(TimedObjectHolder.decodeString("")).append(super.toString());
		return sb.toString();
	}
	
	@Override
	public int hashCode() {
		// Folds the fields in the same order as equals, using multiplier 31 and treating nulls as
		// 0. For example, a super hash of 1 with all six fields null gives 31^6 = 887503681;
		// larger results wrap in int arithmetic.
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
		// The stored value goes through an inherited helper, so the result may differ from what
		// setCount stored.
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
	
	public List<AchievementShortResponse> getItems() {
		// Returns whatever the inherited list helper yields for items, not necessarily the field
		// itself.
		return internalGetList(items);
	}
	
	public void setItems(List<AchievementShortResponse> itemsList) {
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
		// Like the count getters, this passes the stored flag through an inherited helper rather
		// than returning it directly.
		return internalGetBoolean(hasMoreResults);
	}
	
	public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}
	
	
}
