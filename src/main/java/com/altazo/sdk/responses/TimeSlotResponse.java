/*
 * Names a time-slot type over AltazoSimpleResponse without adding fields, so its serialized and
 * parcelled form is exactly the superclass form. CREATOR returns TimeSlotResponse instances, so
 * the concrete type survives a Parcel round trip.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TimeSlotResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 3457313737666260013L;

    public static final Creator<TimeSlotResponse> CREATOR = new Creator<TimeSlotResponse>() {
        @Override
        public TimeSlotResponse createFromParcel(Parcel in) {
            return new TimeSlotResponse(in);
        }

        @Override
        public TimeSlotResponse[] newArray(int size) {
            return new TimeSlotResponse[size];
        }
    };

    public TimeSlotResponse() {
        super();
    }

    public TimeSlotResponse(TimeSlotResponse source) {
        super(source);
    }

    protected TimeSlotResponse(Parcel in) {
        super(in);
    }
}
