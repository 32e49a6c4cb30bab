/*
 * Wraps AltazoSimpleResponse in its own Parcelable and Serializable type with no extra state. The
 * CREATOR rebuilds instances through the protected Parcel constructor, which reads only what the
 * inherited writeToParcel wrote, so both ends keep the parent's order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PostableType extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 2144565465409761576L;

    public static final Creator<PostableType> CREATOR = new Creator<PostableType>() {
        @Override
        public PostableType createFromParcel(Parcel in) {
            return new PostableType(in);
        }

        @Override
        public PostableType[] newArray(int size) {
            return new PostableType[size];
        }
    };

    public PostableType() {
        super();
    }

    public PostableType(PostableType source) {
        super(source);
    }

    protected PostableType(Parcel in) {
        super(in);
    }
}
