/*
 * Carries exactly one ApplicationConfigResponse in the field item on top of the base
 * AltazoResponse, and extends copying, parcelling, equality, hashing and toString to that field.
 * writeToParcel writes the superclass state and then item, and the Parcel constructor reads them
 * back in that order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one ApplicationConfigResponse
 */
public class WrappedApplicationConfigResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 2594713254326978540L;

    /**
     * May be null; writeParcelable and readParcelable carry a null item through a Parcel as null.
     */
    protected ApplicationConfigResponse item;

    public static final Creator<WrappedApplicationConfigResponse> CREATOR = new Creator<WrappedApplicationConfigResponse>() {
        @Override
        public WrappedApplicationConfigResponse createFromParcel(Parcel in) {
            return new WrappedApplicationConfigResponse(in);
        }

        @Override
        public WrappedApplicationConfigResponse[] newArray(int size) {
            return new WrappedApplicationConfigResponse[size];
        }
    };

    public WrappedApplicationConfigResponse() {
        super();
    }

    public WrappedApplicationConfigResponse(WrappedApplicationConfigResponse source) {
        super(source);
        // The copy shares the same ApplicationConfigResponse object as source rather than
        // duplicating it.
        this.item = source.item;
    }

    protected WrappedApplicationConfigResponse(Parcel in) {
        super(in);
        this.item = in.readParcelable(ApplicationConfigResponse.class.getClassLoader());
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

        WrappedApplicationConfigResponse that = (WrappedApplicationConfigResponse) o;

        // Two wrappers with null items and equal superclass state are equal.
        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a null item, the result is 31 * super.hashCode().
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WrappedApplicationConfigResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public ApplicationConfigResponse getItem() {
        // Passes the field and its class token to the inherited internalGetCustomObj.
        return internalGetCustomObj(item, ApplicationConfigResponse.class);
    }

    public void setItem(ApplicationConfigResponse item) {
        this.item = item;
    }
}
