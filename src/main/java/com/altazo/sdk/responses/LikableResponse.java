/*
 * Gives likable items their own AltazoResponse type without adding any state. Its constructors
 * delegate to the superclass, and the inherited writeToParcel defines the parcel content.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LikableResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -1648392938221768797L;

    /**
     * Each concrete Parcelable needs its own static CREATOR for Android to recreate it.
     */
    public static final Creator<LikableResponse> CREATOR = new Creator<LikableResponse>() {
        @Override
        public LikableResponse createFromParcel(Parcel in) {
            return new LikableResponse(in);
        }

        @Override
        public LikableResponse[] newArray(int size) {
            return new LikableResponse[size];
        }
    };

    public LikableResponse() {
        super();
    }

    public LikableResponse(LikableResponse source) {
        super(source);
    }

    protected LikableResponse(Parcel in) {
        super(in);
    }
}
