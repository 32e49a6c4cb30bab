/*
 * Result of uploading an analytics batch: on top of the status fields of AltazoResponse, it
 * carries the achievements that the batch completed. The list is created eagerly, copied into a
 * new list by the copy constructor, and written after the superclass data in the parcel. If the
 * list ends up null, the synchronized getter replaces it with an empty one.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnalyticSummaryResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -7044809115986252706L;

    public static final Creator<AnalyticSummaryResponse> CREATOR = new Creator<AnalyticSummaryResponse>() {
        @Override
        public AnalyticSummaryResponse createFromParcel(Parcel in) {
            return new AnalyticSummaryResponse(in);
        }

        @Override
        public AnalyticSummaryResponse[] newArray(int size) {
            return new AnalyticSummaryResponse[size];
        }
    };

    public AnalyticSummaryResponse() {
        super();
    }

    /**
     * The achievements that the uploaded batch completed; empty when it completed none.
     */
    protected List<AchievementProgressResponse> triggeredAchievements = new ArrayList<AchievementProgressResponse>();

    public AnalyticSummaryResponse(AnalyticSummaryResponse source) {
        super(source);
        // Reads through source's getter, so a null list in source becomes an empty list here. The
        // new ArrayList keeps additions to one response out of the other, but the elements
        // themselves are shared.
        this.triggeredAchievements = new ArrayList<AchievementProgressResponse>(source.getTriggeredAchievements());
    }

    protected AnalyticSummaryResponse(Parcel in) {
        super(in);
        // Pairs with writeTypedList and runs after the superclass fields. It can yield null when a
        // null list was written, and the getter later replaces that null.
        this.triggeredAchievements = in.createTypedArrayList(AchievementProgressResponse.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(triggeredAchievements);
    }

    /**
     * Synchronized so that two threads finding a null list do not each install a different empty
     * list. It returns the live list, so a caller's changes alter this response.
     */
    public synchronized List<AchievementProgressResponse> getTriggeredAchievements() {
        if (triggeredAchievements == null) {
            triggeredAchievements = new ArrayList<AchievementProgressResponse>();
        }
        return triggeredAchievements;
    }
}
