/*
 * Top-level response for an app request. It adds no fields, so the valid flag, message, error
 * code, version and request, along with its parcel layout, all come from AltazoResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AppResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 1296480574012328352L;

    /**
     * Unparcelling through this factory rebuilds the object as an AppResponse, whose Parcel
     * constructor reads only the AltazoResponse fields.
     */
    public static final Creator<AppResponse> CREATOR = new Creator<AppResponse>() {
        @Override
        public AppResponse createFromParcel(Parcel in) {
            return new AppResponse(in);
        }

        @Override
        public AppResponse[] newArray(int size) {
            return new AppResponse[size];
        }
    };

    public AppResponse() {
        super();
    }

    public AppResponse(AppResponse source) {
        super(source);
    }

    protected AppResponse(Parcel in) {
        super(in);
    }
}
