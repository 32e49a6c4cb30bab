/*
 * Holds one page of event attendee search results together with paging values, several totals, and
 * attendance and check-in flags, and carries them between Android components as a Parcel. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, after the
 * superclass has handled its own part. Every getter and setter is synchronized on the instance.
 * Each getter replaces a null field with a default and stores it, so reading a value changes what
 * equals, hashCode and writeToParcel see afterwards.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.FieldMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Use the @EventAttendanceSearchResponse object to get the results of a
 * search for event attendees
 */
public class EventAttendanceSearchResponse extends AltazoResponse implements Parcelable {
// ------------------------------ FIELDS ------------------------------

private static final long serialVersionUID = 6198253998916210832L;

protected Integer count;
/**
 * The annotation covers all three fields declared on the next line, so Gson leaves out countTotal,
 * start and limit together when it is configured with a version below 3.03.
 */
@Since(3.03)
protected Long countTotal, start, limit;
/**
 * Starts as an empty list, but setItems and parceling can leave it null; getItems puts back an
 * empty list in that case.
 */
protected List<EventAttendanceResponse> items = new ArrayList<EventAttendanceResponse>();
protected Boolean hasMoreResults, isAttending, isCheckedIn;
protected Long transactionId, followerCountTotal, followingCountTotal, friendCountTotal;

//-------------------------- CONSTRUCTOR ----------------------------

/**
 * Create a Search Response from an existing Search Response object
 * 
 * @param response
 *            the Event Attendance search response
 */
public EventAttendanceSearchResponse(EventAttendanceSearchResponse response) {
	// Inherited state is copied by the superclass before this class's fields are filled in.
	super(response);

	this.count = response.count;
	this.countTotal = response.countTotal;
	this.friendCountTotal = response.friendCountTotal;
	this.hasMoreResults = response.hasMoreResults;
	this.isAttending = response.isAttending;
	this.isCheckedIn = response.isCheckedIn;
	// Only the reference is copied, so both responses share one list and an attendee added through
	// either one shows up in both.
	this.items = response.items;
	this.limit = response.limit;
	this.start = response.start;
	this.transactionId = response.transactionId;
	this.followerCountTotal = response.followerCountTotal;
	this.followingCountTotal = response.followingCountTotal;

}

/**
 * Create a Search Response from a Parcel
 * 
 * @param in
 *            Parcel for the response
 */
protected EventAttendanceSearchResponse(Parcel in) {
	// The superclass reads its fields first, matching writeToParcel. The reads below must keep its
	// exact order, or values land in the wrong fields or a cast fails.
	super(in);
	// readValue gives back null where writeValue wrote null, so a field that was unset stays null
	// here instead of taking its getter default.
	this.count = (Integer) in.readValue(Integer.class.getClassLoader());
	this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
	this.friendCountTotal = (Long) in.readValue(Long.class.getClassLoader());
	this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
	this.isAttending = (Boolean) in.readValue(Boolean.class.getClassLoader());
	this.isCheckedIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
	// Each attendee is rebuilt through its own CREATOR. A list written as null comes back null.
	this.items = in.createTypedArrayList(EventAttendanceResponse.CREATOR);
	this.limit = (Long) in.readValue(Long.class.getClassLoader());
	this.start = (Long) in.readValue(Long.class.getClassLoader());
	this.transactionId = (Long) in.readValue(Long.class.getClassLoader());
	this.followerCountTotal = (Long) in.readValue(Long.class.getClassLoader());
	this.followingCountTotal = (Long) in.readValue(Long.class.getClassLoader());
}

public EventAttendanceSearchResponse() {
	super();
}

//-------------------------- OVERRIDE METHODS -----------------------

@Override
public int describeContents() {
	// Zero declares that the parcelled contents hold no file descriptors.
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	// The write order here is the read order the Parcel constructor depends on: superclass first,
	// then count through followingCountTotal, with the attendee list between isCheckedIn and
	// limit.
	super.writeToParcel(dest, flags);
	dest.writeValue(count);
	dest.writeValue(countTotal);
	dest.writeValue(friendCountTotal);
	dest.writeValue(hasMoreResults);
	dest.writeValue(isAttending);
	dest.writeValue(isCheckedIn);
	dest.writeTypedList(items);
	dest.writeValue(limit);
	dest.writeValue(start);
	dest.writeValue(transactionId);
	dest.writeValue(followerCountTotal);
	dest.writeValue(followingCountTotal);
}

/**
 * @see java.lang.Object#equals(Object)
 */
@Override
public boolean equals(Object o) {
	if (this == o) return true;
	// Because getClass is compared, an instance of a subclass is never equal to this class even
	// when every field matches.
	if (o == null || getClass() != o.getClass()) return false;
	if (!super.equals(o)) return false;
	EventAttendanceSearchResponse that = (EventAttendanceSearchResponse) o;
	if (!Objects.equals(count, that.count)) return false;
	if (!Objects.equals(countTotal, that.countTotal)) return false;
	if (!Objects.equals(friendCountTotal, that.friendCountTotal)) return false;
	if (!Objects.equals(hasMoreResults, that.hasMoreResults)) return false;
	if (!Objects.equals(isAttending, that.isAttending)) return false;
	if (!Objects.equals(isCheckedIn, that.isCheckedIn)) return false;
	// List equality compares attendees pairwise in order using their equals, so the same attendees
	// in a different order are not equal.
	if (!Objects.equals(items, that.items)) return false;
	if (!Objects.equals(limit, that.limit)) return false;
	if (!Objects.equals(start, that.start)) return false;
	if (!Objects.equals(transactionId, that.transactionId)) return false;
	if (!Objects.equals(followerCountTotal, that.followerCountTotal)) return false;
	return Objects.equals(followingCountTotal, that.followingCountTotal);
}

/**
 * @see java.lang.Object#toString()
 */
@Override
public String toString() {
	// Appends each field, in the same order as writeToParcel, between pieces returned by
	// decodeString, then adds the superclass's text.
	return FieldMapper.decodeString("") + count + AltazoException.decodeString("") + countTotal + FieldMapper.decodeString("") + friendCountTotal + AltazoException.decodeString("") + hasMoreResults + FieldMapper.decodeString("") + isAttending + AltazoException.decodeString("") + isCheckedIn + FieldMapper.decodeString("") + items + AltazoException.decodeString("") + limit + FieldMapper.decodeString("") + start + AltazoException.decodeString("") + transactionId + FieldMapper.decodeString("") + followerCountTotal + AltazoException.decodeString("") + followingCountTotal + FieldMapper.decodeString("") + super.toString();
}

/**
 * @see java.lang.Object#hashCode()
 */
@Override
public int hashCode() {
	// Starts from the superclass hash and folds in the same fields equals compares, each
	// multiplied in by 31, with null adding 0. For example, if the superclass hash is 1 and count
	// is 2, the result after the count step is 31 × 1 + 2 = 33.
	int result = super.hashCode();
	result = 31 * result + (count != null ? count.hashCode() : 0);
	result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
	result = 31 * result + (friendCountTotal != null ? friendCountTotal.hashCode() : 0);
	result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
	result = 31 * result + (isAttending != null ? isAttending.hashCode() : 0);
	result = 31 * result + (isCheckedIn != null ? isCheckedIn.hashCode() : 0);
	result = 31 * result + (items != null ? items.hashCode() : 0);
	result = 31 * result + (limit != null ? limit.hashCode() : 0);
	result = 31 * result + (start != null ? start.hashCode() : 0);
	result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
	result = 31 * result + (followerCountTotal != null ? followerCountTotal.hashCode() : 0);
	result = 31 * result + (followingCountTotal != null ? followingCountTotal.hashCode() : 0);
	return result;
}

/**
 * Android uses this to rebuild the object from a Parcel, and lists of these responses are rebuilt
 * through it as well.
 */
public static final Parcelable.Creator<EventAttendanceSearchResponse> CREATOR = new Parcelable.Creator<EventAttendanceSearchResponse>() {
	public EventAttendanceSearchResponse createFromParcel(Parcel in) {
		return new EventAttendanceSearchResponse(in);
	}

	public EventAttendanceSearchResponse[] newArray(int size) {
		// The returned array holds only nulls; Android fills it.
		return new EventAttendanceSearchResponse[size];
	}
};

/**
 * @return Follower count total for all attendees
 */
public synchronized Long getFollowerCountTotal() {
	// A null total becomes -1 and is stored. After this runs, the object no longer equals an
	// otherwise identical one whose field is still null.
	if (followerCountTotal == null) {
		followerCountTotal = -1L;
	}
	return followerCountTotal;
}

public synchronized void setFollowerCountTotal(Long totalFollowerCount) {
	this.followerCountTotal = totalFollowerCount;
}

/**
 * @return @Following count total for all attendees
 */
public synchronized Long getFollowingCountTotal() {
	if (followingCountTotal == null) {
		followingCountTotal = -1L;
	}
	return followingCountTotal;
}

public synchronized void setFollowingCountTotal(Long totalFollowingCount) {
	this.followingCountTotal = totalFollowingCount;
}

/**
 * @return @Count of attendees
 */
public synchronized Integer getCount() {
	// Same -1 default as the totals, but as an Integer.
	if (count == null) {
		count = -1;
	}
	return count;
}

public synchronized void setCount(Integer count) {
	this.count = count;
}

/**
 * @return @Total count of all attendees
 */
public synchronized Long getCountTotal() {
	if (countTotal == null) {
		countTotal = -1L;
	}
	return countTotal;
}

public synchronized void setCountTotal(Long countTotal) {
	this.countTotal = countTotal;
}

/**
 * @return @Friend count total for all attendees
 */
public synchronized Long getFriendCountTotal() {
	if (friendCountTotal == null) {
		friendCountTotal = -1L;
	}
	return friendCountTotal;
}

public synchronized void setFriendCountTotal(Long friendCountTotal) {
	this.friendCountTotal = friendCountTotal;
}

/**
 * @return @List of @EventAttendanceResponse, the results of the search query for
 *         attendees
 */
public synchronized List<EventAttendanceResponse> getItems() {
	// The new empty list is stored, so items a caller adds to the returned list stay in this
	// response.
	if (items == null) {
		items = new ArrayList<EventAttendanceResponse>();
	}
	return items;
}

public synchronized void setItems(List<EventAttendanceResponse> items) {
	// The caller's list is kept as given, null included. getItems later replaces null with an
	// empty list.
	this.items = items;
}

/**
 * @return Limit of items returned in a search
 */
public synchronized Long getLimit() {
	if (limit == null) {
		// Limit and start default to Long.MIN_VALUE rather than the -1 used for counts and totals.
		limit = Long.MIN_VALUE;
	}
	return limit;
}

public synchronized void setLimit(Long limit) {
	this.limit = limit;
}

/**
 * @return Start index of search query result used for pagination
 */
public synchronized Long getStart() {
	if (start == null) {
		start = Long.MIN_VALUE;
	}
	return start;
}

public synchronized void setStart(Long start) {
	this.start = start;
}

/**
 * @return the transaction id, or -1 if not set
 */
public synchronized Long getTransactionId() {
	if (transactionId == null) {
		transactionId = -1L;
	}
	return transactionId;
}

public synchronized void setTransactionId(Long transactionId) {
	this.transactionId = transactionId;
}

/**
 * @return True if there are more results in the search
 */
public synchronized Boolean hasMoreResults() {
	if (hasMoreResults == null) {
		// No value is treated as false, and that false is stored.
		hasMoreResults = Boolean.FALSE;
	}
	return hasMoreResults;
}

public synchronized void setHasMoreResults(Boolean hasMoreResults) {
	this.hasMoreResults = hasMoreResults;
}

/**
 * Uses the same null-to-FALSE rule as hasMoreResults, and the result is stored.
 */
public synchronized Boolean isAttending() {
	if (isAttending == null) {
		isAttending = Boolean.FALSE;
	}
	return isAttending;
}

public synchronized Boolean isCheckedIn() {
	if (isCheckedIn == null) {
		isCheckedIn = Boolean.FALSE;
	}
	return isCheckedIn;
}

public synchronized void setAttending(Boolean isAttending) {
	this.isAttending = isAttending;
}

public synchronized void setCheckedIn(Boolean isCheckedIn) {
	this.isCheckedIn = isCheckedIn;
}
}
