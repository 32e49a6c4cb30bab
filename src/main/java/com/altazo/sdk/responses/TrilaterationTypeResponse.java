package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Gives AltazoSimpleResponse a trilateration-type class with no fields of its own. Empty, copy and
 * Parcel construction all pass straight to the superclass.
 */
public class TrilaterationTypeResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -5208320715020997505L;

    public static final Creator<TrilaterationTypeResponse> CREATOR = new Creator<TrilaterationTypeResponse>() {
        @Override
        public TrilaterationTypeResponse createFromParcel(Parcel in) {
            return new TrilaterationTypeResponse(in);
        }

        @Override
        public TrilaterationTypeResponse[] newArray(int size) {
            return new TrilaterationTypeResponse[size];
        }
    };

    public TrilaterationTypeResponse() {
        super();
    }

    public TrilaterationTypeResponse(TrilaterationTypeResponse source) {
        super(source);
    }

    /**
     * Reads only what the inherited writeToParcel wrote. A field added to this class needs its
     * write and its read added at the same position after the superclass call.
     */
    protected TrilaterationTypeResponse(Parcel in) {
        super(in);
    }
}
