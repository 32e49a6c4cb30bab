/*
 * A Parcelable and Serializable AltazoBaseEntity subclass that adds no fields; its parcel format
 * and copy semantics come wholly from the superclass.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Trip extends AltazoBaseEntity implements Serializable, Parcelable {

    private static final long serialVersionUID = 5768154979772575636L;

    public static final Creator<Trip> CREATOR = new Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel in) {
            return new Trip(in);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };

    public Trip() {
        super();
    }

    /**
     * Duplicates an instance purely through the superclass's own copy logic.
     */
    public Trip(Trip source) {
        super(source);
    }

    protected Trip(Parcel in) {
        super(in);
    }
}
