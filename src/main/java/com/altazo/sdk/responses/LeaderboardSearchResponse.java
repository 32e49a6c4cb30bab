/*
 * Binds SearchResponse to LeaderboardResponse items so Android and Java serialization have a
 * concrete, non-generic class to rebuild. Copying and unparcelling defer entirely to
 * SearchResponse, and this class adds no state of its own.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of LeaderboardResponse items
 */
public class LeaderboardSearchResponse extends SearchResponse<LeaderboardResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -3397673897468381978L;

    /**
     * A concrete CREATOR here lets a parcel rebuild this exact type rather than a raw generic
     * search result.
     */
    public static final Creator<LeaderboardSearchResponse> CREATOR = new Creator<LeaderboardSearchResponse>() {
        @Override
        public LeaderboardSearchResponse createFromParcel(Parcel in) {
            return new LeaderboardSearchResponse(in);
        }

        @Override
        public LeaderboardSearchResponse[] newArray(int size) {
            return new LeaderboardSearchResponse[size];
        }
    };

    public LeaderboardSearchResponse() {
        super();
    }

    public LeaderboardSearchResponse(LeaderboardSearchResponse source) {
        super(source);
    }

    protected LeaderboardSearchResponse(Parcel in) {
        super(in);
    }
}
