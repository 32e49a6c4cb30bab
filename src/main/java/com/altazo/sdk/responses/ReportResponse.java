/*
 * Response type that carries only what AltazoResponse already holds. Every constructor delegates
 * to the superclass, so its parcel layout and serialized form are those of AltazoResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ReportResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 2222511872873400237L;

    /**
     * Android rebuilds Parcelable objects through this public static CREATOR, which hands the
     * Parcel to the protected constructor.
     */
    public static final Creator<ReportResponse> CREATOR = new Creator<ReportResponse>() {
        @Override
        public ReportResponse createFromParcel(Parcel in) {
            return new ReportResponse(in);
        }

        @Override
        public ReportResponse[] newArray(int size) {
            return new ReportResponse[size];
        }
    };

    public ReportResponse() {
        super();
    }

    public ReportResponse(ReportResponse source) {
        super(source);
    }

    protected ReportResponse(Parcel in) {
        super(in);
    }
}
