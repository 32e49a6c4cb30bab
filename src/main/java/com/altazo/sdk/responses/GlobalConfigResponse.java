/*
 * Gives the global configuration result its own AltazoSimpleResponse type with no added fields.
 * All three constructors hand their input straight to the superclass, so copying and parcelling
 * behave exactly as they do there.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GlobalConfigResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -8003738270368780369L;

    /**
     * Android requires this static CREATOR on the concrete class, even though the class adds
     * nothing to the parcel.
     */
    public static final Creator<GlobalConfigResponse> CREATOR = new Creator<GlobalConfigResponse>() {
        @Override
        public GlobalConfigResponse createFromParcel(Parcel in) {
            return new GlobalConfigResponse(in);
        }

        @Override
        public GlobalConfigResponse[] newArray(int size) {
            return new GlobalConfigResponse[size];
        }
    };

    public GlobalConfigResponse() {
        super();
    }

    public GlobalConfigResponse(GlobalConfigResponse source) {
        super(source);
    }

    protected GlobalConfigResponse(Parcel in) {
        super(in);
    }
}
