/*
 * Holds one album record and moves it between processes, byte streams and JSON. It keeps about
 * fifty nullable fields: numbers, strings, three enums, three typed lists and three nested
 * response objects. An album comes from a Parcel through the CREATOR and the Parcel constructor,
 * and goes back into one through writeToParcel; these two must visit the fields in the same order.
 * The getters replace a null field with a fixed default and store it, so reading a field can
 * change what equals, hashCode and writeToParcel see later. Every accessor locks on the instance.
 * The copy, parcel, equality, hash and string methods read the fields directly, without taking
 * that lock.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.IndexStatus;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each of the superclass-aware methods (copy, parcel read and write, equals, hashCode) handles
 * AltazoResponse's part first through super, then this class's fields. toString puts the super
 * part last.
 */
public class AlbumResponse extends AltazoResponse implements Serializable, Parcelable {

	/**
	 * Fixed so that java.io serialization of this class stays stable; changing it makes streams
	 * written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -8580904131319814423L;

	/**
	 * Gson's Since marks the field as part of version 3.16 and later; if the Gson instance is
	 * built with setVersion below that number, this field is skipped when reading and writing
	 * JSON. A Gson without a set version ignores these annotations.
	 */
	@Since(3.16)
	protected Boolean active;
	protected Long albumId;
	protected String albumType;
	protected Long albumTypeId;
	@Since(3.04)
	protected Boolean anonymous;
	@Since(3.02)
	protected ApprovalStatus approvalStatus;
	/**
	 * An Integer, unlike most counters here, which are Long; the Parcel constructor casts the read
	 * value to Integer, so the type must match what writeValue wrote.
	 */
	protected Integer assetCount;
	@Since(3.15)
	protected List<AudienceResponse> audiences;
	@Since(3.15)
	protected List<CategoryResponse> categories;
	@Since(3.0)
	protected String cellPhone;
	@Since(3.12)
	protected Long clickedCount;
	protected Integer commentsCount;
	@Since(3.15)
	protected ContactInfoResponse contactInfo;
	/**
	 * A nested Parcelable written and read through writeParcelable and readParcelable. The getter
	 * creates an empty AssetResponse when it is null.
	 */
	protected AssetResponse coverAsset;
	@Since(3.16)
	protected Long customCount;
	@Since(2.0)
	protected Long dateCreated;
	@Since(2.0)
	protected Long dateUpdated;
	protected String description;
	protected Long dislikeCount;
	/**
	 * Its getter returns -1.0 when unset. Stored values are never checked against a range.
	 */
	@Since(2.0)
	protected Double distance;
	protected Long endDate;
	@Since(3.04)
	protected Boolean favorite;
	@Since(3.04)
	protected Long favoriteCount;
	@Since(3.04)
	protected Long favoriteId;
	@Since(3.15)
	protected List<FilterResponse> filters;
	@Since(3.12)
	protected Long flagCount;
	@Since(3.0)
	protected String fullAddress;
	protected Boolean hasDisliked;
	protected Boolean hasLiked;
	protected Boolean hasRatings;
	/**
	 * The getter defaults this and longitude to Double.MIN_VALUE, the smallest positive double
	 * (about 4.9e-324), not the most negative one.
	 */
	@Since(2.0)
	protected Double latitude;
	protected Long likeCount;
	@Since(3.04)
	protected Boolean liked;
	@Since(3.16)
	protected Long linkedObjectId;
	@Since(3.16)
	protected String linkedObjectType;
	/**
	 * Parcelled as its ordinal, with -1 for null, like approvalStatus and visibility.
	 */
	@Since(3.16)
	protected IndexStatus indexStatus;
	@Since(2.0)
	protected String locationDescription;
	@Since(2.0)
	protected Double longitude;
	@Since(3.16)
	protected Boolean metFlagThreshold;
	@Since(3.15)
	protected String metaData;
	protected Boolean notifications;
	protected AccountShortResponse owner;
	@Since(3.16)
	protected Boolean ownerFlaggedOrHidden;
	protected Long ownerId;
	@Since(3.13)
	protected Long sharedCount;
	protected Long startDate;
	protected String subType;
	protected String tags;
	protected String title;
	@Since(3.13)
	protected Long totalAssetLikeCount;
	protected Integer userCount;
	@Since(3.16)
	protected Boolean verified;
	@Since(3.12)
	protected Long viewedCount;
	protected Visibility visibility;

	/**
	 * Leaves every field null. The getters supply the defaults on first read, so a fresh instance
	 * reports, for example, albumId -1 and title "".
	 */
	public AlbumResponse() {
		super();
	}
	
	/**
	 * Copies each field reference from r after the superclass copies its own. The lists,
	 * contactInfo, coverAsset and owner are therefore shared objects, and mutating a list obtained
	 * from one instance changes the other too. Null fields stay null rather than being defaulted.
	 * Passing a null r fails at the first field read.
	 */
	public AlbumResponse(AlbumResponse r) {
		super(r);

		active = r.active;
		albumId = r.albumId;
		albumType = r.albumType;
		albumTypeId = r.albumTypeId;
		anonymous = r.anonymous;
		approvalStatus = r.approvalStatus;
		assetCount = r.assetCount;
		// A plain assignment, so both instances refer to the same List object.
		audiences = r.audiences;
		categories = r.categories;
		cellPhone = r.cellPhone;
		clickedCount = r.clickedCount;
		commentsCount = r.commentsCount;
		contactInfo = r.contactInfo;
		coverAsset = r.coverAsset;
		customCount = r.customCount;
		dateCreated = r.dateCreated;
		dateUpdated = r.dateUpdated;
		description = r.description;
		dislikeCount = r.dislikeCount;
		distance = r.distance;
		endDate = r.endDate;
		favorite = r.favorite;
		favoriteCount = r.favoriteCount;
		favoriteId = r.favoriteId;
		filters = r.filters;
		flagCount = r.flagCount;
		fullAddress = r.fullAddress;
		hasDisliked = r.hasDisliked;
		hasLiked = r.hasLiked;
		hasRatings = r.hasRatings;
		latitude = r.latitude;
		likeCount = r.likeCount;
		liked = r.liked;
		linkedObjectId = r.linkedObjectId;
		linkedObjectType = r.linkedObjectType;
		indexStatus = r.indexStatus;
		locationDescription = r.locationDescription;
		longitude = r.longitude;
		metFlagThreshold = r.metFlagThreshold;
		metaData = r.metaData;
		notifications = r.notifications;
		// Shared reference: a change to the owner through either response is seen by both.
		owner = r.owner;
		ownerFlaggedOrHidden = r.ownerFlaggedOrHidden;
		ownerId = r.ownerId;
		sharedCount = r.sharedCount;
		startDate = r.startDate;
		subType = r.subType;
		tags = r.tags;
		title = r.title;
		totalAssetLikeCount = r.totalAssetLikeCount;
		userCount = r.userCount;
		verified = r.verified;
		viewedCount = r.viewedCount;
		visibility = r.visibility;
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them, after the superclass consumes
	 * its own part. Inserting, removing or reordering a field on one side only shifts every later
	 * read and yields wrong values or cast failures. Boxed values come through readValue, so a
	 * written null comes back as null.
	 */
	protected AlbumResponse(Parcel in) {
		super(in);
		active = (Boolean) in.readValue(Boolean.class.getClassLoader());
		albumId = (Long) in.readValue(Long.class.getClassLoader());
		this.albumType = in.readString();
		this.albumTypeId = (Long) in.readValue(Long.class.getClassLoader());
		anonymous = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// writeToParcel stores -1 for a null status and the ordinal otherwise. Here -1 restores
		// null and any other int indexes values(). The enum's constant order must be the same on
		// both sides, or a value decodes to a different constant.
		int tmpApprovalStatus = in.readInt();
		this.approvalStatus = tmpApprovalStatus == -1 ? null : ApprovalStatus.values()[tmpApprovalStatus];
		this.assetCount = (Integer) in.readValue(Integer.class.getClassLoader());
		// Reads the list written by writeTypedList, building each element with
		// AudienceResponse.CREATOR; a list written as null is read back as null, not as an empty
		// list.
		this.audiences = in.createTypedArrayList(AudienceResponse.CREATOR);
		this.categories = in.createTypedArrayList(CategoryResponse.CREATOR);
		this.cellPhone = in.readString();
		this.clickedCount = (Long) in.readValue(Long.class.getClassLoader());
		this.commentsCount = (Integer) in.readValue(Integer.class.getClassLoader());
		// The class loader passed in is the one that must be able to load the parcelled class
		// named in the stream; the same pattern is used for coverAsset and owner.
		this.contactInfo = in.readParcelable(ContactInfoResponse.class.getClassLoader());
		this.coverAsset = in.readParcelable(AssetResponse.class.getClassLoader());
		this.customCount = (Long) in.readValue(Long.class.getClassLoader());
		this.dateCreated = (Long) in.readValue(Long.class.getClassLoader());
		this.dateUpdated = (Long) in.readValue(Long.class.getClassLoader());
		this.description = in.readString();
		this.dislikeCount = (Long) in.readValue(Long.class.getClassLoader());
		this.distance = (Double) in.readValue(Double.class.getClassLoader());
		this.endDate = (Long) in.readValue(Long.class.getClassLoader());
		favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.favoriteCount = (Long) in.readValue(Long.class.getClassLoader());
		this.favoriteId = (Long) in.readValue(Long.class.getClassLoader());
		this.filters = in.createTypedArrayList(FilterResponse.CREATOR);
		this.flagCount = (Long) in.readValue(Long.class.getClassLoader());
		this.fullAddress = in.readString();
		hasDisliked = (Boolean) in.readValue(Boolean.class.getClassLoader());
		hasLiked = (Boolean) in.readValue(Boolean.class.getClassLoader());
		hasRatings = (Boolean) in.readValue(Boolean.class.getClassLoader());
		latitude = (Double) in.readValue(Double.class.getClassLoader());
		likeCount = (Long) in.readValue(Long.class.getClassLoader());
		liked = (Boolean) in.readValue(Boolean.class.getClassLoader());
		linkedObjectId = (Long) in.readValue(Long.class.getClassLoader());
		linkedObjectType = in.readString();
		// Same -1-to-null decoding as approvalStatus; it sits between linkedObjectType and
		// locationDescription, matching the write order.
		int tmpIndexStatus = in.readInt();
		this.indexStatus = tmpIndexStatus == -1 ? null : IndexStatus.values()[tmpIndexStatus];
		locationDescription = in.readString();
		longitude = (Double) in.readValue(Double.class.getClassLoader());
		metFlagThreshold = (Boolean) in.readValue(Boolean.class.getClassLoader());
		metaData = in.readString();
		notifications = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
		ownerFlaggedOrHidden = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.ownerId = (Long) in.readValue(Long.class.getClassLoader());
		this.sharedCount = (Long) in.readValue(Long.class.getClassLoader());
		startDate = (Long) in.readValue(Long.class.getClassLoader());
		this.subType = in.readString();
		this.tags = in.readString();
		this.title = in.readString();
		this.totalAssetLikeCount = (Long) in.readValue(Long.class.getClassLoader());
		this.userCount = (Integer) in.readValue(Integer.class.getClassLoader());
		verified = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.viewedCount = (Long) in.readValue(Long.class.getClassLoader());
		// The final read; anything written after visibility would be left unread.
		int tmpVisibility = in.readInt();
		this.visibility = tmpVisibility == -1 ? null : Visibility.values()[tmpVisibility];
	}

	/**
	 * Returns 0 because no field is a file descriptor; nested Parcelables are not asked about
	 * theirs.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass part must come first because the Parcel constructor calls super(in)
		// before reading any field here.
		super.writeToParcel(dest, flags);
		dest.writeValue(active);
		dest.writeValue(albumId);
		dest.writeString(this.albumType);
		dest.writeValue(this.albumTypeId);
		dest.writeValue(anonymous);
		// A null enum becomes -1, so a null survives the trip. For example, the third constant is
		// written as 2 and read back with values()[2].
		dest.writeInt(this.approvalStatus == null ? -1 : this.approvalStatus.ordinal());
		dest.writeValue(this.assetCount);
		// writeTypedList writes a length, with -1 for null, then each element's own writeToParcel
		// output, without a class name; the reader must know the element type, which is why
		// createTypedArrayList is given a CREATOR.
		dest.writeTypedList(this.audiences);
		dest.writeTypedList(this.categories);
		dest.writeString(this.cellPhone);
		dest.writeValue(clickedCount);
		dest.writeValue(this.commentsCount);
		// Unlike writeTypedList, writeParcelable records the class name and then the object, and
		// passes flags on to the nested write.
		dest.writeParcelable(this.contactInfo, flags);
		dest.writeParcelable(this.coverAsset, flags);
		dest.writeValue(customCount);
		dest.writeValue(this.dateCreated);
		dest.writeValue(this.dateUpdated);
		dest.writeString(this.description);
		dest.writeValue(dislikeCount);
		dest.writeValue(this.distance);
		dest.writeValue(this.endDate);
		dest.writeValue(favorite);
		dest.writeValue(this.favoriteCount);
		dest.writeValue(this.favoriteId);
		dest.writeTypedList(this.filters);
		dest.writeValue(this.flagCount);
		dest.writeString(this.fullAddress);
		dest.writeValue(hasDisliked);
		dest.writeValue(hasLiked);
		dest.writeValue(hasRatings);
		dest.writeValue(latitude);
		dest.writeValue(likeCount);
		dest.writeValue(liked);
		dest.writeValue(linkedObjectId);
		dest.writeString(linkedObjectType);
		dest.writeInt(this.indexStatus == null ? -1 : this.indexStatus.ordinal());
		dest.writeString(locationDescription);
		dest.writeValue(longitude);
		dest.writeValue(metFlagThreshold);
		dest.writeString(metaData);
		dest.writeValue(notifications);
		dest.writeParcelable(this.owner, flags);
		dest.writeValue(ownerFlaggedOrHidden);
		dest.writeValue(this.ownerId);
		dest.writeValue(this.sharedCount);
		dest.writeValue(startDate);
		dest.writeString(this.subType);
		dest.writeString(this.tags);
		dest.writeString(this.title);
		dest.writeValue(this.totalAssetLikeCount);
		dest.writeValue(this.userCount);
		dest.writeValue(verified);
		dest.writeValue(this.viewedCount);
		// This must remain the last write to match the last read in the Parcel constructor.
		dest.writeInt(this.visibility == null ? -1 : this.visibility.ordinal());
	}

	/**
	 * Android finds this public static field by reflection when unparcelling an AlbumResponse.
	 * createFromParcel delegates to the protected Parcel constructor; newArray sizes the array for
	 * Parcel array reads.
	 */
	public static final Parcelable.Creator<AlbumResponse> CREATOR = new Parcelable.Creator<AlbumResponse>() {
		@Override
		public AlbumResponse createFromParcel(Parcel source) {
			return new AlbumResponse(source);
		}

		@Override
		public AlbumResponse[] newArray(int size) {
			return new AlbumResponse[size];
		}
	};

	/**
	 * Two responses are equal only when their superclass parts are equal and every field here is
	 * equal by value, with null equal only to null. Because getters store defaults, calling
	 * getTitle on one of two otherwise equal null-title instances makes them unequal: "" is not
	 * null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Uses getClass rather than instanceof, so an instance of any subclass never equals a
		// plain AlbumResponse even when all fields match.
		if (o == null || getClass() != o.getClass())
			return false;
		// Checked before the field loop so the superclass state is compared first; a mismatch
		// there returns false without comparing any field here.
		if (!super.equals(o))
			return false;

		AlbumResponse that = (AlbumResponse) o;

		// Each check follows the same shape: when this side is non-null, it compares with equals;
		// otherwise it requires the other side to be null too.
		if (active != null ? !active.equals(that.active) : that.active != null)
			return false;
		if (albumId != null ? !albumId.equals(that.albumId) : that.albumId != null)
			return false;
		if (albumType != null ? !albumType.equals(that.albumType) : that.albumType != null)
			return false;
		if (albumTypeId != null ? !albumTypeId.equals(that.albumTypeId) : that.albumTypeId != null)
			return false;
		if (anonymous != null ? !anonymous.equals(that.anonymous) : that.anonymous != null)
			return false;
		// Enum fields compare by identity, which is value equality for enums and also handles null
		// on either side.
		if (approvalStatus != that.approvalStatus)
			return false;
		if (assetCount != null ? !assetCount.equals(that.assetCount) : that.assetCount != null)
			return false;
		if (audiences != null ? !audiences.equals(that.audiences) : that.audiences != null)
			return false;
		if (categories != null ? !categories.equals(that.categories) : that.categories != null)
			return false;
		if (cellPhone != null ? !cellPhone.equals(that.cellPhone) : that.cellPhone != null)
			return false;
		if (clickedCount != null ? !clickedCount.equals(that.clickedCount) : that.clickedCount != null)
			return false;
		if (commentsCount != null ? !commentsCount.equals(that.commentsCount) : that.commentsCount != null)
			return false;
		if (contactInfo != null ? !contactInfo.equals(that.contactInfo) : that.contactInfo != null)
			return false;
		if (coverAsset != null ? !coverAsset.equals(that.coverAsset) : that.coverAsset != null)
			return false;
		if (customCount != null ? !customCount.equals(that.customCount) : that.customCount != null)
			return false;
		if (dateCreated != null ? !dateCreated.equals(that.dateCreated) : that.dateCreated != null)
			return false;
		if (dateUpdated != null ? !dateUpdated.equals(that.dateUpdated) : that.dateUpdated != null)
			return false;
		if (description != null ? !description.equals(that.description) : that.description != null)
			return false;
		if (dislikeCount != null ? !dislikeCount.equals(that.dislikeCount) : that.dislikeCount != null)
			return false;
		// Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal.
		if (distance != null ? !distance.equals(that.distance) : that.distance != null)
			return false;
		if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null)
			return false;
		if (favorite != null ? !favorite.equals(that.favorite) : that.favorite != null)
			return false;
		if (favoriteCount != null ? !favoriteCount.equals(that.favoriteCount) : that.favoriteCount != null)
			return false;
		if (favoriteId != null ? !favoriteId.equals(that.favoriteId) : that.favoriteId != null)
			return false;
		if (filters != null ? !filters.equals(that.filters) : that.filters != null)
			return false;
		if (flagCount != null ? !flagCount.equals(that.flagCount) : that.flagCount != null)
			return false;
		if (fullAddress != null ? !fullAddress.equals(that.fullAddress) : that.fullAddress != null)
			return false;
		if (hasDisliked != null ? !hasDisliked.equals(that.hasDisliked) : that.hasDisliked != null)
			return false;
		if (hasLiked != null ? !hasLiked.equals(that.hasLiked) : that.hasLiked != null)
			return false;
		if (hasRatings != null ? !hasRatings.equals(that.hasRatings) : that.hasRatings != null)
			return false;
		if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
			return false;
		if (likeCount != null ? !likeCount.equals(that.likeCount) : that.likeCount != null)
			return false;
		if (liked != null ? !liked.equals(that.liked) : that.liked != null)
			return false;
		if (linkedObjectId != null ? !linkedObjectId.equals(that.linkedObjectId) : that.linkedObjectId != null)
			return false;
		if (linkedObjectType != null ? !linkedObjectType.equals(that.linkedObjectType) : that.linkedObjectType != null)
			return false;
		if (indexStatus != that.indexStatus)
			return false;
		if (locationDescription != null ? !locationDescription.equals(that.locationDescription)
				: that.locationDescription != null)
			return false;
		if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
			return false;
		if (metFlagThreshold != null ? !metFlagThreshold.equals(that.metFlagThreshold)
				: that.metFlagThreshold != null)
			return false;
		if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null)
			return false;
		if (notifications != null ? !notifications.equals(that.notifications) : that.notifications != null)
			return false;
		if (owner != null ? !owner.equals(that.owner) : that.owner != null)
			return false;
		if (ownerFlaggedOrHidden != null ? !ownerFlaggedOrHidden.equals(that.ownerFlaggedOrHidden)
				: that.ownerFlaggedOrHidden != null)
			return false;
		if (ownerId != null ? !ownerId.equals(that.ownerId) : that.ownerId != null)
			return false;
		if (sharedCount != null ? !sharedCount.equals(that.sharedCount) : that.sharedCount != null)
			return false;
		if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
			return false;
		if (subType != null ? !subType.equals(that.subType) : that.subType != null)
			return false;
		if (tags != null ? !tags.equals(that.tags) : that.tags != null)
			return false;
		if (title != null ? !title.equals(that.title) : that.title != null)
			return false;
		if (totalAssetLikeCount != null ? !totalAssetLikeCount.equals(that.totalAssetLikeCount)
				: that.totalAssetLikeCount != null)
			return false;
		if (userCount != null ? !userCount.equals(that.userCount) : that.userCount != null)
			return false;
		if (verified != null ? !verified.equals(that.verified) : that.verified != null)
			return false;
		if (viewedCount != null ? !viewedCount.equals(that.viewedCount) : that.viewedCount != null)
			return false;
		// The last field decides the result once every earlier check has passed.
		return visibility == that.visibility;
	}

	/**
	 * Folds the superclass hash and each field in equals' order as result = 31 * result + h, with
	 * h = 0 for null, and lets int overflow wrap. Example: if super.hashCode() were 0 and active
	 * is TRUE (hash 1231), result is 1231; with albumId 5L (hash 5) the next step gives 31 * 1231
	 * + 5 = 38166. Like equals, it changes once a getter replaces a null with a default.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (active != null ? active.hashCode() : 0);
		result = 31 * result + (albumId != null ? albumId.hashCode() : 0);
		result = 31 * result + (albumType != null ? albumType.hashCode() : 0);
		result = 31 * result + (albumTypeId != null ? albumTypeId.hashCode() : 0);
		result = 31 * result + (anonymous != null ? anonymous.hashCode() : 0);
		// Enum hashCode is Object's identity hash, so this result can differ between runs of the
		// same process, though it stays consistent with equals within one run.
		result = 31 * result + (approvalStatus != null ? approvalStatus.hashCode() : 0);
		result = 31 * result + (assetCount != null ? assetCount.hashCode() : 0);
		result = 31 * result + (audiences != null ? audiences.hashCode() : 0);
		result = 31 * result + (categories != null ? categories.hashCode() : 0);
		result = 31 * result + (cellPhone != null ? cellPhone.hashCode() : 0);
		result = 31 * result + (clickedCount != null ? clickedCount.hashCode() : 0);
		result = 31 * result + (commentsCount != null ? commentsCount.hashCode() : 0);
		result = 31 * result + (contactInfo != null ? contactInfo.hashCode() : 0);
		result = 31 * result + (coverAsset != null ? coverAsset.hashCode() : 0);
		result = 31 * result + (customCount != null ? customCount.hashCode() : 0);
		result = 31 * result + (dateCreated != null ? dateCreated.hashCode() : 0);
		result = 31 * result + (dateUpdated != null ? dateUpdated.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (dislikeCount != null ? dislikeCount.hashCode() : 0);
		result = 31 * result + (distance != null ? distance.hashCode() : 0);
		result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
		result = 31 * result + (favorite != null ? favorite.hashCode() : 0);
		result = 31 * result + (favoriteCount != null ? favoriteCount.hashCode() : 0);
		result = 31 * result + (favoriteId != null ? favoriteId.hashCode() : 0);
		result = 31 * result + (filters != null ? filters.hashCode() : 0);
		result = 31 * result + (flagCount != null ? flagCount.hashCode() : 0);
		result = 31 * result + (fullAddress != null ? fullAddress.hashCode() : 0);
		result = 31 * result + (hasDisliked != null ? hasDisliked.hashCode() : 0);
		result = 31 * result + (hasLiked != null ? hasLiked.hashCode() : 0);
		result = 31 * result + (hasRatings != null ? hasRatings.hashCode() : 0);
		result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
		result = 31 * result + (likeCount != null ? likeCount.hashCode() : 0);
		result = 31 * result + (liked != null ? liked.hashCode() : 0);
		result = 31 * result + (linkedObjectId != null ? linkedObjectId.hashCode() : 0);
		result = 31 * result + (linkedObjectType != null ? linkedObjectType.hashCode() : 0);
		result = 31 * result + (indexStatus != null ? indexStatus.hashCode() : 0);
		result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
		result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
		result = 31 * result + (metFlagThreshold != null ? metFlagThreshold.hashCode() : 0);
		result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
		result = 31 * result + (notifications != null ? notifications.hashCode() : 0);
		result = 31 * result + (owner != null ? owner.hashCode() : 0);
		result = 31 * result + (ownerFlaggedOrHidden != null ? ownerFlaggedOrHidden.hashCode() : 0);
		result = 31 * result + (ownerId != null ? ownerId.hashCode() : 0);
		result = 31 * result + (sharedCount != null ? sharedCount.hashCode() : 0);
		result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
		result = 31 * result + (subType != null ? subType.hashCode() : 0);
		result = 31 * result + (tags != null ? tags.hashCode() : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (totalAssetLikeCount != null ? totalAssetLikeCount.hashCode() : 0);
		result = 31 * result + (userCount != null ? userCount.hashCode() : 0);
		result = 31 * result + (verified != null ? verified.hashCode() : 0);
		result = 31 * result + (viewedCount != null ? viewedCount.hashCode() : 0);
		result = 31 * result + (visibility != null ? visibility.hashCode() : 0);
		return result;
	}

	/**
	 * Appends a separator from g followed by each field value in declaration order. After the text
	 * fields it appends a single quote, and it ends with the superclass's own string. Null fields
	 * appear as the text null because StringBuilder.append renders them that way; the getters'
	 * defaults are not used here.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(AltazoException.g("")).append(active);
		sb.append(AltazoTaskObjects.g("")).append(albumId);
		// The trailing quote follows only the String-typed fields; albumType and the other text
		// values get one, while numbers, Booleans, enums and objects do not.
		sb.append(AltazoException.g("")).append(albumType).append('\'');
		sb.append(AltazoTaskObjects.g("")).append(albumTypeId);
		sb.append(AltazoException.g("")).append(anonymous);
		sb.append(AltazoTaskObjects.g("")).append(approvalStatus);
		sb.append(AltazoException.g("")).append(assetCount);
		sb.append(AltazoTaskObjects.g("")).append(audiences);
		sb.append(AltazoException.g("")).append(categories);
		sb.append(AltazoTaskObjects.g("")).append(cellPhone).append('\'');
		sb.append(AltazoException.g("")).append(clickedCount);
		sb.append(AltazoTaskObjects.g("")).append(commentsCount);
		sb.append(AltazoException.g("")).append(contactInfo);
		sb.append(AltazoTaskObjects.g("")).append(coverAsset);
		sb.append(AltazoException.g("")).append(customCount);
		sb.append(AltazoTaskObjects.g("")).append(dateCreated);
		sb.append(AltazoException.g("")).append(dateUpdated);
		sb.append(AltazoTaskObjects.g("")).append(description).append('\'');
		sb.append(AltazoException.g("")).append(dislikeCount);
		sb.append(AltazoTaskObjects.g("")).append(distance);
		sb.append(AltazoException.g("")).append(endDate);
		sb.append(AltazoTaskObjects.g("")).append(favorite);
		sb.append(AltazoException.g("")).append(favoriteCount);
		sb.append(AltazoTaskObjects.g("")).append(favoriteId);
		sb.append(AltazoException.g("")).append(filters);
		sb.append(AltazoTaskObjects.g("")).append(flagCount);
		sb.append(AltazoException.g("")).append(fullAddress).append('\'');
		sb.append(AltazoTaskObjects.g("")).append(hasDisliked);
		sb.append(AltazoException.g("")).append(hasLiked);
		sb.append(AltazoTaskObjects.g("")).append(hasRatings);
		sb.append(AltazoException.g("")).append(latitude);
		sb.append(AltazoTaskObjects.g("")).append(likeCount);
		sb.append(AltazoException.g("")).append(liked);
		sb.append(AltazoTaskObjects.g("")).append(linkedObjectId);
		sb.append(AltazoException.g("")).append(linkedObjectType).append('\'');
		sb.append(AltazoTaskObjects.g("")).append(indexStatus);
		sb.append(AltazoException.g("")).append(locationDescription).append('\'');
		sb.append(AltazoTaskObjects.g("")).append(longitude);
		sb.append(AltazoException.g("")).append(metFlagThreshold);
		sb.append(AltazoTaskObjects.g("")).append(metaData).append('\'');
		sb.append(AltazoException.g("")).append(notifications);
		sb.append(AltazoTaskObjects.g("")).append(owner);
		sb.append(AltazoException.g("")).append(ownerFlaggedOrHidden);
		sb.append(AltazoTaskObjects.g("")).append(ownerId);
		sb.append(AltazoException.g("")).append(sharedCount);
		sb.append(AltazoTaskObjects.g("")).append(startDate);
		sb.append(AltazoException.g("")).append(subType).append('\'');
		sb.append(AltazoTaskObjects.g("")).append(tags).append('\'');
		sb.append(AltazoException.g("")).append(title).append('\'');
		sb.append(AltazoTaskObjects.g("")).append(totalAssetLikeCount);
		sb.append(AltazoException.g("")).append(userCount);
		sb.append(AltazoTaskObjects.g("")).append(verified);
		sb.append(AltazoException.g("")).append(viewedCount);
		sb.append(AltazoTaskObjects.g("")).append(visibility);
		// The superclass string comes last, after all album fields.
		sb.append(AltazoException.g("")).append(super.toString());
		return sb.toString();
	}

	/**
	 * Returns -1 for a missing id, and also writes -1 into the field, so after this call the field
	 * is no longer null. That changes later equals, hashCode, toString and parcel output. Setting
	 * null again restores the unset state until the next read.
	 */
	public synchronized Long getAlbumId() {
		if (albumId == null)
			albumId = -1L;
		return albumId;
	}

	public synchronized void setAlbumId(Long albumId) {
		this.albumId = albumId;
	}

	/**
	 * Missing text fields default to the empty string and are stored, following the same pattern
	 * as the id getters.
	 */
	public synchronized String getAlbumType() {
		if (albumType == null)
			albumType = "";
		return albumType;
	}

	public synchronized void setAlbumType(String albumType) {
		this.albumType = albumType;
	}

	public synchronized Long getAlbumTypeId() {
		if (albumTypeId == null)
			albumTypeId = -1L;
		return albumTypeId;
	}

	public synchronized void setAlbumTypeId(Long albumTypeId) {
		this.albumTypeId = albumTypeId;
	}

	/**
	 * Defaults to the enum's NULL constant rather than Java null. Once stored, it parcels as that
	 * constant's ordinal instead of -1.
	 */
	public synchronized ApprovalStatus getApprovalStatus() {
		if (approvalStatus == null)
			approvalStatus = ApprovalStatus.NULL;
		return approvalStatus;
	}

	public synchronized void setApprovalStatus(ApprovalStatus approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public synchronized Integer getAssetCount() {
		if (assetCount == null)
			assetCount = -1;
		return assetCount;
	}

	public synchronized void setAssetCount(Integer assetCount) {
		this.assetCount = assetCount;
	}

	/**
	 * Creates and stores an empty ArrayList when unset and returns the stored list itself. Adding
	 * to the returned list changes this response, and any copy made with the copy constructor that
	 * shares it.
	 */
	public synchronized List<AudienceResponse> getAudiences() {
		if (audiences == null)
			audiences = new ArrayList<AudienceResponse>();
		return audiences;
	}

	public synchronized void setAudiences(List<AudienceResponse> audiences) {
		this.audiences = audiences;
	}

	public synchronized List<CategoryResponse> getCategories() {
		if (categories == null)
			categories = new ArrayList<CategoryResponse>();
		return categories;
	}

	public synchronized void setCategories(List<CategoryResponse> categories) {
		this.categories = categories;
	}

	/**
	 * Still copied, parcelled, compared and hashed like any other field; the Deprecated mark
	 * affects only compile-time warnings for callers.
	 */
	@Deprecated
	public synchronized String getCellPhone() {
		if (cellPhone == null)
			cellPhone = "";
		return cellPhone;
	}

	@Deprecated
	public synchronized void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public synchronized Long getClickedCount() {
		if (clickedCount == null)
			clickedCount = -1L;
		return clickedCount;
	}

	public synchronized void setClickedCount(Long clickedCount) {
		this.clickedCount = clickedCount;
	}

	public synchronized Integer getCommentsCount() {
		if (commentsCount == null)
			commentsCount = -1;
		return commentsCount;
	}

	public synchronized void setCommentsCount(Integer commentsCount) {
		this.commentsCount = commentsCount;
	}

	/**
	 * Creates and stores an empty ContactInfoResponse when missing, so callers can chain calls
	 * without null checks; the new object then takes part in equals and parcelling.
	 */
	public synchronized ContactInfoResponse getContactInfo() {
		if (contactInfo == null)
			contactInfo = new ContactInfoResponse();
		return contactInfo;
	}

	public synchronized void setContactInfo(ContactInfoResponse contactInfo) {
		this.contactInfo = contactInfo;
	}

	public synchronized AssetResponse getCoverAsset() {
		if (coverAsset == null)
			coverAsset = new AssetResponse();
		return coverAsset;
	}

	public synchronized void setCoverAsset(AssetResponse coverAsset) {
		this.coverAsset = coverAsset;
	}

	public synchronized Long getCustomCount() {
		if (customCount == null)
			customCount = -1L;
		return customCount;
	}

	public synchronized void setCustomCount(Long customCount) {
		this.customCount = customCount;
	}

	/**
	 * Date fields default to 0 rather than -1, unlike the counters and ids, so a 0 here can mean
	 * "unset" as well as a stored zero.
	 */
	public synchronized Long getDateCreated() {
		if (dateCreated == null)
			dateCreated = 0L;
		return dateCreated;
	}

	public synchronized void setDateCreated(Long dateCreated) {
		this.dateCreated = dateCreated;
	}

	public synchronized Long getDateUpdated() {
		if (dateUpdated == null)
			dateUpdated = 0L;
		return dateUpdated;
	}

	public synchronized void setDateUpdated(Long dateUpdated) {
		this.dateUpdated = dateUpdated;
	}

	public synchronized String getDescription() {
		if (description == null)
			description = "";
		return description;
	}

	public synchronized void setDescription(String description) {
		this.description = description;
	}

	public synchronized Long getDislikeCount() {
		if (dislikeCount == null)
			dislikeCount = -1L;
		return dislikeCount;
	}

	public synchronized void setDislikeCount(Long dislikeCount) {
		this.dislikeCount = dislikeCount;
	}

	/**
	 * Uses -1.0 as the unset marker; a caller cannot tell it apart from a stored -1.0.
	 */
	public synchronized Double getDistance() {
		if (distance == null)
			distance = -1.0;
		return distance;
	}

	public synchronized void setDistance(Double distance) {
		this.distance = distance;
	}

	public synchronized Long getEndDate() {
		if (endDate == null)
			endDate = 0L;
		return endDate;
	}

	public synchronized void setEndDate(Long endDate) {
		this.endDate = endDate;
	}

	public synchronized Long getFavoriteCount() {
		if (favoriteCount == null)
			favoriteCount = -1L;
		return favoriteCount;
	}

	public synchronized void setFavoriteCount(Long favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public synchronized Long getFavoriteId() {
		if (favoriteId == null)
			favoriteId = -1L;
		return favoriteId;
	}

	public synchronized void setFavoriteId(Long favoriteId) {
		this.favoriteId = favoriteId;
	}

	public synchronized List<FilterResponse> getFilters() {
		if (filters == null)
			filters = new ArrayList<FilterResponse>();
		return filters;
	}

	public synchronized void setFilters(List<FilterResponse> filters) {
		this.filters = filters;
	}

	public synchronized Long getFlagCount() {
		if (flagCount == null)
			flagCount = -1L;
		return flagCount;
	}

	public synchronized void setFlagCount(Long flagCount) {
		this.flagCount = flagCount;
	}

	@Deprecated
	public synchronized String getFullAddress() {
		if (fullAddress == null)
			fullAddress = "";
		return fullAddress;
	}

	@Deprecated
	public synchronized void setFullAddress(String fullAddress) {
		this.fullAddress = fullAddress;
	}

	public synchronized IndexStatus getIndexStatus() {
		if (indexStatus == null)
			indexStatus = IndexStatus.NULL;
		return indexStatus;
	}

	public synchronized void setIndexStatus(IndexStatus indexStatus) {
		this.indexStatus = indexStatus;
	}

	/**
	 * Double.MIN_VALUE is positive, so a test such as latitude < 0 will not detect the unset
	 * default.
	 */
	public synchronized Double getLatitude() {
		if (latitude == null)
			latitude = Double.MIN_VALUE;
		return latitude;
	}

	public synchronized void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public synchronized Long getLikeCount() {
		if (likeCount == null)
			likeCount = -1L;
		return likeCount;
	}

	public synchronized void setLikeCount(Long likeCount) {
		this.likeCount = likeCount;
	}

	public synchronized Long getLinkedObjectId() {
		if (linkedObjectId == null)
			linkedObjectId = -1L;
		return linkedObjectId;
	}

	public synchronized void setLinkedObjectId(Long linkedObjectId) {
		this.linkedObjectId = linkedObjectId;
	}

	public synchronized String getLinkedObjectType() {
		if (linkedObjectType == null)
			linkedObjectType = "";
		return linkedObjectType;
	}

	public synchronized void setLinkedObjectType(String linkedObjectType) {
		this.linkedObjectType = linkedObjectType;
	}

	public synchronized String getLocationDescription() {
		if (locationDescription == null)
			locationDescription = "";
		return locationDescription;
	}

	public synchronized void setLocationDescription(String locationDescription) {
		this.locationDescription = locationDescription;
	}

	public synchronized Double getLongitude() {
		if (longitude == null)
			longitude = Double.MIN_VALUE;
		return longitude;
	}

	public synchronized void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public synchronized String getMetaData() {
		if (metaData == null)
			metaData = "";
		return metaData;
	}

	public synchronized void setMetaData(String metaData) {
		this.metaData = metaData;
	}

	/**
	 * An empty AccountShortResponse stands in for a missing owner and is stored, like coverAsset
	 * and contactInfo.
	 */
	public synchronized AccountShortResponse getOwner() {
		if (owner == null)
			owner = new AccountShortResponse();
		return owner;
	}

	public synchronized void setOwner(AccountShortResponse owner) {
		this.owner = owner;
	}

	/**
	 * Defaults to -1 like the other ids; the owner object is held separately, and nothing here
	 * keeps ownerId in step with it.
	 */
	@Deprecated
	public synchronized Long getOwnerId() {
		if (ownerId == null)
			ownerId = -1L;
		return ownerId;
	}

	@Deprecated
	public synchronized void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public synchronized Long getSharedCount() {
		if (sharedCount == null)
			sharedCount = -1L;
		return sharedCount;
	}

	public synchronized void setSharedCount(Long sharedCount) {
		this.sharedCount = sharedCount;
	}

	public synchronized Long getStartDate() {
		if (startDate == null)
			startDate = 0L;
		return startDate;
	}

	public synchronized void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public synchronized String getSubType() {
		if (subType == null)
			subType = "";
		return subType;
	}

	public synchronized void setSubType(String subType) {
		this.subType = subType;
	}

	public synchronized String getTags() {
		if (tags == null)
			tags = "";
		return tags;
	}

	public synchronized void setTags(String tags) {
		this.tags = tags;
	}

	public synchronized String getTitle() {
		if (title == null)
			title = "";
		return title;
	}

	public synchronized void setTitle(String title) {
		this.title = title;
	}

	public synchronized Long getTotalAssetLikeCount() {
		if (totalAssetLikeCount == null)
			totalAssetLikeCount = -1L;
		return totalAssetLikeCount;
	}

	public synchronized void setTotalAssetLikeCount(Long totalAssetLikeCount) {
		this.totalAssetLikeCount = totalAssetLikeCount;
	}

	public synchronized Integer getUserCount() {
		if (userCount == null)
			userCount = -1;
		return userCount;
	}

	public synchronized void setUserCount(Integer userCount) {
		this.userCount = userCount;
	}

	public synchronized Long getViewedCount() {
		if (viewedCount == null)
			viewedCount = -1L;
		return viewedCount;
	}

	public synchronized void setViewedCount(Long viewedCount) {
		this.viewedCount = viewedCount;
	}

	/**
	 * Like the other enum getters, this stores the NULL constant, which is then parcelled by its
	 * ordinal.
	 */
	public synchronized Visibility getVisibility() {
		if (visibility == null)
			visibility = Visibility.NULL;
		return visibility;
	}

	public synchronized void setVisibility(Visibility visibility) {
		this.visibility = visibility;
	}

/*
 * Boolean properties
 */
	public synchronized Boolean isActive() {
		// These return the Boolean wrapper rather than boolean. A missing flag reads as
		// Boolean.FALSE, which is stored, so callers can unbox the result without a null check.
		if (active == null)
			active = Boolean.FALSE;
		return active;
	}

	public synchronized Boolean isAnonymous() {
		if (anonymous == null)
			anonymous = Boolean.FALSE;
		return anonymous;
	}

	public synchronized Boolean isFavorite() {
		if (favorite == null)
			favorite = Boolean.FALSE;
		return favorite;
	}

	public synchronized Boolean isHasDisliked() {
		if (hasDisliked == null)
			hasDisliked = Boolean.FALSE;
		return hasDisliked;
	}

	public synchronized Boolean isHasLiked() {
		if (hasLiked == null)
			hasLiked = Boolean.FALSE;
		return hasLiked;
	}

	public synchronized Boolean isHasRatings() {
		if (hasRatings == null)
			hasRatings = Boolean.FALSE;
		return hasRatings;
	}

	/**
	 * Returns the stored liked flag only; it is not derived from hasLiked, likeCount or any other
	 * field.
	 */
	@Deprecated
	public synchronized Boolean isLiked() {
		if (liked == null)
			liked = Boolean.FALSE;
		return liked;
	}

	public synchronized Boolean isMetFlagThreshold() {
		if (metFlagThreshold == null)
			metFlagThreshold = Boolean.FALSE;
		return metFlagThreshold;
	}

	public synchronized Boolean isNotifications() {
		if (notifications == null)
			notifications = Boolean.FALSE;
		return notifications;
	}

	public synchronized Boolean isOwnerFlaggedOrHidden() {
		if (ownerFlaggedOrHidden == null)
			ownerFlaggedOrHidden = Boolean.FALSE;
		return ownerFlaggedOrHidden;
	}

	public synchronized Boolean isVerified() {
		if (verified == null)
			verified = Boolean.FALSE;
		return verified;
	}

	/**
	 * The setters accept null, which clears the stored default; the next is-getter call stores
	 * Boolean.FALSE again.
	 */
	public synchronized void setActive(Boolean active) {
		this.active = active;
	}

	public synchronized void setAnonymous(Boolean anonymous) {
		this.anonymous = anonymous;
	}

	public synchronized void setFavorite(Boolean favorite) {
		this.favorite = favorite;
	}

	public synchronized void setHasDisliked(Boolean hasDisliked) {
		this.hasDisliked = hasDisliked;
	}

	public synchronized void setHasLiked(Boolean hasLiked) {
		this.hasLiked = hasLiked;
	}

	public synchronized void setHasRatings(Boolean hasRatings) {
		this.hasRatings = hasRatings;
	}

	@Deprecated
	public synchronized void setLiked(Boolean liked) {
		this.liked = liked;
	}

	public synchronized void setMetFlagThreshold(Boolean metFlagThreshold) {
		this.metFlagThreshold = metFlagThreshold;
	}

	public synchronized void setNotifications(Boolean notifications) {
		this.notifications = notifications;
	}

	public synchronized void setOwnerFlaggedOrHidden(Boolean ownerFlaggedOrHidden) {
		this.ownerFlaggedOrHidden = ownerFlaggedOrHidden;
	}

	/**
	 * Like every setter here, it stores the value as given with no check, under the same lock as
	 * the getters.
	 */
	public synchronized void setVerified(Boolean verified) {
		this.verified = verified;
	}
}
