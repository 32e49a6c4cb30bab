/*
 * Carries a lat/lng pair as a mutable response bean, built empty, copied, or rebuilt from an
 * Android Parcel via CREATOR in the order writeToParcel writes it. equals and hashCode both use
 * lat, lng and the superclass state, and getters pass each value through the inherited
 * internalGetDouble helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;

public class GeocodeLatLngResponse extends AltazoSimpleResponse implements Serializable, Parcelable
{
    /**
     * Changing this value breaks deserialization of previously serialized instances.
     */
    private static final long serialVersionUID = -1930985794392449648L;

    //======================================= Properties =====================================
    protected Double lat;
    protected Double lng;

    //======================================== Constructor ========================================
    public GeocodeLatLngResponse()
    {
        super();
    }

    /**
     * Both fields are immutable Doubles, so the copy is unaffected by later setter calls on the
     * source.
     */
    public GeocodeLatLngResponse(GeocodeLatLngResponse geocodeLatLngResponse)
    {
        super(geocodeLatLngResponse);
        this.lat = geocodeLatLngResponse.lat;
        this.lng = geocodeLatLngResponse.lng;
    }

    //--------------------------------= Parcelable -------------------------------------
    protected GeocodeLatLngResponse(Parcel in) {
        // The superclass reads first, then lat and lng, matching writeToParcel.
        super(in);
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lng = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.lat);
        dest.writeValue(this.lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GeocodeLatLngResponse> CREATOR = new Parcelable.Creator<GeocodeLatLngResponse>() {
        public GeocodeLatLngResponse createFromParcel(Parcel source) {
            return new GeocodeLatLngResponse(source);
        }

        public GeocodeLatLngResponse[] newArray(int size) {
            return new GeocodeLatLngResponse[size];
        }
    };
    //------------------------------- Overrides -----------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance pass this check, unlike the getClass test in
        // GeoPointResponse.
        if (!(o instanceof GeocodeLatLngResponse)) return false;
        if (!super.equals(o)) return false;
        GeocodeLatLngResponse response = (GeocodeLatLngResponse) o;
        // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0.
        if (this.lat != null ? !this.lat.equals(response.lat) : response.lat != null) return false;
        return this.lng != null ? this.lng.equals(response.lng) : response.lng == null;
    }

    @Override
    public String toString()
    {
        // Joins the strings from UNumber.decode and PortableDataWriter.decode with lat, lng and
        // super.toString().
        return UNumber.decode("") + this.lat + PortableDataWriter.decode("") + this.lng + UNumber.decode("") + super.toString();
    }

    //------------------------------- Getters / Setters ---------------------------------------
    public Double getLat()
    {
        // Passes the Double directly, not wrapped in an AtomicReference, so a different
        // internalGetDouble overload is used.
        return this.internalGetDouble(this.lat);
    }

    public void setLat(final Double lat)
    {
        this.lat = lat;
    }

    public Double getLng()
    {
        return this.internalGetDouble(this.lng);
    }

    public void setLng(final Double lng)
    {
        this.lng = lng;
    }

    @Override
    public int hashCode() {
        // With lat and lng both null and a superclass hash h, the result is 31 * (31 * h) = 961 *
        // h.
        int result = super.hashCode();
        result = 31 * result + (this.lat != null ? this.lat.hashCode() : 0);
        result = 31 * result + (this.lng != null ? this.lng.hashCode() : 0);
        return result;
    }
}
