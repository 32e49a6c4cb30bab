/*
 * Holds an attendee account summary, a friend flag and a list of category responses, on top of
 * AltazoSimpleResponse. An instance is built empty, copied from another instance, or rebuilt from
 * an Android Parcel whose read order has to match writeToParcel. Getters hand the fields straight
 * to inherited internalGet helpers, with no AtomicReference wrapping. equals and hashCode extend
 * the superclass results with the three own fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.comparators.DistanceComparator;

import java.util.List;

public class EventAttendanceResponse extends AltazoSimpleResponse {

	private static final long serialVersionUID = -547204744856677278L;

	protected AccountShortResponse attendee;
	protected Boolean isFriend;
	protected List<CategoryResponse> affiliatedCategories;

	/**
	 * The superclass no-argument constructor is invoked implicitly.
	 */
	public EventAttendanceResponse() {
	}

	/**
	 * Event Attendance Response auto-populated initializer
	 * 
	 * @param attrs
	 */
	public EventAttendanceResponse(EventAttendanceResponse attrs) {
		// Shallow copy: the category list and the attendee object are shared with attrs.
		super(attrs);
		this.affiliatedCategories = attrs.affiliatedCategories;
		this.attendee = attrs.attendee;
		this.isFriend = attrs.isFriend;
	}

	/**
	 * Constructor for deserializing objects received from internal classes
	 * 
	 * @param in
	 */
	protected EventAttendanceResponse(Parcel in) {
		super(in);
		// After the superclass data, the read order (categories, attendee, friend flag) must
		// mirror writeToParcel, or the later values are read from the wrong position.
		affiliatedCategories = in
				.createTypedArrayList(CategoryResponse.CREATOR);
		attendee = in
				.readParcelable(AccountShortResponse.class.getClassLoader());
		isFriend = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(affiliatedCategories);
		dest.writeParcelable(attendee, flags);
		// writeValue tags the value's type, so a null friend flag reads back as null.
		dest.writeValue(isFriend);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		EventAttendanceResponse that = (EventAttendanceResponse) o;

		// List equality is element by element and depends on order, so the same categories in a
		// different order count as unequal.
		if (affiliatedCategories != null ? !affiliatedCategories
				.equals(that.affiliatedCategories)
				: that.affiliatedCategories != null)
			return false;
		if (attendee != null ? !attendee.equals(that.attendee)
				: that.attendee != null)
			return false;
		return isFriend != null ? isFriend.equals(that.isFriend)
				: that.isFriend == null;
	}

	@Override
	public String toString() {
		// Appends the categories, attendee and friend flag between labels from two alternating
		// helper calls, then the superclass's toString().
		return new StringBuilder(PFPortableData.decodeString(""))
				.append(affiliatedCategories)
				.append(DistanceComparator.unscrambleString("")).append(
						attendee)
				.append(PFPortableData.decodeString("")).append(isFriend)
				.append(DistanceComparator.unscrambleString("")).append(
						super.toString()).toString();
	}

	public List<CategoryResponse> getAffiliatedCategories() {
		return internalGetList(affiliatedCategories);
	}

	public void setAffiliatedCategories(
			List<CategoryResponse> affiliatedCategories) {
		this.affiliatedCategories = affiliatedCategories;
	}

	public AccountShortResponse getAttendee() {
		return internalGetCustomObj(attendee, AccountShortResponse.class);
	}

	public void setAttendee(AccountShortResponse attendee) {
		this.attendee = attendee;
	}

	@Override
	public int hashCode() {
		// With all three own fields null, the result is super.hashCode() times 31 three times,
		// since each null adds 0.
		int result = super.hashCode();
		result = 31
				* result
				+ (affiliatedCategories != null ? affiliatedCategories
						.hashCode() : 0);
		result = 31 * result + (attendee != null ? attendee.hashCode() : 0);
		result = 31 * result + (isFriend != null ? isFriend.hashCode() : 0);
		return result;
	}

	public Boolean isFriend() {
		return internalGetBoolean(isFriend);
	}

	public void setFriend(Boolean friend) {
		isFriend = friend;
	}

	/**
	 * Android looks up this public static field by name; createFromParcel delegates to the
	 * protected Parcel constructor.
	 */
	public static final Parcelable.Creator<EventAttendanceResponse> CREATOR = new Parcelable.Creator<EventAttendanceResponse>() {
		@Override
		public EventAttendanceResponse createFromParcel(Parcel source) {
			return new EventAttendanceResponse(source);
		}

		@Override
		public EventAttendanceResponse[] newArray(int size) {
			return new EventAttendanceResponse[size];
		}
	};
}
