/*
 * Adds no state of its own. Each constructor hands off to the ListResponse parent, typed on
 * NotificationRecipientResponse, so parceling, serialization and copying follow that parent
 * unchanged.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A list of NotificationRecipientResponse items
 */
public class NotificationRecipientResponseListResponse extends ListResponse<NotificationRecipientResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -1300645081351969966L;

    /**
     * Android looks up this public static field by name when unparceling. createFromParcel must
     * stay in step with the protected Parcel constructor below.
     */
    public static final Creator<NotificationRecipientResponseListResponse> CREATOR = new Creator<NotificationRecipientResponseListResponse>() {
        @Override
        public NotificationRecipientResponseListResponse createFromParcel(Parcel in) {
            return new NotificationRecipientResponseListResponse(in);
        }

        @Override
        public NotificationRecipientResponseListResponse[] newArray(int size) {
            return new NotificationRecipientResponseListResponse[size];
        }
    };

    public NotificationRecipientResponseListResponse() {
        super();
    }

    public NotificationRecipientResponseListResponse(NotificationRecipientResponseListResponse source) {
        super(source);
    }

    protected NotificationRecipientResponseListResponse(Parcel in) {
        super(in);
    }
}
