/*
 * Extends AltazoSimpleResponse with a rating value and an owning account. The owner is a nested
 * Parcelable written with writeParcelable and read back with AccountShortResponse's class loader,
 * so the owner's own writeToParcel governs its part of the parcel. Equality and hashing take the
 * parent's result first and then both fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RatingResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -8543734860486813835L;

    protected Integer ratingValue;
    protected AccountShortResponse owner;

    public static final Creator<RatingResponse> CREATOR = new Creator<RatingResponse>() {
        @Override
        public RatingResponse createFromParcel(Parcel in) {
            return new RatingResponse(in);
        }

        @Override
        public RatingResponse[] newArray(int size) {
            return new RatingResponse[size];
        }
    };

    public RatingResponse() {
        super();
    }

    /**
     * Both instances refer to the same AccountShortResponse object, so mutating the owner held by
     * one changes it for the other.
     */
    public RatingResponse(RatingResponse source) {
        super(source);
        this.ratingValue = source.ratingValue;
        this.owner = source.owner;
    }

    protected RatingResponse(Parcel in) {
        super(in);
        this.ratingValue = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable returns null when writeParcelable was given null, so a missing owner
        // round-trips as null.
        this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(ratingValue);
        dest.writeParcelable(owner, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals runs before the field checks, so instances that differ only in parent
        // fields are unequal.
        if (!super.equals(o)) return false;

        RatingResponse that = (RatingResponse) o;

        if (ratingValue != null ? !ratingValue.equals(that.ratingValue) : that.ratingValue != null)
            return false;
        return owner != null ? owner.equals(that.owner) : that.owner == null;
    }

    @Override
    public int hashCode() {
        // Example: with parent hash h, ratingValue 5 and no owner, the result is 31*(31h+5)+0 =
        // 961h+155.
        int result = super.hashCode();
        result = 31 * result + (ratingValue != null ? ratingValue.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RatingResponse{"
                + "ratingValue=" + ratingValue
                + ", owner=" + owner
                + "} " + super.toString();
    }

    public Integer getRatingValue() {
        return internalGetInteger(ratingValue);
    }

    public void setRatingValue(Integer ratingValue) {
        this.ratingValue = ratingValue;
    }

    public AccountShortResponse getOwner() {
        return internalGetCustomObj(owner, AccountShortResponse.class);
    }

    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
    }
}
