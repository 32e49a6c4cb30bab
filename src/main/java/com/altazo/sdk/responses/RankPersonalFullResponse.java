/*
 * Holds one page of a player's leaderboard rankings, along with paging and sorting details, and
 * carries it between Android components through Parcel. The Parcel constructor reads the
 * superclass part first and then each field in exactly the order writeToParcel writes them, so the
 * two must always change together. Getters pass each stored field through an inherited internalGet
 * helper instead of returning it directly, while setters store what they are given. equals and
 * hashCode cover the same nine fields plus the superclass state, which keeps them consistent with
 * each other.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.helpers.JsonHelp;

import java.util.List;

public class RankPersonalFullResponse extends AltazoResponse implements Parcelable {
    private static final long serialVersionUID = 1674096322694084830L;

    /**
     * Parceled as a typed list, so each entry is written and rebuilt through RankResponse's own
     * writeToParcel and CREATOR.
     */
    protected List<RankResponse> rankings;
    /**
     * Boxed types here and below let null survive the parcel, because writeValue tags the type and
     * readValue gives back null when null was written.
     */
    protected Boolean hasMoreResults;
    protected AccountShortResponse owner;
    protected Integer count;
    protected String app;
    protected String sortField;
    /**
     * Parceled by ordinal rather than by name, so the order of RankMode constants is part of the
     * parcel format.
     */
    protected RankMode leaderboardMode;
    /**
     * start and limit are only stored, compared and parceled here; nothing in this class checks or
     * derives them.
     */
    protected Integer start;
    protected Integer limit;

    public RankPersonalFullResponse() {
    }

    /**
     * Copies references only, so the rankings list and owner object are shared with the source,
     * and changing the list through one object shows in the other.
     */
    public RankPersonalFullResponse(RankPersonalFullResponse rankPersonalFullResponse) {
        super(rankPersonalFullResponse);

        this.rankings = rankPersonalFullResponse.rankings;
        this.hasMoreResults = rankPersonalFullResponse.hasMoreResults;
        this.owner = rankPersonalFullResponse.owner;
        this.count = rankPersonalFullResponse.count;
        this.app = rankPersonalFullResponse.app;
        this.sortField = rankPersonalFullResponse.sortField;
        this.leaderboardMode = rankPersonalFullResponse.leaderboardMode;
        this.start = rankPersonalFullResponse.start;
        this.limit = rankPersonalFullResponse.limit;
    }

    /**
     * Any mismatch with the write order in writeToParcel shifts every later field, which misreads
     * values or fails at the casts.
     */
    protected RankPersonalFullResponse(Parcel in) {
        super(in);
        this.rankings = in.createTypedArrayList(RankResponse.CREATOR);
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.app = in.readString();
        this.sortField = in.readString();
        // Ordinal -1 is the marker written for a null mode; for example, a written 1 comes back as
        // values()[1], and an index past the end of values() throws
        // ArrayIndexOutOfBoundsException.
        int tmpLeaderboardMode = in.readInt();
        this.leaderboardMode = tmpLeaderboardMode == -1 ? null : RankMode.values()[tmpLeaderboardMode];
        this.start = (Integer) in.readValue(Integer.class.getClassLoader());
        this.limit = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel and to allocate typed
     * arrays for them.
     */
    public static final Creator<RankPersonalFullResponse> CREATOR = new Creator<RankPersonalFullResponse>() {
        @Override
        public RankPersonalFullResponse createFromParcel(Parcel in) {
            return new RankPersonalFullResponse(in);
        }

        @Override
        public RankPersonalFullResponse[] newArray(int size) {
            return new RankPersonalFullResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass goes first because the Parcel constructor calls super(in) before reading
        // any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(rankings);
        dest.writeValue(hasMoreResults);
        dest.writeParcelable(owner, flags);
        dest.writeValue(count);
        dest.writeString(app);
        dest.writeString(sortField);
        // Mirrors the read side: null becomes -1, and any other mode becomes its ordinal.
        dest.writeInt(leaderboardMode == null ? -1 : leaderboardMode.ordinal());
        dest.writeValue(start);
        dest.writeValue(limit);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes exactly means a subclass instance never equals this class, even when
        // every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        RankPersonalFullResponse that = (RankPersonalFullResponse) o;

        if (rankings != null ? !rankings.equals(that.rankings) : that.rankings != null)
            return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null)
            return false;
        if (count != null ? !count.equals(that.count) : that.count != null)
            return false;
        if (app != null ? !app.equals(that.app) : that.app != null)
            return false;
        if (sortField != null ? !sortField.equals(that.sortField) : that.sortField != null)
            return false;
        // Enum constants are singletons, so identity comparison is enough, and two null modes
        // count as equal.
        if (leaderboardMode != that.leaderboardMode)
            return false;
        if (start != null ? !start.equals(that.start) : that.start != null)
            return false;
        return limit != null ? limit.equals(that.limit) : that.limit == null;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 31 plus its hash, with null counting as 0; for
        // example, a super hash of 7 and null rankings give 31 * 7 + 0 = 217.
        int result = super.hashCode();
        result = 31 * result + (rankings != null ? rankings.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (app != null ? app.hashCode() : 0);
        result = 31 * result + (sortField != null ? sortField.hashCode() : 0);
        result = 31 * result + (leaderboardMode != null ? leaderboardMode.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Fields are appended in declaration order with decoded separators between them, app and
        // sortField each get a closing apostrophe, and the superclass text comes last.
        return new StringBuilder().insert(0, ParamBuilder.decode("")).append(rankings)
                .append(JsonHelp.decode("")).append(hasMoreResults)
                .append(ParamBuilder.decode("")).append(owner)
                .append(JsonHelp.decode("")).append(count)
                .append(ParamBuilder.decode("")).append(app).append('\'')
                .append(JsonHelp.decode("")).append(sortField).append('\'')
                .append(ParamBuilder.decode("")).append(leaderboardMode)
                .append(JsonHelp.decode("")).append(start)
                .append(ParamBuilder.decode("")).append(limit)
                .append(JsonHelp.decode("")).append(super.toString())
                .toString();
    }

    public String getApp() {
        return internalGetString(app);
    }

    public void setApp(String app) {
        this.app = app;
    }

    public Integer getCount() {
        return internalGetCount(count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public RankMode getLeaderboardMode() {
        // Passes RankMode.NULL to the inherited helper as its second argument, alongside the
        // stored mode.
        return internalGetEnum(leaderboardMode, RankMode.NULL);
    }

    public void setLeaderboardMode(RankMode leaderboardMode) {
        this.leaderboardMode = leaderboardMode;
    }

    public Integer getLimit() {
        return internalGetCount(limit);
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public AccountShortResponse getOwner() {
        return internalGetCustomObj(owner, AccountShortResponse.class);
    }

    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
    }

    public List<RankResponse> getRankings() {
        // The setter below stores the caller's list itself, not a copy.
        return internalGetList(rankings);
    }

    public void setRankings(List<RankResponse> rankings) {
        this.rankings = rankings;
    }

    public String getSortField() {
        return internalGetString(sortField);
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public Integer getStart() {
        return internalGetCount(start);
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    /**
     * Uses the has prefix instead of get, so bean-style code looking for getHasMoreResults will
     * not find it.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
