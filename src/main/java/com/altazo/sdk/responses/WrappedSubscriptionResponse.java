package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.exceptions.AltazoException;

/**
 * This class is just a wrapper for the response data.
 */
public class WrappedSubscriptionResponse extends AltazoResponse {

    private static final long serialVersionUID = -6407832106193989429L;
    protected SubscriptionResponse item;
    protected String type;

    /**
     * Default constructor.
     */
    public WrappedSubscriptionResponse() {
        super();
    }

    /**
     * Copy constructor.
     *
     * @param obj The response to copy.
     */
    public WrappedSubscriptionResponse(WrappedSubscriptionResponse obj) {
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
    protected WrappedSubscriptionResponse(Parcel in) {
        super(in);
        this.item = in.readParcelable(SubscriptionResponse.class.getClassLoader());
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.item, 0);
        dest.writeString(this.type);
    }

    /**
     * Parcelable Creator for this response.
     */
    public static final Parcelable.Creator<WrappedSubscriptionResponse> CREATOR = new Parcelable.Creator<WrappedSubscriptionResponse>() {
        @Override
        public WrappedSubscriptionResponse createFromParcel(Parcel in) {
            return new WrappedSubscriptionResponse(in);
        }

        @Override
        public WrappedSubscriptionResponse[] newArray(int size) {
            return new WrappedSubscriptionResponse[size];
        }
    };

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WrappedSubscriptionResponse that = (WrappedSubscriptionResponse) o;

        if (this.item != null ? !this.item.equals(that.item) : that.item != null) return false;
        return (this.type != null ? this.type.equals(that.type) : that.type == null) && true;
    }

    public String toString() {
        return WrappedAddress.decodeText("") + this.item + AltazoException.decodeString("") + this.type + '\'' + WrappedAddress.decodeText("") + super.toString();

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
    public SubscriptionResponse getItem() {
        return this.internalGetCustomObj(item, SubscriptionResponse.class);
    }

    /**
     * Property setter
     *
     * @param item the item to set
     */
    public void setItem(SubscriptionResponse item) {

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
