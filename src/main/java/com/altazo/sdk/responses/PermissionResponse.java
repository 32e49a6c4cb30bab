/*
 * A permission-specific subclass of AltazoSimpleResponse that carries no extra state; it exists as
 * a separate Parcelable and Serializable type whose constructors and CREATOR all defer to the
 * superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PermissionResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -3508866159584761548L;

    public static final Creator<PermissionResponse> CREATOR = new Creator<PermissionResponse>() {
        @Override
        public PermissionResponse createFromParcel(Parcel in) {
            return new PermissionResponse(in);
        }

        @Override
        public PermissionResponse[] newArray(int size) {
            return new PermissionResponse[size];
        }
    };

    public PermissionResponse() {
        super();
    }

    /**
     * The copy takes only what AltazoSimpleResponse copies, as there is nothing else to carry
     * over.
     */
    public PermissionResponse(PermissionResponse source) {
        super(source);
    }

    protected PermissionResponse(Parcel in) {
        super(in);
    }
}
