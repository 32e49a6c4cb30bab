/*
 * Gives consumer invites their own concrete AltazoResponse type without adding any state. Every
 * constructor delegates to the superclass, and writeToParcel is inherited, so the parcel layout is
 * the superclass's.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ConsumerInviteResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 303408927399248746L;

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, so each
     * concrete class needs its own.
     */
    public static final Creator<ConsumerInviteResponse> CREATOR = new Creator<ConsumerInviteResponse>() {
        @Override
        public ConsumerInviteResponse createFromParcel(Parcel in) {
            return new ConsumerInviteResponse(in);
        }

        @Override
        public ConsumerInviteResponse[] newArray(int size) {
            return new ConsumerInviteResponse[size];
        }
    };

    public ConsumerInviteResponse() {
        super();
    }

    public ConsumerInviteResponse(ConsumerInviteResponse source) {
        super(source);
    }

    protected ConsumerInviteResponse(Parcel in) {
        super(in);
    }
}
