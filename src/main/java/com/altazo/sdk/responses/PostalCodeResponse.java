/*
 * Adds a named Parcelable and Serializable type over AltazoSimpleResponse with no fields of its
 * own; the copy constructor and the Parcel constructor both hand all work to the parent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PostalCodeResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Keep this value fixed: changing it makes instances serialized before the change fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 2966217049645585688L;

    public static final Creator<PostalCodeResponse> CREATOR = new Creator<PostalCodeResponse>() {
        @Override
        public PostalCodeResponse createFromParcel(Parcel in) {
            return new PostalCodeResponse(in);
        }

        @Override
        public PostalCodeResponse[] newArray(int size) {
            return new PostalCodeResponse[size];
        }
    };

    public PostalCodeResponse() {
        super();
    }

    public PostalCodeResponse(PostalCodeResponse source) {
        super(source);
    }

    protected PostalCodeResponse(Parcel in) {
        super(in);
    }
}
