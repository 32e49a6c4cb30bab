/*
 * A Parcelable and Serializable AltazoBaseEntity subclass with no fields of its own, whose
 * constructors all forward to the superclass.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Route extends AltazoBaseEntity implements Serializable, Parcelable {

    /**
     * Serialized Route data written under any other value fails to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -82198823059872423L;

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    public Route() {
        super();
    }

    public Route(Route source) {
        super(source);
    }

    protected Route(Parcel in) {
        super(in);
    }
}
