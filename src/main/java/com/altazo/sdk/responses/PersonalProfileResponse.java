/*
 * Names the AltazoSimpleResponse shape for personal profiles without adding fields; empty, copy
 * and Parcel construction each pass straight to the superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PersonalProfileResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 1207090096798036636L;

    /**
     * Android reads this static CREATOR by name to unparcel the type, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<PersonalProfileResponse> CREATOR = new Creator<PersonalProfileResponse>() {
        @Override
        public PersonalProfileResponse createFromParcel(Parcel in) {
            return new PersonalProfileResponse(in);
        }

        @Override
        public PersonalProfileResponse[] newArray(int size) {
            return new PersonalProfileResponse[size];
        }
    };

    public PersonalProfileResponse() {
        super();
    }

    public PersonalProfileResponse(PersonalProfileResponse source) {
        super(source);
    }

    protected PersonalProfileResponse(Parcel in) {
        super(in);
    }
}
