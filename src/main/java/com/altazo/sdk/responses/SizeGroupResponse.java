/*
 * Declares a distinct response type with no fields of its own. Its constructors and CREATOR only
 * delegate to AltazoSimpleResponse.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SizeGroupResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Fixed version id for Java serialization. Changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = -6773367930631883112L;

    public static final Creator<SizeGroupResponse> CREATOR = new Creator<SizeGroupResponse>() {
        @Override
        public SizeGroupResponse createFromParcel(Parcel in) {
            return new SizeGroupResponse(in);
        }

        @Override
        public SizeGroupResponse[] newArray(int size) {
            return new SizeGroupResponse[size];
        }
    };

    public SizeGroupResponse() {
        super();
    }

    public SizeGroupResponse(SizeGroupResponse source) {
        super(source);
    }

    protected SizeGroupResponse(Parcel in) {
        super(in);
    }
}
