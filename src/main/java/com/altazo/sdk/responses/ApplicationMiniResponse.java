/*
 * Gives AltazoResponse a concrete Android Parcelable and Serializable type that adds no fields.
 * Each constructor, the Parcel one included, only passes its argument to the matching superclass
 * constructor.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ApplicationMiniResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -7701539016560064054L;

    /**
     * Android finds this static CREATOR to rebuild the object, so unparceling yields this exact
     * class rather than the parent type.
     */
    public static final Creator<ApplicationMiniResponse> CREATOR = new Creator<ApplicationMiniResponse>() {
        @Override
        public ApplicationMiniResponse createFromParcel(Parcel in) {
            return new ApplicationMiniResponse(in);
        }

        @Override
        public ApplicationMiniResponse[] newArray(int size) {
            return new ApplicationMiniResponse[size];
        }
    };

    public ApplicationMiniResponse() {
        super();
    }

    public ApplicationMiniResponse(ApplicationMiniResponse source) {
        super(source);
    }

    protected ApplicationMiniResponse(Parcel in) {
        super(in);
    }
}
