/*
 * Wraps one ScheduledNotificationResponse with the AltazoResponse fields and supports both
 * parcelling and Java serialization. In the parcel the parent's fields come first and the item
 * last, and the protected constructor that CREATOR calls reads them back in that order. equals,
 * hashCode and toString all add the item to what the parent produces.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A response that wraps one ScheduledNotificationResponse
 */
public class WrappedScheduledNotificationResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Changing this value stops previously serialized instances from loading.
     */
    private static final long serialVersionUID = 7352116727109132934L;

    protected ScheduledNotificationResponse item;

    public static final Creator<WrappedScheduledNotificationResponse> CREATOR = new Creator<WrappedScheduledNotificationResponse>() {
        @Override
        public WrappedScheduledNotificationResponse createFromParcel(Parcel in) {
            return new WrappedScheduledNotificationResponse(in);
        }

        @Override
        public WrappedScheduledNotificationResponse[] newArray(int size) {
            return new WrappedScheduledNotificationResponse[size];
        }
    };

    public WrappedScheduledNotificationResponse() {
        super();
    }

    public WrappedScheduledNotificationResponse(WrappedScheduledNotificationResponse source) {
        super(source);
        // Shallow copy: both wrappers refer to the same item afterwards.
        this.item = source.item;
    }

    protected WrappedScheduledNotificationResponse(Parcel in) {
        super(in);
        // Must come after super(in). The class loader lets the item's class be resolved during
        // unparcelling.
        this.item = in.readParcelable(ScheduledNotificationResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's data; the Parcel constructor expects exactly this order.
        dest.writeParcelable(item, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WrappedScheduledNotificationResponse that = (WrappedScheduledNotificationResponse) o;

        // Equal only when both items are null or the items are equal.
        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For example, super hash 2 and item hash 6 give 31*2+6 = 68; a null item counts as 0.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WrappedScheduledNotificationResponse{"
                + "item=" + item
                + "} " + super.toString();
    }

    public ScheduledNotificationResponse getItem() {
        return internalGetCustomObj(item, ScheduledNotificationResponse.class);
    }

    public void setItem(ScheduledNotificationResponse item) {
        this.item = item;
    }
}
