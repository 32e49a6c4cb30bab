/*
 * Describes a repeating schedule made of a Frequency, a list of day-of-week integers, start and
 * until strings, and an optional count. Most getters return fields as stored, but frequency and
 * count go through inherited helpers, which receive Frequency.NULL and 0 alongside the raw value.
 * Equality and hashing use only this class's five fields, while the text form appends the parent's
 * text. Parcel transfer writes the parent's state first and then the five fields in a fixed order,
 * which the Parcel constructor reads back.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.enums.Frequency;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles recurrence data.
 *
 */
public class Recurrence extends AltazoDataObject implements Serializable, Parcelable {

	private static final long serialVersionUID = 6292292805815615426L;

	public static final Parcelable.Creator<Recurrence> CREATOR = new Parcelable.Creator<Recurrence>() {
		public Recurrence createFromParcel(Parcel source) {
			return new Recurrence(source);
		}

		public Recurrence[] newArray(int size) {
			return new Recurrence[size];
		}
	};

	protected Frequency frequency;
	protected List<Integer> daysOfWeek;
	protected String start;
	protected Integer count;
	protected String until;

	/**
	 * Default constructor
	 */
	public Recurrence() {

	}

	/**
	 * Copy constructor
	 *
	 * @param recurrence
	 */
	public Recurrence(Recurrence recurrence) {
		super (recurrence);
		this.frequency = recurrence.frequency;
		// The list reference is shared, not copied, so changes made to the days list through
		// either object show in both.
		this.daysOfWeek = recurrence.daysOfWeek;
		this.start = recurrence.start;
		this.count = recurrence.count;
		this.until = recurrence.until;
	}

	/**
	 * Gets type of recurrential event
	 *
	 * @return
	 */
	public Frequency getFrequency() {
		// Hands the raw field and Frequency.NULL to the inherited helper instead of returning the
		// field directly.
		return internalGetEnum(frequency, Frequency.NULL);
	}

	/**
	 * Sets type of recurrential event
	 *
	 * @param frequency the frequency to set
	 */
	public void setFrequency(Frequency frequency) {
		this.frequency = frequency;
	}

	/**
	 * Gets array with days
	 *
	 * @return
	 */
	public List<Integer> getDaysOfWeek() {
		return daysOfWeek;
	}

	/**
	 * Sets array with days
	 *
	 * @param daysOfWeek the daysOfWeek to set
	 */
	public void setDaysOfWeek(List<Integer> daysOfWeek) {
		this.daysOfWeek = daysOfWeek;
	}

	/**
	 * Gets start date
	 *
	 * @return
	 */
	public String getStart() {
		return start;
	}

	/**
	 * Sets start date
	 *
	 * @param start the start to set
	 */
	public void setStart(String start) {
		this.start = start;
	}

	/**
	 * Gets count
	 *
	 * @return
	 */
	public Integer getCount() {
		// Hands the stored count and 0 to the inherited helper. The field itself may still be
		// null.
		return internalGetInteger(count, 0);
	}

	/**
	 * Sets count
	 *
	 * @param count the count to set
	 */
	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * Gets end until
	 *
	 * @return
	 */
	public String getUntil() {
		return until;
	}

	/**
	 * Sets end until
	 *
	 * @param until the until to set
	 */
	public void setUntil(String until) {
		this.until = until;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Recurrence
				that =
				(Recurrence)
						o;

		// Enum constants are singletons, so a reference comparison is enough, and it also treats
		// two nulls as equal.
		if (frequency != that.frequency) return false;
		if (daysOfWeek != null ? !daysOfWeek.equals(that.daysOfWeek) : that.daysOfWeek != null)
			return false;
		if (start != null ? !start.equals(that.start) : that.start != null) return false;
		if (count != null ? !count.equals(that.count) : that.count != null) return false;
		return until != null ? until.equals(that.until) : that.until == null;
	}

	@Override
	public int hashCode() {
		// Starts from the frequency's hash, or 0 when it is null, instead of the parent hash. This
		// matches equals, which compares only these five fields.
		int result = frequency != null ? frequency.hashCode() : 0;
		result = 31 * result + (daysOfWeek != null ? daysOfWeek.hashCode() : 0);
		result = 31 * result + (start != null ? start.hashCode() : 0);
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (until != null ? until.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return new StringBuilder().insert(0, CancelableCallable.decodeString("")).append(frequency).append(CompatibilityComparator.unscrambleString("")).append(daysOfWeek).append(CancelableCallable.decodeString("")).append(start).append(CompatibilityComparator.unscrambleString("")).append(count).append(CancelableCallable.decodeString("")).append(until).append(CompatibilityComparator.unscrambleString("")).append(super
				.toString()).toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Stores the enum by its ordinal, with -1 marking null. The reader maps the number back
		// through Frequency.values(), so both sides need the same constant order. For example, the
		// third constant is written as 2 and read back as values()[2].
		dest.writeInt(this.frequency == null ? -1 : this.frequency.ordinal());
		dest.writeList(this.daysOfWeek);
		dest.writeString(this.start);
		// writeValue keeps a null count as null, and writeString handles null start and until
		// strings.
		dest.writeValue(this.count);
		dest.writeString(this.until);
	}

	protected Recurrence(Parcel in) {
		// Parent fields are read first, mirroring the order in writeToParcel.
		super (in);
		int tmpFrequency = in.readInt();
		this.frequency = tmpFrequency == -1 ? null : Frequency.values()[tmpFrequency];
		// A fresh ArrayList is always created and filled by readList, so a days list that was null
		// when written comes back empty instead of null.
		this.daysOfWeek = new ArrayList<Integer>();
		in.readList(this.daysOfWeek, Integer.class.getClassLoader());
		this.start = in.readString();
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		this.until = in.readString();
	}
}
