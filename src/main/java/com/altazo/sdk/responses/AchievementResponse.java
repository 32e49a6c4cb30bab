/*
 * Extends the short achievement record with a list of tier entries and an optional parent
 * achievement, and carries both across Android parcels, Java serialization and Gson. Parcel
 * writing and the Parcel constructor each handle the superclass part first, then the tiers, then
 * the parent. Getters replace null fields with empty values on read, while equals, hashCode and
 * toString work on the raw fields after the superclass's.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AchievementResponse extends AchievementShortResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -6407884706997007196L;

    /**
     * Android calls this to rebuild instances from a Parcel; it hands the Parcel to the protected
     * constructor below.
     */
    public static final Parcelable.Creator<AchievementResponse> CREATOR = new Parcelable.Creator<AchievementResponse>() {
        @Override
        public AchievementResponse createFromParcel(Parcel source) {
            return new AchievementResponse(source);
        }

        @Override
        public AchievementResponse[] newArray(int size) {
            return new AchievementResponse[size];
        }
    };

    public AchievementResponse() {
        super();
        tiers = new ArrayList<AchievementTierResponse>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(tiers);
        // Written after the tiers because the Parcel constructor reads the two back in this same
        // order.
        dest.writeParcelable(parentAchievement, flags);
    }

    protected AchievementResponse(Parcel in) {
        super(in);
        // Overwrites the list made by the field initializer; it comes back null when a null list
        // was written, and getTiers later swaps that for an empty list.
        this.tiers = in.createTypedArrayList(AchievementTierResponse.CREATOR);
        // Resolved with the short class's class loader; a null parent written on the other side
        // reads back as null.
        this.parentAchievement = in.readParcelable(AchievementShortResponse.class.getClassLoader());
    }

    public AchievementResponse(AchievementResponse achievementResponse) {
        super(achievementResponse);
        this.parentAchievement = achievementResponse.parentAchievement;
        // The tier list and the parent object are the source's own references, so later changes
        // made through either instance are visible in both.
        this.tiers = achievementResponse.tiers;
    }

    protected List<AchievementTierResponse> tiers = new ArrayList<AchievementTierResponse>();

    /**
     * Gson's Since leaves this field out when Gson is configured with a version below 3.15.
     */
    @Since(3.15)
    protected AchievementShortResponse parentAchievement;

    public synchronized List<AchievementTierResponse> getTiers() {
        if (tiers == null) {
            tiers = new ArrayList<AchievementTierResponse>();
        }
        return tiers;
    }

    public synchronized void setTiers(List<AchievementTierResponse> tiers) {
        this.tiers = tiers;
    }

    /**
     * Stores a new empty short record on first read when none is set, so callers never get null
     * but the object itself changes.
     */
    public synchronized AchievementShortResponse getParentAchievement() {
        if (parentAchievement == null) {
            parentAchievement = new AchievementShortResponse();
        }
        return parentAchievement;
    }

    public synchronized void setParentAchievement(AchievementShortResponse parentAchievement) {
        this.parentAchievement = parentAchievement;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a short record never equals a full one even with
        // matching base fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AchievementResponse that = (AchievementResponse) o;

        if (tiers != null ? !tiers.equals(that.tiers) : that.tiers != null) return false;
        return parentAchievement != null ? parentAchievement.equals(that.parentAchievement) : that.parentAchievement == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (tiers != null ? tiers.hashCode() : 0);
        result = 31 * result + (parentAchievement != null ? parentAchievement.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads raw fields, so an unset tier list or parent prints as null; the superclass text is
        // appended last.
        return new StringBuilder().insert(0, FieldMapper.decode("")).append(tiers)
                .append(StringHelper.decode(""))
                .append(parentAchievement).append(FieldMapper.decode("")).append(super.toString()).toString();
    }

}
