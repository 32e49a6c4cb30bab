/*
 * Holds a MediaOfferResponse item and a type string on top of the AltazoResponse base state, with
 * support for copying, Parcel transport, equality and hashing. In a Parcel the superclass fields
 * come first, then item, then type, and the Parcel constructor reads them in the same sequence.
 * equals checks the exact class and the superclass before comparing item and type, and hashCode
 * folds in the same fields so equal objects get equal hashes.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.data.AltazoKeys;

public class WrappedMediaOfferResponse extends AltazoResponse {

    private static final long serialVersionUID = -5621415843370670727L;
    protected MediaOfferResponse item;
    protected String type;

    public WrappedMediaOfferResponse() {
    }

    public WrappedMediaOfferResponse(WrappedMediaOfferResponse wrappedMediaOfferResponse) {
        super(wrappedMediaOfferResponse);
        this.item = wrappedMediaOfferResponse.item;
        this.type = wrappedMediaOfferResponse.type;
    }

    /**
     * super(in) must run first, because the superclass fields sit at the front of the Parcel.
     */
    protected WrappedMediaOfferResponse(Parcel in) {
        super(in);
        this.item = in.readParcelable(MediaOfferResponse.class.getClassLoader());
        this.type = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written with flag value 0 rather than the flags argument, which is passed only to the
        // superclass.
        dest.writeParcelable(this.item, 0);
        dest.writeString(this.type);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the exact same class keeps equality symmetric between this type and any
        // subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        WrappedMediaOfferResponse that = (WrappedMediaOfferResponse) o;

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
        // Example: superclass hash 1, item hash 4 and null type give 1*31+4 = 35, then 35*31+0 =
        // 1085.
        int result = (super.hashCode() * 31) + (this.item != null ? this.item.hashCode() : 0);

        return (result * 31) + (this.type != null ? this.type.hashCode() : 0);
    }

    public static final Parcelable.Creator<WrappedMediaOfferResponse> CREATOR = new Parcelable.Creator<WrappedMediaOfferResponse>() {
        public WrappedMediaOfferResponse createFromParcel(Parcel in) {
            return new WrappedMediaOfferResponse(in);
        }

        public WrappedMediaOfferResponse[] newArray(int size) {
            return new WrappedMediaOfferResponse[size];
        }
    };

    public String toString() {
        return new StringBuilder().insert(0, AltazoKeys.g("")).append(this.item)
                .append(FieldDetails.g("")).append(this.type).append('\'')
                .append(AltazoKeys.g("")).append(super.toString()).toString();
    }

    /**
     * Reads through the superclass helper with MediaOfferResponse.class; setItem stores the
     * reference as given.
     */
    public MediaOfferResponse getItem() {
        return internalGetCustomObj(this.item, MediaOfferResponse.class);
    }

    public void setItem(MediaOfferResponse item) {
        this.item = item;
    }

    public String getType() {
        return internalGetString(this.type);
    }

    public void setType(String type) {
        this.type = type;
    }
}
