/*
 * Holds a postal address that arrives as an item inside other responses: two street lines, city,
 * state, postal code and a ready-made display string. The six strings travel through three paths
 * that must stay in step: the copy constructor, the Parcel constructor paired with writeToParcel,
 * and equals with hashCode. In each path the superclass part is handled before the address fields.
 * Getters pass the raw value through the inherited internalGetString helper, and setters store
 * exactly what they are given, null included.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AddressResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -1531773701667156944L;

    protected String streetAddress;
    protected String streetAddress2;
    protected String city;
    protected String state;
    protected String postalCode;
    /**
     * display is stored as sent and is not built from the other fields here, so changing city or
     * postalCode leaves it as it was.
     */
    protected String display;

    public static final Creator<AddressResponse> CREATOR = new Creator<AddressResponse>() {
        @Override
        public AddressResponse createFromParcel(Parcel in) {
            return new AddressResponse(in);
        }

        @Override
        public AddressResponse[] newArray(int size) {
            return new AddressResponse[size];
        }
    };

    public AddressResponse() {
        super();
    }

    /**
     * A shallow copy that shares the immutable strings. source must not be null, because its
     * fields are read directly.
     */
    public AddressResponse(AddressResponse source) {
        super(source);
        this.streetAddress = source.streetAddress;
        this.streetAddress2 = source.streetAddress2;
        this.city = source.city;
        this.state = source.state;
        this.postalCode = source.postalCode;
        this.display = source.display;
    }

    /**
     * Reads in exactly the order writeToParcel writes: superclass data, then streetAddress,
     * streetAddress2, city, state, postalCode and display. A new field must go at the same
     * position in both methods, or every later field is read into the wrong place.
     */
    protected AddressResponse(Parcel in) {
        super(in);
        this.streetAddress = in.readString();
        this.streetAddress2 = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.postalCode = in.readString();
        this.display = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data is written first, so that super(in) in the Parcel constructor
        // consumes it before the address strings are read.
        super.writeToParcel(dest, flags);
        dest.writeString(streetAddress);
        dest.writeString(streetAddress2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postalCode);
        dest.writeString(display);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Inherited state is compared first, so two addresses with identical strings still differ
        // if their superclass parts differ.
        if (!super.equals(o)) return false;

        AddressResponse that = (AddressResponse) o;

        // The comparison is null-safe: two nulls match, while a null and a non-null value do not.
        if (streetAddress != null ? !streetAddress.equals(that.streetAddress) : that.streetAddress != null)
            return false;
        if (streetAddress2 != null ? !streetAddress2.equals(that.streetAddress2) : that.streetAddress2 != null)
            return false;
        if (city != null ? !city.equals(that.city) : that.city != null)
            return false;
        if (state != null ? !state.equals(that.state) : that.state != null)
            return false;
        if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)
            return false;
        return display != null ? display.equals(that.display) : that.display == null;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals into the superclass hash using result = 31 * result
        // + fieldHash, with null counting as 0. For example, a superclass hash of 1 with all six
        // fields null gives 31^6 = 887503681.
        int result = super.hashCode();
        result = 31 * result + (streetAddress != null ? streetAddress.hashCode() : 0);
        result = 31 * result + (streetAddress2 != null ? streetAddress2.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The superclass text is appended after the address fields.
        return "AddressResponse{"
                + "streetAddress='" + streetAddress + '\''
                + ", streetAddress2='" + streetAddress2 + '\''
                + ", city='" + city + '\''
                + ", state='" + state + '\''
                + ", postalCode='" + postalCode + '\''
                + ", display='" + display + '\''
                + "} " + super.toString();
    }

    public String getStreetAddress() {
        // Returns the field through internalGetString rather than directly, and every getter below
        // does the same.
        return internalGetString(streetAddress);
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getStreetAddress2() {
        return internalGetString(streetAddress2);
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public String getCity() {
        return internalGetString(city);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return internalGetString(state);
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return internalGetString(postalCode);
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getDisplay() {
        return internalGetString(display);
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
