/*
 * Holds tuning values for trilateration processing, each with a starting default, and moves them
 * through Android Parcels after the superclass's own data. writeToParcel and the Parcel
 * constructor must keep the same field order. processingType is the one field stored as an int
 * ordinal, with -1 marking null; the others use writeValue, so nulls survive the round trip.
 * equals and hashCode cover the same eight fields plus the superclass state. Getters route every
 * field through inherited helpers, and getProcessingType also passes FINGERPRINT to its helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.enums.TrilatProcessingType;

public class TrilatAppSettings extends AltazoDataObject
{
    /**
     * Fixed stream identifier checked during Java deserialization; changing it makes streams
     * written with the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6235756520173695242L;

    /**
     * Android calls this to rebuild instances from a Parcel; it delegates to the protected Parcel
     * constructor, and newArray only allocates a null-filled array.
     */
    public static final Parcelable.Creator<TrilatAppSettings> CREATOR = new Parcelable.Creator<TrilatAppSettings>()
    {
        @Override
        public TrilatAppSettings createFromParcel(Parcel source)
        {
            return new TrilatAppSettings(source);
        }

        @Override
        public TrilatAppSettings[] newArray(int size)
        {
            return new TrilatAppSettings[size];
        }
    };

    /**
     * These starting values survive only with the no-argument constructor: the Parcel constructor
     * overwrites every field with what it reads, nulls included, and the copy constructor replaces
     * them with the source's values.
     */
    protected Boolean enableCustomRegionMatching = false;
    protected Boolean enableOutsideAdjustments = true;
    protected Boolean enableQuadrantDetection = false;
    protected Integer maxSampleSize = 60;
    protected Double minRSSI = -255d;
    /**
     * getProcessingType passes this same constant to internalGetEnum alongside the field.
     */
    protected TrilatProcessingType processingType = TrilatProcessingType.FINGERPRINT;
    protected Integer rollingAverageInterval = 0;
    protected Integer rollingAverageMinimumLocationOccurences = 0;

    public TrilatAppSettings()
    {
        super();
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A mismatch would shift every
     * later value and could make one of the casts throw ClassCastException.
     */
    protected TrilatAppSettings(Parcel in)
    {
        super(in);
        this.enableCustomRegionMatching = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.enableOutsideAdjustments = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.enableQuadrantDetection = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.maxSampleSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.minRSSI = (Double) in.readValue(Double.class.getClassLoader());
        // The enum travels as its ordinal. A value of -1 maps back to null, and any other value
        // indexes values(), so 0 yields the first declared constant. An ordinal outside the enum's
        // range throws ArrayIndexOutOfBoundsException, and reordering the constants changes which
        // constant is restored.
        int tmpProcessingType = in.readInt();
        this.processingType = tmpProcessingType == -1 ? null : TrilatProcessingType.values()[tmpProcessingType];
        this.rollingAverageInterval = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rollingAverageMinimumLocationOccurences = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Copies all eight fields; the assignment order differs from the field order, which does not
     * matter because each assignment is independent.
     */
    public TrilatAppSettings(TrilatAppSettings obj)
    {
        super(obj);
        this.processingType = obj.processingType;
        this.maxSampleSize = obj.maxSampleSize;
        this.minRSSI = obj.minRSSI;
        this.enableOutsideAdjustments = obj.enableOutsideAdjustments;
        this.enableQuadrantDetection = obj.enableQuadrantDetection;
        this.enableCustomRegionMatching = obj.enableCustomRegionMatching;
        this.rollingAverageInterval = obj.rollingAverageInterval;
        this.rollingAverageMinimumLocationOccurences = obj.rollingAverageMinimumLocationOccurences;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.enableCustomRegionMatching);
        dest.writeValue(this.enableOutsideAdjustments);
        dest.writeValue(this.enableQuadrantDetection);
        dest.writeValue(this.maxSampleSize);
        dest.writeValue(this.minRSSI);
        // Writes -1 for null and otherwise the ordinal, which the Parcel constructor turns back
        // into the constant.
        dest.writeInt(this.processingType == null ? -1 : this.processingType.ordinal());
        dest.writeValue(this.rollingAverageInterval);
        dest.writeValue(this.rollingAverageMinimumLocationOccurences);
    }

    @Override
    public int hashCode()
    {
        // Uses the same multiply-by-31 folding as the other fields. processingType contributes the
        // enum's identity hash, which can differ between runs, so this hash is stable only within
        // one process.
        int result = super.hashCode();
        result = 31 * result + (enableCustomRegionMatching != null ? enableCustomRegionMatching.hashCode() : 0);
        result = 31 * result + (enableOutsideAdjustments != null ? enableOutsideAdjustments.hashCode() : 0);
        result = 31 * result + (enableQuadrantDetection != null ? enableQuadrantDetection.hashCode() : 0);
        result = 31 * result + (maxSampleSize != null ? maxSampleSize.hashCode() : 0);
        result = 31 * result + (minRSSI != null ? minRSSI.hashCode() : 0);
        result = 31 * result + (processingType != null ? processingType.hashCode() : 0);
        result = 31 * result + (rollingAverageInterval != null ? rollingAverageInterval.hashCode() : 0);
        result = 31 * result +
                 (rollingAverageMinimumLocationOccurences != null ? rollingAverageMinimumLocationOccurences.hashCode() :
                  0);
        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o) return true;
        // Comparing classes means only objects of exactly this class can be equal, never subclass
        // instances.
        if(o == null || getClass() != o.getClass()) return false;
        if(!super.equals(o)) return false;
        TrilatAppSettings that = (TrilatAppSettings) o;
        if(enableCustomRegionMatching != null ? !enableCustomRegionMatching.equals(that.enableCustomRegionMatching) :
           that.enableCustomRegionMatching != null) return false;
        if(enableOutsideAdjustments != null ? !enableOutsideAdjustments.equals(that.enableOutsideAdjustments) :
           that.enableOutsideAdjustments != null) return false;
        if(enableQuadrantDetection != null ? !enableQuadrantDetection.equals(that.enableQuadrantDetection) :
           that.enableQuadrantDetection != null) return false;
        if(maxSampleSize != null ? !maxSampleSize.equals(that.maxSampleSize) : that.maxSampleSize != null)
            return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal and NaN equals NaN,
        // unlike with ==.
        if(minRSSI != null ? !minRSSI.equals(that.minRSSI) : that.minRSSI != null) return false;
        // Enum constants are singletons, so comparing references is enough, and it also handles
        // null on either side.
        if(processingType != that.processingType) return false;
        if(rollingAverageInterval != null ? !rollingAverageInterval.equals(that.rollingAverageInterval) :
           that.rollingAverageInterval != null) return false;
        return !(rollingAverageMinimumLocationOccurences != null ?
                 !rollingAverageMinimumLocationOccurences.equals(that.rollingAverageMinimumLocationOccurences) :
                 that.rollingAverageMinimumLocationOccurences != null);
    }

    @Override
    public String toString()
    {
        // Emits the eight fields in declaration order and appends the superclass's text last.
        return AltazoEndpoints.xorDecode("") + enableCustomRegionMatching +
               AltazoEndpoints.xorDecode("") + enableOutsideAdjustments +
               AltazoEndpoints.xorDecode("") + enableQuadrantDetection +
               AltazoEndpoints.xorDecode("") + maxSampleSize +
               AltazoEndpoints.xorDecode("") + minRSSI +
               AltazoEndpoints.xorDecode("") + processingType +
               AltazoEndpoints.xorDecode("") + rollingAverageInterval +
               AltazoEndpoints.xorDecode("") + rollingAverageMinimumLocationOccurences +
               AltazoEndpoints.xorDecode("") + super.toString();
    }

    public Boolean getEnableCustomRegionMatching()
    {
        return this.internalGetBoolean(this.enableCustomRegionMatching);
    }

    public void setEnableCustomRegionMatching(Boolean enableCustomRegionMatching)
    {
        this.enableCustomRegionMatching = enableCustomRegionMatching;
    }

    public Boolean getEnableOutsideAdjustments()
    {
        return this.internalGetBoolean(this.enableOutsideAdjustments);
    }

    public void setEnableOutsideAdjustments(Boolean enableOutsideAdjustments)
    {
        this.enableOutsideAdjustments = enableOutsideAdjustments;
    }

    public Boolean getEnableQuadrantDetection()
    {
        return this.internalGetBoolean(this.enableQuadrantDetection);
    }

    public void setEnableQuadrantDetection(Boolean enableQuadrantDetection)
    {
        this.enableQuadrantDetection = enableQuadrantDetection;
    }

    public Integer getMaxSampleSize()
    {
        return this.internalGetInteger(this.maxSampleSize);
    }

    public void setMaxSampleSize(Integer maxSampleSize)
    {
        this.maxSampleSize = maxSampleSize;
    }

    public Double getMinRSSI()
    {
        return this.internalGetDouble(this.minRSSI);
    }

    public void setMinRSSI(Double minRSSI)
    {
        this.minRSSI = minRSSI;
    }

    public TrilatProcessingType getProcessingType()
    {
        // Passes FINGERPRINT along with the field, the same constant the field starts with.
        return internalGetEnum(this.processingType, TrilatProcessingType.FINGERPRINT);
    }

    public void setProcessingType(TrilatProcessingType processingType)
    {
        this.processingType = processingType;
    }

    public Integer getRollingAverageInterval()
    {
        return this.internalGetInteger(this.rollingAverageInterval);
    }

    public void setRollingAverageInterval(Integer rollingAverageInterval)
    {
        this.rollingAverageInterval = rollingAverageInterval;
    }

    public Integer getRollingAverageMinimumLocationOccurences()
    {
        return this.internalGetInteger(this.rollingAverageMinimumLocationOccurences);
    }

    public void setRollingAverageMinimumLocationOccurences(Integer rollingAverageMinimumLocationOccurences)
    {
        this.rollingAverageMinimumLocationOccurences = rollingAverageMinimumLocationOccurences;
    }
}
