/*
 * Holds one payment of an order: a currency type plus lists of offer transactions and order item
 * requests, on top of whatever AltazoSimpleResponse carries. Instances are built empty, copied
 * from another, or rebuilt from a Parcel, and writeToParcel and the Parcel constructor must handle
 * fields in the same order, superclass data first. Getters pass fields through inherited
 * internalGet helpers, while setters store values as given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.OrderItemRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderPaymentResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 6234839328626352675L;

    protected String currencyType;
    protected List<OfferTransactionResponse> offerTransactions;
    protected List<OrderItemRequest> orderItems;

    public static final Creator<OrderPaymentResponse> CREATOR = new Creator<OrderPaymentResponse>() {
        @Override
        public OrderPaymentResponse createFromParcel(Parcel in) {
            return new OrderPaymentResponse(in);
        }

        @Override
        public OrderPaymentResponse[] newArray(int size) {
            return new OrderPaymentResponse[size];
        }
    };

    public OrderPaymentResponse() {
        super();
    }

    /**
     * Shallow copy: both lists are shared by reference with source, so adding to or removing from
     * a list through one instance shows in the other.
     */
    public OrderPaymentResponse(OrderPaymentResponse source) {
        super(source);
        this.currencyType = source.currencyType;
        this.offerTransactions = source.offerTransactions;
        this.orderItems = source.orderItems;
    }

    /**
     * Reads superclass data first, then currencyType, offerTransactions and orderItems, mirroring
     * writeToParcel; reordering either side misaligns every later read.
     */
    protected OrderPaymentResponse(Parcel in) {
        super(in);
        this.currencyType = in.readString();
        this.offerTransactions = in.createTypedArrayList(OfferTransactionResponse.CREATOR);
        this.orderItems = in.createTypedArrayList(OrderItemRequest.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(currencyType);
        // A null list is written as a -1 length, which createTypedArrayList reads back as null, so
        // a missing list stays null after a round trip rather than becoming empty.
        dest.writeTypedList(offerTransactions);
        dest.writeTypedList(orderItems);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass fields must match before this class compares its own three fields, each
        // null-safely.
        if (!super.equals(o)) return false;

        OrderPaymentResponse that = (OrderPaymentResponse) o;

        if (currencyType != null ? !currencyType.equals(that.currencyType) : that.currencyType != null)
            return false;
        if (offerTransactions != null ? !offerTransactions.equals(that.offerTransactions) : that.offerTransactions != null)
            return false;
        return orderItems != null ? orderItems.equals(that.orderItems) : that.orderItems == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with the 31 multiplier, null
        // counting as 0, so equal objects by equals get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (currencyType != null ? currencyType.hashCode() : 0);
        result = 31 * result + (offerTransactions != null ? offerTransactions.hashCode() : 0);
        result = 31 * result + (orderItems != null ? orderItems.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderPaymentResponse{"
                + "currencyType='" + currencyType + '\''
                + ", offerTransactions=" + offerTransactions
                + ", orderItems=" + orderItems
                + "} " + super.toString();
    }

    public String getCurrencyType() {
        return internalGetString(currencyType);
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public List<OfferTransactionResponse> getOfferTransactions() {
        return internalGetList(offerTransactions);
    }

    public void setOfferTransactions(List<OfferTransactionResponse> offerTransactions) {
        this.offerTransactions = offerTransactions;
    }

    public List<OrderItemRequest> getOrderItems() {
        return internalGetList(orderItems);
    }

    public void setOrderItems(List<OrderItemRequest> orderItems) {
        this.orderItems = orderItems;
    }
}
