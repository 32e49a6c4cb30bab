/*
 * Carries paging figures for a list response, a total count plus a limit and a start position, on
 * top of the inherited simple-response data. Each figure is a nullable wrapper, so an unset value
 * passes through equality, hashing and Android parcels unchanged. The setters take primitives, so
 * they can only set a value. The parcel writer and the Parcel constructor must use the same order:
 * superclass, countTotal, limit, start.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;

public class GameDataListType extends AltazoSimpleResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -4849180473098254809L;
	/**
	 * The total is a Long while limit and start are Integers, and the Parcel constructor reads
	 * them back with matching casts.
	 */
	protected Long countTotal;
	protected Integer limit;
	protected Integer start;
	
	public GameDataListType() {
		super();
	}
	
	public GameDataListType(GameDataListType source) {
		super(source);
		this.limit = source.limit;
		this.start = source.start;
		this.countTotal = source.countTotal;
	}
		
	/**
	 * The getters pass the raw fields through inherited internalGet helpers; equals, hashCode and
	 * the parcel code use the fields directly.
	 */
	public Long getCountTotal() {
		return internalGetLong(countTotal);
	}
	
	/**
	 * The primitive argument is autoboxed, so this setter can never put the field back to null.
	 */
	public void setCountTotal(long countTotal) {
		this.countTotal = countTotal;
	}
	
	public Integer getLimit() {
		return internalGetInteger(limit);
	}
	
	public void setLimit(int limit) {
		this.limit = limit;
	}
	
	public Integer getStart() {
		return internalGetInteger(start);
	}
	
	public void setStart(int start) {
		this.start = start;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof GameDataListType)) return false;
		if (!super.equals(o)) return false;

		GameDataListType that = (GameDataListType) o;

		if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null) return false;
		if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
		return start != null ? start.equals(that.start) : that.start == null;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (start != null ? start.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(BluetoothLESettings.g("")).append(limit);
		sb.append(FieldMapper.g("")).append(start);
		sb.append(BluetoothLESettings.g("")).append(countTotal);
		sb.append(FieldMapper.g("")).append(super.toString());
		return sb.toString();
	}
	
	public int describeContents() { return 0;}
	
	public void writeToParcel(Parcel dest, int flags) {
   		super.writeToParcel(dest, flags);
   		// writeValue records each boxed type. If the reads were reordered, a Long could be cast to
   		// Integer and fail with ClassCastException.
   		dest.writeValue(countTotal);
   		dest.writeValue(limit);
   		dest.writeValue(start);
 	}
 	
 	protected GameDataListType(Parcel in) {
 		super(in);
 		this.countTotal = (Long)in.readValue(Long.class.getClassLoader());
 		this.limit = (Integer)in.readValue(Integer.class.getClassLoader());
 		this.start = (Integer)in.readValue(Integer.class.getClassLoader());
 	}
 	
 	public static final Parcelable.Creator<GameDataListType> CREATOR = new Parcelable.Creator<GameDataListType>() {
 		public GameDataListType createFromParcel(Parcel source) {return new GameDataListType(source);}
 		public GameDataListType[] newArray(int size) {return new GameDataListType[size];}
 	};
	
}
