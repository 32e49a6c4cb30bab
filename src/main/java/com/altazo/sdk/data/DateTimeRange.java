/*
 * Holds an optional start and end Date as a value that can be compared, hashed, printed and sent
 * through an Android Parcel. The parcel writer and the Parcel constructor share a fixed order:
 * superclass data, then start, then end, with each date stored as milliseconds and -1 for null.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;

public class DateTimeRange extends AltazoDataObject implements Serializable, Parcelable {
	
	private static final long serialVersionUID = 1108310227568633680L;
	protected java.util.Date start;
	protected java.util.Date end;
	
	public DateTimeRange() {
		super();
	}
	
	/**
	 * Copies references only, so both objects share the same Date instances.
	 */
	public DateTimeRange(DateTimeRange source) {
		super(source);
		this.start = source.start;
		this.end = source.end;
	}
	
	public java.util.Date getStart() {
		return start;
	}
	
	public void setStart(java.util.Date start) {
		this.start = start;
	}
	
	public java.util.Date getEnd() {
		return end;
	}
	
	public void setEnd(java.util.Date end) {
		this.end = end;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Only start and end are compared, and hashCode also leaves out inherited state, so the
		// two stay consistent.
		if (o == null || getClass() != o.getClass()) return false;

		DateTimeRange that = (DateTimeRange) o;

		if (start != null ? !start.equals(that.start) : that.start != null) return false;
		return end != null ? end.equals(that.end) : that.end == null;

	}

	@Override
	public int hashCode() {
		int result = start != null ? start.hashCode() : 0;
		result = 31 * result + (end != null ? end.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(AltazoException.g("")).append(start);
		sb.append(ResponseWrapper.g("")).append(end);
		sb.append(AltazoException.g("")).append(super.toString());
		return sb.toString();
	}
	
	public int describeContents() { return 0;}
	
	public void writeToParcel(Parcel dest, int flags) {
   		super.writeToParcel(dest, flags);
  		// A null date is written as -1; for example, an end whose getTime() is 5000 is written as
  		// 5000 and rebuilt as new Date(5000).
  		dest.writeLong(start != null ? start.getTime() : -1);
  		dest.writeLong(end != null ? end.getTime() : -1);
 	}

 	protected DateTimeRange(Parcel in) {
 		super(in);
 		long tmpStart = in.readLong();
 		this.start = tmpStart == -1 ? null : new java.util.Date(tmpStart);
 		long tmpEnd = in.readLong();
 		this.end = tmpEnd == -1 ? null : new java.util.Date(tmpEnd);
 	}
 
 	/**
 	 * Android looks up this field by name when rebuilding DateTimeRange objects from a parcel.
 	 */
 	public static final Creator<DateTimeRange> CREATOR = new Creator<DateTimeRange>() {
 		public DateTimeRange createFromParcel(Parcel source) {return new DateTimeRange(source);}
 		public DateTimeRange[] newArray(int size) {return new DateTimeRange[size];}
 	};
}
