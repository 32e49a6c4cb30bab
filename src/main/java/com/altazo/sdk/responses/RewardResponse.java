/*
 * Response type with no fields beyond AltazoSimpleResponse. Its constructors and CREATOR only
 * delegate, so copying and parcelling behave exactly as in the superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RewardResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -388331458665981451L;

    /**
     * Public static CREATOR that Android requires to rebuild this Parcelable, routing to the
     * protected Parcel constructor.
     */
    public static final Creator<RewardResponse> CREATOR = new Creator<RewardResponse>() {
        @Override
        public RewardResponse createFromParcel(Parcel in) {
            return new RewardResponse(in);
        }

        @Override
        public RewardResponse[] newArray(int size) {
            return new RewardResponse[size];
        }
    };

    public RewardResponse() {
        super();
    }

    public RewardResponse(RewardResponse source) {
        super(source);
    }

    protected RewardResponse(Parcel in) {
        super(in);
    }
}
