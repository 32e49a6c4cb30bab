/*
 * Carries only AltazoSimpleResponse state. The constructors delegate to the superclass, and the
 * CREATOR lets Android rebuild the exact subclass from a Parcel.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ScheduledNotificationShortResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -1921232755271431810L;

    public static final Creator<ScheduledNotificationShortResponse> CREATOR = new Creator<ScheduledNotificationShortResponse>() {
        @Override
        public ScheduledNotificationShortResponse createFromParcel(Parcel in) {
            return new ScheduledNotificationShortResponse(in);
        }

        @Override
        public ScheduledNotificationShortResponse[] newArray(int size) {
            return new ScheduledNotificationShortResponse[size];
        }
    };

    public ScheduledNotificationShortResponse() {
        super();
    }

    public ScheduledNotificationShortResponse(ScheduledNotificationShortResponse source) {
        super(source);
    }

    /**
     * Reads nothing itself, so it stays symmetric with the superclass writeToParcel only while
     * this class declares no fields of its own.
     */
    protected ScheduledNotificationShortResponse(Parcel in) {
        super(in);
    }
}
