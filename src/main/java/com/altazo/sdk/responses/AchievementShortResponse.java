/*
 * Holds one achievement's plain fields as boxed values so each can be absent, and moves them
 * through Android parcels, Java serialization and Gson. writeToParcel and the Parcel constructor
 * visit the same 23 fields in the same order right after the superclass part, so a field added to
 * one must go in at the same spot in the other. Each synchronized getter, on finding null, stores
 * and returns a fixed default: -1, 0, Integer.MIN_VALUE, false or the empty string. equals,
 * hashCode and toString read the raw fields, so they see null wherever no getter has filled a
 * default in yet.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.api.ParamBuilder;

import java.io.Serializable;

public class AchievementShortResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -2514130467029101965L;

    /**
     * Android calls this to rebuild instances from a Parcel; it hands the Parcel to the protected
     * constructor, and newArray only allocates the typed array.
     */
    public static final Parcelable.Creator<AchievementShortResponse> CREATOR = new Parcelable.Creator<AchievementShortResponse>() {
        @Override
        public AchievementShortResponse createFromParcel(Parcel source) {
            return new AchievementShortResponse(source);
        }

        @Override
        public AchievementShortResponse[] newArray(int size) {
            return new AchievementShortResponse[size];
        }
    };

    /**
     * Leaves every field null; the getters supply defaults on first read.
     */
    public AchievementShortResponse() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must come first because the Parcel constructor calls super(in)
        // before reading any field here.
        super.writeToParcel(dest, flags);
        // writeValue tags each boxed value with its type and also records null, so readValue gets
        // null back instead of a zero or false.
        dest.writeValue(this.achievementId);
        // writeString accepts null too, and readString returns null for it.
        dest.writeString(this.achievementType);
        dest.writeValue(this.active);
        dest.writeString(this.analyticsTag);
        dest.writeString(this.appName);
        dest.writeValue(this.created);
        dest.writeString(this.description);
        dest.writeValue(this.endDate);
        dest.writeString(this.incrementRule);
        dest.writeValue(this.limitPerDay);
        dest.writeValue(this.maxIncrement);
        dest.writeString(this.metaData);
        dest.writeValue(this.minIncrement);
        dest.writeValue(this.parentAchievementId);
        dest.writeValue(this.rankIncrement);
        dest.writeString(this.rankType);
        dest.writeValue(this.referralIncrement);
        dest.writeValue(this.startDate);
        dest.writeValue(this.tierCount);
        dest.writeString(this.title);
        dest.writeValue(this.totalLimit);
        dest.writeValue(this.updated);
        // Last value written; a subclass appends its own data after this, as AchievementResponse
        // does with its tiers and parent.
        dest.writeValue(this.validate);
    }

    /**
     * Must read in exactly the order writeToParcel writes; reading one field out of place shifts
     * every later value, and a cast then fails or fills the wrong field.
     */
    protected AchievementShortResponse(Parcel in) {
        super(in);
        // The cast depends on the type tag written by writeValue; a null that was written passes
        // the cast as null.
        this.achievementId = (Long) in.readValue(Long.class.getClassLoader());
        this.achievementType = in.readString();
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.analyticsTag = in.readString();
        this.appName = in.readString();
        this.created = (Long) in.readValue(Long.class.getClassLoader());
        this.description = in.readString();
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.incrementRule = in.readString();
        this.limitPerDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxIncrement = (Integer) in.readValue(Integer.class.getClassLoader());
        this.metaData = in.readString();
        this.minIncrement = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parentAchievementId = (Long) in.readValue(Long.class.getClassLoader());
        this.rankIncrement = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rankType = in.readString();
        this.referralIncrement = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.tierCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.totalLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.updated = (Long) in.readValue(Long.class.getClassLoader());
        this.validate = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Copies field references one by one; boxed numbers and strings are immutable, so the copy and
     * the source cannot change each other through them.
     */
    public AchievementShortResponse(AchievementShortResponse achievementShortResponse) {
        super(achievementShortResponse);
        this.achievementId = achievementShortResponse.achievementId;
        this.achievementType = achievementShortResponse.achievementType;
        this.active = achievementShortResponse.active;
        this.analyticsTag = achievementShortResponse.analyticsTag;
        this.appName = achievementShortResponse.appName;
        this.created = achievementShortResponse.created;
        this.description = achievementShortResponse.description;
        this.endDate = achievementShortResponse.endDate;
        this.incrementRule = achievementShortResponse.incrementRule;
        this.limitPerDay = achievementShortResponse.limitPerDay;
        this.maxIncrement = achievementShortResponse.maxIncrement;
        this.metaData = achievementShortResponse.metaData;
        this.minIncrement = achievementShortResponse.minIncrement;
        this.parentAchievementId = achievementShortResponse.parentAchievementId;
        this.rankIncrement = achievementShortResponse.rankIncrement;
        this.rankType = achievementShortResponse.rankType;
        this.referralIncrement = achievementShortResponse.referralIncrement;
        this.startDate = achievementShortResponse.startDate;
        this.tierCount = achievementShortResponse.tierCount;
        this.title = achievementShortResponse.title;
        this.totalLimit = achievementShortResponse.totalLimit;
        this.updated = achievementShortResponse.updated;
        this.validate = achievementShortResponse.validate;
    }

    /**
     * Boxed so that an absent value can be kept as null and told apart from a real number until a
     * getter replaces it.
     */
    protected Long achievementId;

    protected String achievementType;

    /**
     * Gson's Since leaves this field out when Gson is configured with a version below 3.13; fields
     * without the annotation are not affected by that setting.
     */
    @Since(3.13)
    protected Boolean active;

    protected String analyticsTag;

    protected String appName;

    @Since(3.13)
    protected Long created;

    protected String description;

    /**
     * Fields marked 3.15 are left out by Gson set to a lower version, so they stay null and read
     * back through their getters' defaults.
     */
    @Since(3.15)
    protected Long endDate;

    @Since(3.15)
    protected String incrementRule;

    @Since(3.15)
    protected Integer limitPerDay;

    @Since(3.15)
    protected Integer maxIncrement;

    @Since(3.15)
    protected String metaData;

    @Since(3.15)
    protected Integer minIncrement;

    @Since(3.15)
    protected Long parentAchievementId;

    protected Integer rankIncrement;

    protected String rankType;

    @Since(3.15)
    protected Integer referralIncrement;

    @Since(3.15)
    protected Long startDate;

    @Since(3.13)
    protected Integer tierCount;

    protected String title;

    @Since(3.15)
    protected Integer totalLimit;

    @Since(3.13)
    protected Long updated;

    protected Boolean validate;

    /**
     * Synchronized so the null check and the stored default happen as one step; a null id reads as
     * -1, and that -1 then stays in the field.
     */
    public synchronized Long getAchievementId() {
        if (achievementId == null) {
            achievementId = -1l;
        }
        return achievementId;
    }

    /**
     * Setters store the argument as given, including null, which the matching getter later turns
     * back into its default.
     */
    public synchronized void setAchievementId(Long achievementId) {
        this.achievementId = achievementId;
    }

    /**
     * Text fields read null as the empty string and keep it; analyticsTag, appName, description,
     * incrementRule, metaData, rankType and title follow the same rule.
     */
    public synchronized String getAchievementType() {
        if (achievementType == null) {
            achievementType = "";
        }
        return achievementType;
    }

    public synchronized void setAchievementType(String achievementType) {
        this.achievementType = achievementType;
    }

    /**
     * A null flag becomes false and is stored, so unboxing the returned Boolean never throws.
     */
    public synchronized Boolean isActive() {
        if (active == null) {
            active = false;
        }
        return active;
    }

    public synchronized void setActive(Boolean active) {
        this.active = active;
    }

    public synchronized String getAnalyticsTag() {
        if (analyticsTag == null) {
            analyticsTag = "";
        }
        return analyticsTag;
    }

    public synchronized void setAnalyticsTag(String analyticsTag) {
        this.analyticsTag = analyticsTag;
    }

    public synchronized String getAppName() {
        if (appName == null) {
            appName = "";
        }
        return appName;
    }

    public synchronized void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * An unset value reads as 0 and is stored; endDate, startDate and updated behave the same way.
     */
    public synchronized Long getCreated() {
        if (created == null) {
            created = 0l;
        }
        return created;
    }

    public synchronized void setCreated(Long created) {
        this.created = created;
    }

    public synchronized String getDescription() {
        if (description == null) {
            description = "";
        }
        return description;
    }

    public synchronized void setDescription(String description) {
        this.description = description;
    }

    public synchronized Long getEndDate() {
        if (endDate == null) {
            endDate = 0l;
        }
        return endDate;
    }

    public synchronized void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public synchronized String getIncrementRule() {
        if (incrementRule == null) {
            incrementRule = "";
        }
        return incrementRule;
    }

    public synchronized void setIncrementRule(String incrementRule) {
        this.incrementRule = incrementRule;
    }

    /**
     * An unset value becomes Integer.MIN_VALUE and is stored; maxIncrement, minIncrement,
     * rankIncrement, referralIncrement and totalLimit do the same. Int arithmetic on that value
     * wraps: Integer.MIN_VALUE + (-1) gives 2147483647.
     */
    public synchronized Integer getLimitPerDay() {
        if (limitPerDay == null) {
            limitPerDay = Integer.MIN_VALUE;
        }
        return limitPerDay;
    }

    public synchronized void setLimitPerDay(Integer limitPerDay) {
        this.limitPerDay = limitPerDay;
    }

    public synchronized Integer getMaxIncrement() {
        if (maxIncrement == null) {
            maxIncrement = Integer.MIN_VALUE;
        }
        return maxIncrement;
    }

    public synchronized void setMaxIncrement(Integer maxIncrement) {
        this.maxIncrement = maxIncrement;
    }

    public synchronized String getMetaData() {
        if (metaData == null) {
            metaData = "";
        }
        return metaData;
    }

    public synchronized void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public synchronized Integer getMinIncrement() {
        if (minIncrement == null) {
            minIncrement = Integer.MIN_VALUE;
        }
        return minIncrement;
    }

    public synchronized void setMinIncrement(Integer minIncrement) {
        this.minIncrement = minIncrement;
    }

    /**
     * Unset reads as -1, like achievementId; AchievementResponse keeps a separate parent object,
     * and no code in these two classes keeps that object and this id in step.
     */
    public synchronized Long getParentAchievementId() {
        if (parentAchievementId == null) {
            parentAchievementId = -1l;
        }
        return parentAchievementId;
    }

    public synchronized void setParentAchievementId(Long parentAchievementId) {
        this.parentAchievementId = parentAchievementId;
    }

    public synchronized Integer getRankIncrement() {
        if (rankIncrement == null) {
            rankIncrement = Integer.MIN_VALUE;
        }
        return rankIncrement;
    }

    public synchronized void setRankIncrement(Integer rankIncrement) {
        this.rankIncrement = rankIncrement;
    }

    public synchronized String getRankType() {
        if (rankType == null) {
            rankType = "";
        }
        return rankType;
    }

    public synchronized void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public synchronized Integer getReferralIncrement() {
        if (referralIncrement == null) {
            referralIncrement = Integer.MIN_VALUE;
        }
        return referralIncrement;
    }

    public synchronized void setReferralIncrement(Integer referralIncrement) {
        this.referralIncrement = referralIncrement;
    }

    public synchronized Long getStartDate() {
        if (startDate == null) {
            startDate = 0l;
        }
        return startDate;
    }

    public synchronized void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * Unset reads as -1 here, unlike the other Integer fields, which fall back to
     * Integer.MIN_VALUE.
     */
    public synchronized Integer getTierCount() {
        if (tierCount == null) {
            tierCount = -1;
        }
        return tierCount;
    }

    public synchronized void setTierCount(Integer tierCount) {
        this.tierCount = tierCount;
    }

    public synchronized String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }

    public synchronized void setTitle(String title) {
        this.title = title;
    }

    public synchronized Integer getTotalLimit() {
        if (totalLimit == null) {
            totalLimit = Integer.MIN_VALUE;
        }
        return totalLimit;
    }

    public synchronized void setTotalLimit(Integer totalLimit) {
        this.totalLimit = totalLimit;
    }

    public synchronized Long getUpdated() {
        if (updated == null) {
            updated = 0l;
        }
        return updated;
    }

    public synchronized void setUpdated(Long updated) {
        this.updated = updated;
    }

    /**
     * Same rule as isActive: null becomes false and is stored.
     */
    public synchronized Boolean isValidate() {
        if (validate == null) {
            validate = false;
        }
        return validate;
    }

    public synchronized void setValidate(Boolean validate) {
        this.validate = validate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a base instance even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass fields are compared before any field declared here.
        if (!super.equals(o)) return false;

        AchievementShortResponse that = (AchievementShortResponse) o;

        // Compares raw fields, not getter results: a null title and an empty title differ here,
        // but once getTitle() has run on the null one, the field holds the empty string and the
        // two compare equal.
        if (achievementId != null ? !achievementId.equals(that.achievementId) : that.achievementId != null)
            return false;
        if (achievementType != null ? !achievementType.equals(that.achievementType) : that.achievementType != null)
            return false;
        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (analyticsTag != null ? !analyticsTag.equals(that.analyticsTag) : that.analyticsTag != null)
            return false;
        if (appName != null ? !appName.equals(that.appName) : that.appName != null) return false;
        if (created != null ? !created.equals(that.created) : that.created != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
        if (incrementRule != null ? !incrementRule.equals(that.incrementRule) : that.incrementRule != null)
            return false;
        if (limitPerDay != null ? !limitPerDay.equals(that.limitPerDay) : that.limitPerDay != null)
            return false;
        if (maxIncrement != null ? !maxIncrement.equals(that.maxIncrement) : that.maxIncrement != null)
            return false;
        if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null) return false;
        if (minIncrement != null ? !minIncrement.equals(that.minIncrement) : that.minIncrement != null)
            return false;
        if (parentAchievementId != null ? !parentAchievementId.equals(that.parentAchievementId) : that.parentAchievementId != null)
            return false;
        if (rankIncrement != null ? !rankIncrement.equals(that.rankIncrement) : that.rankIncrement != null)
            return false;
        if (rankType != null ? !rankType.equals(that.rankType) : that.rankType != null) return false;
        if (referralIncrement != null ? !referralIncrement.equals(that.referralIncrement) : that.referralIncrement != null)
            return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (tierCount != null ? !tierCount.equals(that.tierCount) : that.tierCount != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (totalLimit != null ? !totalLimit.equals(that.totalLimit) : that.totalLimit != null)
            return false;
        if (updated != null ? !updated.equals(that.updated) : that.updated != null) return false;
        return validate != null ? validate.equals(that.validate) : that.validate == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds each field in as 31 * result + h, using 0 for
        // null, in the same field order as equals. Long.valueOf(-1).hashCode() is 0, so a null id
        // and an id of -1 hash alike even though equals tells them apart.
        int result = super.hashCode();
        result = 31 * result + (achievementId != null ? achievementId.hashCode() : 0);
        result = 31 * result + (achievementType != null ? achievementType.hashCode() : 0);
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (analyticsTag != null ? analyticsTag.hashCode() : 0);
        result = 31 * result + (appName != null ? appName.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (incrementRule != null ? incrementRule.hashCode() : 0);
        result = 31 * result + (limitPerDay != null ? limitPerDay.hashCode() : 0);
        result = 31 * result + (maxIncrement != null ? maxIncrement.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        result = 31 * result + (minIncrement != null ? minIncrement.hashCode() : 0);
        result = 31 * result + (parentAchievementId != null ? parentAchievementId.hashCode() : 0);
        result = 31 * result + (rankIncrement != null ? rankIncrement.hashCode() : 0);
        result = 31 * result + (rankType != null ? rankType.hashCode() : 0);
        result = 31 * result + (referralIncrement != null ? referralIncrement.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (tierCount != null ? tierCount.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (totalLimit != null ? totalLimit.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        result = 31 * result + (validate != null ? validate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from pieces returned by decode calls on the two helper classes, with a
        // single quote after each text field and the superclass's toString appended last. It reads
        // raw fields, so any value no getter has filled in prints as null.
        return new StringBuilder().insert(0, TimedObjectHolder.decode(""))
                .append(achievementId).append(ParamBuilder.decode("")).append(achievementType)
                .append('\'').append(TimedObjectHolder.decode("")).append(active)
                .append(ParamBuilder.decode("")).append(analyticsTag).append('\'')
                .append(TimedObjectHolder.decode("")).append(appName).append('\'')
                .append(ParamBuilder.decode("")).append(created)
                .append(TimedObjectHolder.decode("")).append(description).append('\'')
                .append(ParamBuilder.decode("")).append(endDate)
                .append(TimedObjectHolder.decode("")).append(incrementRule).append('\'')
                .append(ParamBuilder.decode("")).append(limitPerDay)
                .append(TimedObjectHolder.decode("")).append(maxIncrement)
                .append(ParamBuilder.decode("")).append(metaData).append('\'')
                .append(TimedObjectHolder.decode("")).append(minIncrement)
                .append(ParamBuilder.decode("")).append(parentAchievementId)
                .append(TimedObjectHolder.decode("")).append(rankIncrement)
                .append(ParamBuilder.decode("")).append(rankType).append('\'')
                .append(TimedObjectHolder.decode("")).append(referralIncrement)
                .append(ParamBuilder.decode("")).append(startDate)
                .append(TimedObjectHolder.decode("")).append(tierCount).append(ParamBuilder.decode(""))
                .append(title).append('\'').append(TimedObjectHolder.decode("")).append(totalLimit)
                .append(ParamBuilder.decode("")).append(updated).append(TimedObjectHolder.decode(""))
                .append(validate).append(ParamBuilder.decode("")).append(super.toString()).toString();
    }

}
