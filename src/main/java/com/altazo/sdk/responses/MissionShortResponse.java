package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.PackAndUpGameDataType;
import com.altazo.sdk.enums.OfferVisibility;

import java.io.Serializable;

/**
 * Provides a shortened data set for mission.
 *
 */
public class MissionShortResponse extends PackAndUpGameDataType implements Serializable, Parcelable {

    private static final long serialVersionUID = 631109454573317915L;

    public static final Parcelable.Creator<MissionShortResponse> CREATOR = new Parcelable.Creator<MissionShortResponse>() {
        @Override
        public MissionShortResponse createFromParcel(Parcel in) {
            return new MissionShortResponse(in);
        }

        @Override
        public MissionShortResponse[] newArray(int size) {
            return new MissionShortResponse[size];
        }
    };

    @Since(3.13)
    protected Integer acceptedCount;
    @Since(3.02)
    protected Boolean active;
    @Since(1.5)
    protected String authorOverride;
    @Since(3.13)
    protected Integer availableLimit;
    @Since(3.02)
    protected Double balance;
    @Since(3.13)
    protected Long childCount;
    protected Integer costToPlay;
    @Since(3.15)
    protected String costToPlayType;
    @Since(1.5)
    protected String description;
    @Since(3.13)
    protected Boolean enableBuyBack;
    @Since(1.5)
    protected Long endDate;
    @Since(1.5)
    protected AssetShortResponse icon;
    @Since(1.5)
    protected AssetShortResponse image;
    @Since(3.13)
    protected Integer inviteCount;
    @Since(3.15)
    protected String joinCode;
    @Since(3.13)
    protected Integer minimumToPlay;
    protected Long missionId = 0L;
    @Since(3.02)
    protected String missionType;
    protected AccountShortResponse owner;
    @Since(3.15)
    protected Boolean featured;
    @Since(3.15)
    protected Double latitude;
    @Since(3.15)
    protected Double longitude;
    @Since(3.13)
    protected Boolean refunded;
    @Since(3.13)
    protected Boolean rewarded;
    @Since(1.5)
    protected String sequenceType;
    @Since(1.5)
    protected Long startDate;
    protected Long ticketsEarned = 0L;
    @Since(1.5)
    protected String title;
    @Since(1.5)
    protected Long updatedDate;
    @Since(3.15)
    protected OfferVisibility visibility;
    @Since(3.15)
    protected Double radius;

    public MissionShortResponse() {
    }

    protected MissionShortResponse(Parcel in) {
        super(in);
        this.acceptedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.authorOverride = in.readString();
        this.availableLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.balance = (Double) in.readValue(Double.class.getClassLoader());
        this.childCount = (Long) in.readValue(Long.class.getClassLoader());
        this.costToPlay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.costToPlayType = in.readString();
        this.description = in.readString();
        this.enableBuyBack = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.icon = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.image = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.inviteCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.joinCode = in.readString();
        this.minimumToPlay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.missionId = (Long) in.readValue(Long.class.getClassLoader());
        this.missionType = in.readString();
        this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.refunded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.rewarded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sequenceType = in.readString();
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.ticketsEarned = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.updatedDate = (Long) in.readValue(Long.class.getClassLoader());
        int tmpVisibility = in.readInt();
        this.visibility = tmpVisibility == -1 ? null : OfferVisibility.values()[tmpVisibility];
        this.featured = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.radius = (Double) in.readValue(Double.class.getClassLoader());
    }

    public MissionShortResponse(MissionShortResponse mission) {
        super(mission);
        this.acceptedCount = mission.acceptedCount;
        this.active = mission.active;
        this.authorOverride = mission.authorOverride;
        this.availableLimit = mission.availableLimit;
        this.balance = mission.balance;
        this.childCount = mission.childCount;
        this.costToPlay = mission.costToPlay;
        this.costToPlayType = mission.costToPlayType;
        this.description = mission.description;
        this.enableBuyBack = mission.enableBuyBack;
        this.endDate = mission.endDate;
        this.icon = mission.icon;
        this.image = mission.image;
        this.inviteCount = mission.inviteCount;
        this.joinCode = mission.joinCode;
        this.minimumToPlay = mission.minimumToPlay;
        this.missionId = mission.missionId;
        this.missionType = mission.missionType;
        this.owner = mission.owner;
        this.refunded = mission.refunded;
        this.rewarded = mission.rewarded;
        this.sequenceType = mission.sequenceType;
        this.startDate = mission.startDate;
        this.ticketsEarned = mission.ticketsEarned;
        this.title = mission.title;
        this.updatedDate = mission.updatedDate;
        this.visibility = mission.visibility;
        this.featured = mission.featured;
        this.latitude = mission.latitude;
        this.longitude = mission.longitude;
        this.radius = mission.radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.acceptedCount);
        dest.writeValue(this.active);
        dest.writeString(this.authorOverride);
        dest.writeValue(this.availableLimit);
        dest.writeValue(this.balance);
        dest.writeValue(this.childCount);
        dest.writeValue(this.costToPlay);
        dest.writeString(this.costToPlayType);
        dest.writeString(this.description);
        dest.writeValue(this.enableBuyBack);
        dest.writeValue(this.endDate);
        dest.writeParcelable(this.icon, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeValue(this.inviteCount);
        dest.writeString(this.joinCode);
        dest.writeValue(this.minimumToPlay);
        dest.writeValue(this.missionId);
        dest.writeString(this.missionType);
        dest.writeParcelable(this.owner, flags);
        dest.writeValue(this.refunded);
        dest.writeValue(this.rewarded);
        dest.writeString(this.sequenceType);
        dest.writeValue(this.startDate);
        dest.writeValue(this.ticketsEarned);
        dest.writeString(this.title);
        dest.writeValue(this.updatedDate);
        dest.writeInt(this.visibility == null ? -1 : this.visibility.ordinal());
        dest.writeValue(this.featured);
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeValue(this.radius);
    }

    @Override
    public String toString() {
        return PFMessageInputStream.decode("") +
                acceptedCount +
                CompatibilityComparator.decode("") + active +
                PFMessageInputStream.decode("") + authorOverride + '\'' +
                CompatibilityComparator.decode("") + availableLimit +
                PFMessageInputStream.decode("") + balance +
                CompatibilityComparator.decode("") + childCount +
                PFMessageInputStream.decode("") + costToPlay +
                CompatibilityComparator.decode("") + costToPlayType + '\'' +
                PFMessageInputStream.decode("") + description + '\'' +
                CompatibilityComparator.decode("") + enableBuyBack +
                PFMessageInputStream.decode("") + endDate +
                CompatibilityComparator.decode("") + icon +
                PFMessageInputStream.decode("") + image +
                CompatibilityComparator.decode("") + inviteCount +
                PFMessageInputStream.decode("") + joinCode + '\'' +
                CompatibilityComparator.decode("") + minimumToPlay +
                PFMessageInputStream.decode("") + missionId +
                CompatibilityComparator.decode("") + missionType + '\'' +
                PFMessageInputStream.decode("") + owner +
                CompatibilityComparator.decode("") + refunded +
                PFMessageInputStream.decode("") + rewarded +
                CompatibilityComparator.decode("") + sequenceType + '\'' +
                PFMessageInputStream.decode("") + startDate +
                CompatibilityComparator.decode("") + ticketsEarned +
                PFMessageInputStream.decode("") + title + '\'' +
                CompatibilityComparator.decode("") + updatedDate +
                PFMessageInputStream.decode("") + visibility +
                CompatibilityComparator.decode("") + featured +
                PFMessageInputStream.decode("") + latitude +
                CompatibilityComparator.decode("") + longitude +
                PFMessageInputStream.decode("") + radius +
                CompatibilityComparator.decode("") + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        MissionShortResponse that = (MissionShortResponse) o;

        if (acceptedCount != null ? !acceptedCount.equals(that.acceptedCount) : that.acceptedCount != null) {
            return false;
        }
        if (active != null ? !active.equals(that.active) : that.active != null) {
            return false;
        }
        if (authorOverride != null ? !authorOverride.equals(that.authorOverride) : that.authorOverride != null) {
            return false;
        }
        if (availableLimit != null ? !availableLimit.equals(that.availableLimit) : that.availableLimit != null) {
            return false;
        }
        if (balance != null ? !balance.equals(that.balance) : that.balance != null) {
            return false;
        }
        if (childCount != null ? !childCount.equals(that.childCount) : that.childCount != null) {
            return false;
        }
        if (costToPlay != null ? !costToPlay.equals(that.costToPlay) : that.costToPlay != null) {
            return false;
        }
        if (costToPlayType != null ? !costToPlayType.equals(that.costToPlayType) : that.costToPlayType != null) {
            return false;
        }
        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }
        if (enableBuyBack != null ? !enableBuyBack.equals(that.enableBuyBack) : that.enableBuyBack != null) {
            return false;
        }
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) {
            return false;
        }
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            return false;
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            return false;
        }
        if (inviteCount != null ? !inviteCount.equals(that.inviteCount) : that.inviteCount != null) {
            return false;
        }
        if (joinCode != null ? !joinCode.equals(that.joinCode) : that.joinCode != null) {
            return false;
        }

        if (minimumToPlay != null
                ? !minimumToPlay.equals(that.minimumToPlay)
                : that.minimumToPlay != null) {
            return false;
        }
        if (missionId != null
                ? !missionId.equals(that.missionId)
                : that.missionId != null) {
            return false;
        }
        if (missionType != null
                ? !missionType.equals(that.missionType)
                : that.missionType != null) {
            return false;
        }
        if (owner != null
                ? !owner.equals(that.owner)
                : that.owner != null) {
            return false;
        }
        if (refunded != null
                ? !refunded.equals(that.refunded)
                : that.refunded != null) {
            return false;
        }
        if (rewarded != null
                ? !rewarded.equals(that.rewarded)
                : that.rewarded != null) {
            return false;
        }
        if (sequenceType != null
                ? !sequenceType.equals(that.sequenceType)
                : that.sequenceType != null) {
            return false;
        }
        if (startDate != null
                ? !startDate.equals(that.startDate)
                : that.startDate != null) {
            return false;
        }
        if (ticketsEarned != null
                ? !ticketsEarned.equals(that.ticketsEarned)
                : that.ticketsEarned != null) {
            return false;
        }
        if (title != null
                ? !title.equals(that.title)
                : that.title != null) {
            return false;
        }
        if (updatedDate != null
                ? !updatedDate.equals(that.updatedDate)
                : that.updatedDate != null) {
            return false;
        }
        if (visibility != that.visibility) {
            return false;
        }
        if (featured != null
                ? !featured.equals(that.featured)
                : that.featured != null) {
            return false;
        }

        if (latitude != null
                ? !latitude.equals(that.latitude)
                : that.latitude != null) {
            return false;
        }
        if (longitude != null
                ? !longitude.equals(that.longitude)
                : that.longitude != null) {
            return false;
        }
        return radius != null ? radius.equals(that.radius) : that.radius == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (acceptedCount != null ? acceptedCount.hashCode() : 0);
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (authorOverride != null ? authorOverride.hashCode() : 0);
        result = 31 * result + (availableLimit != null ? availableLimit.hashCode() : 0);
        result = 31 * result + (balance != null ? balance.hashCode() : 0);
        result = 31 * result + (childCount != null ? childCount.hashCode() : 0);
        result = 31 * result + (costToPlay != null ? costToPlay.hashCode() : 0);
        result = 31 * result + (costToPlayType != null ? costToPlayType.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (enableBuyBack != null ? enableBuyBack.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (inviteCount != null ? inviteCount.hashCode() : 0);
        result = 31 * result + (joinCode != null ? joinCode.hashCode() : 0);
        result = 31 * result + (minimumToPlay != null ? minimumToPlay.hashCode() : 0);
        result = 31 * result + (missionId != null ? missionId.hashCode() : 0);
        result = 31 * result + (missionType != null ? missionType.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (refunded != null ? refunded.hashCode() : 0);
        result = 31 * result + (rewarded != null ? rewarded.hashCode() : 0);
        result = 31 * result + (sequenceType != null ? sequenceType.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (ticketsEarned != null ? ticketsEarned.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
        result = 31 * result + (visibility != null ? visibility.hashCode() : 0);
        result = 31 * result + (featured != null ? featured.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (radius != null ? radius.hashCode() : 0);
        return result;
    }

    /**
     * Returns the total number of accepted.
     *
     * @return Integer
     */
    public Integer getAcceptedCount() {
        return internalGetCount(acceptedCount);
    }

    /**
     * Sets the total accepted count.
     *
     * @param acceptedCount An Integer object that contains the accepted count
     */
    public void setAcceptedCount(Integer acceptedCount) {
        this.acceptedCount = acceptedCount;
    }


    /**
     * Returns the author override alias for the mission.
     *
     * @return String
     */
    public String getAuthorOverride() {
        return internalGetString(authorOverride);
    }

    /**
     * Sets the optional author override alias.
     *
     * @param authorOverride String
     */
    public void setAuthorOverride(String authorOverride) {
        this.authorOverride = authorOverride;
    }

    /**
     * Returns the available limit of the mission.
     *
     * @return Integer
     */
    public Integer getAvailableLimit() {
        return internalGetCount(availableLimit);
    }

    /**
     * Sets the available limit of the mission.
     *
     * @param availableLimit Integer
     */
    public void setAvailableLimit(Integer availableLimit) {
        this.availableLimit = availableLimit;
    }

    /**
     * Returns the balance of the mission.
     *
     * @return Double
     */
    public Double getBalance() {
        return internalGetDouble(balance);
    }

    /**
     * Sets the balance of the mission.
     *
     * @param balance Double
     */
    public void setBalance(Double balance) {
        this.balance = balance;
    }

    /**
     * Returns the total number of child missions.
     *
     * @return Long
     */
    public Long getChildCount() {
        return internalGetCount(childCount);
    }

    /**
     * Sets the total number of child missions.
     *
     * @param childCount Long
     */
    public void setChildCount(Long childCount) {
        this.childCount = childCount;
    }

    /**
     * Returns the cost to play amount.
     *
     * @return Integer
     */
    public Integer getCostToPlay() {
        return internalGetInteger(costToPlay);
    }

    /**
     * Sets the cost to play amount.
     *
     * @param costToPlay Integer
     */
    public void setCostToPlay(Integer costToPlay) {
        this.costToPlay = costToPlay;
    }

    /**
     * Returns the cost to play type of the mission.
     *
     * @return String
     */
    public String getCostToPlayType() {
        return internalGetString(costToPlayType);
    }

    /**
     * Sets the cost to play type of the mission.
     *
     * @param costToPlayType String
     */
    public void setCostToPlayType(String costToPlayType) {
        this.costToPlayType = costToPlayType;
    }

    /**
     * Returns the description of the mission.
     *
     * @return String
     */
    public String getDescription() {
        return internalGetString(description);
    }

    /**
     * Sets the description of the mission.
     *
     * @param description String
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the end date timestamp of the mission date range.
     *
     * @return Long
     */
    public Long getEndDate() {
        return internalGetTimestamp(endDate);
    }

    /**
     * Sets the end date timestamp of the mission date range.
     *
     * @param endDate Long
     */
    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the icon asset of the mission.
     *
     * @return AssetShortResponse
     */
    public AssetShortResponse getIcon() {
        return internalGetCustomObj(icon, AssetShortResponse.class);
    }

    /**
     * Sets the icon asset of the mission.
     *
     * @param icon AssetShortResponse
     */
    public void setIcon(AssetShortResponse icon) {
        this.icon = icon;
    }

    /**
     * Returns the image asset of the mission.
     *
     * @return AssetShortResponse
     */
    public AssetShortResponse getImage() {
        return internalGetCustomObj(image, AssetShortResponse.class);
    }

    /**
     * Sets the image asset of the mission.
     *
     * @param image AssetShortResponse
     */
    public void setImage(AssetShortResponse image) {
        this.image = image;
    }

    /**
     * Returns the total number of invites.
     *
     * @return Integer
     */
    public Integer getInviteCount() {
        return internalGetCount(inviteCount);
    }

    /**
     * Sets the total number of invites.
     *
     * @param inviteCount Integer
     */
    public void setInviteCount(Integer inviteCount) {
        this.inviteCount = inviteCount;
    }

    /**
     * Returns the join code of the mission.
     *
     * @return String
     */
    public String getJoinCode() {
        return internalGetString(joinCode);
    }

    /**
     * Sets the join code of the mission.
     *
     * @param joinCode String
     */
    public void setJoinCode(String joinCode) {
        this.joinCode = joinCode;
    }

    /**
     * Returns the geographic latitude for the mission, set to Double.MIN_VALUE if missing.
     *
     * @return Double
     */
    public synchronized Double getLatitude() {
        if (this.latitude == null) {
            this.latitude = Double.MIN_VALUE;
        }
        return this.latitude;
    }

    /**
     * Sets the geographic latitude for the mission.
     *
     * @param latitude Double
     */
    public synchronized void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the geographic longitude for the mission, set to Double.MIN_VALUE if missing.
     *
     * @return Double
     */
    public synchronized Double getLongitude() {
        if (this.longitude == null) {
            this.longitude = Double.MIN_VALUE;
        }

        return this.longitude;
    }

    /**
     * Sets the geographic longitude for the mission.
     *
     * @param longitude Double
     */
    public synchronized void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the minimum number to play amount.
     *
     * @return Integer
     */
    public Integer getMinimumToPlay() {
        return internalGetInteger(minimumToPlay);
    }

    /**
     * Sets the minimum number to play amount.
     *
     * @param minimumToPlay Integer
     */
    public void setMinimumToPlay(Integer minimumToPlay) {
        this.minimumToPlay = minimumToPlay;
    }

    /**
     * Returns the mission ID of the mission.
     *
     * @return Long
     */
    public Long getMissionId() {
        return internalGetId(missionId);
    }

    /**
     * Sets the mission ID of the mission.
     *
     * @param missionId Long
     */
    public void setMissionId(Long missionId) {
        this.missionId = missionId;
    }

    /**
     * Returns the mission type of the mission.
     *
     * @return String
     */
    public String getMissionType() {
        return internalGetString(missionType);
    }

    /**
     * Sets the mission type of the mission.
     *
     * @param missionType String
     */
    public void setMissionType(String missionType) {
        this.missionType = missionType;
    }

    /**
     * Returns the owner account of the mission.
     *
     * @return AccountShortResponse
     */
    public AccountShortResponse getOwner() {
        return internalGetCustomObj(owner, AccountShortResponse.class);
    }

    /**
     * Sets the owner account of the mission.
     *
     * @param owner AccountShortResponse
     */
    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
    }

    /**
     * Returns the geographic radius from latitude/longitude, set to Double.MIN_VALUE if missing.
     *
     * @return Double
     */
    public synchronized Double getRadius() {
        if (this.radius == null) {
            this.radius = Double.MIN_VALUE;
        }
        return this.radius;
    }

    /**
     * Sets the geographic radius from latitude/longitude.
     *
     * @param radius Double
     */
    public synchronized void setRadius(Double radius) {
        this.radius = radius;
    }

    /**
     * Returns the sequence type of the mission.
     *
     * @return String
     */
    public String getSequenceType() {
        return internalGetString(sequenceType);
    }

    /**
     * Sets the sequence type of the mission.
     *
     * @param sequenceType String
     */
    public void setSequenceType(String sequenceType) {
        this.sequenceType = sequenceType;
    }

    /**
     * Returns the start date timestamp of the mission date range.
     *
     * @return Long
     */
    public Long getStartDate() {
        return internalGetTimestamp(startDate);
    }

    /**
     * Sets the start date timestamp of the mission date range.
     *
     * @param startDate Long
     */
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns the total number of tickets earned for the mission.
     *
     * @return Long
     */
    public Long getTicketsEarned() {
        return internalGetCount(ticketsEarned);
    }

    /**
     * Sets the total number of tickets earned for the mission.
     *
     * @param ticketsEarned Long
     */
    public void setTicketsEarned(Long ticketsEarned) {
        this.ticketsEarned = ticketsEarned;
    }

    /**
     * Returns the string title of the mission.
     *
     * @return String
     */
    public String getTitle() {
        return internalGetString(title);
    }

    /**
     * Sets the string title of the mission.
     *
     * @param title String
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the last updated timestamp of the mission record.
     *
     * @return Long
     */
    public Long getUpdatedDate() {
        return internalGetTimestamp(updatedDate);
    }

    /**
     * Sets the last updated timestamp of the mission record.
     *
     * @param updatedDate Long
     */
    public void setUpdatedDate(Long updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Returns the mission visibility setting.
     *
     * @return OfferVisibility
     */
    public OfferVisibility getVisibility() {
        return internalGetEnum(visibility, OfferVisibility.NULL);
    }

    /**
     * Sets the mission visibility setting.
     *
     * @param visibility OfferVisibility
     */
    public void setVisibility(OfferVisibility visibility) {
        this.visibility = visibility;
    }

    /**
     * Returns whether the mission is active.
     *
     * @return Boolean
     */
    public Boolean isActive() {
        return internalGetBoolean(active);
    }

    /**
     * Returns whether buy back is enabled for the mission.
     *
     * @return Boolean
     */
    public Boolean isEnableBuyBack() {
        return internalGetBoolean(enableBuyBack);
    }

    /**
     * Returns whether the mission is featured.
     *
     * @return Boolean
     */
    public Boolean isFeatured() {
        return internalGetBoolean(featured);
    }

    /**
     * Returns whether the mission has been refunded.
     *
     * @return Boolean
     */
    public Boolean isRefunded() {
        return internalGetBoolean(refunded);
    }

    /**
     * Returns whether the mission has been rewarded.
     *
     * @return Boolean
     */
    public Boolean isRewarded() {
        return internalGetBoolean(rewarded);
    }

    /**
     * Sets whether the mission is active.
     *
     * @param active Boolean
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Sets whether buy back is enabled for the mission.
     *
     * @param enableBuyBack Boolean
     */
    public void setEnableBuyBack(Boolean enableBuyBack) {
        this.enableBuyBack = enableBuyBack;
    }

    /**
     * Sets whether the mission is featured.
     *
     * @param featured Boolean
     */
    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    /**
     * Sets whether the mission has been refunded.
     *
     * @param refunded Boolean
     */
    public void setRefunded(Boolean refunded) {
        this.refunded = refunded;
    }

    /**
     * Sets whether the mission has been rewarded.
     *
     * @param rewarded Boolean
     */
    public void setRewarded(Boolean rewarded) {
        this.rewarded = rewarded;
    }
}
