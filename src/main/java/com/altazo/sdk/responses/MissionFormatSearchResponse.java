/*
 * Search result whose element type is the broad AltazoSimpleResponse base, so callers get items
 * typed only as the base class. There is no extra state; list handling, parcelling and equality
 * are inherited from SearchResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A search result of AltazoSimpleResponse items
 */
public class MissionFormatSearchResponse extends SearchResponse<AltazoSimpleResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = 2497966806380308884L;

    /**
     * Unparcelling goes through the protected Parcel constructor into SearchResponse, so reads
     * follow the inherited writeToParcel layout.
     */
    public static final Creator<MissionFormatSearchResponse> CREATOR = new Creator<MissionFormatSearchResponse>() {
        @Override
        public MissionFormatSearchResponse createFromParcel(Parcel in) {
            return new MissionFormatSearchResponse(in);
        }

        @Override
        public MissionFormatSearchResponse[] newArray(int size) {
            return new MissionFormatSearchResponse[size];
        }
    };

    public MissionFormatSearchResponse() {
        super();
    }

    public MissionFormatSearchResponse(MissionFormatSearchResponse source) {
        super(source);
    }

    protected MissionFormatSearchResponse(Parcel in) {
        super(in);
    }
}
