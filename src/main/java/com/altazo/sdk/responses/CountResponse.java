/*
 * Gives count results a distinct AltazoResponse type that declares no fields. Copying and
 * unparcelling defer wholly to the superclass, and the inherited writeToParcel produces the
 * parcel.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CountResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 4013353084746851045L;

    /**
     * newArray returns an array of nulls; Android fills it using createFromParcel.
     */
    public static final Creator<CountResponse> CREATOR = new Creator<CountResponse>() {
        @Override
        public CountResponse createFromParcel(Parcel in) {
            return new CountResponse(in);
        }

        @Override
        public CountResponse[] newArray(int size) {
            return new CountResponse[size];
        }
    };

    public CountResponse() {
        super();
    }

    public CountResponse(CountResponse source) {
        super(source);
    }

    protected CountResponse(Parcel in) {
        super(in);
    }
}
