/*
 * Gives filter results a distinct AltazoSimpleResponse type with no fields of its own. Its copy,
 * parcel and serial forms are therefore exactly those of the superclass.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FilterResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -1031853637258738658L;

    /**
     * Must stay a public static field named CREATOR for Android to unparcel this type.
     */
    public static final Creator<FilterResponse> CREATOR = new Creator<FilterResponse>() {
        @Override
        public FilterResponse createFromParcel(Parcel in) {
            return new FilterResponse(in);
        }

        @Override
        public FilterResponse[] newArray(int size) {
            return new FilterResponse[size];
        }
    };

    public FilterResponse() {
        super();
    }

    public FilterResponse(FilterResponse source) {
        super(source);
    }

    protected FilterResponse(Parcel in) {
        super(in);
    }
}
