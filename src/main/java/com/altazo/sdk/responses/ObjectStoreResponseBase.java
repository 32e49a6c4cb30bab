/*
 * Declares a concrete response type directly on AltazoResponse with no fields of its own, so
 * copying, parceling and equality are exactly the parent's. CREATOR rebuilds it as this class
 * rather than as the parent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ObjectStoreResponseBase extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Changing this value breaks Java deserialization of instances stored earlier.
     */
    private static final long serialVersionUID = -7698811653952359900L;

    public static final Creator<ObjectStoreResponseBase> CREATOR = new Creator<ObjectStoreResponseBase>() {
        @Override
        public ObjectStoreResponseBase createFromParcel(Parcel in) {
            return new ObjectStoreResponseBase(in);
        }

        @Override
        public ObjectStoreResponseBase[] newArray(int size) {
            return new ObjectStoreResponseBase[size];
        }
    };

    public ObjectStoreResponseBase() {
        super();
    }

    public ObjectStoreResponseBase(ObjectStoreResponseBase source) {
        super(source);
    }

    protected ObjectStoreResponseBase(Parcel in) {
        super(in);
    }
}
