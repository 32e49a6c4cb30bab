/*
 * Adds no fields of its own, so copying, Parcel writing and reading, and equality all come from
 * AltazoDataObject, with CREATOR letting Android rebuild an instance from a Parcel.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AppVersion extends AltazoDataObject implements Serializable, Parcelable {

    /**
     * Changing this breaks reading instances serialized with the old value.
     */
    private static final long serialVersionUID = 6140382156224635885L;

    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel in) {
            return new AppVersion(in);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };

    public AppVersion() {
        super();
    }

    public AppVersion(AppVersion source) {
        super(source);
    }

    protected AppVersion(Parcel in) {
        super(in);
    }
}
