/*
 * Carries one AudienceResponse alongside the inherited AltazoResponse data for parcel and Java
 * serialization. writeToParcel and the Parcel constructor must list fields in the same order,
 * parent first and then the item, because a parcel is read back sequentially. equals and hashCode
 * both require the parent's result before the item is considered.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one AudienceResponse
 */
public class WrappedAudienceResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Fixed identifier for serialized form; altering it makes old serialized data unreadable.
     */
    private static final long serialVersionUID = 6033345269101435536L;

    protected AudienceResponse item;

    public static final Creator<WrappedAudienceResponse> CREATOR = new Creator<WrappedAudienceResponse>() {
        @Override
        public WrappedAudienceResponse createFromParcel(Parcel in) {
            return new WrappedAudienceResponse(in);
        }

        @Override
        public WrappedAudienceResponse[] newArray(int size) {
            return new WrappedAudienceResponse[size];
        }
    };

    public WrappedAudienceResponse() {
        super();
    }

    public WrappedAudienceResponse(WrappedAudienceResponse source) {
        super(source);
        // The item is shared with the source, not duplicated.
        this.item = source.item;
    }

    protected WrappedAudienceResponse(Parcel in) {
        super(in);
        // Reads the item last, matching its position in writeToParcel.
        this.item = in.readParcelable(AudienceResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's fields; the Parcel constructor relies on this order.
        dest.writeParcelable(item, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WrappedAudienceResponse that = (WrappedAudienceResponse) o;

        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Super hash 1 with item hash 3 yields 31*1+3 = 34; a null item contributes 0.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WrappedAudienceResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public AudienceResponse getItem() {
        return internalGetCustomObj(item, AudienceResponse.class);
    }

    public void setItem(AudienceResponse item) {
        this.item = item;
    }
}
