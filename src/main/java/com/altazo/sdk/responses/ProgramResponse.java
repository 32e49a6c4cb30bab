/*
 * Describes one program record on top of AltazoSimpleResponse state: an id, a name, a description,
 * two key strings, an integer credit value and three Boolean flags. The record can be copied,
 * written to and rebuilt from an Android Parcel, compared, hashed and printed. The Parcel write
 * and read follow the same sequence: parent state first, then the fields sorted alphabetically by
 * name. Getters pass each field through an inherited internalGet helper call, while setters store
 * the argument unchanged, including null. The Boolean flags have isX getters, and their setters
 * drop the is prefix, so setDedicated writes the isDedicated field.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.utils.ThreadPooler;

import java.io.Serializable;

/**
 * The Program Response
 */
public class ProgramResponse extends AltazoSimpleResponse implements Parcelable, Serializable {

    private static final long serialVersionUID = 2265067941680222565L;
    protected String appKey;
    protected String consumerAppKey;
    protected Integer creditPerRide;
    protected String description;
    protected Long id;
    protected Boolean isDedicated;
    protected Boolean isDefault;
    protected String name;
    protected Boolean active;

    /**
     * Initializing constructor.
     *
     * @param response the response
     */
    public ProgramResponse(ProgramResponse response) {
        // Every field is a String or a boxed value, and these are immutable, so copying the
        // references leaves this class's own state independent of the source.
        super(response);
        this.id = response.id;
        this.name = response.name;
        this.description = response.description;
        this.creditPerRide = response.creditPerRide;
        this.appKey = response.appKey;
        this.consumerAppKey = response.consumerAppKey;
        this.isDefault = response.isDefault;
        this.isDedicated = response.isDedicated;
        this.active = response.active;
    }

    /**
     * Default constructor.
     */
    public ProgramResponse() {
    }

    ////
    //// Parcelable Implementation
    ////

    protected ProgramResponse(Parcel in) {
        // Must read exactly what writeToParcel writes, in the same sequence: parent state, then
        // active, appKey, consumerAppKey, creditPerRide, description, id, isDedicated, isDefault
        // and name. Inserting or moving one field on a single side shifts every value after it.
        super(in);
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // writeString and writeValue both carry null, so a field that was null when written comes
        // back as null.
        this.appKey = in.readString();
        this.consumerAppKey = in.readString();
        this.creditPerRide = (Integer) in.readValue(Integer.class.getClassLoader());
        this.description = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.isDedicated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the contract with the Parcel constructor; adding a field
        // means adding it at the same position on both sides.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.active);
        dest.writeString(this.appKey);
        dest.writeString(this.consumerAppKey);
        dest.writeValue(this.creditPerRide);
        dest.writeString(this.description);
        dest.writeValue(this.id);
        dest.writeValue(this.isDedicated);
        dest.writeValue(this.isDefault);
        dest.writeString(this.name);
    }

    /**
     * Android looks up this static field by name to rebuild a ProgramResponse from a Parcel.
     */
    public static final Parcelable.Creator<ProgramResponse> CREATOR = new Parcelable.Creator<ProgramResponse>() {
        public ProgramResponse createFromParcel(Parcel source) {
            return new ProgramResponse(source);
        }

        public ProgramResponse[] newArray(int size) {
            return new ProgramResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain ProgramResponse,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        if (!super.equals(o))
            return false;

        ProgramResponse response = (ProgramResponse) o;

        // Each check treats two nulls as equal and a null against a non-null as different, and any
        // mismatch returns false at once.
        if (active != null ? !active.equals(response.active) : response.active != null) return false;
        if (appKey != null ? !appKey.equals(response.appKey) : response.appKey != null) return false;
        if (consumerAppKey != null ? !consumerAppKey.equals(response.consumerAppKey) : response.consumerAppKey != null)
            return false;
        if (creditPerRide != null ? !creditPerRide.equals(response.creditPerRide) : response.creditPerRide != null)
            return false;
        if (description != null ? !description.equals(response.description) : response.description != null)
            return false;
        if (id != null ? !id.equals(response.id) : response.id != null) return false;
        if (isDedicated != null ? !isDedicated.equals(response.isDedicated) : response.isDedicated != null)
            return false;
        if (isDefault != null ? !isDefault.equals(response.isDefault) : response.isDefault != null) return false;
        return !(name != null ? !name.equals(response.name) : response.name != null);

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");

        // String fields are each followed by an apostrophe; the labels between fields come from
        // two alternating decode helpers, and the parent's text ends the result.
        sb.append(ThreadPooler.decodeString(""))
                .append(active)
                .append(PortableDataWriter.decodeString(""))
                .append(appKey)
                .append('\'')
                .append(ThreadPooler.decodeString(""))
                .append(consumerAppKey)
                .append('\'')
                .append(PortableDataWriter.decodeString(""))
                .append(creditPerRide)
                .append(ThreadPooler.decodeString(""))
                .append(description)
                .append('\'')
                .append(PortableDataWriter.decodeString(""))
                .append(id)
                .append(ThreadPooler.decodeString(""))
                .append(isDedicated)
                .append(PortableDataWriter.decodeString(""))
                .append(isDefault)
                .append(ThreadPooler.decodeString(""))
                .append(name)
                .append('\'')
                .append(PortableDataWriter.decodeString(""))
                .append(super.toString());

        return sb.toString();

    }

    /**
     * Gets app key.
     *
     * @return the app key
     */
    public String getAppKey() {
        return internalGetString(appKey);
    }

    /**
     * Sets app key.
     *
     * @param appKey the app key
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Gets consumer app key.
     *
     * @return the consumer app key
     */
    public String getConsumerAppKey() {
        return internalGetString(consumerAppKey);
    }

    /**
     * Sets consumer app key.
     *
     * @param consumerAppKey the consumer app key
     */
    public void setConsumerAppKey(String consumerAppKey) {
        this.consumerAppKey = consumerAppKey;
    }

    /**
     * Gets credit per ride.
     *
     * @return the credit per ride
     */
    public Integer getCreditPerRide() {
        return internalGetInteger(creditPerRide);
    }

    /**
     * Sets credit per ride.
     *
     * @param creditPerRide the credit per ride
     */
    public void setCreditPerRide(Integer creditPerRide) {
        this.creditPerRide = creditPerRide;
    }

    /**
     * Gets description.
     *
     * @return the description
     */
    public String getDescription() {
        return internalGetString(description);
    }

    /**
     * Sets description.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public Long getId() {
        // Uses internalGetId, not the helpers used for the other numeric fields.
        return internalGetId(id);
    }

    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return internalGetString(name);
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        // Starts from active and covers only this class's fields, while equals also checks the
        // parent. Objects that are equal match on every field used here, so they still get the
        // same hash.
        int result = active != null ? active.hashCode() : 0;
        // Worked example: if only name is set to "a", each null field keeps the running value at
        // 0, and the final step gives 31*0 + 97 = 97.
        result = 31 * result + (appKey != null ? appKey.hashCode() : 0);
        result = 31 * result + (consumerAppKey != null ? consumerAppKey.hashCode() : 0);
        result = 31 * result + (creditPerRide != null ? creditPerRide.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (isDedicated != null ? isDedicated.hashCode() : 0);
        result = 31 * result + (isDefault != null ? isDefault.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * Returns if the record is active
     *
     * @return the isActive attribute of the record
     */
    public Boolean isActive() {
        // Returns through internalGetBoolean, the same helper used by isDedicated and isDefault.
        return internalGetBoolean(active);
    }

    public Boolean isDedicated() {
        return internalGetBoolean(isDedicated);
    }

    public Boolean isDefault() {
        return internalGetBoolean(isDefault);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Writes the isDedicated field; the method name drops the is prefix, like setDefault below.
     */
    public void setDedicated(Boolean dedicated) {
        isDedicated = dedicated;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }
}
