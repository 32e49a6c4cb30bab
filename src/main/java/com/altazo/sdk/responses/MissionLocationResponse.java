/*
 * Describes where a mission applies: a radius in two forms, a retailer location, a structured
 * address and its text form, and a type, on top of the coordinate data of GeocodeLatLngResponse.
 * Parceling moves these six fields in one fixed order. Getters are synchronized on the instance,
 * as are the setters, and the first read of a missing field stores a default in its place. Reading
 * can therefore change what equals and hashCode see afterwards.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.api.ParamBuilder;

public class MissionLocationResponse extends GeocodeLatLngResponse implements Parcelable {

	protected AddressResponse address;

	protected String addressString;

	protected Double radius;

	protected Integer radiusMiles;

	protected RetailerLocationShortResponse retailerLocation;

	protected String type;

    public MissionLocationResponse(MissionLocationResponse other) {
        super(other);
        this.radius = other.radius;
        this.radiusMiles = other.radiusMiles;
        this.retailerLocation = other.retailerLocation;
        this.address = other.address;
        this.addressString = other.addressString;
        this.type = other.type;
    }

    public MissionLocationResponse() {
    }

    /**
     * Reads the six fields in the same order writeToParcel writes them. The two nested objects
     * come back through readParcelable using their own class loaders.
     */
    protected MissionLocationResponse(Parcel in) {
        this.radius = (Double) in.readValue(Double.class.getClassLoader());
        this.radiusMiles = (Integer) in.readValue(Integer.class.getClassLoader());
        this.retailerLocation = in.readParcelable(RetailerLocationShortResponse.class.getClassLoader());
        this.address = in.readParcelable(AddressResponse.class.getClassLoader());
        this.addressString = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<MissionLocationResponse> CREATOR = new Parcelable.Creator<MissionLocationResponse>() {
        public MissionLocationResponse createFromParcel(Parcel source) {
            return new MissionLocationResponse(source);
        }

        public MissionLocationResponse[] newArray(int size) {
            return new MissionLocationResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.radius);
        dest.writeValue(this.radiusMiles);
        // The incoming flags are passed on unchanged to the nested parcelables.
        dest.writeParcelable(this.retailerLocation, flags);
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.addressString);
        dest.writeString(this.type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // MissionLocationResponse, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        MissionLocationResponse that = (MissionLocationResponse) o;

        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        if (addressString != null ? !addressString.equals(that.addressString) : that.addressString != null)
            return false;
        if (radius != null ? !radius.equals(that.radius) : that.radius != null) return false;
        if (radiusMiles != null ? !radiusMiles.equals(that.radiusMiles) : that.radiusMiles != null) return false;
        if (retailerLocation != null ? !retailerLocation.equals(that.retailerLocation) : that.retailerLocation != null)
            return false;
        return !(type != null ? !type.equals(that.type) : that.type != null);

    }

    @Override
    public String toString() {
        /* @formatter:off */
        StringBuilder sb = new StringBuilder();
        // Appends each field after a label returned by the decodeString or xorDecode helpers,
        // writes null objects as the text null, puts a closing quote after the two strings, and
        // ends with the superclass text.
        sb.append(StopWatch.decodeString(""))
                .append(this.radius)
                .append(ParamBuilder.xorDecode(""))
                .append(this.radiusMiles)
                .append(StopWatch.decodeString(""))
                .append(this.retailerLocation != null ? this.retailerLocation : "null")
                .append(ParamBuilder.xorDecode(""))
                .append(this.address != null ? this.address : "null")
                .append(StopWatch.decodeString(""))
                .append(this.addressString != null ? this.addressString : "null")
                .append('\'')
                .append(ParamBuilder.xorDecode(""))
                .append(this.type != null ? this.type : "null").append('\'')
                .append(StopWatch.decodeString(""))
                .append(super.toString());
        return sb.toString();
        /* @formatter:on */
    }

	/**
	 * 
	 * @return The address
	 */
	public synchronized AddressResponse getAddress() {
		// A null address is replaced by a new empty AddressResponse and kept. Later calls return
		// that same object, and equals and hashCode then see a non-null address.
		if (this.address == null) {
			this.address = new AddressResponse();
		}
		return this.address;
	}

	/**
	 * 
	 * @param address The address
	 */
	public synchronized void setAddress(AddressResponse address) {
		this.address = address;
	}

	/**
	 * 
	 * @return The addressString
	 */
	public synchronized String getAddressString() {
		// A null becomes an empty string, which stays stored in the field.
		if (this.addressString == null) {
			this.addressString = "";
		}
		return this.addressString;
	}

	/**
	 * 
	 * @param addressString The addressString
	 */
	public synchronized void setAddressString(String addressString) {
		this.addressString = addressString;
	}

	/**
	 * 
	 * @return The radius
	 */
	public synchronized Double getRadius() {
		if (this.radius == null) {
			// Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not a negative
			// number, so a missing radius reads as a tiny positive value.
			this.radius = Double.MIN_VALUE;
		}
		return this.radius;
	}

	/**
	 * 
	 * @param radius The radius
	 */
	public synchronized void setRadius(Double radius) {
		this.radius = radius;
	}

	/**
	 * 
	 * @return The radiusMiles
	 */
	public synchronized Integer getRadiusMiles() {
		if (this.radiusMiles == null) {
			// A missing value is replaced by Integer.MIN_VALUE, -2147483648, and stored back into
			// the field.
			this.radiusMiles = Integer.MIN_VALUE;
		}
		return this.radiusMiles;
	}

	/**
	 * 
	 * @param radiusMiles The radiusMiles
	 */
	public synchronized void setRadiusMiles(Integer radiusMiles) {
		this.radiusMiles = radiusMiles;
	}

	/**
	 * 
	 * @return The retailerLocation
	 */
	public synchronized RetailerLocationShortResponse getRetailerLocation() {
		// As in getAddress, a missing retailer location becomes a new empty object that stays on
		// the instance.
		if (this.retailerLocation == null) {
			this.retailerLocation = new RetailerLocationShortResponse();
		}
		return this.retailerLocation;
	}

	/**
	 * 
	 * @param retailerLocation The retailerLocation
	 */
	public synchronized void setRetailerLocation(RetailerLocationShortResponse retailerLocation) {
		this.retailerLocation = retailerLocation;
	}

	/**
	 * 
	 * @return The type
	 */
	public synchronized String getType() {
		// Same stored empty-string fill as getAddressString.
		if (this.type == null) {
			this.type = "";
		}
		return this.type;
	}

	/**
	 * 
	 * @param type The type
	 */
	public synchronized void setType(String type) {
		this.type = type;
	}

    @Override
    public int hashCode() {
        // Combines the superclass hash with the six fields in parcel order, multiplying by 31 and
        // counting null as 0. Because the getters store defaults, the hash can differ before and
        // after a getter call.
        int result = super.hashCode();
        result = 31 * result + (radius != null ? radius.hashCode() : 0);
        result = 31 * result + (radiusMiles != null ? radiusMiles.hashCode() : 0);
        result = 31 * result + (retailerLocation != null ? retailerLocation.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (addressString != null ? addressString.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
