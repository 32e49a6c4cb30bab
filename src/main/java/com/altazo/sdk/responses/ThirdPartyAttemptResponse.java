/*
 * Response type with no state beyond AltazoSimpleResponse. Its default, copy and Parcel
 * constructors delegate, and the CREATOR lets Android restore this exact subclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ThirdPartyAttemptResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -4356090299743826677L;

    public static final Creator<ThirdPartyAttemptResponse> CREATOR = new Creator<ThirdPartyAttemptResponse>() {
        @Override
        public ThirdPartyAttemptResponse createFromParcel(Parcel in) {
            return new ThirdPartyAttemptResponse(in);
        }

        @Override
        public ThirdPartyAttemptResponse[] newArray(int size) {
            return new ThirdPartyAttemptResponse[size];
        }
    };

    public ThirdPartyAttemptResponse() {
        super();
    }

    public ThirdPartyAttemptResponse(ThirdPartyAttemptResponse source) {
        super(source);
    }

    /**
     * Reads nothing after super(in), matching a parcel that holds only the superclass data written
     * by the inherited writeToParcel.
     */
    protected ThirdPartyAttemptResponse(Parcel in) {
        super(in);
    }
}
