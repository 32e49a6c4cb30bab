/*
 * Describes a retailer location in brief: id, name, type, contact details, coordinates and
 * favorite state, stored as nullable values on top of AltazoResponse. The same nine fields move in
 * one fixed order through the copy constructor, the Parcel constructor, writeToParcel, equals,
 * hashCode and toString, so adding or reordering a field means touching all six. Getters route
 * each raw field through a type-specific inherited helper instead of returning it directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RetailerLocationShortResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 8337067060336953806L;

    /**
     * All fields are wrapper types or references, so each can be null. equals, hashCode and the
     * parcel code handle null explicitly.
     */
    protected Long retailerLocationId;
    protected String name;
    protected String locationType;
    /**
     * Nested response object written as its own Parcelable, so ContactInfoResponse must remain
     * Parcelable for this class to parcel.
     */
    protected ContactInfoResponse contact;
    protected Double latitude;
    protected Double longitude;
    protected Long favoriteCount;
    protected Boolean favorite;
    protected Long favoriteId;

    public static final Creator<RetailerLocationShortResponse> CREATOR = new Creator<RetailerLocationShortResponse>() {
        @Override
        public RetailerLocationShortResponse createFromParcel(Parcel in) {
            return new RetailerLocationShortResponse(in);
        }

        @Override
        public RetailerLocationShortResponse[] newArray(int size) {
            return new RetailerLocationShortResponse[size];
        }
    };

    public RetailerLocationShortResponse() {
        super();
    }

    /**
     * Shallow copy. The wrappers and strings are immutable, but contact is the same
     * ContactInfoResponse instance as in source, so any change to that object is seen through
     * both.
     */
    public RetailerLocationShortResponse(RetailerLocationShortResponse source) {
        super(source);
        this.retailerLocationId = source.retailerLocationId;
        this.name = source.name;
        this.locationType = source.locationType;
        this.contact = source.contact;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
        this.favoriteCount = source.favoriteCount;
        this.favorite = source.favorite;
        this.favoriteId = source.favoriteId;
    }

    /**
     * Reads in exactly the order writeToParcel writes: superclass part, id, name, type, contact,
     * latitude, longitude, favoriteCount, favorite, favoriteId. Any mismatch shifts later values
     * into the wrong field or fails a cast.
     */
    protected RetailerLocationShortResponse(Parcel in) {
        super(in);
        this.retailerLocationId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.locationType = in.readString();
        // Uses ContactInfoResponse's class loader so the nested Parcelable's CREATOR can be found.
        // A null contact written by writeParcelable comes back as null.
        this.contact = in.readParcelable(ContactInfoResponse.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.favoriteCount = (Long) in.readValue(Long.class.getClassLoader());
        this.favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.favoriteId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(retailerLocationId);
        dest.writeString(name);
        dest.writeString(locationType);
        // Passes the caller's flags through to the nested contact, so it is written under the same
        // parcel context.
        dest.writeParcelable(contact, flags);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(favoriteCount);
        // writeValue tags the Boolean, so null, true and false round-trip distinctly instead of
        // null collapsing to false.
        dest.writeValue(favorite);
        dest.writeValue(favoriteId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Because of the getClass() check above, subclass instances never equal this class. Fields
        // are then compared one by one, with null equal only to null.
        if (!super.equals(o)) return false;

        RetailerLocationShortResponse that = (RetailerLocationShortResponse) o;

        if (retailerLocationId != null ? !retailerLocationId.equals(that.retailerLocationId) : that.retailerLocationId != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (locationType != null ? !locationType.equals(that.locationType) : that.locationType != null)
            return false;
        if (contact != null ? !contact.equals(that.contact) : that.contact != null)
            return false;
        // Double.equals compares bit patterns, so NaN equals NaN, but 0.0 and -0.0 count as
        // different coordinates here.
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        if (favoriteCount != null ? !favoriteCount.equals(that.favoriteCount) : that.favoriteCount != null)
            return false;
        if (favorite != null ? !favorite.equals(that.favorite) : that.favorite != null)
            return false;
        return favoriteId != null ? favoriteId.equals(that.favoriteId) : that.favoriteId == null;
    }

    @Override
    public int hashCode() {
        // Each of the nine fields is folded in as 31*result plus its hash, or 0 for null, so
        // objects equal under equals get the same value.
        int result = super.hashCode();
        result = 31 * result + (retailerLocationId != null ? retailerLocationId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (locationType != null ? locationType.hashCode() : 0);
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (favoriteCount != null ? favoriteCount.hashCode() : 0);
        result = 31 * result + (favorite != null ? favorite.hashCode() : 0);
        result = 31 * result + (favoriteId != null ? favoriteId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null name prints as 'null' and an empty one
        // as ''. The superclass text follows the closing brace.
        return "RetailerLocationShortResponse{"
                + "retailerLocationId=" + retailerLocationId
                + ", name='" + name + '\''
                + ", locationType='" + locationType + '\''
                + ", contact=" + contact
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", favoriteCount=" + favoriteCount
                + ", favorite=" + favorite
                + ", favoriteId=" + favoriteId
                + "} " + super.toString();
    }

    /**
     * Goes through internalGetId, the same helper used for favoriteId, rather than the Long
     * helpers used elsewhere.
     */
    public Long getRetailerLocationId() {
        return internalGetId(retailerLocationId);
    }

    public void setRetailerLocationId(Long retailerLocationId) {
        this.retailerLocationId = retailerLocationId;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationType() {
        return internalGetString(locationType);
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public ContactInfoResponse getContact() {
        return internalGetCustomObj(contact, ContactInfoResponse.class);
    }

    public void setContact(ContactInfoResponse contact) {
        this.contact = contact;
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

    public Long getFavoriteCount() {
        return internalGetCount(favoriteCount);
    }

    public void setFavoriteCount(Long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    /**
     * Uses the is-prefix of a boolean getter but returns a boxed Boolean obtained from
     * internalGetBoolean.
     */
    public Boolean isFavorite() {
        return internalGetBoolean(favorite);
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public Long getFavoriteId() {
        return internalGetId(favoriteId);
    }

    public void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
    }
}
