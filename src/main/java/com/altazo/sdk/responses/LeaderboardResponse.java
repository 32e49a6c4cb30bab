/*
 * A leaderboard record that can be copied, compared, hashed, printed, written to an Android Parcel
 * and rebuilt from one. Each stage first hands the inherited AltazoResponse state to the
 * superclass and then handles the twelve own fields in one fixed order: active, application,
 * bannerAsset, description, iconAsset, leaderboardId, limitation, metaData, rankMode, rankType,
 * sortType, title. Setters store values as given, but getters pass each field through an inherited
 * helper picked by the field's kind. The copy constructor, equals, hashCode, toString and the
 * parcel methods all read the raw fields, not the getters.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.helpers.FieldMapper;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public class LeaderboardResponse extends AltazoResponse implements Serializable, Parcelable{
    
    private static final long serialVersionUID = 1291043270285165952L;
    
    /**
     * Android finds this static field by name when it unparcels the class. createFromParcel hands
     * the Parcel to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<LeaderboardResponse> CREATOR = new Parcelable.Creator<LeaderboardResponse>() {
        @Override
        public LeaderboardResponse createFromParcel(Parcel in) {
            return new LeaderboardResponse(in);
        }

        @Override
        public LeaderboardResponse[] newArray(int size) {
            return new LeaderboardResponse[size];
        }
    };
    
    /**
     * With a Gson instance built with a version below 3.16, Gson excludes this field and the one
     * after it when reading and writing JSON, so both stay null there.
     */
    @Since(3.16)
    protected Boolean active;
    
    @Since(3.16)
    protected ApplicationMiniResponse application;
    
    protected AssetResponse bannerAsset;
    
    protected String description;
    
    protected AssetResponse iconAsset;
    
    protected Long leaderboardId;
    
    protected Integer limitation;
    
    protected String metaData;
    
    protected String rankMode;
    
    protected String rankType;
    
    protected String sortType;
    
    protected String title;
    
    /**
     * Leaves every own field null, so each getter's helper receives a null until a setter or
     * deserialization fills the field.
     */
    public LeaderboardResponse() {
        // No-Arg Constructor;
    }
    
    /**
     * A shallow copy: application and both asset objects are shared by reference with the source,
     * so changing one of them through either instance shows in both.
     */
    public LeaderboardResponse(LeaderboardResponse copy) {
        super(copy);
        this.active = copy.active;
        this.application = copy.application;
        this.bannerAsset = copy.bannerAsset;
        this.description = copy.description;
        this.iconAsset = copy.iconAsset;
        this.leaderboardId = copy.leaderboardId;
        this.limitation = copy.limitation;
        this.metaData = copy.metaData;
        this.rankMode = copy.rankMode;
        this.rankType = copy.rankType;
        this.sortType = copy.sortType;
        this.title = copy.title;
    }
    
    @SuppressWarnings("unchecked")
    protected LeaderboardResponse(Parcel in) {
        // The superclass's data comes first in the parcel, so super(in) must run before any own
        // read. The reads below must follow the exact order used in writeToParcel, or every later
        // field would decode the wrong bytes.
        super(in);
        // readValue pairs with writeValue, which records a type tag, so a null Boolean, Long or
        // Integer comes back as null instead of a default primitive.
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Each nested Parcelable is read with its own class's loader so the concrete type can be
        // resolved. A null written by writeParcelable is read back as null.
        this.application = in.readParcelable(ApplicationMiniResponse.class.getClassLoader());
        this.bannerAsset = in.readParcelable(AssetResponse.class.getClassLoader());
        this.description = in.readString();
        this.iconAsset = in.readParcelable(AssetResponse.class.getClassLoader());
        this.leaderboardId = (Long) in.readValue(Long.class.getClassLoader());
        this.limitation = (Integer) in.readValue(Integer.class.getClassLoader());
        this.metaData = in.readString();
        this.rankMode = in.readString();
        this.rankType = in.readString();
        this.sortType = in.readString();
        this.title = in.readString();
    }

    @Override 
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override 
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base state first, then the fields in the same order the Parcel constructor
        // reads them. Adding a field means inserting it at the same position in both methods.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.active);
        dest.writeParcelable(this.application, flags);
        dest.writeParcelable(this.bannerAsset, flags);
        dest.writeString(this.description);
        dest.writeParcelable(this.iconAsset, flags);
        dest.writeValue(this.leaderboardId);
        dest.writeValue(this.limitation);
        dest.writeString(this.metaData);
        dest.writeString(this.rankMode);
        dest.writeString(this.rankType);
        dest.writeString(this.sortType);
        dest.writeString(this.title);
    }

    @Override 
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() means a subclass instance never equals a plain LeaderboardResponse,
        // even when every field matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Inherited state must match too, so two leaderboards with equal own fields but different
        // base data are not equal.
        if (!super.equals(obj)) {
            return false;
        }
        LeaderboardResponse that = (LeaderboardResponse) obj;
        // Each check treats two nulls as equal and a null against a non-null as different, and
        // returns at the first mismatch.
        if (this.active != null ? !this.active.equals(that.active) : that.active != null) {
            return false;
        }
        if (this.application != null ? !this.application.equals(that.application) : that.application != null) {
            return false;
        }
        if (this.bannerAsset != null ? !this.bannerAsset.equals(that.bannerAsset) : that.bannerAsset != null) {
            return false;
        }
        if (this.description != null ? !this.description.equals(that.description) : that.description != null) {
            return false;
        }
        if (this.iconAsset != null ? !this.iconAsset.equals(that.iconAsset) : that.iconAsset != null) {
            return false;
        }
        if (this.leaderboardId != null ? !this.leaderboardId.equals(that.leaderboardId) : that.leaderboardId != null) {
            return false;
        }
        if (this.limitation != null ? !this.limitation.equals(that.limitation) : that.limitation != null) {
            return false;
        }
        if (this.metaData != null ? !this.metaData.equals(that.metaData) : that.metaData != null) {
            return false;
        }
        if (this.rankMode != null ? !this.rankMode.equals(that.rankMode) : that.rankMode != null) {
            return false;
        }
        if (this.rankType != null ? !this.rankType.equals(that.rankType) : that.rankType != null) {
            return false;
        }
        if (this.sortType != null ? !this.sortType.equals(that.sortType) : that.sortType != null) {
            return false;
        }
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            return false;
        }
        return true;
    }

    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Joins each field's value in field order, separated by strings from two decode helpers. A
        // quote character follows each String field, and the superclass's text comes last. A null
        // field prints as "null".
        sb.append(FieldMapper.decodeString(""))
                .append(this.active)
                .append(AltazoApiCall.decodeString(""))
                .append(this.application)
                .append(FieldMapper.decodeString(""))
                .append(this.bannerAsset)
                .append(AltazoApiCall.decodeString(""))
                .append(this.description)
                .append('\'')
                .append(FieldMapper.decodeString(""))
                .append(this.iconAsset)
                .append(AltazoApiCall.decodeString(""))
                .append(this.leaderboardId)
                .append(FieldMapper.decodeString(""))
                .append(this.limitation)
                .append(AltazoApiCall.decodeString(""))
                .append(this.metaData)
                .append('\'')
                .append(FieldMapper.decodeString(""))
                .append(this.rankMode)
                .append('\'')
                .append(AltazoApiCall.decodeString(""))
                .append(this.rankType)
                .append('\'')
                .append(FieldMapper.decodeString(""))
                .append(this.sortType)
                .append('\'')
                .append(AltazoApiCall.decodeString(""))
                .append(this.title)
                .append('\'')
                .append(FieldMapper.decodeString(""))
                .append(super.toString());
        return sb.toString();
    }

    @Override 
    public int hashCode() {
        // Folds each field into the running value as 31 * result + field hash, with null counting
        // as 0. With every own field null, the result is the superclass hash times 31 to the
        // twelfth power, wrapping on int overflow. It uses the same fields as equals, so equal
        // objects hash alike.
        int result = super.hashCode();
        result = 31 * result + (this.active != null ? this.active.hashCode() : 0);
        result = 31 * result + (this.application != null ? this.application.hashCode() : 0);
        result = 31 * result + (this.bannerAsset != null ? this.bannerAsset.hashCode() : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 31 * result + (this.iconAsset != null ? this.iconAsset.hashCode() : 0);
        result = 31 * result + (this.leaderboardId != null ? this.leaderboardId.hashCode() : 0);
        result = 31 * result + (this.limitation != null ? this.limitation.hashCode() : 0);
        result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
        result = 31 * result + (this.rankMode != null ? this.rankMode.hashCode() : 0);
        result = 31 * result + (this.rankType != null ? this.rankType.hashCode() : 0);
        result = 31 * result + (this.sortType != null ? this.sortType.hashCode() : 0);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        return result;
    }
    
    public AssetResponse getBannerAsset() {
        // Every getter wraps the current field in a new AtomicReference for the inherited helper.
        // Anything the helper stores into that reference does not write back to the field.
        return internalGetCustomObj(new AtomicReference<AssetResponse>(this.bannerAsset), AssetResponse.class);
    }

    public void setBannerAsset(AssetResponse bannerAsset) {
        this.bannerAsset = bannerAsset;
    }

    public String getDescription() {
        return internalGetString(new AtomicReference<String>(this.description));
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AssetResponse getIconAsset() {
        return internalGetCustomObj(new AtomicReference<AssetResponse>(this.iconAsset), AssetResponse.class);
    }

    public void setIconAsset(AssetResponse iconAsset) {
        this.iconAsset = iconAsset;
    }

    public Long getLeaderboardId() {
        // The id, count, Boolean and object fields each go through a different helper, so their
        // returned values follow that helper's handling rather than the raw field.
        return internalGetId(new AtomicReference<Long>(this.leaderboardId));
    }

    public void setLeaderboardId(Long leaderboardId) {
        this.leaderboardId = leaderboardId;
    }

    public Integer getLimitation() {
        return internalGetCountInt(new AtomicReference<Integer>(this.limitation));
    }

    public void setLimitation(Integer limitation) {
        this.limitation = limitation;
    }

    public String getMetaData() {
        return internalGetString(new AtomicReference<String>(this.metaData));
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getRankMode() {
        return internalGetString(new AtomicReference<String>(this.rankMode));
    }

    public void setRankMode(String rankMode) {
        this.rankMode = rankMode;
    }

    public String getRankType() {
        return internalGetString(new AtomicReference<String>(this.rankType));
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public String getSortType() {
        return internalGetString(new AtomicReference<String>(this.sortType));
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getTitle() {
        return internalGetString(new AtomicReference<String>(this.title));
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean isActive() {
        return internalGetBoolean(new AtomicReference<Boolean>(this.active));
    }

    /**
     * Like every setter here, this stores the value unchecked, including null.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public ApplicationMiniResponse getApplication() {
        return internalGetCustomObj(new AtomicReference<ApplicationMiniResponse>(this.application), ApplicationMiniResponse.class);
    }

    public void setApplication(ApplicationMiniResponse application) {
        this.application = application;
    }
    
}
