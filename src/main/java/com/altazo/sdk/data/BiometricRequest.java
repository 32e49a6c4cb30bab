/*
 * Adds no state beyond AltazoDataObject; both constructors only pass their argument to the
 * superclass, and Parcel writing, equality and hashing are inherited.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BiometricRequest extends AltazoDataObject implements Serializable, Parcelable {

    private static final long serialVersionUID = 4417716456941435716L;

    /**
     * Lets Android rebuild a BiometricRequest from a Parcel through the protected Parcel
     * constructor and build arrays of it.
     */
    public static final Creator<BiometricRequest> CREATOR = new Creator<BiometricRequest>() {
        @Override
        public BiometricRequest createFromParcel(Parcel in) {
            return new BiometricRequest(in);
        }

        @Override
        public BiometricRequest[] newArray(int size) {
            return new BiometricRequest[size];
        }
    };

    public BiometricRequest() {
        super();
    }

    public BiometricRequest(BiometricRequest source) {
        super(source);
    }

    protected BiometricRequest(Parcel in) {
        super(in);
    }
}
