/*
 * The login answer carries exactly the AccountShortResponse fields; copying, parcelling, equality
 * and the getters are all inherited.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AccountLoginResponse extends AccountShortResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -3357122115948564705L;

    /**
     * Reads through the parent's Parcel constructor, so it accepts exactly the layout that
     * AccountShortResponse.writeToParcel writes.
     */
    public static final Creator<AccountLoginResponse> CREATOR = new Creator<AccountLoginResponse>() {
        @Override
        public AccountLoginResponse createFromParcel(Parcel in) {
            return new AccountLoginResponse(in);
        }

        @Override
        public AccountLoginResponse[] newArray(int size) {
            return new AccountLoginResponse[size];
        }
    };

    public AccountLoginResponse() {
        super();
    }

    /**
     * AccountShortResponse copies each field.
     */
    public AccountLoginResponse(AccountLoginResponse source) {
        super(source);
    }

    protected AccountLoginResponse(Parcel in) {
        super(in);
    }
}
