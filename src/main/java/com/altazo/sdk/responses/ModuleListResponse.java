/*
 * Response type with no fields or overrides of its own; parcelling, equality and text form come
 * from AltazoSimpleResponse, and only the Parcelable entry points are bound to this class.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ModuleListResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 4604087937828841966L;

    /**
     * Android looks up this public static field when unparcelling, and it builds this subclass so
     * a round trip keeps the ModuleListResponse type.
     */
    public static final Creator<ModuleListResponse> CREATOR = new Creator<ModuleListResponse>() {
        @Override
        public ModuleListResponse createFromParcel(Parcel in) {
            return new ModuleListResponse(in);
        }

        @Override
        public ModuleListResponse[] newArray(int size) {
            return new ModuleListResponse[size];
        }
    };

    public ModuleListResponse() {
        super();
    }

    public ModuleListResponse(ModuleListResponse source) {
        super(source);
    }

    protected ModuleListResponse(Parcel in) {
        super(in);
    }
}
