/*
 * Gives likes their own AltazoSimpleResponse type with no added fields. Copying, parcelling and
 * serialization all rest on the superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LikeResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -7572546103239082326L;

    /**
     * Required by Android by name; createFromParcel reuses the superclass read through the
     * protected constructor.
     */
    public static final Creator<LikeResponse> CREATOR = new Creator<LikeResponse>() {
        @Override
        public LikeResponse createFromParcel(Parcel in) {
            return new LikeResponse(in);
        }

        @Override
        public LikeResponse[] newArray(int size) {
            return new LikeResponse[size];
        }
    };

    public LikeResponse() {
        super();
    }

    public LikeResponse(LikeResponse source) {
        super(source);
    }

    protected LikeResponse(Parcel in) {
        super(in);
    }
}
