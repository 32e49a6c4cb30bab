/*
 * Holds three nullable Long totals (offers, locations, transactions) on top of
 * AltazoSimpleResponse. They travel through a Parcel after the superclass data, in the same order
 * on write and read, and take part in equality, hashing and toString. Getters return each value
 * through the inherited internalGetLong helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RetailerCountResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -1478610801360524617L;

    /**
     * Boxed, so a total that was never set stays null rather than 0.
     */
    protected Long offers;
    protected Long locations;
    protected Long transactions;

    public static final Creator<RetailerCountResponse> CREATOR = new Creator<RetailerCountResponse>() {
        @Override
        public RetailerCountResponse createFromParcel(Parcel in) {
            return new RetailerCountResponse(in);
        }

        @Override
        public RetailerCountResponse[] newArray(int size) {
            return new RetailerCountResponse[size];
        }
    };

    public RetailerCountResponse() {
        super();
    }

    public RetailerCountResponse(RetailerCountResponse source) {
        super(source);
        this.offers = source.offers;
        this.locations = source.locations;
        this.transactions = source.transactions;
    }

    /**
     * Reads the superclass part first, then offers, locations and transactions, mirroring
     * writeToParcel. readValue restores a null written by writeValue, so absent totals survive the
     * round trip.
     */
    protected RetailerCountResponse(Parcel in) {
        super(in);
        this.offers = (Long) in.readValue(Long.class.getClassLoader());
        this.locations = (Long) in.readValue(Long.class.getClassLoader());
        this.transactions = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data must be written before the three totals because the Parcel constructor
        // reads in that order. Swapping any two writeValue calls would put values into the wrong
        // fields on read.
        super.writeToParcel(dest, flags);
        dest.writeValue(offers);
        dest.writeValue(locations);
        dest.writeValue(transactions);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The getClass() comparison above means a subclass instance is never equal to a
        // RetailerCountResponse.
        if (!super.equals(o)) return false;

        RetailerCountResponse that = (RetailerCountResponse) o;

        if (offers != null ? !offers.equals(that.offers) : that.offers != null)
            return false;
        if (locations != null ? !locations.equals(that.locations) : that.locations != null)
            return false;
        return transactions != null ? transactions.equals(that.transactions) : that.transactions == null;
    }

    @Override
    public int hashCode() {
        // Folds each total in with the multiplier 31, using 0 for null. With all totals null and
        // superclass hash h, the result is 31*31*31*h = 29791*h, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (offers != null ? offers.hashCode() : 0);
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        result = 31 * result + (transactions != null ? transactions.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RetailerCountResponse{"
                + "offers=" + offers
                + ", locations=" + locations
                + ", transactions=" + transactions
                + "} " + super.toString();
    }

    /**
     * The raw field goes through internalGetLong rather than being returned directly, while the
     * setters store their argument unchanged.
     */
    public Long getOffers() {
        return internalGetLong(offers);
    }

    public void setOffers(Long offers) {
        this.offers = offers;
    }

    public Long getLocations() {
        return internalGetLong(locations);
    }

    public void setLocations(Long locations) {
        this.locations = locations;
    }

    public Long getTransactions() {
        return internalGetLong(transactions);
    }

    public void setTransactions(Long transactions) {
        this.transactions = transactions;
    }
}
