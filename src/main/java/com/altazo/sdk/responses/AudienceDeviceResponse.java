/*
 * Holds one device entry for an audience: an activity flag, an id, a minimum and a maximum, and
 * two strings, on top of the state in AltazoSimpleResponse. Instances are created empty, copied
 * field by field, or rebuilt from a Parcel in the same order writeToParcel writes them. equals and
 * hashCode include the superclass result, and getters read through inherited internalGet helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.comparators.DistanceComparator;

import java.io.Serializable;

public class AudienceDeviceResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Ties Java serialization to this identifier, so changing it prevents streams written under
     * the old value from loading.
     */
    private static final long serialVersionUID = 3952324507583391359L;

    //Creator
    public static final Creator<AudienceDeviceResponse> CREATOR = new Creator<AudienceDeviceResponse>() {
        // Android calls this through the public CREATOR field, delegating to the Parcel
        // constructor so write and read orders stay paired.
        @Override
        public AudienceDeviceResponse createFromParcel(Parcel in) {
            return new AudienceDeviceResponse(in);
        }

        @Override
        public AudienceDeviceResponse[] newArray(int size) {
            return new AudienceDeviceResponse[size];
        }
    };

    protected Boolean active;
    protected Long deviceId;
    protected Long maximum;
    protected Long minimum;
    protected String display;
    protected String name;

    /*****************************************************/
    // Constructors: Default, Copy, Parcel
    /*****************************************************/
    public AudienceDeviceResponse() {
    }

    /**
     * Every copied field is immutable, so this copy shares nothing that can change later.
     */
    public AudienceDeviceResponse(AudienceDeviceResponse other) {
        super(other);

        this.active = other.active;
        this.deviceId = other.deviceId;
        this.maximum = other.maximum;
        this.minimum = other.minimum;
        this.display = other.display;
        this.name = other.name;
    }

    /**
     * Reads active, deviceId, maximum, minimum, display and name in that order, matching
     * writeToParcel, after super(in) has consumed the base fields.
     */
    protected AudienceDeviceResponse(Parcel in) {
        super(in);

        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deviceId = (Long) in.readValue(Long.class.getClassLoader());
        this.maximum = (Long) in.readValue(Long.class.getClassLoader());
        this.minimum = (Long) in.readValue(Long.class.getClassLoader());
        this.display = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass goes first because the Parcel constructor reads it first.
        super.writeToParcel(dest, flags);

        dest.writeValue(active);
        dest.writeValue(deviceId);
        dest.writeValue(maximum);
        dest.writeValue(minimum);
        dest.writeString(display);
        dest.writeString(name);
    }

    /*****************************************************/
    // Object Overrides: Boolean, String, Class Specific
    /*****************************************************/
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // instanceof accepts subclasses, so a subclass instance can equal one of this class when
        // their shared fields match.
        if (!(o instanceof AudienceDeviceResponse)) return false;
        if (!super.equals(o)) return false;

        AudienceDeviceResponse that = (AudienceDeviceResponse) o;

        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null)
            return false;
        if (display != null ? !display.equals(that.display) : that.display != null) return false;
        if (maximum != null ? !maximum.equals(that.maximum) : that.maximum != null) return false;
        if (minimum != null ? !minimum.equals(that.minimum) : that.minimum != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each field is preceded by a string from one of the two decode helpers, quotes close the
        // display and name values, and the superclass text comes last.
        builder.append(DistanceComparator.unscrambleString(""))
                .append(active)
                .append(PFMessageOutputStream.decodeXorString(""))
                .append(deviceId)
                .append(DistanceComparator.unscrambleString(""))
                .append(maximum)
                .append(PFMessageOutputStream.decodeXorString(""))
                .append(minimum)
                .append(DistanceComparator.unscrambleString(""))
                .append(display)
                .append('\'')
                .append(PFMessageOutputStream.decodeXorString(""))
                .append(name)
                .append('\'')
                .append(DistanceComparator.unscrambleString(""))
                .append(super.toString());

        return builder.toString();
    }

    @Override
    public int hashCode() {
        // A null field adds 0 after the multiply, and fields are mixed in the same order equals
        // compares them, so equal objects hash alike.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (maximum != null ? maximum.hashCode() : 0);
        result = 31 * result + (minimum != null ? minimum.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /****************************************************/
    // Getters and Setters: Access to Underlying Values
    /****************************************************/
    public Boolean isActive() {
        // Setters store values unchanged, and the inherited helpers apply only when a getter
        // reads.
        return internalGetBoolean(active);
    }

    public void setActive(final Boolean active) {
        this.active = active;
    }

    public Long getDeviceId() {
        return internalGetId(deviceId);
    }

    public void setDeviceId(final Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDisplay() {
        return internalGetString(display);
    }

    public void setDisplay(final String display) {
        this.display = display;
    }

    public Long getMaximum() {
        return internalGetLong(maximum);
    }

    public void setMaximum(final Long maximum) {
        this.maximum = maximum;
    }

    public Long getMinimum() {
        return internalGetLong(minimum);
    }

    public void setMinimum(final Long minimum) {
        this.minimum = minimum;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(final String name) {
        this.name = name;
    }
}
