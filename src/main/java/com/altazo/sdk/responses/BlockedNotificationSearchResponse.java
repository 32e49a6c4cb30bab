/*
 * Binds SearchResponse to BlockedNotificationResponse items under one concrete class, so such a
 * search can be parceled and serialized.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of BlockedNotificationResponse items
 */
public class BlockedNotificationSearchResponse extends SearchResponse<BlockedNotificationResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 4996662255286019543L;

    /**
     * A static field cannot refer to a type parameter, so the subclass supplies its own CREATOR
     * that rebuilds a search typed to BlockedNotificationResponse.
     */
    public static final Creator<BlockedNotificationSearchResponse> CREATOR = new Creator<BlockedNotificationSearchResponse>() {
        @Override
        public BlockedNotificationSearchResponse createFromParcel(Parcel in) {
            return new BlockedNotificationSearchResponse(in);
        }

        @Override
        public BlockedNotificationSearchResponse[] newArray(int size) {
            return new BlockedNotificationSearchResponse[size];
        }
    };

    public BlockedNotificationSearchResponse() {
        super();
    }

    public BlockedNotificationSearchResponse(BlockedNotificationSearchResponse source) {
        super(source);
    }

    protected BlockedNotificationSearchResponse(Parcel in) {
        super(in);
    }
}
