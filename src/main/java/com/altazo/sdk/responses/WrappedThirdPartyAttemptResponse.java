/*
 * Holds a single ThirdPartyAttemptResponse beside the AltazoResponse fields for parcel transport
 * and Java serialization. The parcel layout is the parent's fields followed by the item, and the
 * Parcel constructor reads it back that way when CREATOR rebuilds an instance. Equality and
 * hashing first defer to the parent and then add the item.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one ThirdPartyAttemptResponse
 */
public class WrappedThirdPartyAttemptResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Keep this fixed, or earlier serialized data can no longer be read into this class.
     */
    private static final long serialVersionUID = 6148984652036335478L;

    protected ThirdPartyAttemptResponse item;

    public static final Creator<WrappedThirdPartyAttemptResponse> CREATOR = new Creator<WrappedThirdPartyAttemptResponse>() {
        @Override
        public WrappedThirdPartyAttemptResponse createFromParcel(Parcel in) {
            return new WrappedThirdPartyAttemptResponse(in);
        }

        @Override
        public WrappedThirdPartyAttemptResponse[] newArray(int size) {
            return new WrappedThirdPartyAttemptResponse[size];
        }
    };

    public WrappedThirdPartyAttemptResponse() {
        super();
    }

    public WrappedThirdPartyAttemptResponse(WrappedThirdPartyAttemptResponse source) {
        super(source);
        // The copy shares the source's item instance.
        this.item = source.item;
    }

    protected WrappedThirdPartyAttemptResponse(Parcel in) {
        super(in);
        // Reads the item last because writeToParcel writes it after the parent's fields.
        this.item = in.readParcelable(ThirdPartyAttemptResponse.class.getClassLoader());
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
        // getClass makes instances of a subclass unequal to instances of this class.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WrappedThirdPartyAttemptResponse that = (WrappedThirdPartyAttemptResponse) o;

        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Super hash 4 and item hash 2 give 31*4+2 = 126; a null item adds 0.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WrappedThirdPartyAttemptResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public ThirdPartyAttemptResponse getItem() {
        return internalGetCustomObj(item, ThirdPartyAttemptResponse.class);
    }

    public void setItem(ThirdPartyAttemptResponse item) {
        this.item = item;
    }
}
