/*
 * Describes one leaderboard standing: the owner account, rank text, score, count and time values,
 * streak counters, a date range and the application it belongs to. It can travel as an Android
 * Parcel or through Java serialization, and Gson @Since markers tie some fields to API versions.
 * The Parcel constructor reads the superclass part and then each field in the same order
 * writeToParcel writes them, and RankPersonalFullResponse uses this class's CREATOR to rebuild
 * every entry of its rankings list. Getters route raw fields through inherited helpers chosen by
 * kind (string, id, count, timestamp, nested object), while setters store values unchanged.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.CompatibilityComparator;

import java.io.Serializable;

public class RankResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
    /**
     * Java serialization compares this value when reading back an instance, and a mismatch makes
     * deserialization fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3970548575508209498L;
    protected LeaderboardResponse associatedLeaderboard;
    /**
     * When Gson is built with setVersion below 3.13, it skips this field both when reading and
     * when writing; without setVersion, every field is used.
     */
    @Since(3.13) protected Long countValue;
    @Since(3.15) protected Long endDate;
    protected AccountShortResponse owner;
    /**
     * rank and rankType are kept as strings, and nothing in this class parses them.
     */
    protected String rank;
    protected String rankType;
    protected Long scoreValue;
    @Since(3.15) protected Long startDate;
    protected Long streakBestCount;
    protected Long streakCount;
    @Since(3.13) protected Long timeValue;
    protected Long updated;
    /**
     * applicationId and appName need version 3.16, later than every other marked field.
     */
    @Since(3.16) protected Long applicationId;
    @Since(3.16) protected String appName;

    public RankResponse() {
    }

    /**
     * Shallow copy: associatedLeaderboard and owner are the same objects as in the source.
     */
    public RankResponse(RankResponse rankResponse) {
        super(rankResponse);

        this.associatedLeaderboard = rankResponse.associatedLeaderboard;
        this.countValue = rankResponse.countValue;
        this.endDate = rankResponse.endDate;
        this.owner = rankResponse.owner;
        this.rank = rankResponse.rank;
        this.rankType = rankResponse.rankType;
        this.scoreValue = rankResponse.scoreValue;
        this.startDate = rankResponse.startDate;
        this.streakBestCount = rankResponse.streakBestCount;
        this.streakCount = rankResponse.streakCount;
        this.timeValue = rankResponse.timeValue;
        this.updated = rankResponse.updated;

        this.applicationId = rankResponse.applicationId;
        this.appName = rankResponse.appName;
    }

    /**
     * The order of reads here must match writeToParcel line for line, or every later field is
     * misread.
     */
    protected RankResponse(Parcel in) {
        super(in);
        // Nested parcelables are read with their own class's loader so that Parcel can find the
        // class and its creator.
        this.associatedLeaderboard = in.readParcelable(LeaderboardResponse.class.getClassLoader());
        this.countValue = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.rank = in.readString();
        this.rankType = in.readString();
        this.scoreValue = (Long) in.readValue(Long.class.getClassLoader());
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.streakBestCount = (Long) in.readValue(Long.class.getClassLoader());
        this.streakCount = (Long) in.readValue(Long.class.getClassLoader());
        this.timeValue = (Long) in.readValue(Long.class.getClassLoader());
        this.updated = (Long) in.readValue(Long.class.getClassLoader());
        this.applicationId = (Long) in.readValue(Long.class.getClassLoader());
        this.appName = in.readString();
    }

    public static final Creator<RankResponse> CREATOR = new Creator<RankResponse>() {
        @Override
        public RankResponse createFromParcel(Parcel in) {
            return new RankResponse(in);
        }

        @Override
        public RankResponse[] newArray(int size) {
            return new RankResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first to match super(in) being the first step of the Parcel constructor.
        super.writeToParcel(dest, flags);
        // writeParcelable accepts null, and the matching readParcelable then returns null, so a
        // missing leaderboard or owner round-trips.
        dest.writeParcelable(associatedLeaderboard, flags);
        dest.writeValue(countValue);
        dest.writeValue(endDate);
        dest.writeParcelable(owner, flags);
        dest.writeString(rank);
        dest.writeString(rankType);
        dest.writeValue(scoreValue);
        dest.writeValue(startDate);
        dest.writeValue(streakBestCount);
        dest.writeValue(streakCount);
        dest.writeValue(timeValue);
        dest.writeValue(updated);
        dest.writeValue(applicationId);
        // New fields must be appended here and read at the same position in the Parcel
        // constructor, or older ones shift.
        dest.writeString(appName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison keeps equals symmetric with subclasses, since no subclass
        // instance is ever equal to this class.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RankResponse that = (RankResponse) o;

        // Each check treats two nulls as equal and a single null as unequal, and the first
        // differing field ends the comparison.
        if (associatedLeaderboard != null ? !associatedLeaderboard.equals(that.associatedLeaderboard) : that.associatedLeaderboard != null)
            return false;
        if (countValue != null ? !countValue.equals(that.countValue) : that.countValue != null)
            return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null)
            return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null)
            return false;
        if (rank != null ? !rank.equals(that.rank) : that.rank != null)
            return false;
        if (rankType != null ? !rankType.equals(that.rankType) : that.rankType != null)
            return false;
        if (scoreValue != null ? !scoreValue.equals(that.scoreValue) : that.scoreValue != null)
            return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (streakBestCount != null ? !streakBestCount.equals(that.streakBestCount) : that.streakBestCount != null)
            return false;
        if (streakCount != null ? !streakCount.equals(that.streakCount) : that.streakCount != null)
            return false;
        if (timeValue != null ? !timeValue.equals(that.timeValue) : that.timeValue != null)
            return false;
        if (updated != null ? !updated.equals(that.updated) : that.updated != null)
            return false;
        if (applicationId != null ? !applicationId.equals(that.applicationId) : that.applicationId != null)
            return false;
        return appName != null ? appName.equals(that.appName) : that.appName == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, in the same order, each step multiplying by 31 and
        // adding the field's hash or 0 for null; for example, a super hash of 1 and a null
        // leaderboard give 31.
        int result = super.hashCode();
        result = 31 * result + (associatedLeaderboard != null ? associatedLeaderboard.hashCode() : 0);
        result = 31 * result + (countValue != null ? countValue.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (rank != null ? rank.hashCode() : 0);
        result = 31 * result + (rankType != null ? rankType.hashCode() : 0);
        result = 31 * result + (scoreValue != null ? scoreValue.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (streakBestCount != null ? streakBestCount.hashCode() : 0);
        result = 31 * result + (streakCount != null ? streakCount.hashCode() : 0);
        result = 31 * result + (timeValue != null ? timeValue.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        result = 31 * result + (applicationId != null ? applicationId.hashCode() : 0);
        result = 31 * result + (appName != null ? appName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Appends fields in declaration order with alternating decoded separators, puts a closing
        // apostrophe after rank, rankType and appName, and ends with the superclass text.
        return new StringBuilder().insert(0, AltazoApiCall.decode(""))
                .append(associatedLeaderboard)
                .append(CompatibilityComparator.decode("")).append(countValue)
                .append(AltazoApiCall.decode("")).append(endDate)
                .append(CompatibilityComparator.decode("")).append(owner)
                .append(AltazoApiCall.decode("")).append(rank).append('\'')
                .append(CompatibilityComparator.decode("")).append(rankType).append('\'')
                .append(AltazoApiCall.decode("")).append(scoreValue)
                .append(CompatibilityComparator.decode("")).append(startDate)
                .append(AltazoApiCall.decode("")).append(streakBestCount)
                .append(CompatibilityComparator.decode("")).append(streakCount)
                .append(AltazoApiCall.decode("")).append(timeValue)
                .append(CompatibilityComparator.decode("")).append(updated)
                .append(AltazoApiCall.decode("")).append(applicationId)
                .append(CompatibilityComparator.decode("")).append(appName).append('\'')
                .append(AltazoApiCall.decode("")).append(super.toString())
                .toString();
    }

    public String getAppName() {
        return internalGetString(appName);
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Long getApplicationId() {
        // Goes through the id helper, whereas counts use internalGetCount and dates use
        // internalGetTimestamp.
        return internalGetId(applicationId);
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public LeaderboardResponse getAssociatedLeaderboard() {
        // Passes the expected class to the helper together with the stored leaderboard.
        return internalGetCustomObj(associatedLeaderboard, LeaderboardResponse.class);
    }

    public void setAssociatedLeaderboard(LeaderboardResponse leaderboard) {
        // Stores the given object itself, so later changes to it show through this response.
        this.associatedLeaderboard = leaderboard;
    }

    public Long getCountValue() {
        // countValue, scoreValue and both streak counters all go through the count helper.
        return internalGetCount(countValue);
    }

    public void setCountValue(Long countValue) {
        this.countValue = countValue;
    }

    public Long getEndDate() {
        // startDate, endDate, timeValue and updated all go through the timestamp helper.
        return internalGetTimestamp(endDate);
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public AccountShortResponse getOwner() {
        return internalGetCustomObj(owner, AccountShortResponse.class);
    }

    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
    }

    public String getRank() {
        return internalGetString(rank);
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRankType() {
        return internalGetString(rankType);
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public Long getScoreValue() {
        return internalGetCount(scoreValue);
    }

    public void setScoreValue(Long scoreValue) {
        this.scoreValue = scoreValue;
    }

    public Long getStartDate() {
        return internalGetTimestamp(startDate);
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getStreakBestCount() {
        return internalGetCount(streakBestCount);
    }

    public void setStreakBestCount(Long streakBestCount) {
        this.streakBestCount = streakBestCount;
    }

    public Long getStreakCount() {
        return internalGetCount(streakCount);
    }

    public void setStreakCount(Long streakCount) {
        this.streakCount = streakCount;
    }

    public Long getTimeValue() {
        // Despite its name, timeValue is handled as a timestamp, not as a count like countValue
        // and scoreValue.
        return internalGetTimestamp(timeValue);
    }

    public void setTimeValue(Long timeValue) {
        this.timeValue = timeValue;
    }

    public Long getUpdated() {
        return internalGetTimestamp(updated);
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }
}
