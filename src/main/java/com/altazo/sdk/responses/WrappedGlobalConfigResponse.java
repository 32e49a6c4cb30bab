/*
 * Wraps one GlobalConfigResponse item and a type string around the AltazoResponse base state, and
 * carries that state through copies, Android Parcels, equality and hashing. A Parcel round trip
 * writes and reads the superclass fields first, then item, then type, so the Parcel constructor
 * must mirror writeToParcel step for step. equals and hashCode both combine the same three parts
 * (superclass result, item, type), so equal wrappers hash alike.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.helpers.AltazoTaskObjects;

public class WrappedGlobalConfigResponse extends AltazoResponse {
    private static final long serialVersionUID = -4911595614420318359L;
    protected GlobalConfigResponse item;
    protected String type;

    public WrappedGlobalConfigResponse() {
    }

    /**
     * Shallow copy: the new wrapper holds the same item object as the source, so changes made to
     * that item through either wrapper show in both.
     */
    public WrappedGlobalConfigResponse(WrappedGlobalConfigResponse wrappedGlobalConfigResponse) {
        super(wrappedGlobalConfigResponse);
        this.item = wrappedGlobalConfigResponse.item;
        this.type = wrappedGlobalConfigResponse.type;
    }

    protected WrappedGlobalConfigResponse(Parcel in) {
        super(in);
        // The GlobalConfigResponse class loader lets the Parcel resolve the item's class when
        // rebuilding it; an item written as null is read back as null.
        this.item = in.readParcelable(GlobalConfigResponse.class.getClassLoader());
        this.type = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The item is written with flag value 0 whatever flags the caller passed; only the
        // superclass receives the caller's flags.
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

        WrappedGlobalConfigResponse that = (WrappedGlobalConfigResponse) o;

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
        // A 31-multiplier chain where null parts count as 0: a superclass hash of 1 with null item
        // and type gives 1*31+0 = 31, then 31*31+0 = 961.
        int result = (super.hashCode() * 31) + (this.item != null ? this.item.hashCode() : 0);

        return (result * 31) + (this.type != null ? this.type.hashCode() : 0);
    }

    public static final Parcelable.Creator<WrappedGlobalConfigResponse> CREATOR = new Parcelable.Creator<WrappedGlobalConfigResponse>() {
        public WrappedGlobalConfigResponse createFromParcel(Parcel in) {
            return new WrappedGlobalConfigResponse(in);
        }

        public WrappedGlobalConfigResponse[] newArray(int size) {
            return new WrappedGlobalConfigResponse[size];
        }
    };

    public String toString() {
        return new StringBuilder().insert(0, AltazoTaskObjects.g("")).append(this.item)
                .append(CompatibilityComparator.g("")).append(this.type).append('\'')
                .append(AltazoTaskObjects.g("")).append(super.toString()).toString();
    }

    public GlobalConfigResponse getItem() {
        return internalGetCustomObj(this.item, GlobalConfigResponse.class);
    }

    public void setItem(GlobalConfigResponse item) {
        this.item = item;
    }

    public String getType() {
        return internalGetString(this.type);
    }

    public void setType(String type) {
        this.type = type;
    }
}
