/*
 * Holds a compact offer record (identifiers, name, offer kinds, prices, images, date ranges,
 * location and barcode) and moves it through Android Parcel and Java serialization. State lives in
 * protected, nullable, boxed fields. The Parcel constructor must read exactly the sequence
 * writeToParcel writes, each after the AltazoResponse parent's portion. Enums travel as ordinals,
 * with -1 standing for null. Getters pass each field through an inherited internalGet* helper,
 * while equals, hashCode, toString and parceling all work on the raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.BarCodeType;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.SpecialOfferType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfferShortResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 7846374949755830348L;

    /**
     * Fields are boxed so an absent value stays null instead of 0. All 24 appear in the copy
     * constructor, both parcel methods, equals, hashCode and toString, and a new field has to be
     * added to all six or copies and round trips will drop it.
     */
    protected Long offerId;
    protected Long offerLocationId;
    protected String offerName;
    protected OfferType offerType;
    protected SpecialOfferType specialOfferType;
    protected Double fullPrice;
    protected Double discountPrice;
    protected String image;
    protected String image1;
    /**
     * Parceled as a typed list of AssetResponse. writeTypedList records a null list as length -1,
     * and createTypedArrayList turns that back into null.
     */
    protected List<AssetResponse> images;
    /**
     * startDate and endDate are read back through internalGetTimestamp. redeemableStart and
     * redeemableEnd go through internalGetLong instead, although all four are Long.
     */
    protected Long startDate;
    protected Long endDate;
    protected Long redeemableStart;
    protected Long redeemableEnd;
    protected String locationName;
    /**
     * Nested Parcelable. writeParcelable records its class name so readParcelable can find the
     * matching CREATOR.
     */
    protected RetailerLocationResponse location;
    protected Double latitude;
    protected Double longitude;
    protected Long retailerId;
    protected Long retailerLocationId;
    protected Long responsibleAccountId;
    protected String metaData;
    protected String barcodeEntry;
    /**
     * Parceled as its ordinal, or -1 when null, like offerType and specialOfferType.
     */
    protected BarCodeType barcodeType;

    /**
     * Android finds this field by name. createFromParcel relies on the protected Parcel
     * constructor reading in writeToParcel's order.
     */
    public static final Creator<OfferShortResponse> CREATOR = new Creator<OfferShortResponse>() {
        @Override
        public OfferShortResponse createFromParcel(Parcel in) {
            return new OfferShortResponse(in);
        }

        @Override
        public OfferShortResponse[] newArray(int size) {
            return new OfferShortResponse[size];
        }
    };

    /**
     * Leaves every field of this class null. The getters then return whatever the internalGet*
     * helpers yield for null.
     */
    public OfferShortResponse() {
        super();
    }

    /**
     * Shallow copy. The images list and the location object are shared by reference, so changing
     * either through one instance shows through the other. Strings, boxed numbers and enums are
     * immutable, so sharing them has no effect.
     */
    public OfferShortResponse(OfferShortResponse source) {
        super(source);
        this.offerId = source.offerId;
        this.offerLocationId = source.offerLocationId;
        this.offerName = source.offerName;
        this.offerType = source.offerType;
        this.specialOfferType = source.specialOfferType;
        this.fullPrice = source.fullPrice;
        this.discountPrice = source.discountPrice;
        this.image = source.image;
        this.image1 = source.image1;
        this.images = source.images;
        this.startDate = source.startDate;
        this.endDate = source.endDate;
        this.redeemableStart = source.redeemableStart;
        this.redeemableEnd = source.redeemableEnd;
        this.locationName = source.locationName;
        this.location = source.location;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
        this.retailerId = source.retailerId;
        this.retailerLocationId = source.retailerLocationId;
        this.responsibleAccountId = source.responsibleAccountId;
        this.metaData = source.metaData;
        this.barcodeEntry = source.barcodeEntry;
        this.barcodeType = source.barcodeType;
    }

    /**
     * Reads in exactly the order writeToParcel writes, with the parent's portion first. Inserting,
     * removing or reordering one read shifts every later value and misreads the rest of the
     * parcel.
     */
    protected OfferShortResponse(Parcel in) {
        super(in);
        // readValue returns the boxed Long, or null when writeValue was given null; the type tag
        // written before each value tells it which.
        this.offerId = (Long) in.readValue(Long.class.getClassLoader());
        this.offerLocationId = (Long) in.readValue(Long.class.getClassLoader());
        this.offerName = in.readString();
        // Ordinal decoding: -1 restores null, and 0 restores OfferType.values()[0]. A stored
        // number outside the current enum's range throws ArrayIndexOutOfBoundsException, and
        // reordering the enum's constants changes what stored ordinals mean.
        int tmpOfferType = in.readInt();
        this.offerType = tmpOfferType == -1 ? null : OfferType.values()[tmpOfferType];
        int tmpSpecialOfferType = in.readInt();
        this.specialOfferType = tmpSpecialOfferType == -1 ? null : SpecialOfferType.values()[tmpSpecialOfferType];
        this.fullPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.discountPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.image = in.readString();
        this.image1 = in.readString();
        // A list written with length -1 comes back as null. An empty list comes back as an empty
        // ArrayList.
        this.images = in.createTypedArrayList(AssetResponse.CREATOR);
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.redeemableStart = (Long) in.readValue(Long.class.getClassLoader());
        this.redeemableEnd = (Long) in.readValue(Long.class.getClassLoader());
        this.locationName = in.readString();
        // Uses RetailerLocationResponse's class loader to resolve the class name written by
        // writeParcelable. A location written as null reads back as null.
        this.location = in.readParcelable(RetailerLocationResponse.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.retailerId = (Long) in.readValue(Long.class.getClassLoader());
        this.retailerLocationId = (Long) in.readValue(Long.class.getClassLoader());
        this.responsibleAccountId = (Long) in.readValue(Long.class.getClassLoader());
        this.metaData = in.readString();
        this.barcodeEntry = in.readString();
        // Same -1-for-null ordinal scheme as offerType. It is the last value read, so it must stay
        // last in writeToParcel too.
        int tmpBarcodeType = in.readInt();
        this.barcodeType = tmpBarcodeType == -1 ? null : BarCodeType.values()[tmpBarcodeType];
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
        // Parent fields go first so that super(in) in the Parcel constructor consumes them before
        // this class's reads begin.
        super.writeToParcel(dest, flags);
        dest.writeValue(offerId);
        dest.writeValue(offerLocationId);
        dest.writeString(offerName);
        // Worked example: a null offerType writes -1. A constant at ordinal 3 writes 3, which
        // reads back as OfferType.values()[3].
        dest.writeInt(offerType == null ? -1 : offerType.ordinal());
        dest.writeInt(specialOfferType == null ? -1 : specialOfferType.ordinal());
        dest.writeValue(fullPrice);
        dest.writeValue(discountPrice);
        dest.writeString(image);
        dest.writeString(image1);
        // A null images list is written as length -1, which the Parcel constructor reads back as
        // null.
        dest.writeTypedList(images);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(redeemableStart);
        dest.writeValue(redeemableEnd);
        dest.writeString(locationName);
        // Passes the caller's flags on to the nested location's own writeToParcel.
        dest.writeParcelable(location, flags);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(retailerId);
        dest.writeValue(retailerLocationId);
        dest.writeValue(responsibleAccountId);
        dest.writeString(metaData);
        dest.writeString(barcodeEntry);
        dest.writeInt(barcodeType == null ? -1 : barcodeType.ordinal());
    }

    /**
     * Requires the same runtime class, so a subclass instance is never equal to a plain
     * OfferShortResponse. Parent state is compared first through super.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OfferShortResponse that = (OfferShortResponse) o;

        if (offerId != null ? !offerId.equals(that.offerId) : that.offerId != null)
            return false;
        if (offerLocationId != null ? !offerLocationId.equals(that.offerLocationId) : that.offerLocationId != null)
            return false;
        if (offerName != null ? !offerName.equals(that.offerName) : that.offerName != null)
            return false;
        // Enums are compared by identity, which also treats two nulls as equal.
        if (offerType != that.offerType) return false;
        if (specialOfferType != that.specialOfferType) return false;
        // Double.equals compares bit patterns: two NaN prices count as equal, while 0.0 and -0.0
        // do not.
        if (fullPrice != null ? !fullPrice.equals(that.fullPrice) : that.fullPrice != null)
            return false;
        if (discountPrice != null ? !discountPrice.equals(that.discountPrice) : that.discountPrice != null)
            return false;
        if (image != null ? !image.equals(that.image) : that.image != null)
            return false;
        if (image1 != null ? !image1.equals(that.image1) : that.image1 != null)
            return false;
        // List equality is element by element in order, so it relies on AssetResponse.equals and
        // on both lists having the same sequence.
        if (images != null ? !images.equals(that.images) : that.images != null)
            return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null)
            return false;
        if (redeemableStart != null ? !redeemableStart.equals(that.redeemableStart) : that.redeemableStart != null)
            return false;
        if (redeemableEnd != null ? !redeemableEnd.equals(that.redeemableEnd) : that.redeemableEnd != null)
            return false;
        if (locationName != null ? !locationName.equals(that.locationName) : that.locationName != null)
            return false;
        // Decided by RetailerLocationResponse.equals on the two nested objects.
        if (location != null ? !location.equals(that.location) : that.location != null)
            return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        if (retailerId != null ? !retailerId.equals(that.retailerId) : that.retailerId != null)
            return false;
        if (retailerLocationId != null ? !retailerLocationId.equals(that.retailerLocationId) : that.retailerLocationId != null)
            return false;
        if (responsibleAccountId != null ? !responsibleAccountId.equals(that.responsibleAccountId) : that.responsibleAccountId != null)
            return false;
        if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null)
            return false;
        if (barcodeEntry != null ? !barcodeEntry.equals(that.barcodeEntry) : that.barcodeEntry != null)
            return false;
        return barcodeType == that.barcodeType;
    }

    /**
     * Starts from the parent hash and folds in each field as result = 31 * result + h, using 0 for
     * null and the same fields equals compares, so equal objects hash equally. Enum hashCode is
     * identity-based, so the number differs between runs and must not be stored.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (offerId != null ? offerId.hashCode() : 0);
        result = 31 * result + (offerLocationId != null ? offerLocationId.hashCode() : 0);
        result = 31 * result + (offerName != null ? offerName.hashCode() : 0);
        result = 31 * result + (offerType != null ? offerType.hashCode() : 0);
        result = 31 * result + (specialOfferType != null ? specialOfferType.hashCode() : 0);
        result = 31 * result + (fullPrice != null ? fullPrice.hashCode() : 0);
        result = 31 * result + (discountPrice != null ? discountPrice.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (image1 != null ? image1.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (redeemableStart != null ? redeemableStart.hashCode() : 0);
        result = 31 * result + (redeemableEnd != null ? redeemableEnd.hashCode() : 0);
        result = 31 * result + (locationName != null ? locationName.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (retailerId != null ? retailerId.hashCode() : 0);
        result = 31 * result + (retailerLocationId != null ? retailerLocationId.hashCode() : 0);
        result = 31 * result + (responsibleAccountId != null ? responsibleAccountId.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        result = 31 * result + (barcodeEntry != null ? barcodeEntry.hashCode() : 0);
        result = 31 * result + (barcodeType != null ? barcodeType.hashCode() : 0);
        return result;
    }

    /**
     * String fields are wrapped in quotes, so a null shows as 'null'. images and location use
     * their own toString, and the parent's string is appended after the closing brace.
     */
    @Override
    public String toString() {
        return "OfferShortResponse{"
                + "offerId=" + offerId
                + ", offerLocationId=" + offerLocationId
                + ", offerName='" + offerName + '\''
                + ", offerType=" + offerType
                + ", specialOfferType=" + specialOfferType
                + ", fullPrice=" + fullPrice
                + ", discountPrice=" + discountPrice
                + ", image='" + image + '\''
                + ", image1='" + image1 + '\''
                + ", images=" + images
                + ", startDate=" + startDate
                + ", endDate=" + endDate
                + ", redeemableStart=" + redeemableStart
                + ", redeemableEnd=" + redeemableEnd
                + ", locationName='" + locationName + '\''
                + ", location=" + location
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", retailerId=" + retailerId
                + ", retailerLocationId=" + retailerLocationId
                + ", responsibleAccountId=" + responsibleAccountId
                + ", metaData='" + metaData + '\''
                + ", barcodeEntry='" + barcodeEntry + '\''
                + ", barcodeType=" + barcodeType
                + "} " + super.toString();
    }

    /**
     * Returns the stored id after passing it through the inherited internalGetId helper. Setters
     * store values as given, without checks.
     */
    public Long getOfferId() {
        return internalGetId(offerId);
    }

    public void setOfferId(Long offerId) {
        this.offerId = offerId;
    }

    public Long getOfferLocationId() {
        return internalGetId(offerLocationId);
    }

    public void setOfferLocationId(Long offerLocationId) {
        this.offerLocationId = offerLocationId;
    }

    public String getOfferName() {
        return internalGetString(offerName);
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    /**
     * internalGetEnum is given OfferType.NULL as its second argument. The raw field, not that
     * constant, is what gets parceled, so an unset type writes -1.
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

    /**
     * Prices are returned through internalGetDouble, while equals and hashCode use the raw Double.
     */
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

    public String getImage() {
        return internalGetString(image);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage1() {
        return internalGetString(image1);
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    /**
     * setImages keeps the caller's list by reference, so later changes to that list show up here
     * and in any copies.
     */
    public List<AssetResponse> getImages() {
        return internalGetList(images);
    }

    public void setImages(List<AssetResponse> images) {
        this.images = images;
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
     * Goes through internalGetLong, unlike getStartDate and getEndDate, which use
     * internalGetTimestamp.
     */
    public Long getRedeemableStart() {
        return internalGetLong(redeemableStart);
    }

    public void setRedeemableStart(Long redeemableStart) {
        this.redeemableStart = redeemableStart;
    }

    public Long getRedeemableEnd() {
        return internalGetLong(redeemableEnd);
    }

    public void setRedeemableEnd(Long redeemableEnd) {
        this.redeemableEnd = redeemableEnd;
    }

    public String getLocationName() {
        return internalGetString(locationName);
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * internalGetCustomObj receives the stored reference together with the
     * RetailerLocationResponse class.
     */
    public RetailerLocationResponse getLocation() {
        return internalGetCustomObj(location, RetailerLocationResponse.class);
    }

    public void setLocation(RetailerLocationResponse location) {
        this.location = location;
    }

    public Double getLatitude() {
        return internalGetDouble(latitude);
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return internalGetDouble(longitude);
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * retailerId, retailerLocationId and responsibleAccountId all go through internalGetId, the
     * same as offerId.
     */
    public Long getRetailerId() {
        return internalGetId(retailerId);
    }

    public void setRetailerId(Long retailerId) {
        this.retailerId = retailerId;
    }

    public Long getRetailerLocationId() {
        return internalGetId(retailerLocationId);
    }

    public void setRetailerLocationId(Long retailerLocationId) {
        this.retailerLocationId = retailerLocationId;
    }

    public Long getResponsibleAccountId() {
        return internalGetId(responsibleAccountId);
    }

    public void setResponsibleAccountId(Long responsibleAccountId) {
        this.responsibleAccountId = responsibleAccountId;
    }

    public String getMetaData() {
        return internalGetString(metaData);
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getBarcodeEntry() {
        return internalGetString(barcodeEntry);
    }

    public void setBarcodeEntry(String barcodeEntry) {
        this.barcodeEntry = barcodeEntry;
    }

    /**
     * internalGetEnum is given BarCodeType.NULL as its second argument, the same pattern as the
     * two offer-type getters.
     */
    public BarCodeType getBarcodeType() {
        return internalGetEnum(barcodeType, BarCodeType.NULL);
    }

    public void setBarcodeType(BarCodeType barcodeType) {
        this.barcodeType = barcodeType;
    }
}
