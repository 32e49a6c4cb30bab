package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.helpers.FieldMapper;

import java.io.Serializable;

/**
 * This class is just a wrapper for the response data.
 */
public class WrappedScheduledNotificationFullResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -2701232001798562408L;
    protected ScheduledNotificationFullResponse item;
    protected String type;

    /**
     * Default constructor.
     */
    public WrappedScheduledNotificationFullResponse() {
        super();
    }

    /**
     * Copy constructor.
     *
     * @param obj The response to copy.
     */
    public WrappedScheduledNotificationFullResponse(WrappedScheduledNotificationFullResponse obj) {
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
    protected WrappedScheduledNotificationFullResponse(Parcel in) {
        super(in);
        this.item = in.readParcelable(ScheduledNotificationFullResponse.class.getClassLoader());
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
    public static final Parcelable.Creator<WrappedScheduledNotificationFullResponse> CREATOR = new Parcelable.Creator<WrappedScheduledNotificationFullResponse>() {
        @Override
        public WrappedScheduledNotificationFullResponse createFromParcel(Parcel in) {
            return new WrappedScheduledNotificationFullResponse(in);
        }

        @Override
        public WrappedScheduledNotificationFullResponse[] newArray(int size) {
            return new WrappedScheduledNotificationFullResponse[size];
        }
    };

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WrappedScheduledNotificationFullResponse)) return false;
        if (!super.equals(o)) return false;

        WrappedScheduledNotificationFullResponse that = (WrappedScheduledNotificationFullResponse) o;

        if (this.item != null ? !this.item.equals(that.item) : that.item != null) return false;
        return this.type != null ? this.type.equals(that.type) : that.type == null;
    }

    public String toString() {
        return FieldMapper.decodeString("") + this.item + ParamBuilder.xorDecode("") + this.type + '\'' + FieldMapper.decodeString("") + super.toString();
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
    public ScheduledNotificationFullResponse getItem() {
        return AltazoDataObject.internalGetCustomObj(item, ScheduledNotificationFullResponse.class);
    }

    /**
     * Property setter
     *
     * @param item the item to set
     */
    public void setItem(ScheduledNotificationFullResponse item) {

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
