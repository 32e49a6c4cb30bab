/*
 * Carries a batch of TrilatCacheSample entries together with a udid, a source time and a minimum
 * sample size, on top of AltazoDataObject. A request can be copied, compared, hashed and sent
 * through an Android Parcel. writeToParcel writes the parent's data and then the four fields, and
 * the protected Parcel constructor reads them back in that order, rebuilding the sample list with
 * TrilatCacheSample.CREATOR.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.DataReader;

import java.util.List;

public class TrilatCacheRequest extends AltazoDataObject {

    private static final long serialVersionUID = -3474849186352800674L;

    protected String udid;
    protected Long sourceTime;
    protected Integer minimumSampleSize;
    protected List<TrilatCacheSample> samples;

    public TrilatCacheRequest() { }

    /**
     * Shallow copy: the samples list itself is shared, so adding or removing samples through
     * either request changes both.
     */
    public TrilatCacheRequest(TrilatCacheRequest trilatCacheRequest) {
        super(trilatCacheRequest);

        udid = trilatCacheRequest.udid;
        sourceTime = trilatCacheRequest.sourceTime;
        minimumSampleSize = trilatCacheRequest.minimumSampleSize;
        samples = trilatCacheRequest.samples;
    }
    /**
     * Determines if the class is equals to the one passed.
     * @param o The object being compared to
     * @return True if the classes are equal
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than an exact class match, so an instance of a subclass passes this
        // check and comparison continues with the parent and the fields here.
        if (!(o instanceof TrilatCacheRequest)) return false;
        if (!super.equals(o)) return false;

        TrilatCacheRequest that = (TrilatCacheRequest) o;

        if (udid != null ? !udid.equals(that.udid) : that.udid != null)
            return false;
        if (sourceTime != null ? !sourceTime.equals(that.sourceTime) : that.sourceTime != null)
            return false;
        if (minimumSampleSize != null ? !minimumSampleSize.equals(that.minimumSampleSize) : that.minimumSampleSize != null)
            return false;
        // List equality is element by element and order-sensitive, using TrilatCacheSample.equals;
        // the same samples in a different order make two requests unequal.
        return samples != null ? samples.equals(that.samples) : that.samples == null;
    }

    /**
     * Generates hash code for the class
     * @return the hash code
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (udid != null ? udid.hashCode() : 0);
        result = 31 * result + (sourceTime != null ? sourceTime.hashCode() : 0);
        result = 31 * result + (minimumSampleSize != null ? minimumSampleSize.hashCode() : 0);
        // The list's hash, like its equality, depends on element order, so reordering samples
        // changes the result.
        result = 31 * result + (samples != null ? samples.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return PFPortableData.decodeString("") + udid + '\'' +
                DataReader.decodeString("") + sourceTime +
                PFPortableData.decodeString("") + minimumSampleSize +
                DataReader.decodeString("") + samples +
                PFPortableData.decodeString("") + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.udid);
        // writeValue keeps null for the boxed Long and Integer, which a primitive write could not.
        dest.writeValue(this.sourceTime);
        dest.writeValue(this.minimumSampleSize);
        // A null list is written with length -1, which createTypedArrayList turns back into null;
        // a non-null list is read back as a new ArrayList.
        dest.writeTypedList(this.samples);
    }

    protected TrilatCacheRequest(Parcel in) {
        super(in);
        this.udid = in.readString();
        this.sourceTime = (Long) in.readValue(Long.class.getClassLoader());
        this.minimumSampleSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.samples = in.createTypedArrayList(TrilatCacheSample.CREATOR);
    }
    public String getUdid() {
        // Each getter passes its field through one of the parent's internalGet helpers instead of
        // returning it directly.
        return internalGetString(this.udid);
    }

    public void setUdid(final String udid) {
        this.udid = udid;
    }
    public Long getSourceTime() {
        return internalGetLong(this.sourceTime);
    }

    public void setSourceTime(final Long sourceTime) {
        this.sourceTime = sourceTime;
    }
    public Integer getMinimumSampleSize() {
        return internalGetInteger(this.minimumSampleSize);
    }

    public void setMinimumSampleSize(final Integer minimumSampleSize) {
        this.minimumSampleSize = minimumSampleSize;
    }
    public List<TrilatCacheSample> getSamples() {
        return internalGetList(this.samples);
    }

    public void setSamples(final List<TrilatCacheSample> samples) {
        this.samples = samples;
    }
    public static final Parcelable.Creator<TrilatCacheRequest> CREATOR = new Parcelable.Creator<TrilatCacheRequest>() {
        @Override
        public TrilatCacheRequest createFromParcel(Parcel source) {
            return new TrilatCacheRequest(source);
        }

        @Override
        public TrilatCacheRequest[] newArray(int size) {
            return new TrilatCacheRequest[size];
        }
    };
}
