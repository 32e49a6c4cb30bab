/*
 * Carries a ListingFullResponse item and a type string alongside the AltazoResponse base fields,
 * and supports copying, Parcel transport, equality and a readable string form. The Parcel layout
 * is superclass data, then item, then type, and the Parcel constructor consumes it in exactly that
 * order. equals and hashCode combine the superclass result with item and type, so the two stay
 * consistent as long as both keep using the same fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.api.ParamBuilder;

public class WrappedListingFullResponse extends AltazoResponse {
    private static final long serialVersionUID = 1508056320673863964L;
    protected ListingFullResponse item;
    protected String type;

    public WrappedListingFullResponse(WrappedListingFullResponse wrappedListingFullResponse) {
        super(wrappedListingFullResponse);
        this.item = wrappedListingFullResponse.item;
        this.type = wrappedListingFullResponse.type;
    }

    public WrappedListingFullResponse() {
    }

    /**
     * Reading must follow the write order in writeToParcel; swapping the item and type reads would
     * misinterpret the Parcel data.
     */
    protected WrappedListingFullResponse(Parcel in) {
        super(in);
        this.item = in.readParcelable(ListingFullResponse.class.getClassLoader());
        this.type = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.item, 0);
        dest.writeString(this.type);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            // An exact class match is required, so subclasses and other AltazoResponse types are
            // never equal to this one.
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        WrappedListingFullResponse that = (WrappedListingFullResponse) o;

        // A null item equals only another null item; otherwise the decision is
        // ListingFullResponse.equals.
        if (this.item != null) {
            if (!this.item.equals(that.item)) {
                return false;
            }
        } else if (that.item != null) {
            return false;
        }
        if (this.type != null) {
            return this.type.equals(that.type);
        }
        return that.type == null;
    }

    public int hashCode() {
        int result = (super.hashCode() * 31) + (this.item != null ? this.item.hashCode() : 0);

        return (result * 31) + (this.type != null ? this.type.hashCode() : 0);
    }

    public static final Parcelable.Creator<WrappedListingFullResponse> CREATOR = new Parcelable.Creator<WrappedListingFullResponse>() {
        public WrappedListingFullResponse createFromParcel(Parcel in) {
            return new WrappedListingFullResponse(in);
        }

        public WrappedListingFullResponse[] newArray(int size) {
            return new WrappedListingFullResponse[size];
        }
    };

    /**
     * Builds the text as a label from a g call, the item, a second label, the type closed by a
     * single quote, a third label and the superclass string; null fields print as null.
     */
    public String toString() {
        return new StringBuilder().insert(0, PFLogListener.g("")).append(this.item)
                .append(ParamBuilder.g("")).append(this.type).append('\'').append(PFLogListener.g(""))
                .append(super.toString()).toString();
    }

    /**
     * Returns the item through the superclass helper with the expected class, not the raw field.
     */
    public ListingFullResponse getItem() {
        return internalGetCustomObj(this.item, ListingFullResponse.class);
    }

    public void setItem(ListingFullResponse item) {
        this.item = item;
    }

    public String getType() {
        return internalGetString(this.type);
    }

    public void setType(String type) {
        this.type = type;
    }
}
