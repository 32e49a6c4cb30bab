/*
 * Holds one offer-location record as a mutable bean that Android can pass between components
 * through a Parcel: two ids, latitude, longitude, altitude, two text fields and a custom number.
 * Every field is a nullable wrapper or String, so an unset value stays null through copying,
 * parceling, equality and hashing. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them. CREATOR is the entry point Android uses to rebuild instances,
 * and equals and hashCode compare all eight fields together.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.loader.ResponseWrapper;

public class OfferLocationRequest implements Parcelable {

    /**
     * All fields are boxed so that null can mean not set; nothing in this class rejects null or
     * checks ranges such as coordinate limits.
     */
    private Long retailerLocationId;
    private Long offerLocationId;
    private Double latitude;
    private Double longitude;
    private Double altitude;
    private String locationDetail;
    private String locationDescription;
    private Double customValue;

    public OfferLocationRequest() {
        super();
    }

    /**
     * Shallow copy: the new instance shares the source's Long, Double and String objects, which is
     * harmless because those types are immutable. A null source throws NullPointerException on the
     * first read.
     */
    public OfferLocationRequest(OfferLocationRequest source) {
        altitude = source.altitude;
        customValue = source.customValue;
        latitude = source.latitude;
        locationDescription = source.locationDescription;
        locationDetail = source.locationDetail;
        longitude = source.longitude;
        offerLocationId = source.offerLocationId;
        retailerLocationId = source.retailerLocationId;
    }

    /**
     * Reads in the order writeToParcel writes: retailerLocationId, offerLocationId, latitude,
     * longitude, altitude, locationDetail, locationDescription, customValue. readValue restores
     * either null or a boxed value as it was written, so nulls survive the round trip. Swapping
     * any two reads would load values into the wrong fields or fail the casts.
     */
    protected OfferLocationRequest(Parcel in) {
        retailerLocationId = (Long) in.readValue(Long.class.getClassLoader());
        offerLocationId = (Long) in.readValue(Long.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        altitude = (Double) in.readValue(Double.class.getClassLoader());
        locationDetail = in.readString();
        locationDescription = in.readString();
        customValue = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, which lets null be written and read back
        // without a separate presence flag.
        dest.writeValue(retailerLocationId);
        dest.writeValue(offerLocationId);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(altitude);
        // The two strings use writeString, so they must be read with readString at the same
        // positions.
        dest.writeString(locationDetail);
        dest.writeString(locationDescription);
        dest.writeValue(customValue);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public Double getCustomValue() {
        return customValue;
    }

    public void setCustomValue(Double customValue) {
        this.customValue = customValue;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getOfferLocationId() {
        return offerLocationId;
    }

    public void setOfferLocationId(Long offerLocationId) {
        this.offerLocationId = offerLocationId;
    }

    public Long getRetailerLocationId() {
        return retailerLocationId;
    }

    public void setRetailerLocationId(Long retailerLocationId) {
        this.retailerLocationId = retailerLocationId;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with the usual multiply-by-31 step and counts null as
        // 0. For example, with only retailerLocationId = 5 set, the result is 5 multiplied by 31
        // seven times, and int overflow wraps silently.
        int result = retailerLocationId != null ? retailerLocationId.hashCode() : 0;
        result = 31 * result + (offerLocationId != null ? offerLocationId.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (altitude != null ? altitude.hashCode() : 0);
        result = 31 * result + (locationDetail != null ? locationDetail.hashCode() : 0);
        result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
        result = 31 * result + (customValue != null ? customValue.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an instance never equals an object of a
        // subclass even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        OfferLocationRequest that = (OfferLocationRequest) o;

        if (retailerLocationId != null ? !retailerLocationId.equals(that.retailerLocationId) : that.retailerLocationId != null) return false;
        if (offerLocationId != null ? !offerLocationId.equals(that.offerLocationId) : that.offerLocationId != null)return false;
        // Double.equals compares bit patterns, so NaN equals NaN but 0.0 does not equal -0.0, and
        // Double.hashCode follows the same rule.
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) return false;
        if (altitude != null ? !altitude.equals(that.altitude) : that.altitude != null) return false;
        if (locationDetail != null ? !locationDetail.equals(that.locationDetail) : that.locationDetail != null) return false;
        if (locationDescription != null ? !locationDescription.equals(that.locationDescription) : that.locationDescription != null) return false;
        return !(customValue != null ? !customValue.equals(that.customValue) : that.customValue != null);

    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, ApiManager.decodeString(""))
                .append(retailerLocationId).append(ResponseWrapper.decodeString("")).append(offerLocationId)
                .append(ApiManager.decodeString("")).append(latitude)
                .append(ResponseWrapper.decodeString("")).append(longitude)
                .append(ApiManager.decodeString("")).append(altitude)
                .append(ResponseWrapper.decodeString("")).append(locationDetail).append('\'')
                .append(ApiManager.decodeString("")).append(locationDescription).append('\'')
                .append(ResponseWrapper.decodeString("")).append(customValue).append('}').toString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<OfferLocationRequest> CREATOR = new Parcelable.Creator<OfferLocationRequest>() {
        @Override
        public OfferLocationRequest createFromParcel(Parcel in) {
            return new OfferLocationRequest(in);
        }

        @Override
        public OfferLocationRequest[] newArray(int size) {
            return new OfferLocationRequest[size];
        }
    };
}
