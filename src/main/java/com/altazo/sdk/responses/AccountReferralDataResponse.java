/*
 * Referral data with no fields of its own; everything it holds, copies and parcels comes from
 * AltazoSimpleResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AccountReferralDataResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -6955329307278329621L;

    /**
     * Creates instances from a parcel through the protected constructor, which reads only the
     * parent's layout.
     */
    public static final Creator<AccountReferralDataResponse> CREATOR = new Creator<AccountReferralDataResponse>() {
        @Override
        public AccountReferralDataResponse createFromParcel(Parcel in) {
            return new AccountReferralDataResponse(in);
        }

        @Override
        public AccountReferralDataResponse[] newArray(int size) {
            return new AccountReferralDataResponse[size];
        }
    };

    public AccountReferralDataResponse() {
        super();
    }

    /**
     * The AltazoSimpleResponse copy constructor makes the whole copy.
     */
    public AccountReferralDataResponse(AccountReferralDataResponse source) {
        super(source);
    }

    protected AccountReferralDataResponse(Parcel in) {
        super(in);
    }
}
