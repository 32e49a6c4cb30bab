/*
 * Models an order as returned to the client: an id, description, three monetary figures, creation
 * and update timestamps, a short customer account and a list of OrderPaymentResponse payments,
 * layered on AltazoResponse. Instances are created empty, copied, or rebuilt from a Parcel, and
 * writeToParcel must emit fields in exactly the order the Parcel constructor reads them. Getters
 * route each field through an inherited internalGet helper picked by the field's kind, while
 * setters store the value as given; equals, hashCode and toString each include the superclass
 * result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 3256815192466779918L;

    /**
     * Boxed types let every field be null when no value was supplied; the Parcel code below keeps
     * that null through a round trip.
     */
    protected Long orderId;
    protected String description;
    protected Double amount;
    protected Double purchases;
    protected Double credits;
    protected Long created;
    protected Long updated;
    protected AccountShortResponse customer;
    protected List<OrderPaymentResponse> payments;

    public static final Creator<OrderResponse> CREATOR = new Creator<OrderResponse>() {
        @Override
        public OrderResponse createFromParcel(Parcel in) {
            return new OrderResponse(in);
        }

        @Override
        public OrderResponse[] newArray(int size) {
            return new OrderResponse[size];
        }
    };

    public OrderResponse() {
        super();
    }

    /**
     * Shallow copy: customer and the payments list are shared with source, so mutating them
     * through one instance affects both.
     */
    public OrderResponse(OrderResponse source) {
        super(source);
        this.orderId = source.orderId;
        this.description = source.description;
        this.amount = source.amount;
        this.purchases = source.purchases;
        this.credits = source.credits;
        this.created = source.created;
        this.updated = source.updated;
        this.customer = source.customer;
        this.payments = source.payments;
    }

    /**
     * Reads superclass data, then the nine fields in the order writeToParcel wrote them; any
     * mismatch shifts every later read and corrupts the object.
     */
    protected OrderResponse(Parcel in) {
        super(in);
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.description = in.readString();
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.purchases = (Double) in.readValue(Double.class.getClassLoader());
        this.credits = (Double) in.readValue(Double.class.getClassLoader());
        this.created = (Long) in.readValue(Long.class.getClassLoader());
        this.updated = (Long) in.readValue(Long.class.getClassLoader());
        // The AccountShortResponse class loader lets the parcel instantiate the class whose name
        // was stored with the nested object.
        this.customer = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.payments = in.createTypedArrayList(OrderPaymentResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue stores a type tag before the number, so a null Long or Double is written as a
        // null marker and comes back null instead of 0.
        dest.writeValue(orderId);
        dest.writeString(description);
        dest.writeValue(amount);
        dest.writeValue(purchases);
        dest.writeValue(credits);
        dest.writeValue(created);
        dest.writeValue(updated);
        // Flags are passed on so the nested customer writes itself under the same parcelling
        // context as this object.
        dest.writeParcelable(customer, flags);
        dest.writeTypedList(payments);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OrderResponse that = (OrderResponse) o;

        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        // Double.equals compares bit patterns, so NaN equals NaN here while 0.0 and -0.0 count as
        // different amounts; the same holds for purchases and credits.
        if (amount != null ? !amount.equals(that.amount) : that.amount != null)
            return false;
        if (purchases != null ? !purchases.equals(that.purchases) : that.purchases != null)
            return false;
        if (credits != null ? !credits.equals(that.credits) : that.credits != null)
            return false;
        if (created != null ? !created.equals(that.created) : that.created != null)
            return false;
        if (updated != null ? !updated.equals(that.updated) : that.updated != null)
            return false;
        if (customer != null ? !customer.equals(that.customer) : that.customer != null)
            return false;
        return payments != null ? payments.equals(that.payments) : that.payments == null;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds a field hash, null adding 0; with all nine fields
        // null the result is super.hashCode() times 31 to the ninth power, wrapping on int
        // overflow.
        int result = super.hashCode();
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (purchases != null ? purchases.hashCode() : 0);
        result = 31 * result + (credits != null ? credits.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        result = 31 * result + (customer != null ? customer.hashCode() : 0);
        result = 31 * result + (payments != null ? payments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderResponse{"
                + "orderId=" + orderId
                + ", description='" + description + '\''
                + ", amount=" + amount
                + ", purchases=" + purchases
                + ", credits=" + credits
                + ", created=" + created
                + ", updated=" + updated
                + ", customer=" + customer
                + ", payments=" + payments
                + "} " + super.toString();
    }

    public Long getOrderId() {
        // internalGetId and the other internalGet helpers come from the superclass, so any value
        // returned for a null field is decided there, not in this class.
        return internalGetId(orderId);
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getDescription() {
        return internalGetString(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getAmount() {
        return internalGetDouble(amount);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getPurchases() {
        return internalGetDouble(purchases);
    }

    public void setPurchases(Double purchases) {
        this.purchases = purchases;
    }

    public Double getCredits() {
        return internalGetDouble(credits);
    }

    public void setCredits(Double credits) {
        this.credits = credits;
    }

    public Long getCreated() {
        return internalGetTimestamp(created);
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getUpdated() {
        return internalGetTimestamp(updated);
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public AccountShortResponse getCustomer() {
        return internalGetCustomObj(customer, AccountShortResponse.class);
    }

    public void setCustomer(AccountShortResponse customer) {
        this.customer = customer;
    }

    public List<OrderPaymentResponse> getPayments() {
        return internalGetList(payments);
    }

    public void setPayments(List<OrderPaymentResponse> payments) {
        this.payments = payments;
    }
}
