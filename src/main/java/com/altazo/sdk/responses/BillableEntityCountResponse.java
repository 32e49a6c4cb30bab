/*
 * Carries five nullable counts (admins, businesses, employees, locations and offers) on top of
 * AltazoSimpleResponse state and supports both Java serialization and Android parceling. Each
 * getter passes its field through the inherited single-argument internalGetInteger, and each
 * setter stores its value unchanged. The Parcel constructor reads the five counts in the same
 * order writeToParcel writes them, so a new field must be added at the same position in both.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;

public class BillableEntityCountResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -8920977240672761325L;
    /**
     * Each count is boxed so a missing value stays null until a getter runs it through the
     * inherited helper.
     */
    protected Integer admins;
    protected Integer businesses;
    protected Integer employees;
    protected Integer locations;
    protected Integer offers;

    public BillableEntityCountResponse() {}

    /**
     * Copies superclass state via super(source) and each count by reference; Integer is immutable,
     * so the two objects stay independent.
     */
    public BillableEntityCountResponse(BillableEntityCountResponse source) {
        super(source);
        admins = source.admins;
        businesses = source.businesses;
        employees = source.employees;
        locations = source.locations;
        offers = source.offers;
    }

    /**
     * Reads admins, businesses, employees, locations and offers in writeToParcel's order;
     * readValue yields null for any count written as null.
     */
    protected BillableEntityCountResponse(Parcel in) {
        admins = (Integer) in.readValue(Integer.class.getClassLoader());
        businesses = (Integer) in.readValue(Integer.class.getClassLoader());
        employees = (Integer) in.readValue(Integer.class.getClassLoader());
        locations = (Integer) in.readValue(Integer.class.getClassLoader());
        offers = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static Creator<BillableEntityCountResponse> CREATOR = new Creator<BillableEntityCountResponse>() {
        @Override
        public BillableEntityCountResponse createFromParcel(Parcel in) {
            return new BillableEntityCountResponse(in);
        }

        @Override
        public BillableEntityCountResponse[] newArray(int size) {
            return new BillableEntityCountResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type so a null count is kept; the order here must
        // match the Parcel constructor.
        dest.writeValue(admins);
        dest.writeValue(businesses);
        dest.writeValue(employees);
        dest.writeValue(locations);
        dest.writeValue(offers);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Unlike AvailabilityResponse.equals, this instanceof check lets a subclass instance pass,
        // so equality is decided by the shared fields alone.
        if (!(o instanceof BillableEntityCountResponse)) return false;
        if (!super.equals(o)) return false;
        BillableEntityCountResponse that = (BillableEntityCountResponse) o;
        // Counts compare null-safely: both null counts as equal, a null on one side only counts as
        // unequal.
        if (admins != null ? !admins.equals(that.admins) : that.admins != null) return false;
        if (businesses != null ? !businesses.equals(that.businesses) : that.businesses != null)
            return false;
        if (employees != null ? !employees.equals(that.employees) : that.employees != null)
            return false;
        if (locations != null ? !locations.equals(that.locations) : that.locations != null)
            return false;
        return offers != null ? offers.equals(that.offers) : that.offers == null;
    }

    @Override
    public String toString() {
        // Alternates two decode helpers for the labels, places each count between them and appends
        // the superclass toString; a null count prints as null.
        return AltazoEndpoints.xorDecode("")
                + admins
                + ResponseWrapper.decodeString("")
                + businesses
                + AltazoEndpoints.xorDecode("")
                + employees
                + ResponseWrapper.decodeString("")
                + locations
                + AltazoEndpoints.xorDecode("")
                + offers
                + ResponseWrapper.decodeString("")
                + super.toString();
    }

    public Integer getAdmins() {
        // All five getters call the same single-argument internalGetInteger, so they share
        // whatever handling that helper gives a null count.
        return internalGetInteger(admins);
    }

    public void setAdmins(Integer admins) {
        this.admins = admins;
    }

    public Integer getBusinesses() {
        return internalGetInteger(businesses);
    }

    public void setBusinesses(Integer businesses) {
        this.businesses = businesses;
    }

    public Integer getEmployees() {
        return internalGetInteger(employees);
    }

    public void setEmployees(Integer employees) {
        this.employees = employees;
    }

    public Integer getLocations() {
        return internalGetInteger(locations);
    }

    public void setLocations(Integer locations) {
        this.locations = locations;
    }

    public Integer getOffers() {
        return internalGetInteger(offers);
    }

    public void setOffers(Integer offers) {
        this.offers = offers;
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode so superclass state counts, then folds each count in with
        // multiplier 31, null as 0; if super.hashCode() were 1 and only admins = 2 were set, the
        // steps give 33, 1023, 31713, 983103 and 30476193.
        int result = super.hashCode();
        result = 31 * result + (admins != null ? admins.hashCode() : 0);
        result = 31 * result + (businesses != null ? businesses.hashCode() : 0);
        result = 31 * result + (employees != null ? employees.hashCode() : 0);
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        result = 31 * result + (offers != null ? offers.hashCode() : 0);
        return result;
    }
}
