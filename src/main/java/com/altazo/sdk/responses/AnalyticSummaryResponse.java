package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AnalyticSummaryResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -7044809115986252706L;

    public static final Creator<AnalyticSummaryResponse> CREATOR = new Creator<AnalyticSummaryResponse>() {
        @Override
        public AnalyticSummaryResponse createFromParcel(Parcel in) {
            return new AnalyticSummaryResponse(in);
        }

        @Override
        public AnalyticSummaryResponse[] newArray(int size) {
            return new AnalyticSummaryResponse[size];
        }
    };

    public AnalyticSummaryResponse() {
        super();
    }

    public AnalyticSummaryResponse(AnalyticSummaryResponse source) {
        super(source);
    }

    protected AnalyticSummaryResponse(Parcel in) {
        super(in);
    }
}
