/*
 * Describes one leaderboard page: rank entries (RankResponse), paging numbers, sort field, ranking
 * type and mode, a SummaryRankResponse userRank and application identifiers. It travels through
 * Parcels and Java serialization, and through Gson, where @Since limits some fields to versioned
 * setups of 3.05 or 3.16 and above. Parcel reading and writing follow one fixed field order after
 * the parent's data. equals and hashCode cover the same thirteen fields, and each getter passes
 * its field straight to a typed helper of the parent class.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.enums.RankMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankListResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Java serialization rejects a stream whose stored version number differs from this one, so
     * changing it breaks loading of instances serialized earlier.
     */
    private static final long serialVersionUID = -42725470511287179L;

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel;
     * createFromParcel defers to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RankListResponse> CREATOR = new Parcelable.Creator<RankListResponse>() {
        @Override
        public RankListResponse createFromParcel(Parcel source) {
            return new RankListResponse(source);
        }

        @Override
        public RankListResponse[] newArray(int size) {
            return new RankListResponse[size];
        }
    };

    protected String rankType;
    protected String app;

    protected RankMode leaderboardMode;
    protected Integer count;
    protected List<RankResponse> items = new ArrayList<>();
    protected Boolean hasMoreResults;
    protected String sortField;

    /**
     * A Gson built with setVersion below 3.05 ignores limit and start in both directions, leaving
     * them null.
     */
    @Since(3.05)
    protected Long limit;
    @Since(3.05)
    protected Long start;
    protected SummaryRankResponse userRank;

    //region Added in V3.16
    @Since(3.16)
    protected Long applicationId;
    @Since(3.16)
    protected String appKey;
    @Since(3.16)
    protected String appName;
    //endregion

    public RankListResponse() {
    }

    /**
     * The read order here is the contract with writeToParcel: app, count, hasMoreResults, items,
     * mode, limit, rankType, sortField, start, userRank, then the three application fields. Moving
     * a field on only one side shifts every later read; swapping count and hasMoreResults, for
     * example, would read a Boolean into the Integer cast and throw ClassCastException.
     */
    protected RankListResponse(Parcel in) {
        super(in);
        this.app = in.readString();
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.items = in.createTypedArrayList(RankResponse.CREATOR);
        // -1 marks a null mode; any other value indexes RankMode.values(), so 2 yields the third
        // constant. That holds only while RankMode keeps the same constant order on both the
        // writing and the reading side.
        int tmpLeaderboardMode = in.readInt();
        this.leaderboardMode = tmpLeaderboardMode == -1 ? null : RankMode.values()[tmpLeaderboardMode];
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.rankType = in.readString();
        this.sortField = in.readString();
        this.start = (Long) in.readValue(Long.class.getClassLoader());
        // readParcelable needs a class loader that can find SummaryRankResponse, and it returns
        // null when writeParcelable was given null.
        this.userRank = in.readParcelable(SummaryRankResponse.class.getClassLoader());
        this.applicationId = (Long) in.readValue(Long.class.getClassLoader());
        this.appKey = in.readString();
        this.appName = in.readString();
    }

    /**
     * Shallow copy: items and userRank are the same objects as in the source, so changes to them
     * are visible through both instances.
     */
    public RankListResponse(RankListResponse copy) {
        super(copy);
        this.app = copy.app;
        this.count = copy.count;
        this.hasMoreResults = copy.hasMoreResults;
        this.items = copy.items;
        this.leaderboardMode = copy.leaderboardMode;
        this.limit = copy.limit;
        this.rankType = copy.rankType;
        this.sortField = copy.sortField;
        this.start = copy.start;
        this.userRank = copy.userRank;
        this.applicationId = copy.applicationId;
        this.appKey = copy.appKey;
        this.appName = copy.appName;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.app);
        dest.writeValue(this.count);
        dest.writeValue(this.hasMoreResults);
        dest.writeTypedList(this.items);
        // The enum is written as its ordinal, with -1 for null, which the Parcel constructor
        // decodes back.
        dest.writeInt(this.leaderboardMode == null ? -1 : this.leaderboardMode.ordinal());
        dest.writeValue(this.limit);
        dest.writeString(this.rankType);
        dest.writeString(this.sortField);
        dest.writeValue(this.start);
        dest.writeParcelable(this.userRank, flags);
        dest.writeValue(this.applicationId);
        dest.writeString(this.appKey);
        dest.writeString(this.appName);
    }

    @SuppressWarnings( {"EqualsWhichDoesntCheckParameterClass",
            "OverlyComplexMethod", "IfStatementWithTooManyBranches"})
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // The getClass() check means only objects of exactly the same runtime class can be equal,
        // unlike the instanceof check in QuestionSearchResponse.
        if (o == null || getClass() != o.getClass()) return false;
        if (! super.equals(o)) return false;

        RankListResponse that = (RankListResponse) o;

        if (app != null ? ! app.equals(that.app) : that.app != null)
            return false;
        if (count != null ? ! count.equals(that.count) : that.count != null)
            return false;
        if (hasMoreResults != null ? ! hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (items != null ? ! items.equals(that.items) : that.items != null)
            return false;
        // A reference comparison is enough because each enum constant exists once, and it also
        // treats two nulls as equal.
        if (leaderboardMode != that.leaderboardMode)
            return false;
        if (limit != null ? ! limit.equals(that.limit) : that.limit != null)
            return false;
        if (rankType != null ? ! rankType.equals(that.rankType) : that.rankType != null)
            return false;
        if (sortField != null ? ! sortField.equals(that.sortField) : that.sortField != null)
            return false;
        if (start != null ? ! start.equals(that.start) : that.start != null)
            return false;
        if (userRank != null ? ! userRank.equals(that.userRank) : that.userRank != null)
            return false;
        if (applicationId != null ? ! applicationId.equals(that.applicationId) : that.applicationId != null)
            return false;
        if (appKey != null ? ! appKey.equals(that.appKey) : that.appKey != null)
            return false;
        return appName != null ? appName.equals(that.appName) : that.appName == null;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        // Values appear in the same order as the Parcel layout, each after a label from
        // decodeXorString; string fields get a closing quote after them, and the parent's text
        // comes last.
        final StringBuilder sb = new StringBuilder();
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(app);
        sb.append('\'');
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(count);
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(hasMoreResults);
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(items);
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(leaderboardMode);
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(limit);
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(rankType);
        sb.append('\'');
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(sortField);
        sb.append('\'');
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(start);
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(userRank);
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(applicationId);
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(appKey);
        sb.append('\'');
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(appName);
        sb.append('\'');
        sb.append(PFMessageInputStream.decodeXorString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    @SuppressWarnings("OverlyComplexMethod")
    public int hashCode() {
        // Mirrors equals field by field, with nulls adding 0; leaderboardMode.hashCode is Enum's
        // identity-based hash, so results stay stable within one run but need not match across
        // processes.
        int result = super.hashCode();
        result = 31 * result + (app != null ? app.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (leaderboardMode != null ? leaderboardMode.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (rankType != null ? rankType.hashCode() : 0);
        result = 31 * result + (sortField != null ? sortField.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (userRank != null ? userRank.hashCode() : 0);
        result = 31 * result + (applicationId != null ? applicationId.hashCode() : 0);
        result = 31 * result + (appKey != null ? appKey.hashCode() : 0);
        result = 31 * result + (appName != null ? appName.hashCode() : 0);
        return result;
    }

    /**
     * Get the app return value from the response
     * @return The app value
     * @deprecated This is now deprecated
     */
    @Deprecated
    public String getApp() {
        // Despite the deprecation, app is still parcelled, compared, hashed and printed like every
        // other field.
        return internalGetString(app);
    }
    @Deprecated
    public void setApp(String app) {
        this.app = app;
    }
    /**
     * Get the app_key return value from the response
     * @return The app_key value
     */
    public String getAppKey() {
        return internalGetString(appKey);
    }
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
    /**
     * Get the app_name return value from the response
     * @return The app_name value
     */
    public String getAppName() {
        return internalGetString(appName);
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    /**
     * Get the applicationId return value from the response
     * @return The applicationId value
     */
    public Long getApplicationId() {
        // This is the only getter here that uses internalGetId instead of a string, count or other
        // helper.
        return internalGetId(applicationId);
    }
    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }
    /**
     * Get the count return value from the response
     * @return The count value
     */
    public Integer getCount() {
        return internalGetCount(count);
    }
    public void setCount(Integer count) {
        this.count = count;
    }
    /**
     * Get the list of rank_item_responses
     * @return The list of rank_item_responses
     */
    @SuppressWarnings("unchecked")
    public List<RankResponse> getItems() {
        return internalGetList(items);
    }
    public void setItems(List<RankResponse> items) {
        this.items = items;
    }
    /**
     * Get the leaderboardMode return value from the response
     * @return The leaderboardMode value
     */
    public RankMode getLeaderboardMode() {
        return internalGetEnum(leaderboardMode, RankMode.NULL);
    }
    public void setLeaderboardMode(RankMode leaderboardMode) {
        this.leaderboardMode = leaderboardMode;
    }
    /**
     * Get the limit return value from the response
     * @return The limit value
     */
    public Long getLimit() {
        // Unlike QuestionSearchResponse, which wraps its Long fields in an AtomicReference for
        // internalGetCountLong, limit and start go straight to internalGetCount.
        return internalGetCount(limit);
    }
    public void setLimit(Long limit) {
        this.limit = limit;
    }
    /**
     * Get the rankType return value from the response
     * @return The rankType value
     */
    public String getRankType() {
        return internalGetString(rankType);
    }
    public void setRankType(String rankType) {
        this.rankType = rankType;
    }
    /**
     * Get the sortField return value from the response
     * @return The sortField value
     */
    public String getSortField() {
        return internalGetString(sortField);
    }
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }
    /**
     * Get the start return value from the response
     * @return The start value
     */
    public Long getStart() {
        return internalGetCount(start);
    }
    public void setStart(Long start) {
        this.start = start;
    }
    /**
     * Get the userRank return value from the response
     * @return The userRank value
     */
    public SummaryRankResponse getUserRank() {
        // The SummaryRankResponse class token is passed along with the field; because the copy
        // constructor is shallow, copies share this same userRank object.
        return internalGetCustomObj(userRank, SummaryRankResponse.class);
    }
    public void setUserRank(SummaryRankResponse userRank) {
        this.userRank = userRank;
    }
    /**
     * Get the hasMoreResults return value from the response
     * @return The hasMoreResults value
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }
    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
