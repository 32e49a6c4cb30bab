/*
 * Holds one flag record: the ids of the flag and of the flagged item, the item's type, a
 * description and two timestamps, on top of the state kept by AltazoResponse. Every field travels
 * the same three ways: the copy constructor, the Parcel constructor paired with writeToParcel and
 * CREATOR, and the equals/hashCode pair, which all cover the six fields after delegating to the
 * superclass. Getters return the raw fields only after passing them through inherited internalGet
 * helpers. The field order used by writeToParcel must be the order the Parcel constructor reads.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.comparators.DistanceComparator;

/**
 * The response object returned from a flag request
 */
public class FlagResponse extends AltazoResponse {

    private static final long serialVersionUID = -6186701156497650945L;

    /**
     * Boxed types let a field be absent: writeValue records null and readValue gives null back, so
     * an unset id survives a Parcel round trip.
     */
    protected Long flagId;
    protected Long flagableId;
    protected String flagableType;
    protected String flagDescription;
    protected Long createdDate;
    protected Long updatedDate;

    public FlagResponse() {
    }

    /**
     * Calls super first so inherited state is copied as well; the six fields are Long or String,
     * which are immutable, so sharing them between the copies is harmless.
     */
    public FlagResponse(FlagResponse flagResponse) {
        super(flagResponse);
        this.flagId = flagResponse.flagId;
        this.flagableId = flagResponse.flagableId;
        this.flagableType = flagResponse.flagableType;
        this.flagDescription = flagResponse.flagDescription;
        this.createdDate = flagResponse.createdDate;
        this.updatedDate = flagResponse.updatedDate;
    }

    /**
     * Reads must mirror writeToParcel exactly: superclass data first, then flagId, flagableId,
     * flagableType, flagDescription, createdDate, updatedDate; swapping two reads would put a
     * value into the wrong field or fail on a type mismatch.
     */
    protected FlagResponse(Parcel in) {
        super(in);
        flagId = (Long) in.readValue(Long.class.getClassLoader());
        flagableId = (Long) in.readValue(Long.class.getClassLoader());
        flagableType = in.readString();
        flagDescription = in.readString();
        createdDate = (Long) in.readValue(Long.class.getClassLoader());
        updatedDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * The result passes through internalGetId, while equals, hashCode and writeToParcel use the
     * raw field as set by setFlagId.
     */
    public Long getFlagId() {
        return internalGetId(flagId);
    }

    public void setFlagId(final Long flagId) {
        this.flagId = flagId;
    }

    public Long getFlagableId() {
        return internalGetId(flagableId);
    }

    public void setFlagableId(final Long flagableId) {
        this.flagableId = flagableId;
    }

    public String getFlagableType() {
        return internalGetString(flagableType);
    }

    public void setFlagableType(final String flagableType) {
        this.flagableType = flagableType;
    }

    public String getFlagDescription() {
        return internalGetString(flagDescription);
    }

    public void setFlagDescription(final String flagDescription) {
        this.flagDescription = flagDescription;
    }

    /**
     * Both timestamps pass through internalGetTimestamp on the way out; the stored value is
     * whatever setCreatedDate or the Parcel supplied.
     */
    public Long getCreatedDate() {
        return internalGetTimestamp(createdDate);
    }

    public void setCreatedDate(final Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getUpdatedDate() {
        return internalGetTimestamp(updatedDate);
    }

    public void setUpdatedDate(final Long updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in the same six fields that equals compares,
        // using a multiplier of 31 and 0 for null, so equal objects get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (flagId != null ? flagId.hashCode() : 0);
        result = 31 * result + (flagableId != null ? flagableId.hashCode() : 0);
        result = 31 * result + (flagableType != null ? flagableType.hashCode() : 0);
        result = 31 * result + (flagDescription != null ? flagDescription.hashCode() : 0);
        result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
        result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, so the Parcel constructor must call super(in) before reading
        // these fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(flagId);
        dest.writeValue(flagableId);
        dest.writeString(flagableType);
        dest.writeString(flagDescription);
        dest.writeValue(createdDate);
        dest.writeValue(updatedDate);

    }

    @Override
    public String toString() {
        // Joins the results of the g calls with each field value in turn, puts single quotes after
        // flagableType and flagDescription, and ends with the superclass string.
        return PFMessageInputStream.g("") + flagId + DistanceComparator.g("") + flagableId +
               PFMessageInputStream.g("") + flagableType + '\'' + DistanceComparator.g("") +
               flagDescription + '\'' + PFMessageInputStream.g("") + createdDate +
               DistanceComparator.g("") + updatedDate + PFMessageInputStream.g("") +
               super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // FlagResponse, even when all fields agree.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        FlagResponse that = (FlagResponse) o;

        // Each field check passes when both values are null or both are non-null and equal; the
        // first field that differs ends the comparison.
        if (flagId != null ? !flagId.equals(that.flagId) : that.flagId != null) {
            return false;
        }
        if (flagableId != null ? !flagableId.equals(that.flagableId) : that.flagableId != null) {
            return false;
        }
        if (flagableType != null ? !flagableType.equals(that.flagableType)
                                 : that.flagableType != null) {
            return false;
        }
        if (flagDescription != null ? !flagDescription.equals(that.flagDescription)
                                    : that.flagDescription != null) {
            return false;
        }
        if (createdDate != null ? !createdDate.equals(that.createdDate)
                                : that.createdDate != null) {
            return false;
        }
        return updatedDate != null ? updatedDate.equals(that.updatedDate)
                                   : that.updatedDate == null;

    }

    /**
     * Android rebuilds a FlagResponse from a Parcel through this field; createFromParcel hands the
     * whole stream to the Parcel constructor.
     */
    public static final Parcelable.Creator<FlagResponse> CREATOR = new Parcelable.Creator<FlagResponse>() {
        @Override
        public FlagResponse createFromParcel(Parcel in) {
            return new FlagResponse(in);
        }

        @Override
        public FlagResponse[] newArray(int size) {
            return new FlagResponse[size];
        }
    };
}
