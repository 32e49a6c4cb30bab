/*
 * A ListResponse of AchievementProgressResponse items. It adds no fields, so copying, parcelling
 * and comparison are all inherited from ListResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A list of AchievementProgressResponse items
 */
public class AchievementProgressListResponse extends ListResponse<AchievementProgressResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -6001761594515340442L;

    /**
     * Reads parcels through the protected constructor, which leaves everything to ListResponse, so
     * the layout is ListResponse's alone.
     */
    public static final Creator<AchievementProgressListResponse> CREATOR = new Creator<AchievementProgressListResponse>() {
        @Override
        public AchievementProgressListResponse createFromParcel(Parcel in) {
            return new AchievementProgressListResponse(in);
        }

        @Override
        public AchievementProgressListResponse[] newArray(int size) {
            return new AchievementProgressListResponse[size];
        }
    };

    public AchievementProgressListResponse() {
        super();
    }

    /**
     * The ListResponse copy constructor makes the whole copy.
     */
    public AchievementProgressListResponse(AchievementProgressListResponse source) {
        super(source);
    }

    protected AchievementProgressListResponse(Parcel in) {
        super(in);
    }
}
