/*
 * A Parcelable and Serializable entity on AltazoBaseEntity that declares no state, so copy and
 * parcel construction simply pass through to the superclass.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Location extends AltazoBaseEntity implements Serializable, Parcelable {

    private static final long serialVersionUID = 2092272113648562816L;

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public Location() {
        super();
    }

    public Location(Location source) {
        super(source);
    }

    /**
     * Reads nothing itself; the whole parcel is consumed by the superclass constructor.
     */
    protected Location(Parcel in) {
        super(in);
    }
}
