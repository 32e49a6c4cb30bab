/*
 * A search result whose items are AccountResponse. It adds no fields, so copying, parcelling and
 * equality are all inherited from SearchResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of AccountResponse items
 */
public class AccountListResponse extends SearchResponse<AccountResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 4206758737970481858L;

    /**
     * Rebuilds instances through the protected Parcel constructor, so reading follows
     * SearchResponse's parcel layout.
     */
    public static final Creator<AccountListResponse> CREATOR = new Creator<AccountListResponse>() {
        @Override
        public AccountListResponse createFromParcel(Parcel in) {
            return new AccountListResponse(in);
        }

        @Override
        public AccountListResponse[] newArray(int size) {
            return new AccountListResponse[size];
        }
    };

    public AccountListResponse() {
        super();
    }

    /**
     * The SearchResponse copy constructor makes the whole copy.
     */
    public AccountListResponse(AccountListResponse source) {
        super(source);
    }

    protected AccountListResponse(Parcel in) {
        super(in);
    }
}
