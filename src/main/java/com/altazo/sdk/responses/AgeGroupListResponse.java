/*
 * Typed list of AgeGroupResponse items. All data and the parcel format come from ListResponse;
 * this class fixes the element type and supplies the constructors and the factory Android needs to
 * rebuild it from a parcel.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A list of AgeGroupResponse items
 */
public class AgeGroupListResponse extends ListResponse<AgeGroupResponse> implements Serializable, Parcelable {

    private static final long serialVersionUID = -4867092815657357293L;

    /**
     * Calls this class's Parcel constructor, so unparcelling yields an AgeGroupListResponse rather
     * than a bare list type.
     */
    public static final Creator<AgeGroupListResponse> CREATOR = new Creator<AgeGroupListResponse>() {
        @Override
        public AgeGroupListResponse createFromParcel(Parcel in) {
            return new AgeGroupListResponse(in);
        }

        @Override
        public AgeGroupListResponse[] newArray(int size) {
            return new AgeGroupListResponse[size];
        }
    };

    public AgeGroupListResponse() {
        super();
    }

    public AgeGroupListResponse(AgeGroupListResponse source) {
        // The whole copy is made by ListResponse.
        super(source);
    }

    protected AgeGroupListResponse(Parcel in) {
        super(in);
    }
}
