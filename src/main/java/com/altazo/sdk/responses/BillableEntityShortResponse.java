/*
 * Adds a nested ProfileShortResponse, held in responsible, to AltazoSimpleResponse and threads it
 * through copying, parceling, equality and toString. The parent's state is written and read before
 * the nested profile, so the two parcel methods must keep that order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BillableEntityShortResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -4418091843578914079L;

    protected ProfileShortResponse responsible;

    public static final Creator<BillableEntityShortResponse> CREATOR = new Creator<BillableEntityShortResponse>() {
        @Override
        public BillableEntityShortResponse createFromParcel(Parcel in) {
            return new BillableEntityShortResponse(in);
        }

        @Override
        public BillableEntityShortResponse[] newArray(int size) {
            return new BillableEntityShortResponse[size];
        }
    };

    public BillableEntityShortResponse() {
        super();
    }

    public BillableEntityShortResponse(BillableEntityShortResponse source) {
        super(source);
        // The copy is shallow: both objects share the same ProfileShortResponse instance.
        this.responsible = source.responsible;
    }

    protected BillableEntityShortResponse(Parcel in) {
        super(in);
        // readParcelable needs the loader of ProfileShortResponse to find its CREATOR, and it
        // returns null when null was written.
        this.responsible = in.readParcelable(ProfileShortResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the object's class name with its data so the reader can rebuild
        // the same type; flags are passed through unchanged.
        dest.writeParcelable(responsible, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        BillableEntityShortResponse that = (BillableEntityShortResponse) o;

        // Equality depends on ProfileShortResponse.equals; null on both sides counts as equal.
        return responsible != null ? responsible.equals(that.responsible) : that.responsible == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with parent hash h and a null responsible, the result is 31*h.
        result = 31 * result + (responsible != null ? responsible.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BillableEntityShortResponse{"
                + "responsible=" + responsible
                + "} " + super.toString();
    }

    public ProfileShortResponse getResponsible() {
        // Hands the field and ProfileShortResponse.class to internalGetCustomObj instead of
        // returning the field directly.
        return internalGetCustomObj(responsible, ProfileShortResponse.class);
    }

    public void setResponsible(ProfileShortResponse responsible) {
        this.responsible = responsible;
    }
}
