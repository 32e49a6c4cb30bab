/*
 * Extends TrilatSample with a timestamp, a network name and four more optional values: a
 * randomized flag, a device signature, an alternate id and a type. A sample is copied, compared
 * and hashed over these fields plus the parent's. It is written to and read from an Android Parcel
 * in one fixed order after the parent's data. TrilatCacheRequest rebuilds lists of samples through
 * CREATOR, so the write order and the Parcel constructor must stay in step.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.exceptions.AltazoException;

public class TrilatCacheSample extends TrilatSample {

    private static final long serialVersionUID = 4042446403406018944L;

    protected Long time;
    protected String networkName;
    @Since(3.15)
    protected Boolean randomized;
    @Since(3.15)
    protected String deviceSignature;
    @Since(3.15)
    protected String alternateId;
    @Since(3.15)
    protected String type;

    public TrilatCacheSample() { }

    /**
     * Copies references, but every field here is a String or an immutable wrapper, and setters
     * replace the reference, so changing one object afterwards never affects the other.
     */
    public TrilatCacheSample(TrilatCacheSample trilatCacheSample) {
        super(trilatCacheSample);

        time = trilatCacheSample.time;
        networkName = trilatCacheSample.networkName;
        randomized = trilatCacheSample.randomized;
        deviceSignature = trilatCacheSample.deviceSignature;
        alternateId = trilatCacheSample.alternateId;
        type = trilatCacheSample.type;
    }
    public Long getTime() {
        // Getters pass each field through one of the parent's internalGet helpers instead of
        // returning it directly.
        return internalGetLong(this.time);
    }

    public void setTime(final Long time) {
        this.time = time;
    }
    public String getNetworkName() {
        return internalGetString(this.networkName);
    }

    public void setNetworkName(final String networkName) {
        this.networkName = networkName;
    }
    public Boolean getRandomized() {
        return internalGetBoolean(this.randomized);
    }

    public void setRandomized(final Boolean randomized) {
        this.randomized = randomized;
    }
    public String getDeviceSignature() {
        return internalGetString(this.deviceSignature);
    }

    public void setDeviceSignature(final String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }
    public String getAlternateId() {
        return internalGetString(this.alternateId);
    }

    public void setAlternateId(final String alternateId) {
        this.alternateId = alternateId;
    }

    public String getType() {
        return internalGetString(this.type);
    }

    public void setType(final String type) {
        this.type = type;
    }

    /**
     * Determines if the class is equals to the one passed.
     * @param o The object being compared to
     * @return True if the classes are equal
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof accepts subclasses; TrilatSample's equals then compares the inherited fields
        // before the six declared here.
        if (!(o instanceof TrilatCacheSample)) return false;
        if (!super.equals(o)) return false;

        TrilatCacheSample that = (TrilatCacheSample) o;

        if (time != null ? !time.equals(that.time) : that.time != null)
            return false;
        if (networkName != null ? !networkName.equals(that.networkName) : that.networkName != null)
            return false;
        if (randomized != null ? !randomized.equals(that.randomized) : that.randomized != null)
            return false;
        if (deviceSignature != null ? !deviceSignature.equals(that.deviceSignature) : that.deviceSignature != null)
            return false;
        if (alternateId != null ? !alternateId.equals(that.alternateId) : that.alternateId != null)
            return false;
        // All six fields use null-safe comparison, so two nulls count as equal and a null never
        // equals a value.
        return type != null ? type.equals(that.type) : that.type == null;
    }

    /**
     * Generates hash code for the class
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Same six fields as equals, each folded in with 31 and 0 for null; if all of them are
        // null the result is super.hashCode() multiplied by 31 six times.
        int result = super.hashCode();
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (networkName != null ? networkName.hashCode() : 0);
        result = 31 * result + (randomized != null ? randomized.hashCode() : 0);
        result = 31 * result + (deviceSignature != null ? deviceSignature.hashCode() : 0);
        result = 31 * result + (alternateId != null ? alternateId.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The parent's text is appended at the end, after this class's fields.
        return ApiManager.decodeString("") + time +
                AltazoException.decodeString("") + networkName + '\'' +
                ApiManager.decodeString("") + randomized +
                AltazoException.decodeString("") + deviceSignature + '\'' +
                ApiManager.decodeString("") + alternateId + '\'' +
                AltazoException.decodeString("") + type + '\'' +
                ApiManager.decodeString("") + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Boxed Long and Boolean go through writeValue so that null is kept; strings use
        // writeString, which also accepts null.
        dest.writeValue(this.time);
        dest.writeString(this.networkName);
        dest.writeValue(this.randomized);
        dest.writeString(this.deviceSignature);
        dest.writeString(this.alternateId);
        dest.writeString(this.type);
    }

    protected TrilatCacheSample(Parcel in) {
        // Reads in write order: parent first, then time, networkName, randomized, deviceSignature,
        // alternateId, type. Since the last three are all plain strings, swapping any two reads
        // would put values into the wrong fields without any error.
        super(in);
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        this.networkName = in.readString();
        this.randomized = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deviceSignature = in.readString();
        this.alternateId = in.readString();
        this.type = in.readString();
    }

    /**
     * Besides normal unmarshalling, TrilatCacheRequest passes this creator to createTypedArrayList
     * to rebuild its samples list.
     */
    public static final Parcelable.Creator<TrilatCacheSample> CREATOR = new Parcelable.Creator<TrilatCacheSample>() {
        @Override
        public TrilatCacheSample createFromParcel(Parcel source) {
            return new TrilatCacheSample(source);
        }

        @Override
        public TrilatCacheSample[] newArray(int size) {
            return new TrilatCacheSample[size];
        }
    };
}
