/*
 * Holds one offer's data as read from the service, and moves it between Gson parsing, Android
 * Parcels and plain Java copies and comparisons. Gson fills the protected fields directly, and its
 * @Since markers let a Gson instance set to an older version skip newer fields. Getters hand each
 * raw field to an inherited helper chosen by the field's kind (timestamp, count, id, long, double,
 * string, boolean, list or enum). The copy constructor, equals, hashCode, writeToParcel, the
 * Parcel constructor and toString all go through every field in the same order. That order is
 * mostly alphabetical, with ticketsRewardType last. A new field has to be added to each of them,
 * and the Parcel write and read must keep matching order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;

import com.google.gson.annotations.Since;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.enums.SpecialOfferType;

import java.util.List;
import java.util.Objects;

/**
 * Extends AltazoSimpleResponse. The copy constructor, equals, writeToParcel, the Parcel
 * constructor and toString each call the superclass version first, so the superclass part always
 * comes before this class's fields. A subclass that calls super.writeToParcel therefore has its
 * own fields come after this whole layout.
 */
public class BaseOfferResponse extends AltazoSimpleResponse {

    /**
     * Fixes the Java serialization identity of this class. If the class is serialized, changing
     * this number makes instances written before the change unreadable, even when the fields are
     * the same.
     */
    private static final long serialVersionUID = 3401774878856152799L;

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel, and it delegates to the protected Parcel constructor. A subclass needs its own
     * CREATOR. Otherwise unparceling through this one builds a plain BaseOfferResponse and never
     * reads the subclass's fields.
     */
    public static final Creator<BaseOfferResponse> CREATOR = new Creator<BaseOfferResponse>() {
        @Override
        public BaseOfferResponse createFromParcel(Parcel in) {
            return new BaseOfferResponse(in);
        }

        @Override
        public BaseOfferResponse[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator requires
            // when typed arrays are read.
            return new BaseOfferResponse[size];
        }
    };

    protected String title;
    protected String details;
    protected String image1;
    protected String image2;
    protected String image3;
    protected String image4;
    protected String image5;
    protected String image;
    protected String offerType;

    /**
     * When Gson is built with setVersion below 3.02, this field is skipped in both parsing and
     * writing, so it stays null. With no version set, Gson includes every field, whatever its
     * marker.
     */
    @Since(3.02)
    protected Long activated;

    @Since(3.02)
    protected Long expiration;

    /**
     * Kept as a boxed Boolean so that "absent" stays separate from false in equals, hashCode and
     * the Parcel. It is read through isActive rather than a getActive method.
     */
    @Since(2.2)
    protected Boolean active;

    @Since(3.03)
    protected String subTitle;

    /**
     * The list elements are written with writeTypedList and read with AssetResponse.CREATOR, so
     * AssetResponse must stay Parcelable for parcelling to work.
     */
    @Since(3.02)
    protected List<AssetResponse> images;

    @Since(3.04)
    protected String publisher;

    @Since(3.04)
    protected Long redeemableStart;

    @Since(3.04)
    protected Long redeemableEnd;

    /**
     * The prices are boxed Doubles. Their getters pass -1.0 to the helper, unlike the count and
     * timestamp getters.
     */
    @Since(3.04)
    protected Double fullPrice;

    @Since(3.04)
    protected Double discountPrice;

    /**
     * The count fields here are Integer, while the ones from likeCount onward are Long. The Parcel
     * constructor casts each readValue result to the declared type, so a change to a field's boxed
     * type must also change that cast.
     */
    @Since(3.04)
    protected Integer addedLimit;

    @Since(3.04)
    protected Integer addedCount;

    @Since(3.04)
    protected Integer removedCount;

    @Since(3.04)
    protected Integer usedCount;

    @Since(3.04)
    protected Integer viewedCount;

    @Since(3.04)
    protected Integer clickedCount;

    /**
     * Treated as a timestamp, like activated, expiration and the two redeemable bounds: its getter
     * uses internalGetTimestamp.
     */
    @Since(3.14)
    protected Long deleted;

    @Since(3.141)
    protected String offerVisibility;

    @Since(3.04)
    protected String subDetails;

    @Since(3.04)
    protected String externalUrl;

    @Since(3.05)
    protected String externalRedeemOptions;

    protected String barcode;

    protected Boolean favorite;

    /**
     * In the Parcel this enum is stored by ordinal, not by name. Reordering the SpecialOfferType
     * constants therefore changes which constant a written ordinal maps back to.
     */
    @Since(3.13)
    protected SpecialOfferType specialOfferType;

    @Since(3.13)
    protected Long ticketsReward;

    /**
     * Private, unlike the other fields, so subclasses can reach it only through
     * getTicketsRewardType and setTicketsRewardType. It is the last field in every walk: the copy
     * constructor, equals, hashCode, the Parcel methods and toString.
     */
    @Since(3.15)
    private String ticketsRewardType;

    /**
     * These social counters are Long, while the earlier usage counters are Integer.
     * internalGetCount is called with both types.
     */
    @Since(3.13)
    protected Long likeCount;

    @Since(3.13)
    protected Long dislikeCount;

    @Since(3.13)
    protected Long noteCount;

    @Since(3.13)
    protected Long favoriteCount;

    @Since(3.14)
    protected Long responsibleAccountId;

    @Since(3.14)
    protected Long billableEntityId;

    @Since(3.15)
    protected Long flagCount;

    @Since(3.15)
    protected String availabilitySummary;

    /**
     * Read through internalGetLong with -1L, not through internalGetCount like flagCount. The two
     * flag fields may therefore come back differently when unset.
     */
    @Since(3.15)
    protected Long flagThreshold;

    /**
     * Each getter returns the field after passing it through an inherited helper. The setters
     * assign the raw value, so a getter may not return exactly what was set.
     */
    public Long getActivated() {

        return internalGetTimestamp(activated);
    }

    public void setActivated(Long activated) {

        this.activated = activated;
    }

    /**
     * internalGetCount takes the Integer fields here and the Long fields such as likeCount. The
     * overload is chosen by the field's declared type.
     */
    public Integer getAddedCount() {

        return internalGetCount(addedCount);
    }

    public void setAddedCount(Integer addedCount) {

        this.addedCount = addedCount;
    }

    public Integer getAddedLimit() {

        return internalGetCount(addedLimit);
    }

    public void setAddedLimit(Integer addedLimit) {

        this.addedLimit = addedLimit;
    }

    public String getAvailabilitySummary() {

        return internalGetString(availabilitySummary);
    }

    public void setAvailabilitySummary(String availabilitySummary) {

        this.availabilitySummary = availabilitySummary;
    }

    public String getBarcode() {

        return internalGetString(barcode);
    }

    public void setBarcode(String barcode) {

        this.barcode = barcode;
    }

    /**
     * The two id fields, billableEntityId and responsibleAccountId, share internalGetId.
     */
    public Long getBillableEntityId() {

        return internalGetId(billableEntityId);
    }

    public void setBillableEntityId(Long billableEntityId) {

        this.billableEntityId = billableEntityId;
    }

    public Integer getClickedCount() {

        return internalGetCount(clickedCount);
    }

    public void setClickedCount(Integer clickedCount) {

        this.clickedCount = clickedCount;
    }

    public Long getDeleted() {

        return internalGetTimestamp(deleted);
    }

    public void setDeleted(Long deleted) {

        this.deleted = deleted;
    }

    public String getDetails() {

        return internalGetString(details);
    }

    public void setDetails(String details) {

        this.details = details;
    }

    /**
     * Passes -1.0 alongside the field, the same second argument getFullPrice uses.
     */
    public Double getDiscountPrice() {

        return internalGetDouble(discountPrice, Double.valueOf(-1.0));
    }

    public void setDiscountPrice(Double discountPrice) {

        this.discountPrice = discountPrice;
    }

    public Long getDislikeCount() {

        return internalGetCount(dislikeCount);
    }

    public void setDislikeCount(Long dislikeCount) {

        this.dislikeCount = dislikeCount;
    }

    public Long getExpiration() {

        return internalGetTimestamp(expiration);
    }

    public void setExpiration(Long expiration) {

        this.expiration = expiration;
    }

    public String getExternalRedeemOptions() {

        return internalGetString(externalRedeemOptions);
    }

    public void setExternalRedeemOptions(String externalRedeemOptions) {

        this.externalRedeemOptions = externalRedeemOptions;
    }

    public String getExternalUrl() {

        return internalGetString(externalUrl);
    }

    public void setExternalUrl(String externalUrl) {

        this.externalUrl = externalUrl;
    }

    public Long getFavoriteCount() {

        return internalGetCount(favoriteCount);
    }

    public void setFavoriteCount(Long favoriteCount) {

        this.favoriteCount = favoriteCount;
    }

    public Long getFlagCount() {

        return internalGetCount(flagCount);
    }

    public void setFlagCount(Long flagCount) {

        this.flagCount = flagCount;
    }

    /**
     * Unlike the other Long counters, this passes an explicit -1L to internalGetLong.
     */
    public Long getFlagThreshold() {

        return internalGetLong(flagThreshold, Long.valueOf(-1L));
    }

    public void setFlagThreshold(Long flagThreshold) {

        this.flagThreshold = flagThreshold;
    }

    public Double getFullPrice() {

        return internalGetDouble(fullPrice, Double.valueOf(-1.0));
    }

    public void setFullPrice(Double fullPrice) {

        this.fullPrice = fullPrice;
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

    public String getImage2() {

        return internalGetString(image2);
    }

    public void setImage2(String image2) {

        this.image2 = image2;
    }

    public String getImage3() {

        return internalGetString(image3);
    }

    public void setImage3(String image3) {

        this.image3 = image3;
    }

    public String getImage4() {

        return internalGetString(image4);
    }

    public void setImage4(String image4) {

        this.image4 = image4;
    }

    public String getImage5() {

        return internalGetString(image5);
    }

    public void setImage5(String image5) {

        this.image5 = image5;
    }

    /**
     * Goes through internalGetList rather than returning the field as is.
     */
    public List<AssetResponse> getImages() {

        return internalGetList(images);
    }

    public void setImages(List<AssetResponse> images) {

        this.images = images;
    }

    public Long getLikeCount() {

        return internalGetCount(likeCount);
    }

    public void setLikeCount(Long likeCount) {

        this.likeCount = likeCount;
    }

    public Long getNoteCount() {

        return internalGetCount(noteCount);
    }

    public void setNoteCount(Long noteCount) {

        this.noteCount = noteCount;
    }

    public String getOfferType() {

        return internalGetString(offerType);
    }

    public void setOfferType(String offerType) {

        this.offerType = offerType;
    }

    public String getOfferVisibility() {

        return internalGetString(offerVisibility);
    }

    public void setOfferVisibility(String offerVisibility) {

        this.offerVisibility = offerVisibility;
    }

    public String getPublisher() {

        return internalGetString(publisher);
    }

    public void setPublisher(String publisher) {

        this.publisher = publisher;
    }

    public Long getRedeemableEnd() {

        return internalGetTimestamp(redeemableEnd);
    }

    public void setRedeemableEnd(Long redeemableEnd) {

        this.redeemableEnd = redeemableEnd;
    }

    public Long getRedeemableStart() {

        return internalGetTimestamp(redeemableStart);
    }

    public void setRedeemableStart(Long redeemableStart) {

        this.redeemableStart = redeemableStart;
    }

    public Integer getRemovedCount() {

        return internalGetCount(removedCount);
    }

    public void setRemovedCount(Integer removedCount) {

        this.removedCount = removedCount;
    }

    public Long getResponsibleAccountId() {

        return internalGetId(responsibleAccountId);
    }

    public void setResponsibleAccountId(Long responsibleAccountId) {

        this.responsibleAccountId = responsibleAccountId;
    }

    public SpecialOfferType getSpecialOfferType() {

        // Passes the SpecialOfferType.NULL constant alongside the field, which may itself be a
        // Java null.
        return internalGetEnum(specialOfferType, SpecialOfferType.NULL);
    }

    public void setSpecialOfferType(SpecialOfferType specialOfferType) {

        this.specialOfferType = specialOfferType;
    }

    public String getSubDetails() {

        return internalGetString(subDetails);
    }

    public void setSubDetails(String subDetails) {

        this.subDetails = subDetails;
    }

    public String getSubTitle() {

        return internalGetString(subTitle);
    }

    public void setSubTitle(String subTitle) {

        this.subTitle = subTitle;
    }

    public Long getTicketsReward() {

        return internalGetCount(ticketsReward);
    }

    public void setTicketsReward(Long ticketsReward) {

        this.ticketsReward = ticketsReward;
    }

    public String getTicketsRewardType() {

        return internalGetString(ticketsRewardType);
    }

    public void setTicketsRewardType(String ticketsRewardType) {

        this.ticketsRewardType = ticketsRewardType;
    }

    public String getTitle() {

        return internalGetString(title);
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public Integer getUsedCount() {

        return internalGetCount(usedCount);
    }

    public void setUsedCount(Integer usedCount) {

        this.usedCount = usedCount;
    }

    public Integer getViewedCount() {

        return internalGetCount(viewedCount);
    }

    public void setViewedCount(Integer viewedCount) {

        this.viewedCount = viewedCount;
    }

    /**
     * A no-argument constructor, which Gson uses when it builds instances during parsing, before
     * it sets the fields by reflection.
     */
    public BaseOfferResponse() {

        super();
    }

    /**
     * Makes a shallow copy: every field is assigned by reference. The images list object is
     * therefore shared, and adding to or removing from it through one instance shows up in the
     * other.
     */
    public BaseOfferResponse(BaseOfferResponse baseOfferResponse) {

        super(baseOfferResponse);
        this.activated = baseOfferResponse.activated;
        this.active = baseOfferResponse.active;
        this.addedCount = baseOfferResponse.addedCount;
        this.addedLimit = baseOfferResponse.addedLimit;
        this.availabilitySummary = baseOfferResponse.availabilitySummary;
        this.barcode = baseOfferResponse.barcode;
        this.billableEntityId = baseOfferResponse.billableEntityId;
        this.clickedCount = baseOfferResponse.clickedCount;
        this.deleted = baseOfferResponse.deleted;
        this.details = baseOfferResponse.details;
        this.discountPrice = baseOfferResponse.discountPrice;
        this.dislikeCount = baseOfferResponse.dislikeCount;
        this.expiration = baseOfferResponse.expiration;
        this.externalRedeemOptions = baseOfferResponse.externalRedeemOptions;
        this.externalUrl = baseOfferResponse.externalUrl;
        this.favorite = baseOfferResponse.favorite;
        this.favoriteCount = baseOfferResponse.favoriteCount;
        this.flagCount = baseOfferResponse.flagCount;
        this.flagThreshold = baseOfferResponse.flagThreshold;
        this.fullPrice = baseOfferResponse.fullPrice;
        this.image = baseOfferResponse.image;
        this.image1 = baseOfferResponse.image1;
        this.image2 = baseOfferResponse.image2;
        this.image3 = baseOfferResponse.image3;
        this.image4 = baseOfferResponse.image4;
        this.image5 = baseOfferResponse.image5;
        this.images = baseOfferResponse.images;
        this.likeCount = baseOfferResponse.likeCount;
        this.noteCount = baseOfferResponse.noteCount;
        this.offerType = baseOfferResponse.offerType;
        this.offerVisibility = baseOfferResponse.offerVisibility;
        this.publisher = baseOfferResponse.publisher;
        this.redeemableEnd = baseOfferResponse.redeemableEnd;
        this.redeemableStart = baseOfferResponse.redeemableStart;
        this.removedCount = baseOfferResponse.removedCount;
        this.responsibleAccountId = baseOfferResponse.responsibleAccountId;
        this.specialOfferType = baseOfferResponse.specialOfferType;
        this.subDetails = baseOfferResponse.subDetails;
        this.subTitle = baseOfferResponse.subTitle;
        this.ticketsReward = baseOfferResponse.ticketsReward;
        this.title = baseOfferResponse.title;
        this.usedCount = baseOfferResponse.usedCount;
        this.viewedCount = baseOfferResponse.viewedCount;
        this.ticketsRewardType = baseOfferResponse.ticketsRewardType;
    }

    /**
     * Two offers are equal only when they have exactly the same runtime class, the superclass
     * state is equal, and every field matches. A subclass instance never equals a plain
     * BaseOfferResponse, even when all shared fields agree, which keeps the relation symmetric.
     */
    @Override
    public boolean equals(Object o) {
        // self check
        if (this == o)
            return true;
        // null check
        if (o == null)
            return false;
        // type check and cast
        if (getClass() != o.getClass())
            return false;
        // The superclass comparison runs before the field-by-field check, so its fields also
        // decide equality.
        if (!super.equals(o))
            return false;
        // Compares raw fields, not getter results, so a null field never matches a non-null one,
        // whatever the getters return. Objects.equals treats two nulls as equal. For the Doubles
        // it uses Double.equals, so NaN equals NaN but 0.0 does not equal -0.0. The images lists
        // are compared element by element through AssetResponse.equals. specialOfferType uses ==
        // because enum constants are single instances.
        BaseOfferResponse that = (BaseOfferResponse) o;
        // field comparison
        return Objects.equals(activated, that.activated)
                && Objects.equals(active, that.active)
                && Objects.equals(addedCount, that.addedCount)
                && Objects.equals(addedLimit, that.addedLimit)
                && Objects.equals(availabilitySummary, that.availabilitySummary)
                && Objects.equals(barcode, that.barcode)
                && Objects.equals(billableEntityId, that.billableEntityId)
                && Objects.equals(clickedCount, that.clickedCount)
                && Objects.equals(deleted, that.deleted)
                && Objects.equals(details, that.details)
                && Objects.equals(discountPrice, that.discountPrice)
                && Objects.equals(dislikeCount, that.dislikeCount)
                && Objects.equals(expiration, that.expiration)
                && Objects.equals(externalRedeemOptions, that.externalRedeemOptions)
                && Objects.equals(externalUrl, that.externalUrl)
                && Objects.equals(favorite, that.favorite)
                && Objects.equals(favoriteCount, that.favoriteCount)
                && Objects.equals(flagCount, that.flagCount)
                && Objects.equals(flagThreshold, that.flagThreshold)
                && Objects.equals(fullPrice, that.fullPrice)
                && Objects.equals(image, that.image)
                && Objects.equals(image1, that.image1)
                && Objects.equals(image2, that.image2)
                && Objects.equals(image3, that.image3)
                && Objects.equals(image4, that.image4)
                && Objects.equals(image5, that.image5)
                && Objects.equals(images, that.images)
                && Objects.equals(likeCount, that.likeCount)
                && Objects.equals(noteCount, that.noteCount)
                && Objects.equals(offerType, that.offerType)
                && Objects.equals(offerVisibility, that.offerVisibility)
                && Objects.equals(publisher, that.publisher)
                && Objects.equals(redeemableEnd, that.redeemableEnd)
                && Objects.equals(redeemableStart, that.redeemableStart)
                && Objects.equals(removedCount, that.removedCount)
                && Objects.equals(responsibleAccountId, that.responsibleAccountId)
                && specialOfferType == that.specialOfferType
                && Objects.equals(subDetails, that.subDetails)
                && Objects.equals(subTitle, that.subTitle)
                && Objects.equals(ticketsReward, that.ticketsReward)
                && Objects.equals(title, that.title)
                && Objects.equals(usedCount, that.usedCount)
                && Objects.equals(viewedCount, that.viewedCount)
                && Objects.equals(ticketsRewardType, that.ticketsRewardType);
    }

    /**
     * Mixes in only this class's fields, not super.hashCode. It still agrees with equals, because
     * equal objects match on every field used here.
     */
    @Override
    public int hashCode() {
        // Starting from 0 means null fields at the front add nothing. For example, if every field
        // but ticketsRewardType is null and that field is "ab", each earlier step stays 0, and the
        // result is the string's hash: 97 times 31 plus 98, which is 3105. If every field is null,
        // the result is 0.
        int result = 0;
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order affects the result. Int overflow simply wraps around.
        result = 31 * result + (activated != null ? activated.hashCode() : 0);
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (addedCount != null ? addedCount.hashCode() : 0);
        result = 31 * result + (addedLimit != null ? addedLimit.hashCode() : 0);
        result = 31 * result + (availabilitySummary != null ? availabilitySummary.hashCode() : 0);
        result = 31 * result + (barcode != null ? barcode.hashCode() : 0);
        result = 31 * result + (billableEntityId != null ? billableEntityId.hashCode() : 0);
        result = 31 * result + (clickedCount != null ? clickedCount.hashCode() : 0);
        result = 31 * result + (deleted != null ? deleted.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        result = 31 * result + (discountPrice != null ? discountPrice.hashCode() : 0);
        result = 31 * result + (dislikeCount != null ? dislikeCount.hashCode() : 0);
        result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
        result = 31 * result + (externalRedeemOptions != null ? externalRedeemOptions.hashCode() : 0);
        result = 31 * result + (externalUrl != null ? externalUrl.hashCode() : 0);
        result = 31 * result + (favorite != null ? favorite.hashCode() : 0);
        result = 31 * result + (favoriteCount != null ? favoriteCount.hashCode() : 0);
        result = 31 * result + (flagCount != null ? flagCount.hashCode() : 0);
        result = 31 * result + (flagThreshold != null ? flagThreshold.hashCode() : 0);
        result = 31 * result + (fullPrice != null ? fullPrice.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (image1 != null ? image1.hashCode() : 0);
        result = 31 * result + (image2 != null ? image2.hashCode() : 0);
        result = 31 * result + (image3 != null ? image3.hashCode() : 0);
        result = 31 * result + (image4 != null ? image4.hashCode() : 0);
        result = 31 * result + (image5 != null ? image5.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (likeCount != null ? likeCount.hashCode() : 0);
        result = 31 * result + (noteCount != null ? noteCount.hashCode() : 0);
        result = 31 * result + (offerType != null ? offerType.hashCode() : 0);
        result = 31 * result + (offerVisibility != null ? offerVisibility.hashCode() : 0);
        result = 31 * result + (publisher != null ? publisher.hashCode() : 0);
        result = 31 * result + (redeemableEnd != null ? redeemableEnd.hashCode() : 0);
        result = 31 * result + (redeemableStart != null ? redeemableStart.hashCode() : 0);
        result = 31 * result + (removedCount != null ? removedCount.hashCode() : 0);
        result = 31 * result + (responsibleAccountId != null ? responsibleAccountId.hashCode() : 0);
        // Enum hashCode is based on object identity, so this hash can differ between runs of the
        // program and should not be stored.
        result = 31 * result + (specialOfferType != null ? specialOfferType.hashCode() : 0);
        result = 31 * result + (subDetails != null ? subDetails.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (ticketsReward != null ? ticketsReward.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (usedCount != null ? usedCount.hashCode() : 0);
        result = 31 * result + (viewedCount != null ? viewedCount.hashCode() : 0);
        result = 31 * result + (ticketsRewardType != null ? ticketsRewardType.hashCode() : 0);
        return result;
    }

    /**
     * Returns a boxed Boolean and passes false to the helper. Callers that unbox the result depend
     * on what the helper returns for a null field.
     */
    public Boolean isActive() {
        return internalGetBoolean(active, Boolean.valueOf(false));
    }

    public Boolean isFavorite() {
        return internalGetBoolean(favorite, Boolean.valueOf(false));
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Returns 0, meaning the Parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first. The Parcel constructor reads the superclass part first in
        // the same way, so the two sides stay aligned.
        super.writeToParcel(dest, flags);
        // writeValue writes a type tag before the value, so a null boxed field reads back as null
        // rather than shifting the fields that follow.
        dest.writeValue(this.activated);
        dest.writeValue(this.active);
        dest.writeValue(this.addedCount);
        dest.writeValue(this.addedLimit);
        // writeString also handles null, and readString on the other side gives null back.
        dest.writeString(this.availabilitySummary);
        dest.writeString(this.barcode);
        dest.writeValue(this.billableEntityId);
        dest.writeValue(this.clickedCount);
        dest.writeValue(this.deleted);
        dest.writeString(this.details);
        dest.writeValue(this.discountPrice);
        dest.writeValue(this.dislikeCount);
        dest.writeValue(this.expiration);
        dest.writeString(this.externalRedeemOptions);
        dest.writeString(this.externalUrl);
        dest.writeValue(this.favorite);
        dest.writeValue(this.favoriteCount);
        dest.writeValue(this.flagCount);
        dest.writeValue(this.flagThreshold);
        dest.writeValue(this.fullPrice);
        dest.writeString(this.image);
        dest.writeString(this.image1);
        dest.writeString(this.image2);
        dest.writeString(this.image3);
        dest.writeString(this.image4);
        dest.writeString(this.image5);
        // writeTypedList writes the element count and then each AssetResponse in turn. A null list
        // reads back as null through createTypedArrayList.
        dest.writeTypedList(this.images);
        dest.writeValue(this.likeCount);
        dest.writeValue(this.noteCount);
        dest.writeString(this.offerType);
        dest.writeString(this.offerVisibility);
        dest.writeString(this.publisher);
        dest.writeValue(this.redeemableEnd);
        dest.writeValue(this.redeemableStart);
        dest.writeValue(this.removedCount);
        dest.writeValue(this.responsibleAccountId);
        // Stores the enum as its ordinal, with -1 standing for null. For example, the third
        // declared constant is written as 2 and read back by indexing values() at 2.
        dest.writeInt(this.specialOfferType == null ? -1 : this.specialOfferType.ordinal());
        dest.writeString(this.subDetails);
        dest.writeString(this.subTitle);
        dest.writeValue(this.ticketsReward);
        dest.writeString(this.title);
        dest.writeValue(this.usedCount);
        dest.writeValue(this.viewedCount);
        // Last write. Any field added to the class has to be written at the same position as the
        // read in the Parcel constructor, and the same must hold in any subclass.
        dest.writeString(this.ticketsRewardType);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Swapping two reads of the same kind
     * gives wrong values without any error, and swapping reads of different kinds fails on the
     * cast.
     */
    protected BaseOfferResponse(Parcel in) {
        super(in);
        // The class loader passed to readValue is used to resolve the value's type from its tag.
        // The cast then restores the declared boxed type.
        this.activated = (Long) in.readValue(Long.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.addedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.addedLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.availabilitySummary = in.readString();
        this.barcode = in.readString();
        this.billableEntityId = (Long) in.readValue(Long.class.getClassLoader());
        this.clickedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deleted = (Long) in.readValue(Long.class.getClassLoader());
        this.details = in.readString();
        this.discountPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.dislikeCount = (Long) in.readValue(Long.class.getClassLoader());
        this.expiration = (Long) in.readValue(Long.class.getClassLoader());
        this.externalRedeemOptions = in.readString();
        this.externalUrl = in.readString();
        this.favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.favoriteCount = (Long) in.readValue(Long.class.getClassLoader());
        this.flagCount = (Long) in.readValue(Long.class.getClassLoader());
        this.flagThreshold = (Long) in.readValue(Long.class.getClassLoader());
        this.fullPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.image = in.readString();
        this.image1 = in.readString();
        this.image2 = in.readString();
        this.image3 = in.readString();
        this.image4 = in.readString();
        this.image5 = in.readString();
        // Rebuilds the list with AssetResponse.CREATOR. A list written as null comes back as null,
        // not as an empty list.
        this.images = in.createTypedArrayList(AssetResponse.CREATOR);
        this.likeCount = (Long) in.readValue(Long.class.getClassLoader());
        this.noteCount = (Long) in.readValue(Long.class.getClassLoader());
        this.offerType = in.readString();
        this.offerVisibility = in.readString();
        this.publisher = in.readString();
        this.redeemableEnd = (Long) in.readValue(Long.class.getClassLoader());
        this.redeemableStart = (Long) in.readValue(Long.class.getClassLoader());
        this.removedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.responsibleAccountId = (Long) in.readValue(Long.class.getClassLoader());
        // The raw ordinal is read into a local first, so -1 can be checked before values() is
        // indexed.
        int tmpSpecialOfferType = in.readInt();
        // Maps -1 back to null, and otherwise indexes values() by declaration order. A number
        // outside the array's range throws ArrayIndexOutOfBoundsException.
        this.specialOfferType = tmpSpecialOfferType == -1 ? null : SpecialOfferType.values()[tmpSpecialOfferType];
        this.subDetails = in.readString();
        this.subTitle = in.readString();
        this.ticketsReward = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.usedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.viewedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read last, matching the last write in writeToParcel.
        this.ticketsRewardType = in.readString();
    }

    @Override
    public String toString() {
        // Appends every field in the same order as equals, each after a label string returned by
        // one of two helpers. The two helpers alternate from one field to the next. After each
        // string field a single quote character is appended. The superclass's toString comes last,
        // after a final label.
        return new StringBuilder()
            .append(AltazoEndpoints.xorDecode(""))
            .append(activated)
            .append(DistanceComparator.unscrambleString(""))
            .append(active)
            .append(AltazoEndpoints.xorDecode(""))
            .append(addedCount)
            .append(DistanceComparator.unscrambleString(""))
            .append(addedLimit)
            .append(AltazoEndpoints.xorDecode(""))
            .append(availabilitySummary)
            .append('\'')
            .append(DistanceComparator.unscrambleString(""))
            .append(barcode)
            .append('\'')
            .append(AltazoEndpoints.xorDecode(""))
            .append(billableEntityId)
            .append(DistanceComparator.unscrambleString(""))
            .append(clickedCount)
            .append(AltazoEndpoints.xorDecode(""))
            .append(deleted)
            .append(DistanceComparator.unscrambleString(""))
            .append(details)
            .append('\'')
            .append(AltazoEndpoints.xorDecode(""))
            .append(discountPrice)
            .append(DistanceComparator.unscrambleString(""))
            .append(dislikeCount)
            .append(AltazoEndpoints.xorDecode(""))
            .append(expiration)
            .append(DistanceComparator.unscrambleString(""))
            .append(externalRedeemOptions)
            .append('\'')
            .append(AltazoEndpoints.xorDecode(""))
            .append(externalUrl)
            .append('\'')
            .append(DistanceComparator.unscrambleString(""))
            .append(favorite)
            .append(AltazoEndpoints.xorDecode(""))
            .append(favoriteCount)
            .append(DistanceComparator.unscrambleString(""))
            .append(flagCount)
            .append(AltazoEndpoints.xorDecode(""))
            .append(flagThreshold)
            .append(DistanceComparator.unscrambleString(""))
            .append(fullPrice)
            .append(AltazoEndpoints.xorDecode(""))
            .append(image)
            .append('\'')
            .append(DistanceComparator.unscrambleString(""))
            .append(image1)
            .append('\'')
            .append(AltazoEndpoints.xorDecode(""))
            .append(image2)
            .append('\'')
            .append(DistanceComparator.unscrambleString(""))
            .append(image3)
            .append('\'')
            .append(AltazoEndpoints.xorDecode(""))
            .append(image4)
            .append('\'')
            .append(DistanceComparator.unscrambleString(""))
            .append(image5)
            .append('\'')
            .append(AltazoEndpoints.xorDecode(""))
            .append(images)
            .append(DistanceComparator.unscrambleString(""))
            .append(likeCount)
            .append(AltazoEndpoints.xorDecode(""))
            .append(noteCount)
            .append(DistanceComparator.unscrambleString(""))
            .append(offerType)
            .append('\'')
            .append(AltazoEndpoints.xorDecode(""))
            .append(offerVisibility)
            .append('\'')
            .append(DistanceComparator.unscrambleString(""))
            .append(publisher)
            .append('\'')
            .append(AltazoEndpoints.xorDecode(""))
            .append(redeemableEnd)
            .append(DistanceComparator.unscrambleString(""))
            .append(redeemableStart)
            .append(AltazoEndpoints.xorDecode(""))
            .append(removedCount)
            .append(DistanceComparator.unscrambleString(""))
            .append(responsibleAccountId)
            .append(AltazoEndpoints.xorDecode(""))
            .append(specialOfferType)
            .append(DistanceComparator.unscrambleString(""))
            .append(subDetails)
            .append('\'')
            .append(AltazoEndpoints.xorDecode(""))
            .append(subTitle)
            .append('\'')
            .append(DistanceComparator.unscrambleString(""))
            .append(ticketsReward)
            .append(AltazoEndpoints.xorDecode(""))
            .append(title)
            .append('\'')
            .append(DistanceComparator.unscrambleString(""))
            .append(usedCount)
            .append(AltazoEndpoints.xorDecode(""))
            .append(viewedCount)
            .append(DistanceComparator.unscrambleString(""))
            .append(ticketsRewardType)
            .append('\'')
            .append(AltazoEndpoints.xorDecode(""))
            .append(super.toString())
            .toString();
    }
}
