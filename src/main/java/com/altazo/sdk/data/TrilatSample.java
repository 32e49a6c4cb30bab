/*
 * A Parcelable and Serializable AltazoDataObject subclass with no own state; CREATOR, the copy
 * constructor and the parcel constructor all defer to the superclass for content.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TrilatSample extends AltazoDataObject implements Serializable, Parcelable {

    private static final long serialVersionUID = -1941494017111770114L;

    public static final Creator<TrilatSample> CREATOR = new Creator<TrilatSample>() {
        @Override
        public TrilatSample createFromParcel(Parcel in) {
            return new TrilatSample(in);
        }

        @Override
        public TrilatSample[] newArray(int size) {
            return new TrilatSample[size];
        }
    };

    public TrilatSample() {
        super();
    }

    /**
     * Copies only what the AltazoDataObject copy constructor carries over; this class adds
     * nothing.
     */
    public TrilatSample(TrilatSample source) {
        super(source);
    }

    protected TrilatSample(Parcel in) {
        super(in);
    }
}
