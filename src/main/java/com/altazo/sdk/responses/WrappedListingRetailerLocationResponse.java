/*
 * Wraps a ListingRetailerLocation item and a type string around the state kept by AltazoResponse,
 * so the pair can be copied, compared, hashed, printed and sent through Android Parcels. Every
 * Parcel write puts the superclass fields first, then item, then type, and the Parcel constructor
 * reads them back in that order. equals and hashCode agree because both use the superclass result
 * plus item and type, with nulls handled explicitly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.data.ListingRetailerLocation;

public class WrappedListingRetailerLocationResponse extends AltazoResponse {
    private static final long serialVersionUID = -2241278705623024661L;
    protected ListingRetailerLocation item;
    protected String type;

    /**
     * Only references are copied, so both wrappers point to the same ListingRetailerLocation.
     */
    public WrappedListingRetailerLocationResponse(WrappedListingRetailerLocationResponse wrappedListingRetailerLocationResponse) {
        super(wrappedListingRetailerLocationResponse);
        this.item = wrappedListingRetailerLocationResponse.item;
        this.type = wrappedListingRetailerLocationResponse.type;
    }

    public WrappedListingRetailerLocationResponse() {
    }

    protected WrappedListingRetailerLocationResponse(Parcel in) {
        super(in);
        // The ListingRetailerLocation class loader is passed so the Parcel can find the item's
        // class when recreating it; a null item comes back as null.
        this.item = in.readParcelable(ListingRetailerLocation.class.getClassLoader());
        this.type = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write first, since the Parcel constructor calls super(in) before
        // reading item and type.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.item, 0);
        dest.writeString(this.type);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        WrappedListingRetailerLocationResponse that = (WrappedListingRetailerLocationResponse) o;

        // Both items null counts as a match; exactly one null counts as a mismatch.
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
        // Example: superclass hash 0, null item and type hash 3 give 0*31+0 = 0, then 0*31+3 = 3.
        int result = (super.hashCode() * 31) + (this.item != null ? this.item.hashCode() : 0);

        return (result * 31) + (this.type != null ? this.type.hashCode() : 0);
    }

    public static final Parcelable.Creator<WrappedListingRetailerLocationResponse> CREATOR = new Parcelable.Creator<WrappedListingRetailerLocationResponse>() {
        public WrappedListingRetailerLocationResponse createFromParcel(Parcel in) {
            return new WrappedListingRetailerLocationResponse(in);
        }

        public WrappedListingRetailerLocationResponse[] newArray(int size) {
            return new WrappedListingRetailerLocationResponse[size];
        }
    };

    /**
     * Joins labels from g calls with the item, the type followed by a closing quote, and finally
     * the superclass text.
     */
    public String toString() {
        return new StringBuilder().insert(0, ParamBuilder.g(""))
                .append(this.item).append(PFMessageInputStream.g("")).append(this.type).append('\'')
                .append(ParamBuilder.g("")).append(super.toString()).toString();
    }

    public ListingRetailerLocation getItem() {
        return internalGetCustomObj(this.item, ListingRetailerLocation.class);
    }

    public void setItem(ListingRetailerLocation item) {
        this.item = item;
    }

    /**
     * Passes the field through the superclass helper instead of returning it directly; setType
     * stores the value unchanged.
     */
    public String getType() {
        return internalGetString(this.type);
    }

    public void setType(String type) {
        this.type = type;
    }
}
