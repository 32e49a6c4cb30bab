/*
 * A Parcelable and Serializable type built on AltazoSimpleResponse with no fields of its own; each
 * constructor only forwards to the matching superclass constructor, so its parcel layout and copy
 * behaviour are the superclass's.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;

public class ListingRetailerLocation extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 6068428495773796090L;

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<ListingRetailerLocation> CREATOR = new Creator<ListingRetailerLocation>() {
        @Override
        public ListingRetailerLocation createFromParcel(Parcel in) {
            return new ListingRetailerLocation(in);
        }

        @Override
        public ListingRetailerLocation[] newArray(int size) {
            return new ListingRetailerLocation[size];
        }
    };

    public ListingRetailerLocation() {
        super();
    }

    public ListingRetailerLocation(ListingRetailerLocation source) {
        super(source);
    }

    protected ListingRetailerLocation(Parcel in) {
        super(in);
    }
}
