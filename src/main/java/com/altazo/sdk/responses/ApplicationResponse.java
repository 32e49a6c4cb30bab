/*
 * Makes ApplicationShortResponse its own Parcelable and Serializable type without adding any
 * state. Each constructor forwards its argument unchanged to the parent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ApplicationResponse extends ApplicationShortResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 512809073036341665L;

    /**
     * createFromParcel goes through the protected Parcel constructor, which reads only what the
     * inherited writeToParcel wrote.
     */
    public static final Creator<ApplicationResponse> CREATOR = new Creator<ApplicationResponse>() {
        @Override
        public ApplicationResponse createFromParcel(Parcel in) {
            return new ApplicationResponse(in);
        }

        @Override
        public ApplicationResponse[] newArray(int size) {
            return new ApplicationResponse[size];
        }
    };

    public ApplicationResponse() {
        super();
    }

    public ApplicationResponse(ApplicationResponse source) {
        super(source);
    }

    protected ApplicationResponse(Parcel in) {
        super(in);
    }
}
