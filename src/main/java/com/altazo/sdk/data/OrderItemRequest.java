/*
 * Describes one item of an order on top of the fields inherited from AltazoDataObject: its type,
 * ids, custom type and id, location, quantity, amount, tax, reservation window and a message. The
 * object can be copied field by field and flattened into an Android Parcel, with the superclass
 * part first. It is compared and hashed on both the inherited state and its own fields. Getters
 * pass each raw field through an inherited internalGet helper, several with an extra argument.
 * equals, hashCode and toString work on the raw, possibly null, fields instead.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.OrderItemType;
import com.altazo.sdk.helpers.JsonHelp;

public class OrderItemRequest extends AltazoDataObject {

    private static final long serialVersionUID = -7228134343832887876L;

    /**
     * Fields are protected and nullable, so subclasses and classes in this package can read them
     * directly without going through the getter helpers.
     */
    protected OrderItemType orderItemType;

    protected Long orderItemId;

    protected String offerName;

    protected String orderCustomType;

    protected String orderCustomId;

    protected Long retailerLocationId;

    protected Integer quantity;

    protected Double amount;

    protected Double tax;

    /**
     * Both reservation bounds are plain Long values, and nothing here checks that the start comes
     * before the end.
     */
    protected Long reserveStartDate;

    protected Long reserveEndDate;

    protected String message;

    public OrderItemRequest() {
        super();
    }

    /**
     * Copies the inherited state through the superclass copy constructor, then shares this class's
     * immutable field values. A null source ends in NullPointerException by the first field read
     * here at the latest.
     */
    public OrderItemRequest(OrderItemRequest source) {
        super(source);
        orderItemType = source.orderItemType;
        orderItemId = source.orderItemId;
        offerName = source.offerName;
        orderCustomType = source.orderCustomType;
        orderCustomId = source.orderCustomId;
        retailerLocationId = source.retailerLocationId;
        quantity = source.quantity;
        amount = source.amount;
        tax = source.tax;
        reserveStartDate = source.reserveStartDate;
        reserveEndDate = source.reserveEndDate;
        message = source.message;
    }

    /**
     * super(in) must come first because writeToParcel writes the superclass data before this
     * class's fields.
     */
    protected OrderItemRequest(Parcel in) {
        super(in);
        // The enum travels as its ordinal, with -1 for null; for example, a stored 0 maps to the
        // first declared OrderItemType constant. Reordering or removing constants therefore
        // changes what existing parcels decode to, and an out-of-range ordinal throws
        // ArrayIndexOutOfBoundsException.
        int tmpOrderItemType = in.readInt();
        orderItemType = tmpOrderItemType == -1 ? null : OrderItemType.values()[tmpOrderItemType];
        orderItemId = (Long) in.readValue(Long.class.getClassLoader());
        orderCustomType = in.readString();
        orderCustomId = in.readString();
        retailerLocationId = (Long) in.readValue(Long.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        amount = (Double) in.readValue(Double.class.getClassLoader());
        reserveStartDate = (Long) in.readValue(Long.class.getClassLoader());
        reserveEndDate = (Long) in.readValue(Long.class.getClassLoader());
        message = in.readString();
        // offerName and tax are read last, after message, to match their position in writeToParcel
        // rather than their declaration order. A new field must be added at the same spot on both
        // sides.
        offerName = in.readString();
        tax = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Mirrors the read order of the Parcel constructor exactly.
        dest.writeInt(orderItemType == null ? -1 : orderItemType.ordinal());
        dest.writeValue(orderItemId);
        dest.writeString(orderCustomType);
        dest.writeString(orderCustomId);
        dest.writeValue(retailerLocationId);
        dest.writeValue(quantity);
        dest.writeValue(amount);
        dest.writeValue(reserveStartDate);
        dest.writeValue(reserveEndDate);
        dest.writeString(message);
        dest.writeString(offerName);
        dest.writeValue(tax);
    }

    @Override
    public String toString() {
        // Concatenates every own field between label pieces from the decodeString helpers, closes
        // the string fields with a single quote, and ends with the superclass's toString.
        return new StringBuilder().insert(0, AltazoApiCall.decodeString(""))
                .append(orderItemType).append(JsonHelp.decodeString("")).append(orderItemId)
                .append(AltazoApiCall.decodeString("")).append(offerName).append('\'')
                .append(JsonHelp.decodeString("")).append(orderCustomType).append('\'')
                .append(AltazoApiCall.decodeString("")).append(orderCustomId).append('\'')
                .append(JsonHelp.decodeString("")).append(retailerLocationId)
                .append(AltazoApiCall.decodeString("")).append(quantity).append(JsonHelp.decodeString(""))
                .append(amount).append(AltazoApiCall.decodeString("")).append(tax)
                .append(JsonHelp.decodeString("")).append(reserveStartDate)
                .append(AltazoApiCall.decodeString("")).append(reserveEndDate)
                .append(JsonHelp.decodeString("")).append(message).append('\'').append(AltazoApiCall.decodeString(""))
                .append(super.toString()).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Unlike a getClass check, instanceof lets a subclass instance compare equal when these
        // fields and whatever super.equals checks all match.
        if (!(o instanceof OrderItemRequest)) return false;
        if (!super.equals(o)) return false;

        OrderItemRequest that = (OrderItemRequest) o;

        // Enum constants are singletons, so reference comparison is correct here and also treats
        // two nulls as equal.
        if (orderItemType != that.orderItemType) return false;
        if (orderItemId != null ? !orderItemId.equals(that.orderItemId) : that.orderItemId != null) return false;
        if (offerName != null ? !offerName.equals(that.offerName) : that.offerName != null) return false;
        if (orderCustomType != null ? !orderCustomType.equals(that.orderCustomType) : that.orderCustomType != null)return false;
        if (orderCustomId != null ? !orderCustomId.equals(that.orderCustomId) : that.orderCustomId != null)
            return false;
        if (retailerLocationId != null ? !retailerLocationId.equals(that.retailerLocationId) : that.retailerLocationId != null) return false;
        if (quantity != null ? !quantity.equals(that.quantity) : that.quantity != null) return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (tax != null ? !tax.equals(that.tax) : that.tax != null) return false;
        if (reserveStartDate != null ? !reserveStartDate.equals(that.reserveStartDate) : that.reserveStartDate != null)
            return false;
        if (reserveEndDate != null ? !reserveEndDate.equals(that.reserveEndDate) : that.reserveEndDate != null)
            return false;
        return !(message != null ? !message.equals(that.message) : that.message != null);

    }

    @Override
    public int hashCode() {
        // Seeds the fold with super.hashCode so that objects equal under super.equals and these
        // fields hash alike. The enum contributes its identity-based hash, so the result can
        // change between runs of the process and should not be stored.
        int result = super.hashCode();
        result = 31 * result + (orderItemType != null ? orderItemType.hashCode() : 0);
        result = 31 * result + (orderItemId != null ? orderItemId.hashCode() : 0);
        result = 31 * result + (offerName != null ? offerName.hashCode() : 0);
        result = 31 * result + (orderCustomType != null ? orderCustomType.hashCode() : 0);
        result = 31 * result + (orderCustomId != null ? orderCustomId.hashCode() : 0);
        result = 31 * result + (retailerLocationId != null ? retailerLocationId.hashCode() : 0);
        result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (tax != null ? tax.hashCode() : 0);
        result = 31 * result + (reserveStartDate != null ? reserveStartDate.hashCode() : 0);
        result = 31 * result + (reserveEndDate != null ? reserveEndDate.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    public OrderItemType getOrderItemType() {
        // Passes OrderItemType.CUSTOM to the inherited helper alongside the raw field, which may
        // be null.
        return internalGetEnum(orderItemType, OrderItemType.CUSTOM);
    }

    public void setOrderItemType(OrderItemType orderItemType) {
        this.orderItemType = orderItemType;
    }

    public Long getOrderItemId() {
        return internalGetId(orderItemId);
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getOrderCustomType() {
        return internalGetString(orderCustomType);
    }

    public void setOrderCustomType(String orderCustomType) {
        this.orderCustomType = orderCustomType;
    }

    public String getOrderCustomId() {
        return internalGetString(orderCustomId);
    }

    public void setOrderCustomId(String orderCustomId) {
        this.orderCustomId = orderCustomId;
    }

    public Long getRetailerLocationId() {
        return internalGetId(retailerLocationId);
    }

    public void setRetailerLocationId(Long retailerLocationId) {
        this.retailerLocationId = retailerLocationId;
    }

    public Integer getQuantity() {
        // Quantity goes through internalGetInteger with 0 as the second argument; amount and tax
        // below pass -1.0 in the same way.
        return internalGetInteger(quantity, 0);
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getAmount() {
        return internalGetDouble(amount, -1.0d);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getTax() {
        return internalGetDouble(tax, -1.0d);
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Long getReserveStartDate() {
        return internalGetTimestamp(reserveStartDate);
    }

    public void setReserveStartDate(Long reservationStartDate) {
        this.reserveStartDate = reservationStartDate;
    }

    public Long getReserveEndDate() {
        return internalGetTimestamp(reserveEndDate);
    }

    public void setReserveEndDate(Long reservationEndDate) {
        this.reserveEndDate = reservationEndDate;
    }

    public String getMessage() {
        return internalGetString(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOfferName() {
        return internalGetString(offerName);
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    /**
     * Android rebuilds instances through this public static field; createFromParcel delegates to
     * the Parcel constructor, which restores the superclass part first.
     */
    public static final Parcelable.Creator<OrderItemRequest> CREATOR = new Parcelable.Creator<OrderItemRequest>() {

        @Override
        public OrderItemRequest createFromParcel(Parcel source) {
            return new OrderItemRequest(source);
        }

        @Override
        public OrderItemRequest[] newArray(int size) {
            return new OrderItemRequest[size];
        }
    };
}
