/*
 * Response type adding no fields or overrides, so parcelling, equality, hashing and toString are
 * all AltazoSimpleResponse's; this class only binds the Parcelable entry points to its own type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MessageListResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -3403592398078870076L;

    /**
     * Android reads this public static field to unparcel, and it builds this subclass so the
     * MessageListResponse type is kept after a round trip.
     */
    public static final Creator<MessageListResponse> CREATOR = new Creator<MessageListResponse>() {
        @Override
        public MessageListResponse createFromParcel(Parcel in) {
            return new MessageListResponse(in);
        }

        @Override
        public MessageListResponse[] newArray(int size) {
            return new MessageListResponse[size];
        }
    };

    public MessageListResponse() {
        super();
    }

    public MessageListResponse(MessageListResponse source) {
        super(source);
    }

    protected MessageListResponse(Parcel in) {
        super(in);
    }
}
