/*
 * Models one offer transaction (ids, offer name and kinds, redemption code and status, four
 * amounts, creation, update and validity timestamps, plus nested payment and recurring-billing
 * responses) and keeps it transportable through Java serialization and Android Parcel. Values come
 * in through setters, the copy constructor or the Parcel constructor, and go out through getters
 * that wrap each field with an inherited internalGet* helper. writeToParcel and the Parcel
 * constructor share one fixed order after the parent's data. equals, hashCode and toString cover
 * the same 21 fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.SpecialOfferType;

import java.io.Serializable;

public class OfferTransactionResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -7620867170161274634L;

    /**
     * Every field is boxed and starts null. A field added here must also be handled in the copy
     * constructor, both parcel methods, equals, hashCode and toString, or copies and round trips
     * will drop it.
     */
    protected Long transactionId;
    protected Long offerId;
    protected String offerName;
    protected OfferType offerType;
    protected SpecialOfferType specialOfferType;
    protected String details;
    protected String image;
    protected String metaData;
    protected String redemptionCode;
    /**
     * Integer status, parceled as a tagged value through writeValue and readValue. Its getter uses
     * internalGetInteger.
     */
    protected Integer redemptionStatus;
    /**
     * Four Double amounts are parceled in the order fullPrice, discountPrice, ticketPrice,
     * purchaseAmount. Because they share a type, misordering them in either parcel method would
     * swap values without any error.
     */
    protected Double fullPrice;
    protected Double discountPrice;
    protected Double ticketPrice;
    protected Double purchaseAmount;
    protected Long billableEntityId;
    /**
     * transactionCreated, transactionUpdated, startDate and endDate are all returned through
     * internalGetTimestamp.
     */
    protected Long transactionCreated;
    protected Long transactionUpdated;
    protected Long startDate;
    protected Long endDate;
    /**
     * Nested Parcelable responses, each written with writeParcelable and restored with its own
     * class's class loader.
     */
    protected OrderPaymentResponse payment;
    protected RecurringBillingStatusResponse recurringBillingStatus;

    /**
     * Android finds this field by name to rebuild instances. Both methods must stay consistent
     * with the protected Parcel constructor.
     */
    public static final Creator<OfferTransactionResponse> CREATOR = new Creator<OfferTransactionResponse>() {
        @Override
        public OfferTransactionResponse createFromParcel(Parcel in) {
            return new OfferTransactionResponse(in);
        }

        @Override
        public OfferTransactionResponse[] newArray(int size) {
            return new OfferTransactionResponse[size];
        }
    };

    /**
     * Leaves all 21 fields null until setters or the other constructors fill them.
     */
    public OfferTransactionResponse() {
        super();
    }

    /**
     * Shallow copy: payment and recurringBillingStatus are shared by reference, so changing them
     * through one instance affects the other. Strings, boxed numbers and enums are immutable, so
     * sharing them is harmless.
     */
    public OfferTransactionResponse(OfferTransactionResponse source) {
        super(source);
        this.transactionId = source.transactionId;
        this.offerId = source.offerId;
        this.offerName = source.offerName;
        this.offerType = source.offerType;
        this.specialOfferType = source.specialOfferType;
        this.details = source.details;
        this.image = source.image;
        this.metaData = source.metaData;
        this.redemptionCode = source.redemptionCode;
        this.redemptionStatus = source.redemptionStatus;
        this.fullPrice = source.fullPrice;
        this.discountPrice = source.discountPrice;
        this.ticketPrice = source.ticketPrice;
        this.purchaseAmount = source.purchaseAmount;
        this.billableEntityId = source.billableEntityId;
        this.transactionCreated = source.transactionCreated;
        this.transactionUpdated = source.transactionUpdated;
        this.startDate = source.startDate;
        this.endDate = source.endDate;
        this.payment = source.payment;
        this.recurringBillingStatus = source.recurringBillingStatus;
    }

    /**
     * Mirrors writeToParcel step for step after super(in). Any read added, dropped or moved here
     * without the same change there misaligns every later field.
     */
    protected OfferTransactionResponse(Parcel in) {
        super(in);
        this.transactionId = (Long) in.readValue(Long.class.getClassLoader());
        this.offerId = (Long) in.readValue(Long.class.getClassLoader());
        this.offerName = in.readString();
        // -1 restores a null type, and any other number indexes OfferType.values(). For example, 1
        // gives the second constant; a number at or beyond the constant count throws
        // ArrayIndexOutOfBoundsException.
        int tmpOfferType = in.readInt();
        this.offerType = tmpOfferType == -1 ? null : OfferType.values()[tmpOfferType];
        int tmpSpecialOfferType = in.readInt();
        this.specialOfferType = tmpSpecialOfferType == -1 ? null : SpecialOfferType.values()[tmpSpecialOfferType];
        this.details = in.readString();
        this.image = in.readString();
        this.metaData = in.readString();
        this.redemptionCode = in.readString();
        // Restores the tagged value written by writeValue, giving null when null was written.
        this.redemptionStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fullPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.discountPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.ticketPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.purchaseAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.billableEntityId = (Long) in.readValue(Long.class.getClassLoader());
        this.transactionCreated = (Long) in.readValue(Long.class.getClassLoader());
        this.transactionUpdated = (Long) in.readValue(Long.class.getClassLoader());
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        // A null nested object reads back as null. Otherwise the class name written by
        // writeParcelable is resolved through the given class loader.
        this.payment = in.readParcelable(OrderPaymentResponse.class.getClassLoader());
        this.recurringBillingStatus = in.readParcelable(RecurringBillingStatusResponse.class.getClassLoader());
    }

    /**
     * Returning 0 declares that no file descriptors are in the parceled content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data is written first, matching super(in) being the first step of the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(transactionId);
        dest.writeValue(offerId);
        dest.writeString(offerName);
        // The ordinal makes the parcel depend on constant order: reordering OfferType or
        // SpecialOfferType changes how previously written parcels decode.
        dest.writeInt(offerType == null ? -1 : offerType.ordinal());
        dest.writeInt(specialOfferType == null ? -1 : specialOfferType.ordinal());
        dest.writeString(details);
        dest.writeString(image);
        dest.writeString(metaData);
        dest.writeString(redemptionCode);
        dest.writeValue(redemptionStatus);
        dest.writeValue(fullPrice);
        dest.writeValue(discountPrice);
        dest.writeValue(ticketPrice);
        dest.writeValue(purchaseAmount);
        dest.writeValue(billableEntityId);
        dest.writeValue(transactionCreated);
        dest.writeValue(transactionUpdated);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        // Flags are forwarded to the nested objects' own writeToParcel calls.
        dest.writeParcelable(payment, flags);
        dest.writeParcelable(recurringBillingStatus, flags);
    }

    /**
     * Requires an identical runtime class and equal parent state before comparing the 21 fields in
     * declaration order, returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OfferTransactionResponse that = (OfferTransactionResponse) o;

        if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null)
            return false;
        if (offerId != null ? !offerId.equals(that.offerId) : that.offerId != null)
            return false;
        if (offerName != null ? !offerName.equals(that.offerName) : that.offerName != null)
            return false;
        // Enum identity comparison also treats two nulls as equal.
        if (offerType != that.offerType) return false;
        if (specialOfferType != that.specialOfferType) return false;
        if (details != null ? !details.equals(that.details) : that.details != null)
            return false;
        if (image != null ? !image.equals(that.image) : that.image != null)
            return false;
        if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null)
            return false;
        if (redemptionCode != null ? !redemptionCode.equals(that.redemptionCode) : that.redemptionCode != null)
            return false;
        if (redemptionStatus != null ? !redemptionStatus.equals(that.redemptionStatus) : that.redemptionStatus != null)
            return false;
        // Double.equals compares bit patterns, so NaN equals NaN but 0.0 differs from -0.0 for
        // every amount.
        if (fullPrice != null ? !fullPrice.equals(that.fullPrice) : that.fullPrice != null)
            return false;
        if (discountPrice != null ? !discountPrice.equals(that.discountPrice) : that.discountPrice != null)
            return false;
        if (ticketPrice != null ? !ticketPrice.equals(that.ticketPrice) : that.ticketPrice != null)
            return false;
        if (purchaseAmount != null ? !purchaseAmount.equals(that.purchaseAmount) : that.purchaseAmount != null)
            return false;
        if (billableEntityId != null ? !billableEntityId.equals(that.billableEntityId) : that.billableEntityId != null)
            return false;
        if (transactionCreated != null ? !transactionCreated.equals(that.transactionCreated) : that.transactionCreated != null)
            return false;
        if (transactionUpdated != null ? !transactionUpdated.equals(that.transactionUpdated) : that.transactionUpdated != null)
            return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null)
            return false;
        // Equality of the nested responses is whatever OrderPaymentResponse.equals and
        // RecurringBillingStatusResponse.equals decide.
        if (payment != null ? !payment.equals(that.payment) : that.payment != null)
            return false;
        return recurringBillingStatus != null ? recurringBillingStatus.equals(that.recurringBillingStatus) : that.recurringBillingStatus == null;
    }

    /**
     * Folds the parent hash and each field with multiplier 31, using 0 for null, over the same
     * fields equals compares. int overflow simply wraps around. Enum hashes are identity-based, so
     * the result is not stable across runs.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (transactionId != null ? transactionId.hashCode() : 0);
        result = 31 * result + (offerId != null ? offerId.hashCode() : 0);
        result = 31 * result + (offerName != null ? offerName.hashCode() : 0);
        result = 31 * result + (offerType != null ? offerType.hashCode() : 0);
        result = 31 * result + (specialOfferType != null ? specialOfferType.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        result = 31 * result + (redemptionCode != null ? redemptionCode.hashCode() : 0);
        result = 31 * result + (redemptionStatus != null ? redemptionStatus.hashCode() : 0);
        result = 31 * result + (fullPrice != null ? fullPrice.hashCode() : 0);
        result = 31 * result + (discountPrice != null ? discountPrice.hashCode() : 0);
        result = 31 * result + (ticketPrice != null ? ticketPrice.hashCode() : 0);
        result = 31 * result + (purchaseAmount != null ? purchaseAmount.hashCode() : 0);
        result = 31 * result + (billableEntityId != null ? billableEntityId.hashCode() : 0);
        result = 31 * result + (transactionCreated != null ? transactionCreated.hashCode() : 0);
        result = 31 * result + (transactionUpdated != null ? transactionUpdated.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (payment != null ? payment.hashCode() : 0);
        result = 31 * result + (recurringBillingStatus != null ? recurringBillingStatus.hashCode() : 0);
        return result;
    }

    /**
     * Quoted string fields print null as 'null'. Nested payment and billing status use their own
     * toString, and the parent's text follows the closing brace.
     */
    @Override
    public String toString() {
        return "OfferTransactionResponse{"
                + "transactionId=" + transactionId
                + ", offerId=" + offerId
                + ", offerName='" + offerName + '\''
                + ", offerType=" + offerType
                + ", specialOfferType=" + specialOfferType
                + ", details='" + details + '\''
                + ", image='" + image + '\''
                + ", metaData='" + metaData + '\''
                + ", redemptionCode='" + redemptionCode + '\''
                + ", redemptionStatus=" + redemptionStatus
                + ", fullPrice=" + fullPrice
                + ", discountPrice=" + discountPrice
                + ", ticketPrice=" + ticketPrice
                + ", purchaseAmount=" + purchaseAmount
                + ", billableEntityId=" + billableEntityId
                + ", transactionCreated=" + transactionCreated
                + ", transactionUpdated=" + transactionUpdated
                + ", startDate=" + startDate
                + ", endDate=" + endDate
                + ", payment=" + payment
                + ", recurringBillingStatus=" + recurringBillingStatus
                + "} " + super.toString();
    }

    /**
     * Returns the stored id after passing it through the inherited internalGetId helper. Setters
     * store whatever they are given, without checks.
     */
    public Long getTransactionId() {
        return internalGetId(transactionId);
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public Long getOfferId() {
        return internalGetId(offerId);
    }

    public void setOfferId(Long offerId) {
        this.offerId = offerId;
    }

    public String getOfferName() {
        return internalGetString(offerName);
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    /**
     * internalGetEnum receives OfferType.NULL as its second argument. The raw field is what gets
     * parceled, so an unset type writes -1.
     */
    public OfferType getOfferType() {
        return internalGetEnum(offerType, OfferType.NULL);
    }

    public void setOfferType(OfferType offerType) {
        this.offerType = offerType;
    }

    public SpecialOfferType getSpecialOfferType() {
        return internalGetEnum(specialOfferType, SpecialOfferType.NULL);
    }

    public void setSpecialOfferType(SpecialOfferType specialOfferType) {
        this.specialOfferType = specialOfferType;
    }

    public String getDetails() {
        return internalGetString(details);
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getImage() {
        return internalGetString(image);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMetaData() {
        return internalGetString(metaData);
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getRedemptionCode() {
        return internalGetString(redemptionCode);
    }

    public void setRedemptionCode(String redemptionCode) {
        this.redemptionCode = redemptionCode;
    }

    /**
     * The only Integer field here, so it is the only getter using internalGetInteger.
     */
    public Integer getRedemptionStatus() {
        return internalGetInteger(redemptionStatus);
    }

    public void setRedemptionStatus(Integer redemptionStatus) {
        this.redemptionStatus = redemptionStatus;
    }

    public Double getFullPrice() {
        return internalGetDouble(fullPrice);
    }

    public void setFullPrice(Double fullPrice) {
        this.fullPrice = fullPrice;
    }

    public Double getDiscountPrice() {
        return internalGetDouble(discountPrice);
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Double getTicketPrice() {
        return internalGetDouble(ticketPrice);
    }

    public void setTicketPrice(Double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public Double getPurchaseAmount() {
        return internalGetDouble(purchaseAmount);
    }

    public void setPurchaseAmount(Double purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    /**
     * Uses internalGetId, like transactionId and offerId.
     */
    public Long getBillableEntityId() {
        return internalGetId(billableEntityId);
    }

    public void setBillableEntityId(Long billableEntityId) {
        this.billableEntityId = billableEntityId;
    }

    /**
     * transactionCreated goes through internalGetTimestamp, as do transactionUpdated, startDate
     * and endDate.
     */
    public Long getTransactionCreated() {
        return internalGetTimestamp(transactionCreated);
    }

    public void setTransactionCreated(Long transactionCreated) {
        this.transactionCreated = transactionCreated;
    }

    public Long getTransactionUpdated() {
        return internalGetTimestamp(transactionUpdated);
    }

    public void setTransactionUpdated(Long transactionUpdated) {
        this.transactionUpdated = transactionUpdated;
    }

    public Long getStartDate() {
        return internalGetTimestamp(startDate);
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return internalGetTimestamp(endDate);
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * internalGetCustomObj is given the stored reference and the OrderPaymentResponse class.
     */
    public OrderPaymentResponse getPayment() {
        return internalGetCustomObj(payment, OrderPaymentResponse.class);
    }

    public void setPayment(OrderPaymentResponse payment) {
        this.payment = payment;
    }

    public RecurringBillingStatusResponse getRecurringBillingStatus() {
        return internalGetCustomObj(recurringBillingStatus, RecurringBillingStatusResponse.class);
    }

    /**
     * Stores the caller's object by reference; later changes to it show through this response and
     * any shallow copies.
     */
    public void setRecurringBillingStatus(RecurringBillingStatusResponse recurringBillingStatus) {
        this.recurringBillingStatus = recurringBillingStatus;
    }
}
