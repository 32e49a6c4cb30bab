/*
 * Provides a parcelable, serializable response type with no fields of its own. Every constructor
 * forwards to AltazoSimpleResponse, so its content, parcel layout, equality and string form all
 * come from that parent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NotificationRecipientResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -1680683973830477014L;

    public static final Creator<NotificationRecipientResponse> CREATOR = new Creator<NotificationRecipientResponse>() {
        @Override
        public NotificationRecipientResponse createFromParcel(Parcel in) {
            return new NotificationRecipientResponse(in);
        }

        @Override
        public NotificationRecipientResponse[] newArray(int size) {
            return new NotificationRecipientResponse[size];
        }
    };

    public NotificationRecipientResponse() {
        super();
    }

    public NotificationRecipientResponse(NotificationRecipientResponse source) {
        super(source);
    }

    protected NotificationRecipientResponse(Parcel in) {
        super(in);
    }
}
