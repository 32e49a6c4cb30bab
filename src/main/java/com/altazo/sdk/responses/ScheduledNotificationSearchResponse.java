/*
 * Specialises SearchResponse with ScheduledNotificationResponse as its element type and
 * contributes no fields. Each constructor forwards to SearchResponse, which owns the copy and
 * parcel behaviour.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of ScheduledNotificationResponse items
 */
public class ScheduledNotificationSearchResponse extends SearchResponse<ScheduledNotificationResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 6409171845225371680L;

    /**
     * Needed so a parcelled result is rebuilt as this typed subclass. The Parcel constructor reads
     * nothing itself, so the data layout is whatever SearchResponse writes.
     */
    public static final Creator<ScheduledNotificationSearchResponse> CREATOR = new Creator<ScheduledNotificationSearchResponse>() {
        @Override
        public ScheduledNotificationSearchResponse createFromParcel(Parcel in) {
            return new ScheduledNotificationSearchResponse(in);
        }

        @Override
        public ScheduledNotificationSearchResponse[] newArray(int size) {
            return new ScheduledNotificationSearchResponse[size];
        }
    };

    public ScheduledNotificationSearchResponse() {
        super();
    }

    public ScheduledNotificationSearchResponse(ScheduledNotificationSearchResponse source) {
        super(source);
    }

    protected ScheduledNotificationSearchResponse(Parcel in) {
        super(in);
    }
}
