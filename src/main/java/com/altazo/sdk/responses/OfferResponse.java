/*
 * Holds the full detail of an offer, adding address, audience, limit, pricing, redemption,
 * retailer and display fields to the fields inherited from OfferShortResponse. Gson's @Since and
 * @Until markers tie many fields to a range of API versions for JSON mapping. An Android Parcel
 * round trip works only because the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, superclass state first in both. Getters pass each raw field through
 * inherited internalGet* helpers instead of returning it directly, while setters store values as
 * given. equals, hashCode, toString, the copy constructor and the parcel code all cover the same
 * set of fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.enums.BarCodeType;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class OfferResponse extends OfferShortResponse  implements Serializable,Parcelable {

    /**
     * Fixed so that Java serialization of instances stays compatible as the class changes;
     * altering it makes earlier serialized forms fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8660437779018606949L;
    /**
     * Android finds this public static field named CREATOR when unparceling; createFromParcel
     * hands straight to the Parcel constructor, and newArray only allocates an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<OfferResponse> CREATOR = new Parcelable.Creator<OfferResponse>() {
        @Override
        public OfferResponse createFromParcel(Parcel in) {
            return new OfferResponse(in);
        }

        @Override
        public OfferResponse[] newArray(int size) {
            return new OfferResponse[size];
        }
    };
    
    /**
     * Carries no version marker, so Gson maps it whatever version it is configured with; the same
     * holds for details, discountPercentage, finePrint, redemptionCode and redemptionStatus.
     */
    protected String address;
    
    @Since(3.03)
    protected Integer audienceCount;
    
    /**
     * Starts as an empty list, but the Parcel constructor, the copy constructor and the setter can
     * each replace it with null or with a list shared with another object.
     */
    @Since(3.03)
    protected List<AudienceResponse> audiences = new ArrayList<>();
    
    @Since(3.04)
    protected Integer availableLimit;
    
    @Since(3.04)
    protected Integer availableLimitPerUser;
    
    @Since(3.03)
    protected List<CategoryResponse> categories = new ArrayList<>();
    
    protected String details;
    
    protected Double discountPercentage;
    
    @Since(3.03)
    protected List<FilterResponse> filters = new ArrayList<>();
    
    protected String finePrint;
    
    /**
     * Mapped only from version 3.15 on; transactionAudiences and ticketPriceType share this
     * threshold.
     */
    @Since(3.15)
    protected List<AudienceResponse> offerAudiences = new ArrayList<>();
    
    @Since(3.04)
    protected List<OfferShortResponse> offerLocations = new ArrayList<>();
    
    @Since(3.04)
    protected Double paymentFees;
    
    @Until(3.2)
    protected Integer purchaseLimit;
    
    @Until(3.2)
    protected Integer purchaseLimitPerUser;
    
    @Until(3.2)
    protected Integer purchasesRemaining;
    
    @Since(3.03)
    protected String qrCodeUrl;
    
    /**
     * Read and written last in the parcel, although equals, hashCode and toString handle it in
     * alphabetical position; only the parcel order matters for compatibility.
     */
    @Since(3.16)
    protected RecurringBillingResponse recurringBilling;
    
    protected String redemptionCode;
    
    @Until(3.2)
    protected Integer redemptionLimit;
    
    protected Integer redemptionStatus;
    
    @Until(3.2)
    protected Integer redemptionsRemaining;
    
    @Since(3.04)
    protected String retailerName;
    
    @Since(3.03)
    protected String retailerPhoneNumber;
    
    @Since(3.03)
    protected Boolean showRedeemed;
    
    @Since(3.03)
    protected Boolean showRemaining;
    
    /**
     * Held as a Long, and its getter passes -1L to the helper, unlike the Double price fields,
     * which mostly pass no second argument.
     */
    @Since(3.04)
    protected Long ticketPrice;
    
    @Since(3.15)
    protected String ticketPriceType;
    
    @Since(3.15)
    protected List<AudienceResponse> transactionAudiences = new ArrayList<>();
    
    @Until(3.2)
    protected Integer userRedemptionLimit;
    
    @Since(3.04)
    protected Integer usesRemaining;
    
    @Until(3.2)
    protected Double voucherPrice;
    
    @Since(3.03)
    protected Integer walletCount;
    
    /**
     * Leaves scalar and object fields null and the lists as the empty lists from their
     * initializers; Gson and similar mappers can create instances through this no-argument
     * constructor.
     */
    public OfferResponse(){
        
    }

    /**
     * Reads inherited state through super(in) first, then each field in the exact sequence
     * writeToParcel writes them. Adding, removing or reordering one read without the matching
     * write shifts every later value, which yields wrong data or a ClassCastException on the casts
     * below.
     */
    protected OfferResponse(Parcel in) {
        super(in);
        this.address = in.readString();
        // readValue restores the boxed type tagged by writeValue, so a null Integer comes back as
        // null instead of being forced to 0.
        this.audienceCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so list fields can be
        // null after unparceling even though their initializers are empty lists.
        this.audiences = in.createTypedArrayList(AudienceResponse.CREATOR);
        this.availableLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.availableLimitPerUser = (Integer) in.readValue(Integer.class.getClassLoader());
        this.categories = in.createTypedArrayList(CategoryResponse.CREATOR);
        this.details = in.readString();
        this.discountPercentage = (Double) in.readValue(Double.class.getClassLoader());
        this.filters = in.createTypedArrayList(FilterResponse.CREATOR);
        this.finePrint = in.readString();
        this.offerAudiences = in.createTypedArrayList(AudienceResponse.CREATOR);
        // Elements of this list are rebuilt with OfferShortResponse's creator, matching the
        // declared element type.
        this.offerLocations = in.createTypedArrayList(OfferShortResponse.CREATOR);
        this.paymentFees = (Double) in.readValue(Double.class.getClassLoader());
        this.purchaseLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.purchaseLimitPerUser = (Integer) in.readValue(Integer.class.getClassLoader());
        this.purchasesRemaining = (Integer) in.readValue(Integer.class.getClassLoader());
        this.qrCodeUrl = in.readString();
        this.redemptionCode = in.readString();
        this.redemptionLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.redemptionStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.redemptionsRemaining = (Integer) in.readValue(Integer.class.getClassLoader());
        this.retailerName = in.readString();
        this.retailerPhoneNumber = in.readString();
        this.showRedeemed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.showRemaining = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.ticketPrice = (Long) in.readValue(Long.class.getClassLoader());
        this.ticketPriceType = in.readString();
        this.transactionAudiences = in.createTypedArrayList(AudienceResponse.CREATOR);
        this.userRedemptionLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.usesRemaining = (Integer) in.readValue(Integer.class.getClassLoader());
        this.voucherPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.walletCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable uses the class loader to locate the nested object's creator; this read
        // must remain the last one, mirroring the final write in writeToParcel.
        this.recurringBilling = in.readParcelable(RecurringBillingResponse.class.getClassLoader());
    }
    
    /**
     * Shallow copy: the lists and the recurringBilling object are shared with other, so adding to
     * or removing from a list through one instance shows up in the other; strings and boxed
     * numbers are immutable, so sharing them raises no such issue.
     */
    public OfferResponse(OfferResponse other){
        super(other);
        this.address = other.address;
        this.audienceCount = other.audienceCount;
        this.audiences = other.audiences;
        this.availableLimit = other.availableLimit;
        this.availableLimitPerUser = other.availableLimitPerUser;
        this.categories = other.categories;
        this.details = other.details;
        this.discountPercentage = other.discountPercentage;
        this.filters = other.filters;
        this.finePrint = other.finePrint;
        this.offerAudiences = other.offerAudiences;
        this.offerLocations = other.offerLocations;
        this.paymentFees = other.paymentFees;
        this.purchaseLimit = other.purchaseLimit;
        this.purchaseLimitPerUser = other.purchaseLimitPerUser;
        this.purchasesRemaining = other.purchasesRemaining;
        this.qrCodeUrl = other.qrCodeUrl;
        this.redemptionCode = other.redemptionCode;
        this.redemptionLimit = other.redemptionLimit;
        this.redemptionStatus = other.redemptionStatus;
        this.redemptionsRemaining = other.redemptionsRemaining;
        this.retailerName = other.retailerName;
        this.retailerPhoneNumber = other.retailerPhoneNumber;
        this.showRedeemed = other.showRedeemed;
        this.showRemaining = other.showRemaining;
        this.ticketPrice = other.ticketPrice;
        this.ticketPriceType = other.ticketPriceType;
        this.transactionAudiences = other.transactionAudiences;
        this.userRedemptionLimit = other.userRedemptionLimit;
        this.usesRemaining = other.usesRemaining;
        this.voucherPrice = other.voucherPrice;
        this.walletCount = other.walletCount;
        this.recurringBilling = other.recurringBilling;
    }

    /**
     * Zero states that the flattened form contains no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    /**
     * Superclass fields must go first because the Parcel constructor calls super(in) before
     * reading its own. Boxed fields use writeValue, which writes a type tag before each value so
     * that null survives the round trip; a primitive writer such as writeInt could not represent
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.address);
        dest.writeValue(this.audienceCount);
        // writeTypedList writes each element through the element's own writeToParcel and records a
        // null list distinctly, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.audiences);
        dest.writeValue(this.availableLimit);
        dest.writeValue(this.availableLimitPerUser);
        dest.writeTypedList(this.categories);
        dest.writeString(this.details);
        dest.writeValue(this.discountPercentage);
        dest.writeTypedList(this.filters);
        dest.writeString(this.finePrint);
        dest.writeTypedList(this.offerAudiences);
        dest.writeTypedList(this.offerLocations);
        dest.writeValue(this.paymentFees);
        dest.writeValue(this.purchaseLimit);
        dest.writeValue(this.purchaseLimitPerUser);
        dest.writeValue(this.purchasesRemaining);
        dest.writeString(this.qrCodeUrl);
        dest.writeString(this.redemptionCode);
        dest.writeValue(this.redemptionLimit);
        dest.writeValue(this.redemptionStatus);
        dest.writeValue(this.redemptionsRemaining);
        dest.writeString(this.retailerName);
        dest.writeString(this.retailerPhoneNumber);
        dest.writeValue(this.showRedeemed);
        dest.writeValue(this.showRemaining);
        dest.writeValue(this.ticketPrice);
        dest.writeString(this.ticketPriceType);
        dest.writeTypedList(this.transactionAudiences);
        dest.writeValue(this.userRedemptionLimit);
        dest.writeValue(this.usesRemaining);
        dest.writeValue(this.voucherPrice);
        dest.writeValue(this.walletCount);
        // Passing flags on lets the nested object see the same write context as this object.
        dest.writeParcelable(recurringBilling, flags);
    }

    /**
     * Requires the exact same runtime class, so an OfferResponse never equals a plain
     * OfferShortResponse or an instance of a subclass, which keeps the relation symmetric.
     * super.equals checks inherited fields before any local field is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OfferResponse that = (OfferResponse) o;

        // Each check treats two nulls as equal and a null against a non-null value as unequal; for
        // lists this means an empty list and null differ, so an object whose null list went
        // through a parcel no longer equals one holding a fresh empty list.
        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        if (audienceCount != null ? !audienceCount.equals(that.audienceCount) : that.audienceCount != null)
            return false;
        // List equality is element by element in order, so the same audiences in a different order
        // make the objects unequal.
        if (audiences != null ? !audiences.equals(that.audiences) : that.audiences != null)
            return false;
        if (availableLimit != null ? !availableLimit.equals(that.availableLimit) : that.availableLimit != null)
            return false;
        if (availableLimitPerUser != null ? !availableLimitPerUser.equals(that.availableLimitPerUser) : that.availableLimitPerUser != null)
            return false;
        if (categories != null ? !categories.equals(that.categories) : that.categories != null)
            return false;
        if (details != null ? !details.equals(that.details) : that.details != null) return false;
        if (discountPercentage != null ? !discountPercentage.equals(that.discountPercentage) : that.discountPercentage != null)
            return false;
        if (filters != null ? !filters.equals(that.filters) : that.filters != null) return false;
        if (finePrint != null ? !finePrint.equals(that.finePrint) : that.finePrint != null) return false;
        if (offerAudiences != null ? !offerAudiences.equals(that.offerAudiences) : that.offerAudiences != null)
            return false;
        if (offerLocations != null ? !offerLocations.equals(that.offerLocations) : that.offerLocations != null)
            return false;
        if (paymentFees != null ? !paymentFees.equals(that.paymentFees) : that.paymentFees != null)
            return false;
        if (purchaseLimit != null ? !purchaseLimit.equals(that.purchaseLimit) : that.purchaseLimit != null)
            return false;
        if (purchaseLimitPerUser != null ? !purchaseLimitPerUser.equals(that.purchaseLimitPerUser) : that.purchaseLimitPerUser != null)
            return false;
        if (purchasesRemaining != null ? !purchasesRemaining.equals(that.purchasesRemaining) : that.purchasesRemaining != null)
            return false;
        if (qrCodeUrl != null ? !qrCodeUrl.equals(that.qrCodeUrl) : that.qrCodeUrl != null)
            return false;
        // Delegates to RecurringBillingResponse.equals, so this comparison is only as deep as that
        // class's own equals.
        if (recurringBilling != null ? !recurringBilling.equals(that.recurringBilling) : that.recurringBilling != null)
            return false;
        if (redemptionCode != null ? !redemptionCode.equals(that.redemptionCode) : that.redemptionCode != null)
            return false;
        if (redemptionLimit != null ? !redemptionLimit.equals(that.redemptionLimit) : that.redemptionLimit != null)
            return false;
        if (redemptionStatus != null ? !redemptionStatus.equals(that.redemptionStatus) : that.redemptionStatus != null)
            return false;
        if (redemptionsRemaining != null ? !redemptionsRemaining.equals(that.redemptionsRemaining) : that.redemptionsRemaining != null)
            return false;
        if (retailerName != null ? !retailerName.equals(that.retailerName) : that.retailerName != null)
            return false;
        if (retailerPhoneNumber != null ? !retailerPhoneNumber.equals(that.retailerPhoneNumber) : that.retailerPhoneNumber != null)
            return false;
        if (showRedeemed != null ? !showRedeemed.equals(that.showRedeemed) : that.showRedeemed != null)
            return false;
        if (showRemaining != null ? !showRemaining.equals(that.showRemaining) : that.showRemaining != null)
            return false;
        if (ticketPrice != null ? !ticketPrice.equals(that.ticketPrice) : that.ticketPrice != null)
            return false;
        if (ticketPriceType != null ? !ticketPriceType.equals(that.ticketPriceType) : that.ticketPriceType != null)
            return false;
        if (transactionAudiences != null ? !transactionAudiences.equals(that.transactionAudiences) : that.transactionAudiences != null)
            return false;
        if (userRedemptionLimit != null ? !userRedemptionLimit.equals(that.userRedemptionLimit) : that.userRedemptionLimit != null)
            return false;
        if (usesRemaining != null ? !usesRemaining.equals(that.usesRemaining) : that.usesRemaining != null)
            return false;
        if (voucherPrice != null ? !voucherPrice.equals(that.voucherPrice) : that.voucherPrice != null)
            return false;
        // The final field returns its comparison directly instead of falling through to a separate
        // return true.
        return walletCount != null ? walletCount.equals(that.walletCount) : that.walletCount == null;
    }

    /**
     * Starts from the superclass hash and folds in each field in turn as result = 31 * result +
     * fieldHash, counting null as 0. For example, a superclass hash of 7 followed by a null
     * address gives 31 * 7 + 0 = 217 before audienceCount is folded in. Overflow wraps silently in
     * int arithmetic. It uses exactly the fields equals compares, so equal objects hash equally;
     * changing a field after the object is placed in a HashSet or HashMap makes it unfindable
     * there.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (audienceCount != null ? audienceCount.hashCode() : 0);
        // A list's hash depends on its elements and their order, so it agrees with the list
        // comparison in equals.
        result = 31 * result + (audiences != null ? audiences.hashCode() : 0);
        result = 31 * result + (availableLimit != null ? availableLimit.hashCode() : 0);
        result = 31 * result + (availableLimitPerUser != null ? availableLimitPerUser.hashCode() : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (discountPercentage != null ? discountPercentage.hashCode() : 0);
        result = 31 * result + (filters != null ? filters.hashCode() : 0);
        result = 31 * result + (finePrint != null ? finePrint.hashCode() : 0);
        result = 31 * result + (offerAudiences != null ? offerAudiences.hashCode() : 0);
        result = 31 * result + (offerLocations != null ? offerLocations.hashCode() : 0);
        result = 31 * result + (paymentFees != null ? paymentFees.hashCode() : 0);
        result = 31 * result + (purchaseLimit != null ? purchaseLimit.hashCode() : 0);
        result = 31 * result + (purchaseLimitPerUser != null ? purchaseLimitPerUser.hashCode() : 0);
        result = 31 * result + (purchasesRemaining != null ? purchasesRemaining.hashCode() : 0);
        result = 31 * result + (qrCodeUrl != null ? qrCodeUrl.hashCode() : 0);
        result = 31 * result + (recurringBilling != null ? recurringBilling.hashCode() : 0);
        result = 31 * result + (redemptionCode != null ? redemptionCode.hashCode() : 0);
        result = 31 * result + (redemptionLimit != null ? redemptionLimit.hashCode() : 0);
        result = 31 * result + (redemptionStatus != null ? redemptionStatus.hashCode() : 0);
        result = 31 * result + (redemptionsRemaining != null ? redemptionsRemaining.hashCode() : 0);
        result = 31 * result + (retailerName != null ? retailerName.hashCode() : 0);
        result = 31 * result + (retailerPhoneNumber != null ? retailerPhoneNumber.hashCode() : 0);
        result = 31 * result + (showRedeemed != null ? showRedeemed.hashCode() : 0);
        result = 31 * result + (showRemaining != null ? showRemaining.hashCode() : 0);
        result = 31 * result + (ticketPrice != null ? ticketPrice.hashCode() : 0);
        result = 31 * result + (ticketPriceType != null ? ticketPriceType.hashCode() : 0);
        result = 31 * result + (transactionAudiences != null ? transactionAudiences.hashCode() : 0);
        result = 31 * result + (userRedemptionLimit != null ? userRedemptionLimit.hashCode() : 0);
        result = 31 * result + (usesRemaining != null ? usesRemaining.hashCode() : 0);
        result = 31 * result + (voucherPrice != null ? voucherPrice.hashCode() : 0);
        result = 31 * result + (walletCount != null ? walletCount.hashCode() : 0);
        return result;
    }

    /**
     * Appends each field in a fixed order, each one preceded by separator text returned by
     * PFEvent.decodeXorString or StringHelper.decodeString, alternating between the two. String
     * fields get a single-quote character after the value. Null fields print as "null" because
     * StringBuilder.append handles a null reference that way. The superclass's toString comes
     * last, so inherited fields appear after this class's own.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.address);
        sb.append('\'');
        sb.append(StringHelper.decodeString(""));
        sb.append(this.audienceCount);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.audiences);
        sb.append(StringHelper.decodeString(""));
        sb.append(this.availableLimit);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.availableLimitPerUser);
        sb.append(StringHelper.decodeString(""));
        sb.append(this.categories);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.details);
        sb.append('\'');
        sb.append(StringHelper.decodeString(""));
        sb.append(this.discountPercentage);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.filters);
        sb.append(StringHelper.decodeString(""));
        sb.append(this.finePrint);
        sb.append('\'');
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.offerAudiences);
        sb.append(StringHelper.decodeString(""));
        sb.append(this.offerLocations);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.paymentFees);
        sb.append(StringHelper.decodeString(""));
        sb.append(this.purchaseLimit);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.purchaseLimitPerUser);
        sb.append(StringHelper.decodeString(""));
        sb.append(this.purchasesRemaining);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.qrCodeUrl);
        sb.append('\'');
        sb.append(StringHelper.decodeString(""));
        sb.append(this.recurringBilling);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.redemptionCode);
        sb.append('\'');
        sb.append(StringHelper.decodeString(""));
        sb.append(this.redemptionLimit);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.redemptionStatus);
        sb.append(StringHelper.decodeString(""));
        sb.append(this.redemptionsRemaining);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.retailerName);
        sb.append('\'');
        sb.append(StringHelper.decodeString(""));
        sb.append(this.retailerPhoneNumber);
        sb.append('\'');
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.showRedeemed);
        sb.append(StringHelper.decodeString(""));
        sb.append(this.showRemaining);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.ticketPrice);
        sb.append(StringHelper.decodeString(""));
        sb.append(this.ticketPriceType);
        sb.append('\'');
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.transactionAudiences);
        sb.append(StringHelper.decodeString(""));
        sb.append(this.userRedemptionLimit);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.usesRemaining);
        sb.append(StringHelper.decodeString(""));
        sb.append(this.voucherPrice);
        sb.append(PFEvent.decodeXorString(""));
        sb.append(this.walletCount);
        sb.append(StringHelper.decodeString(""));
        // Appending super.toString() at the end, instead of the start, places inherited field text
        // after all local fields.
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Overrides inherited barcode accessors so that they read through the same helper path as this
     * class's fields. Each getter wraps the current field value in a new AtomicReference; the
     * wrapper keeps its own copy of the reference, so nothing the helper does with the wrapper can
     * reassign the field itself.
     */
    @Override
    public String getBarcodeEntry() {
        return internalGetString(new AtomicReference<>(this.barcodeEntry));
    }

    @Override
    public void setBarcodeEntry(String barcodeEntry) {
        // Stores the value as given; no check is applied on the way in, only on the way out
        // through the getter.
        this.barcodeEntry = barcodeEntry;
    }

    @Override
    public BarCodeType getBarcodeType() {
        // Passes BarCodeType.NULL to the enum helper as its second argument together with the
        // wrapped value.
        return internalGetEnum(new AtomicReference<>(this.barcodeType), BarCodeType.NULL);
    }

    @Override
    public void setBarcodeType(BarCodeType barcodeType) {
        this.barcodeType = barcodeType;
    }

    public String getAddress() {
        return internalGetString(new AtomicReference<>(this.address));
    }

    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Count and limit getters here use internalGetCountInt, whereas getAvailableLimitPerUser,
     * getPurchaseLimitPerUser and getRedemptionStatus use internalGetInteger; these are distinct
     * inherited helpers, so moving a getter from one to the other can change what callers receive.
     */
    public Integer getAudienceCount() {
        return internalGetCountInt(new AtomicReference<>(this.audienceCount));
    }

    public void setAudienceCount(Integer value) {
        this.audienceCount = value;
    }

    /**
     * The list getters all go through internalGetList with the wrapped field, including when the
     * field has been set to null by a setter or a parcel read.
     */
    public List<AudienceResponse> getAudiences() {
        return internalGetList(new AtomicReference<>(this.audiences));
    }

    public void setAudiences(List<AudienceResponse> value) {
        this.audiences = value;
    }

    public Integer getAvailableLimit() {
        return internalGetCountInt(new AtomicReference<>(this.availableLimit));
    }

    public void setAvailableLimit(Integer value) {
        this.availableLimit = value;
    }

    /**
     * The only Integer getter here that passes an explicit second argument, 0, to
     * internalGetInteger; getPurchaseLimitPerUser and getRedemptionStatus call the one-argument
     * form.
     */
    public Integer getAvailableLimitPerUser() {
        return internalGetInteger(new AtomicReference<>(this.availableLimitPerUser),0);
    }

    public void setAvailableLimitPerUser(Integer value) {
        this.availableLimitPerUser = value;
    }

    public List<CategoryResponse> getCategories() {
        return internalGetList(new AtomicReference<>(this.categories));
    }

    public void setCategories(List<CategoryResponse> value) {
        this.categories = value;
    }

    public String getDetails() {
        return internalGetString(new AtomicReference<>(this.details));
    }

    public void setDetails(String value) {
        this.details = value;
    }

    /**
     * Calls internalGetDouble with no second argument, as getPaymentFees does; getVoucherPrice
     * instead passes -1d.
     */
    public Double getDiscountPercentage() {
        return internalGetDouble(new AtomicReference<>(this.discountPercentage));
    }

    public void setDiscountPercentage(Double value) {
        this.discountPercentage = value;
    }

    public List<FilterResponse> getFilters() {
        return internalGetList(new AtomicReference<>(this.filters));
    }

    public void setFilters(List<FilterResponse> value) {
        this.filters = value;
    }

    public String getFinePrint() {
        return internalGetString(new AtomicReference<>(this.finePrint));
    }

    public void setFinePrint(String value) {
        this.finePrint = value;
    }

    public List<AudienceResponse> getOfferAudiences() {
        return internalGetList(new AtomicReference<>(this.offerAudiences));
    }

    public void setOfferAudiences(List<AudienceResponse> value) {
        this.offerAudiences = value;
    }

    public List<OfferShortResponse> getOfferLocations() {
        return internalGetList(new AtomicReference<>(this.offerLocations));
    }

    public void setOfferLocations(List<OfferShortResponse> value) {
        this.offerLocations = value;
    }

    public Double getPaymentFees() {
        return internalGetDouble(new AtomicReference<>(this.paymentFees));
    }

    public void setPaymentFees(Double value) {
        this.paymentFees = value;
    }

    /**
     * Backs a field that Gson maps only below version 3.2, so with a newer configured version the
     * field stays at whatever the constructor, a parcel or a setter left in it.
     */
    @Deprecated
    public Integer getPurchaseLimit() {
        return internalGetCountInt(new AtomicReference<>(this.purchaseLimit));
    }

    @Deprecated
    public void setPurchaseLimit(Integer value) {
        this.purchaseLimit = value;
    }

    @Deprecated
    public Integer getPurchaseLimitPerUser() {
        return internalGetInteger(new AtomicReference<>(this.purchaseLimitPerUser));
    }

    @Deprecated
    public void setPurchaseLimitPerUser(Integer value) {
        this.purchaseLimitPerUser = value;
    }

    @Deprecated
    public Integer getPurchasesRemaining() {
        return internalGetCountInt(new AtomicReference<>(this.purchasesRemaining));
    }

    @Deprecated
    public void setPurchasesRemaining(Integer value) {
        this.purchasesRemaining = value;
    }

    public String getQrCodeUrl() {
        return internalGetString(new AtomicReference<>(this.qrCodeUrl));
    }

    public void setQrCodeUrl(String value) {
        this.qrCodeUrl = value;
    }

    /**
     * Passes the RecurringBillingResponse class token along with the value, the one getter here
     * that goes through internalGetCustomObj.
     */
    public RecurringBillingResponse getRecurringBilling() {
        return internalGetCustomObj(new AtomicReference<>(this.recurringBilling), RecurringBillingResponse.class);
    }

    public void setRecurringBilling(RecurringBillingResponse value) {
        this.recurringBilling = value;
    }

    public String getRedemptionCode() {
        return internalGetString(new AtomicReference<>(this.redemptionCode));
    }

    public void setRedemptionCode(String value) {
        this.redemptionCode = value;
    }

    @Deprecated
    public Integer getRedemptionLimit() {
        return internalGetCountInt(new AtomicReference<>(this.redemptionLimit));
    }

    @Deprecated
    public void setRedemptionLimit(Integer value) {
        this.redemptionLimit = value;
    }

    public Integer getRedemptionStatus() {
        return internalGetInteger(new AtomicReference<>(this.redemptionStatus));
    }

    public void setRedemptionStatus(Integer value) {
        this.redemptionStatus = value;
    }

    @Deprecated
    public Integer getRedemptionsRemaining() {
        return internalGetCountInt(new AtomicReference<>(this.redemptionsRemaining));
    }

    @Deprecated
    public void setRedemptionsRemaining(Integer value) {
        this.redemptionsRemaining = value;
    }

    public String getRetailerName() {
        return internalGetString(new AtomicReference<>(this.retailerName));
    }

    public void setRetailerName(String value) {
        this.retailerName = value;
    }

    public String getRetailerPhoneNumber() {
        return internalGetString(new AtomicReference<>(this.retailerPhoneNumber));
    }

    public void setRetailerPhoneNumber(String value) {
        this.retailerPhoneNumber = value;
    }

    /**
     * Passes -1L to internalGetLong as its second argument; a caller comparing the result against
     * a price must keep that value in mind.
     */
    public Long getTicketPrice() {
        return internalGetLong(new AtomicReference<>(this.ticketPrice),-1L);
    }

    public void setTicketPrice(Long value) {
        this.ticketPrice = value;
    }

    public String getTicketPriceType() {
        return internalGetString(new AtomicReference<>(this.ticketPriceType));
    }

    public void setTicketPriceType(String value) {
        this.ticketPriceType = value;
    }

    public List<AudienceResponse> getTransactionAudiences() {
        return internalGetList(new AtomicReference<>(this.transactionAudiences));
    }

    public void setTransactionAudiences(List<AudienceResponse> value) {
        this.transactionAudiences = value;
    }

    @Deprecated
    public Integer getUserRedemptionLimit() {
        return internalGetCountInt(new AtomicReference<>(this.userRedemptionLimit));
    }

    @Deprecated
    public void setUserRedemptionLimit(Integer value) {
        this.userRedemptionLimit = value;
    }

    public Integer getUsesRemaining() {
        return internalGetCountInt(new AtomicReference<>(this.usesRemaining));
    }

    public void setUsesRemaining(Integer value) {
        this.usesRemaining = value;
    }

    @Deprecated
    public Double getVoucherPrice() {
        // Passes -1d to internalGetDouble as its second argument, unlike the other Double getters
        // in this class.
        return internalGetDouble(new AtomicReference<>(this.voucherPrice),-1d);
    }

    @Deprecated
    public void setVoucherPrice(Double value) {
        this.voucherPrice = value;
    }

    public Integer getWalletCount() {
        return internalGetCountInt(new AtomicReference<>(this.walletCount));
    }

    public void setWalletCount(Integer value) {
        this.walletCount = value;
    }
    
    /**
     * Setters for the two display flags store the Boolean as given, null included; the matching
     * getters further down wrap it through internalGetBoolean.
     */
    public void setShowRedeemed(Boolean value) {
        this.showRedeemed = value;
    }
    
    public void setShowRemaining(Boolean value) {
        this.showRemaining = value;
    }
    
    /**
     * The read accessors for the display flags are named showRedeemed() and showRemaining()
     * without a get prefix, unlike every other getter here, so tools that look for getX-style
     * properties will not pair them with their setters.
     */
    public Boolean showRedeemed() {
        return internalGetBoolean(new AtomicReference<>(this.showRedeemed));
    }
    
    public Boolean showRemaining() {
        return internalGetBoolean(new AtomicReference<>(this.showRemaining));
    }

}
