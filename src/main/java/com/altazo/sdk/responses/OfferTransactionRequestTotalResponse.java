/*
 * Carries two optional prices, originalPrice and finalPrice, on top of AltazoResponse, and keeps
 * them in step across copying, parceling, equality, hashing and toString. Both are parceled with
 * writeValue after the parent's data and read back in the same order, so null survives the round
 * trip.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OfferTransactionRequestTotalResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 123731257592140290L;

    /**
     * Boxed so an absent price stays null instead of 0.0. The getters pass them through
     * internalGetDouble.
     */
    protected Double originalPrice;
    protected Double finalPrice;

    public static final Creator<OfferTransactionRequestTotalResponse> CREATOR = new Creator<OfferTransactionRequestTotalResponse>() {
        @Override
        public OfferTransactionRequestTotalResponse createFromParcel(Parcel in) {
            return new OfferTransactionRequestTotalResponse(in);
        }

        @Override
        public OfferTransactionRequestTotalResponse[] newArray(int size) {
            return new OfferTransactionRequestTotalResponse[size];
        }
    };

    public OfferTransactionRequestTotalResponse() {
        super();
    }

    public OfferTransactionRequestTotalResponse(OfferTransactionRequestTotalResponse source) {
        super(source);
        this.originalPrice = source.originalPrice;
        this.finalPrice = source.finalPrice;
    }

    /**
     * Reads parent data, then originalPrice, then finalPrice, the same order writeToParcel uses.
     * Swapping these two reads would silently exchange the prices, since both are Doubles.
     */
    protected OfferTransactionRequestTotalResponse(Parcel in) {
        super(in);
        this.originalPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.finalPrice = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(originalPrice);
        dest.writeValue(finalPrice);
    }

    /**
     * Requires the same runtime class. Under Double.equals, 10.0 matches 10.0, but 0.0 and -0.0 do
     * not, and NaN equals NaN.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OfferTransactionRequestTotalResponse that = (OfferTransactionRequestTotalResponse) o;

        if (originalPrice != null ? !originalPrice.equals(that.originalPrice) : that.originalPrice != null)
            return false;
        return finalPrice != null ? finalPrice.equals(that.finalPrice) : that.finalPrice == null;
    }

    /**
     * Starts from the parent hash and adds each price as result = 31 * result + h, with 0 for
     * null, matching the fields equals checks.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (originalPrice != null ? originalPrice.hashCode() : 0);
        result = 31 * result + (finalPrice != null ? finalPrice.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OfferTransactionRequestTotalResponse{"
                + "originalPrice=" + originalPrice
                + ", finalPrice=" + finalPrice
                + "} " + super.toString();
    }

    public Double getOriginalPrice() {
        return internalGetDouble(originalPrice);
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getFinalPrice() {
        return internalGetDouble(finalPrice);
    }

    public void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }
}
