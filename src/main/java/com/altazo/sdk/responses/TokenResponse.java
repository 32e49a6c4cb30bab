/*
 * Extends the base AltazoResponse rather than AltazoSimpleResponse and adds no fields. Every
 * constructor only forwards to the superclass, so what a token response holds and how it is
 * parcelled is decided entirely there, and CREATOR rebuilds it from a Parcel.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TokenResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 4919094220203150694L;

    public static final Creator<TokenResponse> CREATOR = new Creator<TokenResponse>() {
        @Override
        public TokenResponse createFromParcel(Parcel in) {
            return new TokenResponse(in);
        }

        @Override
        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };

    public TokenResponse() {
        super();
    }

    public TokenResponse(TokenResponse source) {
        super(source);
    }

    protected TokenResponse(Parcel in) {
        super(in);
    }
}
