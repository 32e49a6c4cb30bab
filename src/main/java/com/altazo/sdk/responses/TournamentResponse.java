/*
 * Holds the tournament-specific settings and results of a mission on top of the fields inherited
 * from MissionResponse, and carries them through Java serialization, Android Parcels and Gson.
 * Setters store raw, possibly null values. Each getter passes its raw value through an inherited
 * helper matched to the field's kind (id, count, time length, enum, boolean, string or custom
 * object), and that helper decides what is returned. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order, each after the superclass's own part. equals, hashCode
 * and toString each combine all sixteen own fields with the superclass's result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MissionStatus;
import com.altazo.sdk.enums.RoundType;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;

public class TournamentResponse extends MissionResponse implements Serializable, Parcelable
{
    /**
     * Fixed stream identifier for Java serialization; changing it makes instances serialized
     * earlier fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -8769413526202416064L;
    /**
     * Android finds this static CREATOR field by name when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates a null-filled array of the
     * requested size.
     */
    public static final Parcelable.Creator<TournamentResponse> CREATOR =
        new Parcelable.Creator<TournamentResponse>()
        {
            @Override
            public TournamentResponse createFromParcel(Parcel source)
            {
                return new TournamentResponse(source);
            }

            @Override
            public TournamentResponse[] newArray(int size)
            {
                return new TournamentResponse[size];
            }
        };
    /**
     * Every field is a boxed type, so a value that is absent from the parsed data or the parcel
     * can stay null rather than turning into zero or false.
     */
    protected Long activePackId;
    protected RoundType currentRoundType;
    protected Boolean enableMultipleEntries;
    protected Boolean enableMultipleVotes;
    protected Integer lastRound;
    protected MissionStatus missionStatus;
    protected String preliminaryGroupAdvancements;
    protected Integer preliminaryGroups;
    protected Integer roundCount;
    protected Integer secondsForTieBreaker;
    protected Long seedAlbumId;
    /**
     * Gson skips this field when it is configured with a version below 3.15, and includes it when
     * no version is set.
     */
    @Since(3.15)
    protected String tournamentData;
    protected GameObjectResponse winnerGameObject;
    protected String winnerTag;
    protected String tieTag;
    protected String overallRankType;

    public TournamentResponse()
    {
        super();
    }

    /**
     * Copies field references, not contents. The copy and the original therefore share the same
     * GameObjectResponse in winnerGameObject, while the other fields hold immutable boxed values,
     * strings or enum constants.
     */
    public TournamentResponse(TournamentResponse original)
    {
        super(original);
        this.activePackId = original.activePackId;
        this.currentRoundType = original.currentRoundType;
        this.enableMultipleEntries = original.enableMultipleEntries;
        this.enableMultipleVotes = original.enableMultipleVotes;
        this.lastRound = original.lastRound;
        this.missionStatus = original.missionStatus;
        this.preliminaryGroupAdvancements = original.preliminaryGroupAdvancements;
        this.preliminaryGroups = original.preliminaryGroups;
        this.roundCount = original.roundCount;
        this.secondsForTieBreaker = original.secondsForTieBreaker;
        this.seedAlbumId = original.seedAlbumId;
        this.tournamentData = original.tournamentData;
        this.winnerGameObject = original.winnerGameObject;
        this.winnerTag = original.winnerTag;
        this.tieTag = original.tieTag;
        this.overallRankType = original.overallRankType;
    }

    /**
     * Reads in exactly the order writeToParcel writes, starting with the superclass part. Adding,
     * removing or reordering a field on one side without the other shifts every later read. Enums
     * arrive as an int ordinal where -1 means null: -1 gives null and 2 gives values()[2]. This
     * works only while both sides of the parcel keep the enum constants in the same order.
     */
    protected TournamentResponse(Parcel in)
    {
        super(in);
        // readValue returns null when writeValue was given null, so these casts keep absent values
        // as null instead of unboxing them.
        this.activePackId = (Long) in.readValue(Long.class.getClassLoader());
        int tmpCurrentRoundType = in.readInt();
        this.currentRoundType =
            tmpCurrentRoundType == -1 ? null : com.altazo.sdk.enums.RoundType.values()[tmpCurrentRoundType];
        this.enableMultipleEntries = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.enableMultipleVotes = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.lastRound = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpMissionStatus = in.readInt();
        this.missionStatus =
            tmpMissionStatus == -1 ? null : com.altazo.sdk.enums.MissionStatus.values()[tmpMissionStatus];
        this.preliminaryGroupAdvancements = in.readString();
        this.preliminaryGroups = (Integer) in.readValue(Integer.class.getClassLoader());
        this.roundCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.secondsForTieBreaker = (Integer) in.readValue(Integer.class.getClassLoader());
        this.seedAlbumId = (Long) in.readValue(Long.class.getClassLoader());
        this.tournamentData = in.readString();
        // The GameObjectResponse class loader is used to locate its CREATOR. A null written by
        // writeParcelable comes back as null.
        this.winnerGameObject = in.readParcelable(GameObjectResponse.class.getClassLoader());
        this.winnerTag = in.readString();
        this.tieTag = in.readString();
        this.overallRankType = in.readString();
    }

    /**
     * Like the other getters, this returns the field through an inherited helper chosen for its
     * kind (here an id) rather than the raw field. The setter below stores its argument unchanged.
     */
    public Long getActivePackId()
    {
        return internalGetId(activePackId);
    }

    public void setActivePackId(Long activePackId)
    {
        this.activePackId = activePackId;
    }

    /**
     * Passes RoundType.NULL to internalGetEnum as the second argument, alongside the possibly null
     * field; which value comes back is decided by that helper.
     */
    public RoundType getCurrentRoundType()
    {
        return internalGetEnum(currentRoundType, RoundType.NULL);
    }

    public void setCurrentRoundType(RoundType currentRoundType)
    {
        this.currentRoundType = currentRoundType;
    }

    public Boolean getEnableMultipleEntries()
    {
        return internalGetBoolean(enableMultipleEntries);
    }

    public void setEnableMultipleEntries(Boolean enableMultipleEntries)
    {
        this.enableMultipleEntries = enableMultipleEntries;
    }

    public Boolean getEnableMultipleVotes()
    {
        return internalGetBoolean(enableMultipleVotes);
    }

    public void setEnableMultipleVotes(Boolean enableMultipleVotes)
    {
        this.enableMultipleVotes = enableMultipleVotes;
    }

    public Integer getLastRound()
    {
        return internalGetInteger(lastRound);
    }

    public void setLastRound(Integer lastRound)
    {
        this.lastRound = lastRound;
    }

    /**
     * Follows the same pattern as getCurrentRoundType, with MissionStatus.NULL as the second
     * argument.
     */
    public MissionStatus getMissionStatus()
    {
        return internalGetEnum(missionStatus, MissionStatus.NULL);
    }

    public void setMissionStatus(MissionStatus missionStatus)
    {
        this.missionStatus = missionStatus;
    }

    public String getOverallRankType()
    {
        return internalGetString(overallRankType);
    }

    public void setOverallRankType(String overallRankType)
    {
        this.overallRankType = overallRankType;
    }

    public String getPreliminaryGroupAdvancements()
    {
        return internalGetString(preliminaryGroupAdvancements);
    }

    public void setPreliminaryGroupAdvancements(String preliminaryGroupAdvancements)
    {
        this.preliminaryGroupAdvancements = preliminaryGroupAdvancements;
    }

    public Integer getPreliminaryGroups()
    {
        return internalGetInteger(preliminaryGroups);
    }

    public void setPreliminaryGroups(Integer preliminaryGroups)
    {
        this.preliminaryGroups = preliminaryGroups;
    }

    /**
     * Goes through internalGetCount rather than internalGetInteger, unlike lastRound and
     * preliminaryGroups, so this field is handled by the count-specific helper.
     */
    public Integer getRoundCount()
    {
        return internalGetCount(roundCount);
    }

    public void setRoundCount(Integer roundCount)
    {
        this.roundCount = roundCount;
    }

    /**
     * Uses the time-length helper rather than the plain integer helper.
     */
    public Integer getSecondsForTieBreaker()
    {
        return internalGetTimeLength(secondsForTieBreaker);
    }

    public void setSecondsForTieBreaker(Integer secondsForTieBreaker)
    {
        this.secondsForTieBreaker = secondsForTieBreaker;
    }

    public Long getSeedAlbumId()
    {
        return internalGetId(seedAlbumId);
    }

    public void setSeedAlbumId(Long seedAlbumId)
    {
        this.seedAlbumId = seedAlbumId;
    }

    public String getTieTag()
    {
        return internalGetString(tieTag);
    }

    public void setTieTag(String tieTag)
    {
        this.tieTag = tieTag;
    }


    public String getTournamentData()
    {
        return internalGetString(tournamentData);
    }

    public void setTournamentData(String tournamentData)
    {
        this.tournamentData = tournamentData;
    }

    public GameObjectResponse getWinnerGameObject()
    {
        // internalGetCustomObj receives GameObjectResponse.class as well as the field, so the
        // helper is told the object's type.
        return internalGetCustomObj(winnerGameObject, GameObjectResponse.class);
    }

    public void setWinnerGameObject(GameObjectResponse winnerGameObject)
    {
        this.winnerGameObject = winnerGameObject;
    }

    public String getWinnerTag()
    {
        return internalGetString(winnerTag);
    }

    public void setWinnerTag(String winnerTag)
    {
        this.winnerTag = winnerTag;
    }

    @Override
    public String toString()
    {
        // Appends each own field after a separator text taken from UNumber.decodeString or
        // AltazoApiCall.decodeString, which alternate. String-valued fields are closed with a
        // single quote, and the superclass's toString comes last. A null field appears as the text
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append(UNumber.decodeString(""));
        sb.append(activePackId);
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(currentRoundType);
        sb.append(UNumber.decodeString(""));
        sb.append(enableMultipleEntries);
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(enableMultipleVotes);
        sb.append(UNumber.decodeString(""));
        sb.append(lastRound);
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(missionStatus);
        sb.append(UNumber.decodeString(""));
        sb.append(preliminaryGroupAdvancements);
        sb.append('\'');
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(preliminaryGroups);
        sb.append(UNumber.decodeString(""));
        sb.append(roundCount);
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(secondsForTieBreaker);
        sb.append(UNumber.decodeString(""));
        sb.append(seedAlbumId);
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(tournamentData);
        sb.append('\'');
        sb.append(UNumber.decodeString(""));
        sb.append(winnerGameObject);
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(winnerTag);
        sb.append('\'');
        sb.append(UNumber.decodeString(""));
        sb.append(tieTag);
        sb.append('\'');
        sb.append(AltazoApiCall.decodeString(""));
        sb.append(overallRankType);
        sb.append('\'');
        sb.append(UNumber.decodeString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        // Checks identity first, then the exact runtime class, so an instance of a subclass never
        // equals a TournamentResponse. Next come the superclass fields, then each own field. Two
        // nulls count as equal, and a null never equals a non-null value.
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        if (!super.equals(o))
        {
            return false;
        }
        TournamentResponse that = (TournamentResponse) o;
        if (activePackId != null ? !activePackId.equals(that.activePackId) : that.activePackId != null)
        {
            return false;
        }
        // Enums are compared by identity, which is correct for enum constants and also treats two
        // nulls as equal.
        if (currentRoundType != that.currentRoundType)
        {
            return false;
        }
        if (enableMultipleEntries != null ? !enableMultipleEntries.equals(that.enableMultipleEntries)
            : that.enableMultipleEntries != null)
        {
            return false;
        }
        if (enableMultipleVotes != null ? !enableMultipleVotes.equals(that.enableMultipleVotes)
            : that.enableMultipleVotes != null)
        {
            return false;
        }
        if (lastRound != null ? !lastRound.equals(that.lastRound) : that.lastRound != null)
        {
            return false;
        }
        if (missionStatus != that.missionStatus)
        {
            return false;
        }
        if (preliminaryGroupAdvancements != null ? !preliminaryGroupAdvancements
            .equals(that.preliminaryGroupAdvancements) : that.preliminaryGroupAdvancements != null)
        {
            return false;
        }
        if (preliminaryGroups != null ? !preliminaryGroups.equals(that.preliminaryGroups)
            : that.preliminaryGroups != null)
        {
            return false;
        }
        if (roundCount != null ? !roundCount.equals(that.roundCount) : that.roundCount != null)
        {
            return false;
        }
        if (secondsForTieBreaker != null ? !secondsForTieBreaker.equals(that.secondsForTieBreaker)
            : that.secondsForTieBreaker != null)
        {
            return false;
        }
        if (seedAlbumId != null ? !seedAlbumId.equals(that.seedAlbumId) : that.seedAlbumId != null)
        {
            return false;
        }
        if (tournamentData != null ? !tournamentData.equals(that.tournamentData) : that.tournamentData != null)
        {
            return false;
        }
        if (winnerGameObject != null ? !winnerGameObject.equals(that.winnerGameObject)
            : that.winnerGameObject != null)
        {
            return false;
        }
        if (winnerTag != null ? !winnerTag.equals(that.winnerTag) : that.winnerTag != null)
        {
            return false;
        }
        if (tieTag != null ? !tieTag.equals(that.tieTag) : that.tieTag != null)
        {
            return false;
        }
        return overallRankType != null ? overallRankType.equals(that.overallRankType) : that.overallRankType == null;
    }

    @Override
    public int hashCode()
    {
        // Folds each own field into the superclass hash with the multiply-by-31 step, counting
        // null as 0. With a super hash of 1 and activePackId set to 5L, the first step gives
        // 31*1+5 = 36, and each later null field multiplies the running total by 31 again. It uses
        // the same fields as equals, so equal objects get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (activePackId != null ? activePackId.hashCode() : 0);
        result = 31 * result + (currentRoundType != null ? currentRoundType.hashCode() : 0);
        result = 31 * result + (enableMultipleEntries != null ? enableMultipleEntries.hashCode() : 0);
        result = 31 * result + (enableMultipleVotes != null ? enableMultipleVotes.hashCode() : 0);
        result = 31 * result + (lastRound != null ? lastRound.hashCode() : 0);
        result = 31 * result + (missionStatus != null ? missionStatus.hashCode() : 0);
        result = 31 * result + (preliminaryGroupAdvancements != null ? preliminaryGroupAdvancements.hashCode() : 0);
        result = 31 * result + (preliminaryGroups != null ? preliminaryGroups.hashCode() : 0);
        result = 31 * result + (roundCount != null ? roundCount.hashCode() : 0);
        result = 31 * result + (secondsForTieBreaker != null ? secondsForTieBreaker.hashCode() : 0);
        result = 31 * result + (seedAlbumId != null ? seedAlbumId.hashCode() : 0);
        result = 31 * result + (tournamentData != null ? tournamentData.hashCode() : 0);
        result = 31 * result + (winnerGameObject != null ? winnerGameObject.hashCode() : 0);
        result = 31 * result + (winnerTag != null ? winnerTag.hashCode() : 0);
        result = 31 * result + (tieTag != null ? tieTag.hashCode() : 0);
        result = 31 * result + (overallRankType != null ? overallRankType.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents()
    {
        // Returning 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the superclass part first, then the own fields in the order the Parcel
        // constructor reads them. writeValue records null as well as values. Enums are written as
        // their ordinal, or -1 for null.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.activePackId);
        dest.writeInt(this.currentRoundType == null ? -1 : this.currentRoundType.ordinal());
        dest.writeValue(this.enableMultipleEntries);
        dest.writeValue(this.enableMultipleVotes);
        dest.writeValue(this.lastRound);
        dest.writeInt(this.missionStatus == null ? -1 : this.missionStatus.ordinal());
        dest.writeString(this.preliminaryGroupAdvancements);
        dest.writeValue(this.preliminaryGroups);
        dest.writeValue(this.roundCount);
        dest.writeValue(this.secondsForTieBreaker);
        dest.writeValue(this.seedAlbumId);
        dest.writeString(this.tournamentData);
        // Passes the same flags on, so the nested object is written under the flags given to this
        // call.
        dest.writeParcelable(this.winnerGameObject, flags);
        dest.writeString(this.winnerTag);
        dest.writeString(this.tieTag);
        dest.writeString(this.overallRankType);
    }
}
