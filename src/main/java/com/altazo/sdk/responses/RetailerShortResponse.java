/*
 * Adds a visibility setting, a metadata string, contact details and coordinates to
 * AltazoSimpleResponse. The enum is parcelled as its ordinal, with -1 for null, while the other
 * fields use string, nested Parcelable and tagged-value writes. The Parcel constructor reads them
 * back in the same order after the superclass data. equals, hashCode and toString cover all five
 * fields, and getters pass each field through an inherited helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.Visibility;

import java.io.Serializable;

public class RetailerShortResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -1940481189378440957L;

    protected Visibility visibility;
    protected String metaData;
    protected ContactInfoResponse contact;
    protected Double latitude;
    protected Double longitude;

    public static final Creator<RetailerShortResponse> CREATOR = new Creator<RetailerShortResponse>() {
        @Override
        public RetailerShortResponse createFromParcel(Parcel in) {
            return new RetailerShortResponse(in);
        }

        @Override
        public RetailerShortResponse[] newArray(int size) {
            return new RetailerShortResponse[size];
        }
    };

    public RetailerShortResponse() {
        super();
    }

    /**
     * Shallow copy: the contact reference is shared with source rather than duplicated.
     */
    public RetailerShortResponse(RetailerShortResponse source) {
        super(source);
        this.visibility = source.visibility;
        this.metaData = source.metaData;
        this.contact = source.contact;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
    }

    protected RetailerShortResponse(Parcel in) {
        super(in);
        // Reads the int written by writeToParcel, where -1 marks a null visibility and anything
        // else indexes Visibility.values(). For example, the enum's third constant is written as 2
        // and comes back as values()[2]. An int outside the constant range throws
        // ArrayIndexOutOfBoundsException.
        int tmpVisibility = in.readInt();
        this.visibility = tmpVisibility == -1 ? null : Visibility.values()[tmpVisibility];
        this.metaData = in.readString();
        this.contact = in.readParcelable(ContactInfoResponse.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Encodes by ordinal, so the parcel depends on the declaration order of Visibility's
        // constants. Inserting or reordering constants changes which constant a given int maps to
        // when read.
        dest.writeInt(visibility == null ? -1 : visibility.ordinal());
        dest.writeString(metaData);
        dest.writeParcelable(contact, flags);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RetailerShortResponse that = (RetailerShortResponse) o;

        // Enum constants are singletons, so identity comparison is enough and also handles null on
        // either side.
        if (visibility != that.visibility) return false;
        if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null)
            return false;
        if (contact != null ? !contact.equals(that.contact) : that.contact != null)
            return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        return longitude != null ? longitude.equals(that.longitude) : that.longitude == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Enum hashCode is identity-based and can differ between runs. Equality is unaffected,
        // since equal objects hold the same constant.
        result = 31 * result + (visibility != null ? visibility.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RetailerShortResponse{"
                + "visibility=" + visibility
                + ", metaData='" + metaData + '\''
                + ", contact=" + contact
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + "} " + super.toString();
    }

    public Visibility getVisibility() {
        // The stored field may be null. Visibility.NULL is the separate constant supplied to
        // internalGetEnum together with it, and this getter never assigns the field.
        return internalGetEnum(visibility, Visibility.NULL);
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }

    public String getMetaData() {
        return internalGetString(metaData);
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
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
}
