/*
 * Wraps a list of RankListResponse leaderboard lists so it can pass through an Android Parcel or
 * Java serialization alongside the parent response's data. The Parcel constructor and
 * writeToParcel handle the parent's part first and then the list. equals, hashCode and the copy
 * constructor cover that same single list.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankFullResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -8542646451532513444L;

    public static final Parcelable.Creator<RankFullResponse> CREATOR = new Parcelable.Creator<RankFullResponse>() {
        @Override
        public RankFullResponse createFromParcel(Parcel source) {
            return new RankFullResponse(source);
        }

        @Override
        public RankFullResponse[] newArray(int size) {
            return new RankFullResponse[size];
        }
    };

    protected List<RankListResponse> rankings = new ArrayList<>();

    public RankFullResponse() {
    }

    protected RankFullResponse(Parcel in) {
        super(in);
        // createTypedArrayList mirrors writeTypedList in writeToParcel and rebuilds each entry
        // through RankListResponse.CREATOR, after the parent's data as in the write order.
        this.rankings = in.createTypedArrayList(RankListResponse.CREATOR);
    }

    public RankFullResponse(RankFullResponse copy) {
        super(copy);
        // Shares the source's list object instead of copying its entries, so changes through
        // either instance show in both.
        this.rankings = copy.rankings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.rankings);
    }

    @SuppressWarnings( {"EqualsWhichDoesntCheckParameterClass",
            "OverlyComplexMethod", "IfStatementWithTooManyBranches"})
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (! (o instanceof RankFullResponse)) return false;
        if (! super.equals(o)) return false;

        RankFullResponse that = (RankFullResponse) o;

        // Two null lists count as equal; otherwise List.equals compares entries in order using
        // RankListResponse.equals.
        return rankings != null ? rankings.equals(that.rankings) : that.rankings == null;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(ResponseWrapper.decodeString(""));
        sb.append(rankings);
        sb.append(TimedObjectHolder.decodeString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    @SuppressWarnings("OverlyComplexMethod")
    public int hashCode() {
        int result = super.hashCode();
        // A null list adds 0, giving the parent hash times 31; otherwise the list's element-based
        // hash is added.
        result = 31 * result + (rankings != null ? rankings.hashCode() : 0);
        return result;
    }

    /**
     * Gets the list of ranking_entity return values from the response
     * @return The list of ranking_entity responses
     */
    @SuppressWarnings("unchecked")
    public List<RankListResponse> getRankings() {
        // Unlike QuestionSearchResponse, the field goes to the parent helper directly instead of
        // being wrapped in an AtomicReference.
        return internalGetList(rankings);
    }
    public void setRankings(List<RankListResponse> rankings) {
        this.rankings = rankings;
    }
}
