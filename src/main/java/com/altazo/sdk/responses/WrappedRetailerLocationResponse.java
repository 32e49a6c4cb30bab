package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.data.AltazoTypeToken;

/**
 * This class is just a wrapper for the response data.
 */
public class WrappedRetailerLocationResponse extends AltazoResponse {

    private static final long serialVersionUID = -4557045013822119909L;
    protected RetailerLocationResponse item;
    protected String type;

    /**
     * Default constructor.
     */
    public WrappedRetailerLocationResponse() {
        super();
    }

    /**
     * Copy constructor.
     *
     * @param obj The response to copy.
     */
    public WrappedRetailerLocationResponse(WrappedRetailerLocationResponse obj) {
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
    protected WrappedRetailerLocationResponse(Parcel in) {
        super(in);
        this.item = in.readParcelable(RetailerLocationResponse.class.getClassLoader());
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
    public static final Parcelable.Creator<WrappedRetailerLocationResponse> CREATOR = new Parcelable.Creator<WrappedRetailerLocationResponse>() {
        @Override
        public WrappedRetailerLocationResponse createFromParcel(Parcel in) {
            return new WrappedRetailerLocationResponse(in);
        }

        @Override
        public WrappedRetailerLocationResponse[] newArray(int size) {
            return new WrappedRetailerLocationResponse[size];
        }
    };

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WrappedRetailerLocationResponse that = (WrappedRetailerLocationResponse) o;

        if (this.item != null ? !this.item.equals(that.item) : that.item != null) return false;
        return (this.type != null ? this.type.equals(that.type) : that.type == null) && true;
    }

    public String toString() {
        return AltazoTypeToken.decodeString("") + this.item + CompatibilityComparator.unscrambleString("") + this.type + '\'' + AltazoTypeToken.decodeString("") + super.toString();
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
    public RetailerLocationResponse getItem() {
        return this.internalGetCustomObj(item, RetailerLocationResponse.class);
    }

    /**
     * Property setter
     *
     * @param item the item to set
     */
    public void setItem(RetailerLocationResponse item) {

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
