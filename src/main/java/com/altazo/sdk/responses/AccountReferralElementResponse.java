/*
 * Holds one entry of a referral tree: the parent's short account fields plus ancestor and child
 * counts, level from main, latitude, longitude and the time the location was last updated. The
 * parcel constructor reads the six extra values in exactly the order writeToParcel writes them,
 * after the parent's own data. equals and hashCode work on the raw nullable fields layered over
 * the parent's result. Getters pass each field through an inherited internalGet helper instead of
 * returning it directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.utils.ThreadPooler;

public class AccountReferralElementResponse extends AccountShortResponse implements Parcelable {
    private static final long serialVersionUID = 8181335293101595723L;

    /**
     * All six extras are boxed so null can stand for an absent value; writeValue and readValue
     * carry that null through a Parcel, and equals and hashCode test for null before touching any
     * of them.
     */
    protected Integer ancestorTotalNumber;
    protected Integer childrenTotalNumber;
    protected Double latitude;
    protected Integer levelFromMain;
    protected Double longitude;
    protected Long locationLastUpdated;

    public AccountReferralElementResponse() {
        super();
    }

    /**
     * The parent copies its own fields and this copies the six boxed values by reference; boxed
     * numbers are immutable, so the copy cannot be changed through the original.
     */
    public AccountReferralElementResponse(AccountReferralElementResponse other) {
        super(other);
        ancestorTotalNumber = other.ancestorTotalNumber;
        childrenTotalNumber = other.childrenTotalNumber;
        latitude = other.latitude;
        levelFromMain = other.levelFromMain;
        longitude = other.longitude;
        locationLastUpdated = other.locationLastUpdated;
    }

    /**
     * Reads must mirror writeToParcel: parent data through super(in), then ancestor count,
     * children count, latitude, level, longitude, timestamp. Swapping two reads of the same type,
     * such as latitude and longitude, would silently exchange their values instead of failing.
     */
    protected AccountReferralElementResponse(Parcel in) {
        super(in);
        ancestorTotalNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        childrenTotalNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        levelFromMain = (Integer) in.readValue(Integer.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        locationLastUpdated = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Parent data goes first so that super(in) in the parcel constructor finds it at the start
        // of the Parcel.
        super.writeToParcel(dest, flag);
        dest.writeValue(ancestorTotalNumber);
        dest.writeValue(childrenTotalNumber);
        dest.writeValue(latitude);
        dest.writeValue(levelFromMain);
        dest.writeValue(longitude);
        dest.writeValue(locationLastUpdated);
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel and to size typed arrays
     * of them.
     */
    public static final Creator<AccountReferralElementResponse> CREATOR = new Creator<AccountReferralElementResponse>() {
        @Override
        public AccountReferralElementResponse createFromParcel(Parcel in) {
            return new AccountReferralElementResponse(in);
        }

        @Override
        public AccountReferralElementResponse[] newArray(int size) {
            return new AccountReferralElementResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass means an instance of a subclass is never equal to this class, even
        // when every field matches.
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        AccountReferralElementResponse that = (AccountReferralElementResponse) o;
        if (ancestorTotalNumber != null ? !ancestorTotalNumber.equals(that.ancestorTotalNumber)
                : that.ancestorTotalNumber != null)
            return false;
        if (childrenTotalNumber != null ? !childrenTotalNumber.equals(that.childrenTotalNumber)
                : that.childrenTotalNumber != null)
            return false;
        if (latitude != null ? !latitude.equals(that.latitude)
                : that.latitude != null)
            return false;
        if (levelFromMain != null ? !levelFromMain.equals(that.levelFromMain)
                : that.levelFromMain != null)
            return false;
        if (locationLastUpdated != null ? !locationLastUpdated.equals(that.locationLastUpdated)
                : that.locationLastUpdated != null)
            return false;
        return (longitude != null ? longitude.equals(that.longitude)
                : that.longitude == null);
    }

    @Override
    public String toString() {
        // Labels come from two decode helpers, each given empty input; the extras are appended in
        // alphabetical order and the parent's toString closes the text.
        return ThreadPooler.decode("")
                + ancestorTotalNumber
                + AltazoTaskObjects.decode("")
                + childrenTotalNumber
                + ThreadPooler.decode("")
                + latitude
                + AltazoTaskObjects.decode("")
                + levelFromMain
                + ThreadPooler.decode("")
                + locationLastUpdated
                + AltazoTaskObjects.decode("")
                + longitude
                + ThreadPooler.decode("")
                + super.toString();
    }

    @Override
    public int hashCode() {
        // Folds each extra into the parent's hash with multiplier 31, null adding 0; with all six
        // extras null the result is super.hashCode() times 31 six times, wrapping on int overflow.
        // It covers the same six fields as equals, so equal objects hash alike.
        int result = super.hashCode();
        result = 31 * result + (ancestorTotalNumber != null ? ancestorTotalNumber.hashCode()
                : 0);
        result = 31 * result + (childrenTotalNumber != null ? childrenTotalNumber.hashCode()
                : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (levelFromMain != null ? levelFromMain.hashCode() : 0);
        result = 31 * result + (locationLastUpdated != null ? locationLastUpdated.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode()
                : 0);
        return result;
    }

    public Integer getAncestorTotalNumber() {
        // Returns through the inherited internalGetCount, not the raw field; equals, hashCode and
        // parceling still see exactly the value given to the setter.
        return internalGetCount(ancestorTotalNumber);
    }

    public void setAncestorTotalNumber(Integer ancestorTotalNumber) {
        this.ancestorTotalNumber = ancestorTotalNumber;
    }

    public Integer getChildrenTotalNumber() {
        return internalGetCount(childrenTotalNumber);
    }

    public void setChildrenTotalNumber(Integer childrenTotalNumber) {
        this.childrenTotalNumber = childrenTotalNumber;
    }

    public Double getLatitude() {
        // Passes Double.MIN_VALUE, the smallest positive double rather than the most negative one,
        // as the second argument to internalGetDouble.
        return internalGetDouble(latitude, Double.MIN_VALUE);
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Integer getLevelFromMain() {
        return internalGetInteger(levelFromMain);
    }

    public void setLevelFromMain(Integer levelFromMain) {
        this.levelFromMain = levelFromMain;
    }

    public Long getLocationLastUpdated() {
        return internalGetTimestamp(locationLastUpdated);
    }

    public void setLocationLastUpdated(Long locationLastUpdated) {
        this.locationLastUpdated = locationLastUpdated;
    }

    public Double getLongitude() {
        return internalGetDouble(longitude, Double.MIN_VALUE);
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
