/*
 * Gives AltazoSimpleResponse a concrete Parcelable and Serializable type with no extra fields.
 * Each constructor, the parcel one included, forwards to the parent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BlockedNotificationResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 4935101042515696519L;

    /**
     * This CREATOR makes unparceling produce this subclass rather than the parent, while all
     * reading is done by the parent.
     */
    public static final Creator<BlockedNotificationResponse> CREATOR = new Creator<BlockedNotificationResponse>() {
        @Override
        public BlockedNotificationResponse createFromParcel(Parcel in) {
            return new BlockedNotificationResponse(in);
        }

        @Override
        public BlockedNotificationResponse[] newArray(int size) {
            return new BlockedNotificationResponse[size];
        }
    };

    public BlockedNotificationResponse() {
        super();
    }

    public BlockedNotificationResponse(BlockedNotificationResponse source) {
        super(source);
    }

    protected BlockedNotificationResponse(Parcel in) {
        super(in);
    }
}
