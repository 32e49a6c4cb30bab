/*
 * Holds a single AssignmentResponse on top of the AltazoResponse fields, so the pair can travel
 * through an Android Parcel or Java serialization. The parcel constructor and writeToParcel mirror
 * each other: the inherited fields go first and the item last, and CREATOR rebuilds instances
 * through that constructor. equals, hashCode and toString each fold the item into the inherited
 * result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one AssignmentResponse
 */
public class WrappedAssignmentResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Changing this value stops earlier serialized instances from deserializing into this class.
     */
    private static final long serialVersionUID = 2750775900574910505L;

    protected AssignmentResponse item;

    public static final Creator<WrappedAssignmentResponse> CREATOR = new Creator<WrappedAssignmentResponse>() {
        @Override
        public WrappedAssignmentResponse createFromParcel(Parcel in) {
            return new WrappedAssignmentResponse(in);
        }

        @Override
        public WrappedAssignmentResponse[] newArray(int size) {
            return new WrappedAssignmentResponse[size];
        }
    };

    public WrappedAssignmentResponse() {
        super();
    }

    public WrappedAssignmentResponse(WrappedAssignmentResponse source) {
        super(source);
        // Only the reference is copied, so the copy and its source share one item object.
        this.item = source.item;
    }

    protected WrappedAssignmentResponse(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the item after the inherited fields.
        // The class loader lets the item's class be found while unparcelling.
        this.item = in.readParcelable(AssignmentResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(item, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WrappedAssignmentResponse that = (WrappedAssignmentResponse) o;

        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null item adds 0; for example, super hash 2 and item hash 5 give 31*2+5 = 67.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WrappedAssignmentResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public AssignmentResponse getItem() {
        return internalGetCustomObj(item, AssignmentResponse.class);
    }

    public void setItem(AssignmentResponse item) {
        this.item = item;
    }
}
