/*
 * Pairs a ListingCategory item with a type string on top of the AltazoResponse base state, for use
 * as an Android Parcelable value. The superclass fields travel first in every Parcel, followed by
 * item and then type, and the Parcel constructor reads them back in that same order. Equality and
 * hashing both build on the superclass result and then fold in item and type, treating null fields
 * as matching only null.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.responsesJackson.ListingCategory;

public class WrappedListingCategoryResponse extends AltazoResponse {

    private static final long serialVersionUID = 5181271398597178512L;
    protected ListingCategory item;
    protected String type;

    /**
     * Copies references only, so the source and the copy share one ListingCategory instance.
     */
    public WrappedListingCategoryResponse(WrappedListingCategoryResponse wrappedListingCategoryResponse) {
        super(wrappedListingCategoryResponse);
        this.item = wrappedListingCategoryResponse.item;
        this.type = wrappedListingCategoryResponse.type;
    }

    public WrappedListingCategoryResponse() {
    }

    protected WrappedListingCategoryResponse(Parcel in) {
        super(in);
        // Must stay after super(in) and before reading type, because the Parcel is read strictly
        // in the order writeToParcel filled it.
        this.item = in.readParcelable(ListingCategory.class.getClassLoader());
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
        // Because of the getClass check, an instance of a subclass never equals a plain
        // WrappedListingCategoryResponse, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        WrappedListingCategoryResponse that = (WrappedListingCategoryResponse) o;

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
        // Example: superclass hash 2, item hash 5 and a null type give 2*31+5 = 67, then 67*31+0 =
        // 2077.
        int result = (super.hashCode() * 31) + (this.item != null ? this.item.hashCode() : 0);

        return (result * 31) + (this.type != null ? this.type.hashCode() : 0);
    }

    public static final Parcelable.Creator<WrappedListingCategoryResponse> CREATOR = new Parcelable.Creator<WrappedListingCategoryResponse>() {
        public WrappedListingCategoryResponse createFromParcel(Parcel in) {
            return new WrappedListingCategoryResponse(in);
        }

        public WrappedListingCategoryResponse[] newArray(int size) {
            return new WrappedListingCategoryResponse[size];
        }
    };

    public String toString() {
        return new StringBuilder().insert(0, AltazoBaseObject.g("")).append(this.item)
                .append(FieldDetails.g("")).append(this.type).append('\'')
                .append(AltazoBaseObject.g("")).append(super.toString()).toString();
    }

    /**
     * Reads go through the superclass helper with ListingCategory.class as the expected type,
     * whereas setItem stores whatever it is given directly.
     */
    public ListingCategory getItem() {
        return internalGetCustomObj(this.item, ListingCategory.class);
    }

    public void setItem(ListingCategory item) {
        this.item = item;
    }

    public String getType() {
        return internalGetString(this.type);
    }

    public void setType(String type) {
        this.type = type;
    }
}
