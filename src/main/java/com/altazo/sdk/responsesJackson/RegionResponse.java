/*
 * Extends AltazoSimpleResponse without adding fields, so its parcel form, equality and string
 * output all come from that parent. CREATOR and the Parcel constructor let Android rebuild it as
 * this type.
 */
package com.altazo.sdk.responsesJackson;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;

public class RegionResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -8820127357670678536L;

    public static final Creator<RegionResponse> CREATOR = new Creator<RegionResponse>() {
        @Override
        public RegionResponse createFromParcel(Parcel in) {
            return new RegionResponse(in);
        }

        @Override
        public RegionResponse[] newArray(int size) {
            return new RegionResponse[size];
        }
    };

    public RegionResponse() {
        super();
    }

    public RegionResponse(RegionResponse source) {
        super(source);
    }

    protected RegionResponse(Parcel in) {
        // Reads only the parent's fields; any field added here must be written and read in
        // matching order.
        super(in);
    }
}
