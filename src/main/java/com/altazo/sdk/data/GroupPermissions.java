/*
 * Holds nothing beyond what AltazoDataObject holds; the copy and Parcel constructors delegate to
 * super, and writeToParcel, equals and hashCode come from the superclass.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GroupPermissions extends AltazoDataObject implements Serializable, Parcelable {

    private static final long serialVersionUID = -1348167607885981742L;

    public static final Creator<GroupPermissions> CREATOR = new Creator<GroupPermissions>() {
        @Override
        public GroupPermissions createFromParcel(Parcel in) {
            return new GroupPermissions(in);
        }

        @Override
        public GroupPermissions[] newArray(int size) {
            return new GroupPermissions[size];
        }
    };

    public GroupPermissions() {
        super();
    }

    public GroupPermissions(GroupPermissions source) {
        super(source);
    }

    /**
     * Reads only superclass data, so it stays in step with the inherited writeToParcel; any field
     * added here needs matching read and write calls.
     */
    protected GroupPermissions(Parcel in) {
        super(in);
    }
}
