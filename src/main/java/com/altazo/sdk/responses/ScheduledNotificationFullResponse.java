/*
 * Adds no state to AltazoSimpleResponse. The default, copy and Parcel constructors all call
 * straight through, so the superclass alone decides what is copied, serialized and parcelled.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ScheduledNotificationFullResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 5889419516892306311L;

    /**
     * createFromParcel routes to the protected Parcel constructor and newArray allocates typed
     * arrays, letting Android restore this exact subclass from a Parcel.
     */
    public static final Creator<ScheduledNotificationFullResponse> CREATOR = new Creator<ScheduledNotificationFullResponse>() {
        @Override
        public ScheduledNotificationFullResponse createFromParcel(Parcel in) {
            return new ScheduledNotificationFullResponse(in);
        }

        @Override
        public ScheduledNotificationFullResponse[] newArray(int size) {
            return new ScheduledNotificationFullResponse[size];
        }
    };

    public ScheduledNotificationFullResponse() {
        super();
    }

    public ScheduledNotificationFullResponse(ScheduledNotificationFullResponse source) {
        super(source);
    }

    protected ScheduledNotificationFullResponse(Parcel in) {
        super(in);
    }
}
