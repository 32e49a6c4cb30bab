/*
 * Holds one page of account results for a favorites search, with paging values, totals and a
 * favorited flag, and carries them through Android Parcels. The Parcel constructor reads fields in
 * the same order writeToParcel writes them, after the superclass's own part. Getters hand the raw
 * fields to the inherited internalGet helpers instead of checking for null themselves. No method
 * here is synchronized.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.ApiManager;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Use the @FavoriteAccountSearchResponse class to parse or create a JSON response
 * for favorite searches
 */
public class FavoriteAccountSearchResponse extends AltazoResponse implements Serializable, Parcelable {
//------------------------------ FIELDS ------------------------------

private static final long serialVersionUID = 6719643608443133226L;

protected Boolean favorited, hasMoreResults;
protected Integer count;
/**
 * The annotation covers countTotal, limit and start together, so Gson skips all three under a
 * configured version below 3.03.
 */
@Since(3.03)
protected Long countTotal, limit, start;
/**
 * Empty at creation, but setItems or a Parcel that carried a null list can leave it null.
 */
protected List<AccountResponse> items = new ArrayList<AccountResponse>();

//-------------------------- CONSTRUCTORS --------------------------

public FavoriteAccountSearchResponse() {
	super();
}

/**
 * Create a @FavoriteAccountSearchResponse from a Parcel
 * 
 * @param in
 *            Parcel
 */
protected FavoriteAccountSearchResponse(Parcel in) {
	// Superclass fields come first. The order that follows, favorited, hasMoreResults, count,
	// items, countTotal, limit, start, must match writeToParcel.
	super(in);
	this.favorited = (Boolean) in.readValue(Boolean.class.getClassLoader());
	this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
	this.count = (Integer) in.readValue(Integer.class.getClassLoader());
	// Accounts are rebuilt through AccountResponse's CREATOR, and a list written as null comes
	// back null.
	this.items = in.createTypedArrayList(AccountResponse.CREATOR);
	this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
	this.limit = (Long) in.readValue(Long.class.getClassLoader());
	this.start = (Long) in.readValue(Long.class.getClassLoader());
}

//------------------------ INTERFACE METHODS --------------------------

//--------------------- Interface Parcelable ---------------------

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	// Any change to this sequence must be made in the Parcel constructor as well.
	super.writeToParcel(dest, flags);
	dest.writeValue(favorited);
	dest.writeValue(hasMoreResults);
	dest.writeValue(count);
	dest.writeTypedList(items);
	dest.writeValue(countTotal);
	dest.writeValue(limit);
	dest.writeValue(start);

}

/**
 * Android rebuilds instances through this, including when they sit inside typed lists.
 */
public static final Parcelable.Creator<FavoriteAccountSearchResponse> CREATOR = new Parcelable.Creator<FavoriteAccountSearchResponse>() {
	public FavoriteAccountSearchResponse createFromParcel(Parcel in) {
		return new FavoriteAccountSearchResponse(in);
	}

	public FavoriteAccountSearchResponse[] newArray(int size) {
		return new FavoriteAccountSearchResponse[size];
	}
};

//--------------------- Override Base methods -----------------------

@Override
public boolean equals(Object o) {
	if (this == o) return true;
	// instanceof lets a subclass instance compare equal when the superclass and these fields
	// match.
	if (!(o instanceof FavoriteAccountSearchResponse)) return false;
	if (!super.equals(o)) return false;

	FavoriteAccountSearchResponse that = (FavoriteAccountSearchResponse) o;

	// Each check treats two nulls as equal and a null against a value as unequal.
	if (favorited != null ? !favorited.equals(that.favorited) : that.favorited != null) return false;
	if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
		return false;
	if (count != null ? !count.equals(that.count) : that.count != null) return false;
	// Accounts are compared pairwise in list order.
	if (items != null ? !items.equals(that.items) : that.items != null) return false;
	if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null) return false;
	if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
	return start != null ? start.equals(that.start) : that.start == null;
}

@Override
public String toString() {
	// Appends each field in parcel order between decodeString pieces, then adds the superclass's
	// text.
	return ApiManager.decodeString("") + favorited + Unsigned.decodeString("") + hasMoreResults + ApiManager
			.decodeString("") + count + Unsigned.decodeString("") + items + ApiManager
			.decodeString("") + countTotal + Unsigned.decodeString("") + limit + ApiManager
			.decodeString("") + start + Unsigned.decodeString("") + super.toString();
}

@Override
public int hashCode() {
	// Folds in the fields equals compares, with factor 31 and 0 for null. With a superclass hash
	// of 0 and favorited true (hash 1231), the result after that step is 31 × 0 + 1231 = 1231.
	int result = super.hashCode();
	result = 31 * result + (favorited != null ? favorited.hashCode() : 0);
	result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
	result = 31 * result + (count != null ? count.hashCode() : 0);
	result = 31 * result + (items != null ? items.hashCode() : 0);
	result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
	result = 31 * result + (limit != null ? limit.hashCode() : 0);
	result = 31 * result + (start != null ? start.hashCode() : 0);
	return result;
}

//--------------------- GETTERS / SETTERS ---------------------

/**
 * @return @List<AccountResponse> the list of responses favorited in a search
 */
public List<AccountResponse> getItems() {
	// The stored field is passed to the inherited helper instead of being checked here.
	return internalGetList(items);
}

public void setItems(List<AccountResponse> items) {
	// The list is kept as given, so later changes the caller makes to it show up here.
	this.items = items;
}

/**
 * @return @Total count of account search results
 */
public Long getCountTotal() {
	return internalGetCount(countTotal);
}

public void setCountTotal(Long countTotal) {
	this.countTotal = countTotal;
}

/**
 * @return @Limit of items returned in a search
 */
public Long getLimit() {
	return internalGetCount(limit);
}

public void setLimit(Long limit) {
	this.limit = limit;
}

/**
 * @return @Start index of search query result used for pagination
 */
public Long getStart() {
	return internalGetCount(start);
}

public void setStart(Long start) {
	this.start = start;
}

/**
 * @return @True if the account favorites an account
 */
public Boolean isFavorited() {
	return internalGetBoolean(this.favorited);
}

public void setFavorited(Boolean favorited) {
	this.favorited = favorited;
}

/**
 * @return @True if there are more results in the account search
 */
public Boolean hasMoreResults() {
	return internalGetBoolean(this.hasMoreResults);
}

public void setHasMoreResults(Boolean hasMoreResults) {
	this.hasMoreResults = hasMoreResults;
}

/**
 * @return @Count of items
 */
public Integer getCount() {
	// Count is an Integer while the totals are Longs, but both go through internalGetCount.
	return internalGetCount(count);
}

public void setCount(Integer count) {
	this.count = count;
}

}
