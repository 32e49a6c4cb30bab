/*
 * Typed search result whose elements are AchievementResponse objects. It adds no fields, so its
 * data, copying and parcel format all come from SearchResponse; this class only fixes the element
 * type and supplies the constructors and the Parcelable factory.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of AchievementResponse items
 */
public class AchievementSearchResponse extends SearchResponse<AchievementResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -1468104386646363235L;

    /**
     * Android rebuilds unparcelled objects through this factory, so it must call the Parcel
     * constructor of this exact class for the result to be an AchievementSearchResponse.
     */
    public static final Creator<AchievementSearchResponse> CREATOR = new Creator<AchievementSearchResponse>() {
        @Override
        public AchievementSearchResponse createFromParcel(Parcel in) {
            return new AchievementSearchResponse(in);
        }

        @Override
        public AchievementSearchResponse[] newArray(int size) {
            return new AchievementSearchResponse[size];
        }
    };

    public AchievementSearchResponse() {
        super();
    }

    public AchievementSearchResponse(AchievementSearchResponse source) {
        // The copy is made entirely by SearchResponse.
        super(source);
    }

    protected AchievementSearchResponse(Parcel in) {
        super(in);
    }
}
