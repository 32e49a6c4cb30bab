/*
 * Models a place (distance, source, latitude, longitude, name and zip, all stored as strings) as a
 * response object that can be copied, compared, hashed, printed and parcelled. Unlike the other
 * models here, its Parcel constructor and writeToParcel first delegate to the parent. The parent's
 * parcelled state therefore comes before the six fields, and both sides must keep that order.
 * Coordinates can also be read as Double values, parsed from the stored strings on every call.
 */
package com.altazo.sdk.responsesJackson;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.responses.AltazoSimpleResponse;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;

public class Location extends AltazoSimpleResponse implements Serializable, Parcelable{
	private static final long serialVersionUID = -1252788463516064003L;

	public static final Creator<Location> CREATOR = new Creator<Location>() {
		@Override
		public Location createFromParcel(Parcel source) {
			return new Location(source);
		}

		@Override
		public Location[] newArray(int size) {return new Location[size];}
	};

	protected String _distance_miles;
	protected String _source;
	protected String latitude;
	protected String longitude;
	protected String name;
	protected String zip;
	
	/**
	 * Create a new instance of this object
	 */
	public Location() {
		super();
	}
	
	/**
	 * copy constructor
	 */
	public Location(final Location copyFrom) {
		super(copyFrom);
		// All six fields are Strings, so copying the references yields an independent copy.
		this._distance_miles = copyFrom._distance_miles;
		this._source = copyFrom._source;
		this.latitude = copyFrom.latitude;
		this.longitude = copyFrom.longitude;
		this.name = copyFrom.name;
		this.zip = copyFrom.zip;
	}

	protected Location(Parcel in) {
		// super(in) must consume exactly what super.writeToParcel wrote before this class reads
		// its own six strings.
		super(in);
		_distance_miles = in.readString();
		_source = in.readString();
		latitude = in.readString();
		longitude = in.readString();
		name = in.readString();
		zip = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parent state is written first to match the super(in) call in the Parcel constructor.
		super.writeToParcel(dest, flags);
		dest.writeString(_distance_miles);
		dest.writeString(_source);
		dest.writeString(latitude);
		dest.writeString(longitude);
		dest.writeString(name);
		dest.writeString(zip);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Location)) return false;
		if (!super.equals(o)) return false;

		Location location = (Location) o;

		// Each string is compared null-safely: two nulls match, but a null and a non-null value do
		// not.
		if (_distance_miles != null ? !_distance_miles.equals(location._distance_miles) : location._distance_miles != null)
			return false;
		if (_source != null ? !_source.equals(location._source) : location._source != null)
			return false;
		if (latitude != null ? !latitude.equals(location.latitude) : location.latitude != null)
			return false;
		if (longitude != null ? !longitude.equals(location.longitude) : location.longitude != null)
			return false;
		if (name != null ? !name.equals(location.name) : location.name != null)
			return false;
		if (zip != null ? !zip.equals(location.zip) : location.zip != null)
			return false;

		return true;
	}

	/**
	 * Returns additional information useful to debugging
	 */
	public String toString() {
        // Adds an apostrophe after every value, separates the values with the results of the
        // decode calls, and ends with the parent's text.
        return TimedObjectHolder.decode("") + _distance_miles + '\'' + Unsigned.decode("") + _source + '\'' + TimedObjectHolder.decode("") +
                latitude + '\'' + Unsigned.decode("") + longitude + '\'' + TimedObjectHolder.decode("") + name + '\'' + Unsigned.decode("") + zip + '\'' + TimedObjectHolder.decode("") + super.toString();
	}

	/**
	 * the distance to this location in miles
	 */
	public String getDistanceMiles() {return internalGetString(_distance_miles);}

	/**
	 * the source of this location
	 */
	public String getSource() {return internalGetString(_source);}

	/**
	 * the latitude of this app or object
	 */
	public String getLatitude() {
		return internalGetString(latitude);
	}

	/**
	 * the latitude of this app or object
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * the latitude of this app or object
	 */
	public Double getLatitudeDbl(){
		// TextUtils.isEmpty treats both null and "" as empty, so only non-empty text is parsed.
		// For example, "40.7" becomes 40.7, but non-numeric text such as "N/A" makes parseDouble
		// throw NumberFormatException.
		if( !TextUtils.isEmpty(latitude) ) {
			return Double.parseDouble(latitude);
		}else{
			// For null or empty text, the result comes from internalGetDouble given a null Double,
			// not from parsing.
			return this.internalGetDouble((Double) null);
		}
	}

	/**
	 * the longitude of this app or object
	 */
	public String getLongitude() {
		return internalGetString(longitude);
	}

	/**
	 * the longitude of this app or object
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public Double getLongitudeDbl(){
		// Follows the same rule as getLatitudeDbl: non-empty text is parsed on every call (for
		// example, "-73.9" gives -73.9), and anything else is handed to internalGetDouble with
		// null.
		if( !TextUtils.isEmpty(longitude) ) {
			return Double.parseDouble(longitude);
		}else{
			return this.internalGetDouble((Double) null);
		}
	}

	/**
	 * the name of this app or object
	 */
	public String getName() {
		return internalGetString(name);
	}

	/**
	 * the name of this app or object
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * the zipcode of this location
	 */
	public String getZip() {
		return internalGetString(zip);
	}
	
	/**
	 * the zipcode of this location
	 */
	public void setZip(String zip) {
		this.zip = zip;
	}
	
	@Override
	public int hashCode() {
		// Folds the six strings into the parent's hash in the same order that equals compares
		// them. With a parent hash of 1 and every field null, the result is 31^6 = 887503681.
		int temp = super.hashCode();
		temp = 31*temp + (_distance_miles != null ? _distance_miles.hashCode() : 0);
		temp = 31*temp + (_source != null ? _source.hashCode() : 0);
		temp = 31*temp + (latitude != null ? latitude.hashCode() : 0);
		temp = 31*temp + (longitude != null ? longitude.hashCode() : 0);
		temp = 31*temp + (name != null ? name.hashCode() : 0);
		temp = 31*temp + (zip != null ? zip.hashCode() : 0);
		return temp;
	}

	/**
	 * These are the only setters for distance and source. They use the underscore field names,
	 * while the matching getters are getDistanceMiles and getSource.
	 */
	public void set_distance_miles(String _distance_miles) {
		this._distance_miles = _distance_miles;
	}

	public void set_source(String _source) {
		this._source = _source;
	}
}
