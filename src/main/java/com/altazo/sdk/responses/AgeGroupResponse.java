/*
 * Age group item carried inside other responses. It declares no fields, so copying, parcelling and
 * equality are all inherited from AltazoSimpleResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AgeGroupResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 8291892967158460071L;

    /**
     * This factory lets Android recreate the object as an AgeGroupResponse through the Parcel
     * constructor, which only forwards to the superclass.
     */
    public static final Creator<AgeGroupResponse> CREATOR = new Creator<AgeGroupResponse>() {
        @Override
        public AgeGroupResponse createFromParcel(Parcel in) {
            return new AgeGroupResponse(in);
        }

        @Override
        public AgeGroupResponse[] newArray(int size) {
            return new AgeGroupResponse[size];
        }
    };

    public AgeGroupResponse() {
        super();
    }

    public AgeGroupResponse(AgeGroupResponse source) {
        super(source);
    }

    protected AgeGroupResponse(Parcel in) {
        super(in);
    }
}
