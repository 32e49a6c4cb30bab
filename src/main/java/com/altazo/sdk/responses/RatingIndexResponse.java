/*
 * Adds four boxed, nullable fields to AltazoSimpleResponse: an id, a float average, a count and an
 * integer value. writeToParcel uses writeValue, which tags each value with its type so nulls
 * survive, and the Parcel constructor casts the values back in the same order. Getters hand each
 * raw field to a type-specific inherited helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RatingIndexResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 3627445741930434935L;

    protected Long ratableId;
    protected Float ratingAverage;
    protected Long ratingCount;
    protected Integer value;

    public static final Creator<RatingIndexResponse> CREATOR = new Creator<RatingIndexResponse>() {
        @Override
        public RatingIndexResponse createFromParcel(Parcel in) {
            return new RatingIndexResponse(in);
        }

        @Override
        public RatingIndexResponse[] newArray(int size) {
            return new RatingIndexResponse[size];
        }
    };

    public RatingIndexResponse() {
        super();
    }

    /**
     * All four fields are immutable boxed values, so sharing them leaves the copy independent of
     * the source.
     */
    public RatingIndexResponse(RatingIndexResponse source) {
        super(source);
        this.ratableId = source.ratableId;
        this.ratingAverage = source.ratingAverage;
        this.ratingCount = source.ratingCount;
        this.value = source.value;
    }

    /**
     * Reads must mirror writeToParcel: parent first, then ratableId, ratingAverage, ratingCount,
     * value. Swapping two reads of different types makes the cast throw ClassCastException.
     */
    protected RatingIndexResponse(Parcel in) {
        super(in);
        this.ratableId = (Long) in.readValue(Long.class.getClassLoader());
        this.ratingAverage = (Float) in.readValue(Float.class.getClassLoader());
        this.ratingCount = (Long) in.readValue(Long.class.getClassLoader());
        this.value = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(ratableId);
        dest.writeValue(ratingAverage);
        dest.writeValue(ratingCount);
        dest.writeValue(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RatingIndexResponse that = (RatingIndexResponse) o;

        if (ratableId != null ? !ratableId.equals(that.ratableId) : that.ratableId != null)
            return false;
        // Float.equals compares bit patterns, so two NaN averages are equal and 0.0f differs from
        // -0.0f, consistent with Float.hashCode below.
        if (ratingAverage != null ? !ratingAverage.equals(that.ratingAverage) : that.ratingAverage != null)
            return false;
        if (ratingCount != null ? !ratingCount.equals(that.ratingCount) : that.ratingCount != null)
            return false;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        // Example: with parent hash h and only value 4 set, the steps give 31h, 961h, 29791h, then
        // 923521h + 4, with int overflow wrapping silently.
        int result = super.hashCode();
        result = 31 * result + (ratableId != null ? ratableId.hashCode() : 0);
        result = 31 * result + (ratingAverage != null ? ratingAverage.hashCode() : 0);
        result = 31 * result + (ratingCount != null ? ratingCount.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RatingIndexResponse{"
                + "ratableId=" + ratableId
                + ", ratingAverage=" + ratingAverage
                + ", ratingCount=" + ratingCount
                + ", value=" + value
                + "} " + super.toString();
    }

    public Long getRatableId() {
        return internalGetId(ratableId);
    }

    public void setRatableId(Long ratableId) {
        this.ratableId = ratableId;
    }

    public Float getRatingAverage() {
        return internalGetFloat(ratingAverage);
    }

    public void setRatingAverage(Float ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    /**
     * ratableId and ratingCount are both Long but go through different helpers, internalGetId and
     * internalGetCount.
     */
    public Long getRatingCount() {
        return internalGetCount(ratingCount);
    }

    public void setRatingCount(Long ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Integer getValue() {
        return internalGetInteger(value);
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
