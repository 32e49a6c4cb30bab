/*
 * Holds a named place with two coordinates, a distance kept as text and a postal code, on top of
 * the base response fields. Values cross process boundaries through writeToParcel and the Parcel
 * constructor, which must handle the superclass part first and then these five fields in the same
 * order. The copy constructor, equals, hashCode and toString each cover the same five fields plus
 * the superclass state. Getters pass each field through an inherited helper, while equals,
 * hashCode and toString read the raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LocationResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Java serialization checks this value, and changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = -1174025905494712284L;

    protected String name;
    /**
     * Both coordinates are boxed, so null is a separate state from 0.0, and writeValue/readValue
     * carry that null through a parcel.
     */
    protected Double latitude;
    protected Double longitude;
    /**
     * Held as a String, so it is never parsed or compared numerically here.
     */
    protected String distanceMiles;
    protected String zip;

    public static final Creator<LocationResponse> CREATOR = new Creator<LocationResponse>() {
        @Override
        public LocationResponse createFromParcel(Parcel in) {
            return new LocationResponse(in);
        }

        @Override
        public LocationResponse[] newArray(int size) {
            return new LocationResponse[size];
        }
    };

    public LocationResponse() {
        super();
    }

    public LocationResponse(LocationResponse source) {
        super(source);
        this.name = source.name;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
        this.distanceMiles = source.distanceMiles;
        this.zip = source.zip;
    }

    /**
     * The read order mirrors writeToParcel exactly: superclass part, name, latitude, longitude,
     * distanceMiles, zip. Reordering either side shifts every later field.
     */
    protected LocationResponse(Parcel in) {
        super(in);
        this.name = in.readString();
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.distanceMiles = in.readString();
        this.zip = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(distanceMiles);
        dest.writeString(zip);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares exact classes, a subclass instance never equals a plain
        // LocationResponse, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LocationResponse that = (LocationResponse) o;

        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        // Double.equals compares bit patterns, so two NaN coordinates count as equal while 0.0 and
        // -0.0 do not.
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        if (distanceMiles != null ? !distanceMiles.equals(that.distanceMiles) : that.distanceMiles != null)
            return false;
        return zip != null ? zip.equals(that.zip) : that.zip == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with factor 31, with null
        // counting as 0. With all five fields null the result is 31^5 = 28629151 times the
        // superclass hash, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (distanceMiles != null ? distanceMiles.hashCode() : 0);
        result = 31 * result + (zip != null ? zip.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocationResponse{"
                + "name='" + name + '\''
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", distanceMiles='" + distanceMiles + '\''
                + ", zip='" + zip + '\''
                + "} " + super.toString();
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLatitude() {
        return internalGetDouble(latitude);
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return internalGetDouble(longitude);
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getDistanceMiles() {
        return internalGetString(distanceMiles);
    }

    public void setDistanceMiles(String distanceMiles) {
        this.distanceMiles = distanceMiles;
    }

    public String getZip() {
        return internalGetString(zip);
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
