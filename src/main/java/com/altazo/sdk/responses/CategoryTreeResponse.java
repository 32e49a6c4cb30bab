/*
 * Extends a category record with a list of child nodes of the same type, so that nested categories
 * form a tree. Each node parcels its CategoryResponse fields first and its children after them.
 * Because every child is written with its own writeToParcel and read back with this class's
 * CREATOR, a whole subtree travels in one pass. equals, hashCode and toString likewise walk the
 * entire subtree, so their cost grows with the number of descendants.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.sdk.data.AltazoEndpoints;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryTreeResponse extends CategoryResponse implements Serializable, Parcelable {
    protected List<CategoryTreeResponse> children = new ArrayList<CategoryTreeResponse>();
    private static final long serialVersionUID = -8128905360793151149L;

    public List<CategoryTreeResponse> getChildren() {
        return internalGetList(this.children);
    }

    public void setChildren(List<CategoryTreeResponse> children) {
        this.children = children;
    }

    public CategoryTreeResponse() {
    }

    public CategoryTreeResponse(CategoryTreeResponse in) {
        super(in);
        // The children list is shared rather than copied, so both nodes point to the same child
        // objects.
        this.children = in.children;
    }

    protected CategoryTreeResponse(Parcel in) {
        super(in);
        // Children are read after all CategoryResponse fields because writeToParcel appends them
        // after super.writeToParcel; each child recursively reads its own fields and children.
        this.children = in.createTypedArrayList(CategoryTreeResponse.CREATOR);
    }

    public static final Creator<CategoryTreeResponse> CREATOR = new Creator<CategoryTreeResponse>() {
        @Override
        public CategoryTreeResponse createFromParcel(Parcel source) {
            return new CategoryTreeResponse(source);
        }

        @Override
        public CategoryTreeResponse[] newArray(int size) {
            return new CategoryTreeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.children);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Through getClass(), a tree node never equals a plain CategoryResponse that holds the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CategoryTreeResponse that = (CategoryTreeResponse) o;

        return children != null ? children.equals(that.children) : that.children == null;
    }

    @Override
    public int hashCode() {
        // A node with a null children list hashes to 31 times the superclass hash; an empty list
        // adds 1, since an empty list's hash is 1.
        return 31 * super.hashCode() + (children != null ? children.hashCode() : 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Text from AltazoEndpoints.g comes first, followed by the children and then, after text
        // from MachTimer.g, the inherited description.
        sb.insert(0, AltazoEndpoints.g("")).append(children);
        sb.append(MachTimer.g("")).append(super.toString());
        return sb.toString();
    }
}
