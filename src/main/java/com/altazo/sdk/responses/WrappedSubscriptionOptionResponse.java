package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;

/**
 * This class is just a wrapper for the response data.
 */
public class WrappedSubscriptionOptionResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -2710739473010409702L;
    protected SubscriptionOptionResponse item;
    protected String type;

    /**
     * Default constructor.
     */
    public WrappedSubscriptionOptionResponse() {
        super();
    }

    /**
     * Copy constructor.
     *
     * @param obj The response to copy.
     */
    public WrappedSubscriptionOptionResponse(WrappedSubscriptionOptionResponse obj) {
        super(obj);
        this.item = obj.item;
        this.type = obj.type;
    }


    /**
     * Constructor needed by the Parcelable interface.
     * It re-creates the object from stored data.
     *
     * @param in The Parcel from which this data should be read.
     */
    protected WrappedSubscriptionOptionResponse(Parcel in) {
        super(in);
        this.item = in.readParcelable(SubscriptionOptionResponse.class.getClassLoader());
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.item, flags);
        dest.writeString(this.type);
    }

    /**
     * Parcelable Creator for this response.
     */
    public static final Parcelable.Creator<WrappedSubscriptionOptionResponse> CREATOR = new Parcelable.Creator<WrappedSubscriptionOptionResponse>() {
        @Override
        public WrappedSubscriptionOptionResponse createFromParcel(Parcel in) {
            return new WrappedSubscriptionOptionResponse(in);
        }

        @Override
        public WrappedSubscriptionOptionResponse[] newArray(int size) {
            return new WrappedSubscriptionOptionResponse[size];
        }
    };

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WrappedSubscriptionOptionResponse that = (WrappedSubscriptionOptionResponse) o;

        if (this.item != null ? !this.item.equals(that.item) : that.item != null) return false;
        return (this.type != null ? this.type.equals(that.type) : that.type == null) && true;
    }

    public String toString() {
        return ResponseWrapper.decodeText("") + this.item + AltazoTypeToken.decodeString("") + this.type + '\'' + ResponseWrapper.decodeText("") + super.toString();
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        return result;
    }

    /**
     * Property getter
     *
     * @return item
     */
    public SubscriptionOptionResponse getItem() {
        return this.internalGetCustomObj(item, SubscriptionOptionResponse.class);
    }

    /**
     * Property setter
     *
     * @param item the item to set
     */
    public void setItem(SubscriptionOptionResponse item) {

        this.item = item;
    }

    /**
     * Property getter
     *
     * @return type
     */
    public String getType() {
        return this.internalGetString(type);
    }

    /**
     * Property setter
     *
     * @param type the type to set
     */
    public void setType(String type) {

        this.type = type;
    }


}
