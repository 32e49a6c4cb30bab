/*
 * Gives the AltazoSimpleResponse shape a distinct class for partner location tiers, with no added
 * fields, so it can be parcelled and serialized under its own name.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PartnerLocationTierResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -1254519241735278467L;

    public static final Creator<PartnerLocationTierResponse> CREATOR = new Creator<PartnerLocationTierResponse>() {
        @Override
        public PartnerLocationTierResponse createFromParcel(Parcel in) {
            return new PartnerLocationTierResponse(in);
        }

        @Override
        public PartnerLocationTierResponse[] newArray(int size) {
            return new PartnerLocationTierResponse[size];
        }
    };

    public PartnerLocationTierResponse() {
        super();
    }

    public PartnerLocationTierResponse(PartnerLocationTierResponse source) {
        super(source);
    }

    /**
     * With no fields of its own, the parcel layout is just the superclass's; CREATOR relies on
     * this constructor to restore it.
     */
    protected PartnerLocationTierResponse(Parcel in) {
        super(in);
    }
}
