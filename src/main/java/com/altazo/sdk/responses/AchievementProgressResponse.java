/*
 * Holds progress toward one achievement tier as a data object that moves three ways: Java
 * serialization, Android Parcel, and Gson, whose @Since markers hide newer fields from older
 * configured versions. Instances come from the default constructor plus setters, a field-by-field
 * copy of another instance, a seed built from an achievement and one of its tiers with zero
 * progress, or a Parcel read back in exactly the order writeToParcel wrote it. equals and hashCode
 * cover every field on top of the superclass's own comparison, while getters pass raw fields
 * through helpers inherited from AltazoResponse. The Parcel layout and the enum ordinal it stores
 * are the state that writer and reader must agree on.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.enums.AchievementTierType;

import java.io.Serializable;

/**
 * A field added here must also be added to the copy constructor, the Parcel constructor,
 * writeToParcel at the matching position, equals and hashCode, or one of those paths will drop or
 * ignore it.
 */
public class AchievementProgressResponse extends AltazoResponse implements Serializable, Parcelable
{
	/**
	 * Fixed stream version for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -7312473572597629042L;

	/**
	 * Android looks up this public static field by name to rebuild instances from a Parcel; it
	 * delegates to the protected Parcel constructor, so a subclass that needs its own type back
	 * must declare its own CREATOR.
	 */
	public static final Parcelable.Creator<AchievementProgressResponse> CREATOR =
			new Parcelable.Creator<AchievementProgressResponse>() {
		public AchievementProgressResponse createFromParcel(Parcel in) {
			return new AchievementProgressResponse(in);
		}

		// Returns an array of the requested length filled with nulls, which the framework then
		// fills.
		public AchievementProgressResponse[] newArray(int size)
		{
			return new AchievementProgressResponse[size];
		}
	};
	
	/**
	 * With Gson configured through setVersion below 3.15, fields carrying this marker are skipped
	 * when writing and reading JSON; with no version set, the marker has no effect.
	 */
	@Since(3.15)
	protected Long                                              accumulativeCount;
	protected Long                                              achievementId;
	@Since(3.15)
	protected String                                            achievementMetaData;
	protected Long                                              achievementTierId;
	@Since(3.15)
	protected String                                            achievementTitle;
	@Since(3.15)
	protected String                                            achievementType;
	@Since(3.15)
	protected Long                                              bestStreakCount;
	/**
	 * Boxed, so it stays null when built by the default constructor and never set.
	 */
	protected Boolean                                           completed;
	@Since(3.15)
	protected Long                                              currentStreakCount;
	protected Long                                              dateUpdated;                // Timestamp
	protected String                                            description;
	@Since(3.15)
	protected Long                                              endDate;                    // Timestamp
	protected Long                                              goalCount;
	protected AssetShortResponse                                icon;
	@Since(3.15)
	protected String                                            incrementRule;
	protected Long                                              progressCount;
	protected String                                            rankType;
	@Since(3.15)
	protected Long                                              startDate;                  // Timestamp
	@Since(3.15)
	protected String                                            tierMetaData;
	@Since(3.15)
	protected AchievementTierType                               tierType;
	protected String                                            title;
	/**
	 * The four weekly and monthly streak fields carry no version marker, so Gson always includes
	 * them, and the achievement-and-tier constructor leaves them at null.
	 */
	protected Long                                              currentWeeklyStreakCount;
	protected Long                                              bestWeeklyStreakCount;
	protected Long                                              currentMonthlyStreakCount;
	protected Long                                              bestMonthlyStreakCount;
	
	/**
	 * Leaves every field null; callers fill it through setters or through reflection-based tools
	 * such as Gson.
	 */
	public AchievementProgressResponse()
	{
		super();
	}
	
	/**
	 * Shallow copy: boxed numbers, strings and the enum are immutable, but icon ends up as the
	 * same AssetShortResponse object in both instances, so changes made through one show through
	 * the other. original must not be null.
	 */
	public AchievementProgressResponse(AchievementProgressResponse original)
	{
		super(original);
		accumulativeCount         = original.accumulativeCount;
		achievementId             = original.achievementId;
		achievementMetaData       = original.achievementMetaData;
		achievementTierId         = original.achievementTierId;
		achievementTitle          = original.achievementTitle;
		achievementType           = original.achievementType;
		bestStreakCount           = original.bestStreakCount;
		completed                 = original.completed;
		currentStreakCount        = original.currentStreakCount;
		dateUpdated               = original.dateUpdated;
		description               = original.description;
		endDate                   = original.endDate;
		goalCount                 = original.goalCount;
		icon                      = original.icon;
		incrementRule             = original.incrementRule;
		progressCount             = original.progressCount;
		rankType                  = original.rankType;
		startDate                 = original.startDate;
		tierMetaData              = original.tierMetaData;
		tierType                  = original.tierType;
		title                     = original.title;
		currentWeeklyStreakCount  = original.currentWeeklyStreakCount;
		bestWeeklyStreakCount     = original.bestWeeklyStreakCount;
		currentMonthlyStreakCount = original.currentMonthlyStreakCount;
		bestMonthlyStreakCount    = original.bestMonthlyStreakCount;
	}
	
	/**
	 * Seeds a fresh progress record from an achievement and one of its tiers: identity, text and
	 * rules are copied from the two sources, counters and dates start at null, and progress starts
	 * at zero. Neither argument may be null, and the tier's goal count must be non-null because
	 * the comparison below unboxes it.
	 */
	public AchievementProgressResponse(AchievementResponse achievement, AchievementTierResponse tier)
	{
		super();
		accumulativeCount   = null;
		achievementId = achievement.getAchievementId();
		achievementMetaData = achievement.getMetaData();
		achievementTierId   = tier.getAchievementTierId();
		achievementTitle    = achievement.getTitle();
		achievementType     = achievement.getAchievementType();
		bestStreakCount     = null;
		completed           = false;
		currentStreakCount  = null;
		dateUpdated         = null;
		description         = tier.getDescription();
		endDate             = null;
		goalCount           = tier.getGoalCount();
		icon                = tier.getIcon();
		incrementRule       = achievement.getIncrementRule();
		// The comparison with goalCount catches tiers whose goal is already met at zero. For
		// example, goalCount 0 gives completed true and progressCount 0, while goalCount 5 leaves
		// completed false and progressCount 0.
		progressCount       = 0l;
		if (progressCount >= goalCount)
		{
			completed     = true;
			progressCount = goalCount;
		}
		// rankType and achievementType come from the achievement, while title, tierMetaData and
		// tierType come from the tier, so title holds the tier's title and achievementTitle the
		// achievement's.
		rankType                  = achievement.getRankType();
		startDate                 = null;
		tierMetaData              = tier.getMetaData();
		title                     = tier.getTitle();
		tierType                  = tier.getTierType();
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them, after the superclass has
	 * consumed its own part; any mismatch in order or type shifts every later read and yields
	 * wrong values or a ClassCastException.
	 */
	protected AchievementProgressResponse(Parcel in)
	{
		super(in);
		// readValue uses the type tag written with each value, so a null written for these Long
		// fields comes back as null, which readLong could not express.
		accumulativeCount         = (Long) in.readValue(Long.class.getClassLoader());
		achievementId             = (Long)  in.readValue(Long.class.getClassLoader());
		achievementMetaData       = in.readString();
		achievementTierId         = (Long) in.readValue(Long.class.getClassLoader());
		achievementTitle          = in.readString();
		achievementType           = in.readString();
		bestStreakCount           = (Long) in.readValue(Long.class.getClassLoader());
		completed                 = (Boolean) in.readValue(Boolean.class.getClassLoader());
		currentStreakCount        = (Long) in.readValue(Long.class.getClassLoader());
		dateUpdated               = (Long) in.readValue(Long.class.getClassLoader());
		description               = in.readString();
		endDate                   = (Long) in.readValue(Long.class.getClassLoader());
		goalCount                 = (Long) in.readValue(Long.class.getClassLoader());
		// readParcelable resolves the concrete class from the name written alongside it, using
		// this class loader, and returns null if null was written.
		icon                      = (AssetShortResponse) in.readParcelable(AssetShortResponse.class.getClassLoader());
		incrementRule             = in.readString();
		progressCount             = (Long) in.readValue(Long.class.getClassLoader());
		rankType                  = in.readString();
		startDate                 = (Long) in.readValue(Long.class.getClassLoader());
		tierMetaData              = in.readString();
		// -1 marks a null tierType; any other value is an index into values(). Reordering or
		// inserting constants in AchievementTierType between writing and reading maps to a
		// different constant, and an index past the end of the array throws
		// ArrayIndexOutOfBoundsException.
		int tmpTierType           = in.readInt();
		tierType                  = tmpTierType == -1 ? null : AchievementTierType.values()[tmpTierType];
		title                     = in.readString();
		currentWeeklyStreakCount  = (Long) in.readValue(Long.class.getClassLoader());
		bestWeeklyStreakCount     = (Long) in.readValue(Long.class.getClassLoader());
		currentMonthlyStreakCount = (Long) in.readValue(Long.class.getClassLoader());
		bestMonthlyStreakCount    = (Long) in.readValue(Long.class.getClassLoader());
	}
	
	/**
	 * 0 says the parcel holds no file descriptors; none of the fields are descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Writes the superclass part first, then each field in the same order the Parcel constructor
	 * reads them; the two methods must be changed together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		// writeValue records a type tag before the value, which is what lets the reader tell null
		// from a number.
		dest.writeValue(accumulativeCount);
		dest.writeValue(achievementId);
		dest.writeString(achievementMetaData);
		dest.writeValue(achievementTierId);
		dest.writeString(achievementTitle);
		dest.writeString(achievementType);
		dest.writeValue(bestStreakCount);
		dest.writeValue(completed);
		dest.writeValue(currentStreakCount);
		dest.writeValue(dateUpdated);
		dest.writeString(description);
		dest.writeValue(endDate);
		dest.writeValue(goalCount);
		// Passes flags through so the icon is written with the same write options as this object.
		dest.writeParcelable(icon, flags);
		dest.writeString(incrementRule);
		dest.writeValue(progressCount);
		dest.writeString(rankType);
		dest.writeValue(startDate);
		dest.writeString(tierMetaData);
		// Stores the enum by ordinal with -1 for null, matching the decoding in the Parcel
		// constructor.
		dest.writeInt(tierType == null ? -1 : tierType.ordinal());
		dest.writeString(title);
		dest.writeValue(currentWeeklyStreakCount);
		dest.writeValue(bestWeeklyStreakCount);
		dest.writeValue(currentMonthlyStreakCount);
		dest.writeValue(bestMonthlyStreakCount);
	}
	
	/**
	 * Two instances are equal only if they have exactly the same runtime class, the superclass
	 * comparison passes and every field here matches, with two nulls counting as equal; a subclass
	 * instance never equals a plain instance even with identical fields.
	 */
	@Override
	public boolean equals(Object    obj)
	{
		if (this == obj)
		{
			return true;
		}
		
		if (obj == null || getClass() != obj.getClass())
		{
			return false;
		}
		
		// Checking the superclass first keeps the inherited fields part of equality, mirroring
		// hashCode, which starts from super.hashCode().
		if (!super.equals(obj))
		{
			return false;
		}
		
		AchievementProgressResponse other = (AchievementProgressResponse) obj;
		
		if (accumulativeCount == null)
		{
			if (other.accumulativeCount != null)
			{
				return false;
			}
		}
		else if (!accumulativeCount.equals(other.accumulativeCount))
		{
			return false;
		}
		
		if (achievementId == null)
		{
			if (other.achievementId != null)
			{
				return false;
			}
		}
		else if (!achievementId.equals(other.achievementId))
		{
			return false;
		}
		
		if (achievementMetaData == null)
		{
			if (other.achievementMetaData != null)
			{
				return false;
			}
		}
		else if (!achievementMetaData.equals(other.achievementMetaData))
		{
			return false;
		}
		
		if (achievementTierId == null)
		{
			if (other.achievementTierId != null)
			{
				return false;
			}
		}
		else if (!achievementTierId.equals(other.achievementTierId))
		{
			return false;
		}
		
		if (achievementTitle == null)
		{
			if (other.achievementTitle != null)
			{
				return false;
			}
		}
		else if (!achievementTitle.equals(other.achievementTitle))
		{
			return false;
		}
		
		if (achievementType == null)
		{
			if (other.achievementType != null)
			{
				return false;
			}
		}
		else if (!achievementType.equals(other.achievementType))
		{
			return false;
		}
		
		if (bestStreakCount == null)
		{
			if (other.bestStreakCount != null)
			{
				return false;
			}
		}
		else if (!bestStreakCount.equals(other.bestStreakCount))
		{
			return false;
		}
		
		if (completed == null)
		{
			if (other.completed != null)
			{
				return false;
			}
		}
		else if (!completed.equals(other.completed))
		{
			return false;
		}
		
		if (currentStreakCount == null)
		{
			if (other.currentStreakCount != null)
			{
				return false;
			}
		}
		else if (!currentStreakCount.equals(other.currentStreakCount))
		{
			return false;
		}
		
		if (dateUpdated == null)
		{
			if (other.dateUpdated != null)
			{
				return false;
			}
		}
		else if (!dateUpdated.equals(other.dateUpdated))
		{
			return false;
		}
		
		if (description == null)
		{
			if (other.description != null)
			{
				return false;
			}
		}
		else if (!description.equals(other.description))
		{
			return false;
		}
		
		if (endDate == null)
		{
			if (other.endDate != null)
			{
				return false;
			}
		}
		else if (!endDate.equals(other.endDate))
		{
			return false;
		}
		
		if (goalCount == null)
		{
			if (other.goalCount != null)
			{
				return false;
			}
		}
		else if (!goalCount.equals(other.goalCount))
		{
			return false;
		}

		if (icon == null)
		{
			if (other.icon != null)
			{
				return false;
			}
		}
		else if (!icon.equals(other.icon))
		{
			return false;
		}
		
		if (incrementRule == null)
		{
			if (other.incrementRule != null)
			{
				return false;
			}
		}
		else if (!incrementRule.equals(other.incrementRule))
		{
			return false;
		}
		
		if (progressCount == null)
		{
			if (other.progressCount != null)
			{
				return false;
			}
		}
		else if (!progressCount.equals(other.progressCount))
		{
			return false;
		}
		
		if (rankType == null)
		{
			if (other.rankType != null)
			{
				return false;
			}
		}
		else if (!rankType.equals(other.rankType))
		{
			return false;
		}
		
		if (startDate == null)
		{
			if (other.startDate != null)
			{
				return false;
			}
		}
		else if (!startDate.equals(other.startDate))
		{
			return false;
		}
		
		if (tierMetaData == null)
		{
			if (other.tierMetaData != null)
			{
				return false;
			}
		}
		else if (!tierMetaData.equals(other.tierMetaData))
		{
			return false;
		}
		
		// Enum constants are singletons, so identity comparison is exact and also handles null on
		// either side.
		if (tierType != other.tierType)
		{
			return false;
		}
		
		if (title == null)
		{
			if (other.title != null)
			{
				return false;
			}
		}
		else if (!title.equals(other.title))
		{
			return false;
		}

		if (currentWeeklyStreakCount == null)
		{
			if (other.currentWeeklyStreakCount != null)
			{
				return false;
			}
		}
		else if (!currentWeeklyStreakCount.equals(other.currentWeeklyStreakCount))
		{
			return false;
		}
		
		if (bestWeeklyStreakCount == null)
		{
			if (other.bestWeeklyStreakCount != null)
			{
				return false;
			}
		}
		else if (!bestWeeklyStreakCount.equals(other.bestWeeklyStreakCount))
		{
			return false;
		}

		if (currentMonthlyStreakCount == null)
		{
			if (other.currentMonthlyStreakCount != null)
			{
				return false;
			}
		}
		else if (!currentMonthlyStreakCount.equals(other.currentMonthlyStreakCount))
		{
			return false;
		}
		
		// The last field returns its comparison directly instead of falling through to a final
		// true.
		if (bestMonthlyStreakCount == null)
		{
			return (other.bestMonthlyStreakCount == null);
		}
		
		return bestMonthlyStreakCount.equals(other.bestMonthlyStreakCount);
	}
	
	/**
	 * Builds one line from every field in declaration order followed by super.toString(), with
	 * separators from decode calls alternating between DataReader and PFMessageInputStream; each
	 * String field is followed by a closing quote, and null fields print as null.
	 */
	@Override
	public String toString()
	{
		return DataReader.decode("") + accumulativeCount + PFMessageInputStream.decode("") + achievementId + DataReader.decode("") + achievementMetaData + '\'' + PFMessageInputStream.decode("") + achievementTierId
			   + DataReader.decode("") + achievementTitle + '\'' + PFMessageInputStream.decode("") + achievementType + '\'' + DataReader.decode("") + bestStreakCount + PFMessageInputStream.decode("") + completed + DataReader.decode("") + currentStreakCount
			   + PFMessageInputStream.decode("") + dateUpdated + DataReader.decode("") + description + '\'' + PFMessageInputStream.decode("") + endDate + DataReader.decode("") + goalCount + PFMessageInputStream.decode("") + icon + DataReader.decode("") + incrementRule + '\'' + PFMessageInputStream.decode("") + progressCount
			   + DataReader.decode("") + rankType + '\'' + PFMessageInputStream.decode("") + startDate + DataReader.decode("") + tierMetaData + '\'' + PFMessageInputStream.decode("") + tierType + DataReader.decode("") + title + '\'' + PFMessageInputStream.decode("") + currentWeeklyStreakCount
			   + DataReader.decode("") + bestWeeklyStreakCount + PFMessageInputStream.decode("") + currentMonthlyStreakCount + DataReader.decode("") + bestMonthlyStreakCount + PFMessageInputStream.decode("") + super.toString();
	}
	
	/**
	 * Combines the same fields equals compares, in the same order, so equal instances hash alike;
	 * each step multiplies the running value by 31 and adds the field's hash, with null adding 0
	 * and int overflow wrapping. For example, if super.hashCode() is 1 and accumulativeCount is
	 * null, the first step gives 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + (accumulativeCount != null ? accumulativeCount.hashCode() : 0);
		result = 31 * result + (achievementId != null ? achievementId.hashCode() : 0);
		result = 31 * result + (achievementMetaData != null ? achievementMetaData.hashCode() : 0);
		result = 31 * result + (achievementTierId != null ? achievementTierId.hashCode() : 0);
		result = 31 * result + (achievementTitle != null ? achievementTitle.hashCode() : 0);
		result = 31 * result + (achievementType != null ? achievementType.hashCode() : 0);
		result = 31 * result + (bestStreakCount != null ? bestStreakCount.hashCode() : 0);
		result = 31 * result + (completed != null ? completed.hashCode() : 0);
		result = 31 * result + (currentStreakCount != null ? currentStreakCount.hashCode() : 0);
		result = 31 * result + (dateUpdated != null ? dateUpdated.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
		result = 31 * result + (goalCount != null ? goalCount.hashCode() : 0);
		result = 31 * result + (icon != null ? icon.hashCode() : 0);
		result = 31 * result + (incrementRule != null ? incrementRule.hashCode() : 0);
		result = 31 * result + (progressCount != null ? progressCount.hashCode() : 0);
		result = 31 * result + (rankType != null ? rankType.hashCode() : 0);
		result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
		result = 31 * result + (tierMetaData != null ? tierMetaData.hashCode() : 0);
		// An enum's hashCode is its identity hash, so this result can differ between JVM runs and
		// is stable only within one process.
		result = 31 * result + (tierType != null ? tierType.hashCode() : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (currentWeeklyStreakCount != null ? currentWeeklyStreakCount.hashCode() : 0);
		result = 31 * result + (bestWeeklyStreakCount != null ? bestWeeklyStreakCount.hashCode() : 0);
		result = 31 * result + (currentMonthlyStreakCount != null ? currentMonthlyStreakCount.hashCode() : 0);
		result = 31 * result + (bestMonthlyStreakCount != null ? bestMonthlyStreakCount.hashCode() : 0);
		return result;
	}
	
	
	// Getter / Setter
	
	public Long getAccumulativeCount()
	{
		// Setters store their argument unchanged, while each getter passes the raw field through
		// an inherited internalGet helper chosen by the field's kind (count, id, string,
		// timestamp, enum, custom object or boolean); equals, hashCode, toString and the parcel
		// methods use the raw fields instead.
		return internalGetCount(accumulativeCount);
	}
	
	public void setAccumulativeCount(Long accumulativeCount)
	{
		this.accumulativeCount = accumulativeCount;
	}
	
	public Long getAchievementId()
	{
		// Both identifiers, achievementId and achievementTierId, use internalGetId, while the
		// counters use internalGetCount.
		return internalGetId(achievementId);
	}
	
	public void setAchievementId(Long achievementId)
	{
		this.achievementId = achievementId;
	}
	
	public String getAchievementMetaData()
	{
		return internalGetString(achievementMetaData);
	}
	
	public void setAchievementMetaData(String achievementMetaData)
	{
		this.achievementMetaData = achievementMetaData;
	}
	
	public Long getAchievementTierId()
	{
		return internalGetId(achievementTierId);
	}
	
	public void setAchievementTierId(Long achievementTierId)
	{
		this.achievementTierId = achievementTierId;
	}
	
	public String getAchievementTitle()
	{
		return internalGetString(achievementTitle);
	}
	
	public void setAchievementTitle(String achievementTitle)
	{
		this.achievementTitle = achievementTitle;
	}
	
	public String getAchievementType()
	{
		return internalGetString(achievementType);
	}
	
	public void setAchievementType(String achievementType)
	{
		this.achievementType = achievementType;
	}
	
	public Long getBestMonthlyStreakCount()
	{
		return internalGetCount(bestMonthlyStreakCount);
	}
	
	public void setBestMonthlyStreakCount(Long bestMonthlyStreakCount)
	{
		this.bestMonthlyStreakCount = bestMonthlyStreakCount;
	}
	
	public Long getBestStreakCount()
	{
		return internalGetCount(bestStreakCount);
	}
	
	public void setBestStreakCount(Long bestStreakCount)
	{
		this.bestStreakCount = bestStreakCount;
	}
	
	public Long getBestWeeklyStreakCount()
	{
		return internalGetCount(bestWeeklyStreakCount);
	}
	
	public void setBestWeeklyStreakCount(Long bestWeeklyStreakCount)
	{
		this.bestWeeklyStreakCount = bestWeeklyStreakCount;
	}
	
	public Long getCurrentMonthlyStreakCount()
	{
		return internalGetCount(currentMonthlyStreakCount);
	}
	
	public void setCurrentMonthlyStreakCount(Long currentMonthlyStreakCount)
	{
		this.currentMonthlyStreakCount = currentMonthlyStreakCount;
	}
	
	public Long getCurrentStreakCount()
	{
		return internalGetCount(currentStreakCount);
	}
	
	public void setCurrentStreakCount(Long currentStreakCount)
	{
		this.currentStreakCount = currentStreakCount;
	}
	
	public Long getCurrentWeeklyStreakCount()
	{
		return internalGetCount(currentWeeklyStreakCount);
	}
	
	public void setCurrentWeeklyStreakCount(Long currentWeeklyStreakCount)
	{
		this.currentWeeklyStreakCount = currentWeeklyStreakCount;
	}
	
	public Long getDateUpdated()
	{
		// Timestamps, including endDate and startDate below, go through internalGetTimestamp
		// rather than the count helper.
		return internalGetTimestamp(dateUpdated);
	}
	
	public void setDateUpdated(Long dateUpdated)
	{
		this.dateUpdated = dateUpdated;
	}
	
	public String getDescription()
	{
		return internalGetString(description);
	}
	
	public void setDescription(String description)
	{
		this.description = description;
	}
	
	public Long getEndDate()
	{
		return internalGetTimestamp(endDate);
	}
	
	public void setEndDate(Long endDate)
	{
		this.endDate = endDate;
	}
	
	public Long getGoalCount()
	{
		return internalGetCount(goalCount);
	}
	
	public void setGoalCount(Long goalCount)
	{
		// Changing the goal does not recompute completed or progressCount.
		this.goalCount = goalCount;
	}
	
	public AssetShortResponse getIcon()
	{
		// Passes AssetShortResponse.class along with the field so the helper receives the expected
		// type.
		return internalGetCustomObj(icon, AssetShortResponse.class);
	}
	
	public void setIcon(AssetShortResponse icon)
	{
		this.icon = icon;
	}
	
	public String getIncrementRule()
	{
		return internalGetString(incrementRule);
	}
	
	public void setIncrementRule(String incrementRule)
	{
		this.incrementRule = incrementRule;
	}
	
	public Long getProgressCount()
	{
		return internalGetCount(progressCount);
	}
	
	public void setProgressCount(Long progressCount)
	{
		// Stores the value as given; unlike the achievement-and-tier constructor, it neither caps
		// progress at goalCount nor updates completed.
		this.progressCount = progressCount;
	}
	
	public String getRankType()
	{
		return internalGetString(rankType);
	}
	
	public void setRankType(String rankType)
	{
		this.rankType = rankType;
	}
	
	public Long getStartDate()
	{
		return internalGetTimestamp(startDate);
	}
	
	public void setStartDate(Long startDate)
	{
		this.startDate = startDate;
	}
	
	public String getTierMetaData()
	{
		return internalGetString(tierMetaData);
	}
	
	public void setTierMetaData(String tierMetaData)
	{
		this.tierMetaData = tierMetaData;
	}
	
	public AchievementTierType getTierType()
	{
		// Passes AchievementTierType.NULL to the helper together with the field; equals, hashCode
		// and the parcel code still work on the raw, possibly null, field.
		return internalGetEnum(tierType, AchievementTierType.NULL);
	}
	
	public void setTierType(AchievementTierType tierType)
	{
		this.tierType = tierType;
	}
	
	public String getTitle()
	{
		return internalGetString(title);
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	/**
	 * Named isCompleted rather than getCompleted, and returns the boxed Boolean from
	 * internalGetBoolean rather than a primitive.
	 */
	public Boolean isCompleted()
	{
		return internalGetBoolean(completed);
	}
	
	public void setCompleted(Boolean completed)
	{
		this.completed = completed;
	}
}
