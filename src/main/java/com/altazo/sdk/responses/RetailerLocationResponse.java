/*
 * Holds the full description of a retailer location, extending the short location response with
 * categories, filters, pictures, people, offers, counts and text details. An instance is filled by
 * field mapping, copied with the copy constructor, or moved between Android components through the
 * Parcel constructor and writeToParcel. The Parcel constructor and writeToParcel must handle
 * fields in the same order, after the parent's fields. equals and hashCode fold every field of
 * this class into the parent's result. Each getter replaces a null field with a default and keeps
 * it, so reading a value can change what is later compared, hashed or parcelled.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.api.ParamBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "FieldCanBeLocal", "unused" })
public class RetailerLocationResponse extends RetailerLocationShortResponse
	implements Serializable, Parcelable {

	private static final long serialVersionUID = 2895439919352124151L;

	protected BillableEntityResponse billableEntity;

	// Gson skips a field marked with @Since when it is built with a version lower than the
	// annotated number; fields without @Since are always included.
	@Since(3.02)
	protected String building;

	/**
	 * Collection of the locations categories (Business types)
	 */
	protected List<CategoryResponse> categories = new ArrayList<>();

	protected RetailerCountResponse counts;

	@Since(3.02)
	protected String detailsBody;

	@Since(3.02)
	protected String detailsHeader;

	@Since(3.04)
	protected Double distance;

	// Starts empty like categories, but the Parcel constructor can set it back to null.
	// writeTypedList writes a length of -1 for a null list, and createTypedArrayList turns that
	// back into null rather than an empty list.
	protected List<FilterResponse> filters = new ArrayList<>();

	/**
	 * Unique identifier for the location in the Google Places system
	 */
	@Since(3.12)
	protected String googlePlaceId;

	@Since(3.02)
	protected String hours;

	@Since(3.02)
	protected String internalId;

	@Since(3.02)
	protected String locationToken;

	protected AssetShortResponse logo;

	protected ProfileShortResponse manager;

	@Since(3.15)
	protected String metaData;

	protected OfferNoRetailersShortListResponse offers;

	@Since(3.15)
	protected String paymentProvider;

	protected AssetShortResponse picture1;

	protected AssetShortResponse picture2;

	@Since(3.15)
	protected Boolean publicLocation;

	@Since(3.03)
	protected String qrCodeUrl;

	protected ProfileShortResponse responsible;

	protected RetailerShortResponse retailer;

	@Since(3.12)
	protected String yelpId;

	// Unlike categories and filters it starts null; getAudiences creates the list on first read.
	@Since(3.16)
	protected List<AudienceResponse> audiences;

	// Leaves every field at its initializer so a mapper can fill it by reflection. Of this class's
	// fields, categories and filters start empty and all others start null.
	@SuppressWarnings({ "unused", "WeakerAccess" })
	public RetailerLocationResponse() { }

	// Reads fields in exactly the order writeToParcel writes them, after super(in) consumes the
	// parent's part. Adding, removing or moving a field on one side only shifts every later read
	// onto the wrong data.
	protected RetailerLocationResponse(Parcel in) {
		super(in);
		// readParcelable uses the given class loader to find the stored class and returns null
		// when a null object was written.
		billableEntity = in.readParcelable(BillableEntityResponse.class.getClassLoader());
		building = in.readString();
		categories = in.createTypedArrayList(CategoryResponse.CREATOR);
		counts = in.readParcelable(RetailerCountResponse.class.getClassLoader());
		detailsBody = in.readString();
		detailsHeader = in.readString();
		// readValue returns the boxed value or null, matching writeValue, so an absent distance
		// stays null instead of becoming 0.
		distance = (Double) in.readValue(Double.class.getClassLoader());
		filters = in.createTypedArrayList(FilterResponse.CREATOR);
		googlePlaceId = in.readString();
		hours = in.readString();
		internalId = in.readString();
		locationToken = in.readString();
		logo = in.readParcelable(AssetShortResponse.class.getClassLoader());
		manager = in.readParcelable(ProfileShortResponse.class.getClassLoader());
		metaData = in.readString();
		offers = in.readParcelable(OfferNoRetailersShortListResponse.class.getClassLoader());
		paymentProvider = in.readString();
		picture1 = in.readParcelable(AssetShortResponse.class.getClassLoader());
		picture2 = in.readParcelable(AssetShortResponse.class.getClassLoader());
		// Read as a boxed value like distance, so null, true and false all survive the round trip.
		publicLocation = (Boolean) in.readValue(Boolean.class.getClassLoader());
		qrCodeUrl = in.readString();
		responsible = in.readParcelable(ProfileShortResponse.class.getClassLoader());
		retailer = in.readParcelable(RetailerShortResponse.class.getClassLoader());
		yelpId = in.readString();
		audiences = in.createTypedArrayList(AudienceResponse.CREATOR);
	}

	// Copies references only, so both instances share the same lists and nested response objects.
	// Adding to getCategories() on one shows up on the other.
	public RetailerLocationResponse(RetailerLocationResponse other) {
		super(other);
		billableEntity = other.billableEntity;
		building = other.building;
		categories = other.categories;
		counts = other.counts;
		detailsBody = other.detailsBody;
		detailsHeader = other.detailsHeader;
		distance = other.distance;
		filters = other.filters;
		googlePlaceId = other.googlePlaceId;
		hours = other.hours;
		internalId = other.internalId;
		locationToken = other.locationToken;
		logo = other.logo;
		manager = other.manager;
		metaData = other.metaData;
		offers = other.offers;
		paymentProvider = other.paymentProvider;
		picture1 = other.picture1;
		picture2 = other.picture2;
		publicLocation = other.publicLocation;
		qrCodeUrl = other.qrCodeUrl;
		responsible = other.responsible;
		retailer = other.retailer;
		yelpId = other.yelpId;
		audiences = other.audiences;
	}

	// 0 declares that the parcelled data holds no file descriptors.
	@Override
	public int describeContents() {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parent fields go first, matching super(in) in the Parcel constructor.
		super.writeToParcel(dest, flags);
		// Nested objects are written with their class name, so null is allowed here and reads back
		// as null.
		dest.writeParcelable(billableEntity, flags);
		dest.writeString(building);
		dest.writeTypedList(categories);
		dest.writeParcelable(counts, flags);
		dest.writeString(detailsBody);
		dest.writeString(detailsHeader);
		dest.writeValue(distance);
		dest.writeTypedList(filters);
		dest.writeString(googlePlaceId);
		dest.writeString(hours);
		dest.writeString(internalId);
		dest.writeString(locationToken);
		dest.writeParcelable(logo, flags);
		dest.writeParcelable(manager, flags);
		dest.writeString(metaData);
		dest.writeParcelable(offers, flags);
		dest.writeString(paymentProvider);
		dest.writeParcelable(picture1, flags);
		dest.writeParcelable(picture2, flags);
		dest.writeValue(publicLocation);
		dest.writeString(qrCodeUrl);
		dest.writeParcelable(responsible, flags);
		dest.writeParcelable(retailer, flags);
		dest.writeString(yelpId);
		// Audiences go last, matching the last read in the Parcel constructor; a new field must go
		// at the same position in both methods.
		dest.writeTypedList(audiences);
	}

	@SuppressWarnings({ "SimplifiableIfStatement", "RedundantIfStatement" })
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing exact classes means a subclass instance never equals a plain instance of this
		// class, even with identical fields.
		if ((o == null) || (getClass() != o.getClass())) return false;
		// Parent fields are checked before any field of this class, so a mismatch there ends the
		// comparison early.
		if (!super.equals(o)) return false;

		RetailerLocationResponse that = (RetailerLocationResponse) o;

		// Each check treats two nulls as equal and null against non-null as different. A null list
		// and an empty list differ, so a getter call that turned null into an empty list can
		// change the result.
		if (audiences != null ? !audiences.equals(that.audiences) : that.audiences != null)
			return false;
		if (billableEntity != null ? !billableEntity.equals(that.billableEntity) : that.billableEntity != null)
			return false;
		if (building != null ? !building.equals(that.building) : that.building != null) return false;
		if (categories != null ? !categories.equals(that.categories) : that.categories != null)
			return false;
		if (counts != null ? !counts.equals(that.counts) : that.counts != null) return false;
		if (detailsBody != null ? !detailsBody.equals(that.detailsBody) : that.detailsBody != null)
			return false;
		if (detailsHeader != null ? !detailsHeader.equals(that.detailsHeader) : that.detailsHeader != null)
			return false;
		if (distance != null ? !distance.equals(that.distance) : that.distance != null) return false;
		if (filters != null ? !filters.equals(that.filters) : that.filters != null) return false;
		if (googlePlaceId != null ? !googlePlaceId.equals(that.googlePlaceId) : that.googlePlaceId != null)
			return false;
		if (hours != null ? !hours.equals(that.hours) : that.hours != null) return false;
		if (internalId != null ? !internalId.equals(that.internalId) : that.internalId != null)
			return false;
		if (locationToken != null ? !locationToken.equals(that.locationToken) : that.locationToken != null)
			return false;
		if (logo != null ? !logo.equals(that.logo) : that.logo != null) return false;
		if (manager != null ? !manager.equals(that.manager) : that.manager != null) return false;
		if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null) return false;
		if (offers != null ? !offers.equals(that.offers) : that.offers != null) return false;
		if (paymentProvider != null ? !paymentProvider.equals(that.paymentProvider) : that.paymentProvider != null)
			return false;
		if (picture1 != null ? !picture1.equals(that.picture1) : that.picture1 != null) return false;
		if (picture2 != null ? !picture2.equals(that.picture2) : that.picture2 != null) return false;
		if (publicLocation != null ? !publicLocation.equals(that.publicLocation) : that.publicLocation != null)
			return false;
		if (qrCodeUrl != null ? !qrCodeUrl.equals(that.qrCodeUrl) : that.qrCodeUrl != null) return false;
		if (responsible != null ? !responsible.equals(that.responsible) : that.responsible != null)
			return false;
		if (retailer != null ? !retailer.equals(that.retailer) : that.retailer != null) return false;
		if (yelpId != null ? !yelpId.equals(that.yelpId) : that.yelpId != null) return false;

		return true;
	}

	@Override
	public String toString() {
		// Alternates label strings from DataReader.decode and ParamBuilder.decode with field
		// values in a fixed order. Each String field is followed by a single quote, and the
		// parent's text ends the result. Null fields print as the text null through string
		// concatenation.
		return DataReader.decode("")
			+ audiences
			+ ParamBuilder.decode("")
			+ billableEntity
			+ DataReader.decode("")
			+ building
			+ '\''
			+ ParamBuilder.decode("")
			+ categories
			+ DataReader.decode("")
			+ counts
			+ ParamBuilder.decode("")
			+ detailsBody
			+ '\''
			+ DataReader.decode("")
			+ detailsHeader
			+ '\''
			+ ParamBuilder.decode("")
			+ distance
			+ DataReader.decode("")
			+ filters
			+ ParamBuilder.decode("")
			+ googlePlaceId
			+ '\''
			+ DataReader.decode("")
			+ hours
			+ '\''
			+ ParamBuilder.decode("")
			+ internalId
			+ '\''
			+ DataReader.decode("")
			+ locationToken
			+ '\''
			+ ParamBuilder.decode("")
			+ logo
			+ DataReader.decode("")
			+ manager
			+ ParamBuilder.decode("")
			+ metaData
			+ '\''
			+ DataReader.decode("")
			+ offers
			+ ParamBuilder.decode("")
			+ paymentProvider
			+ '\''
			+ DataReader.decode("")
			+ picture1
			+ ParamBuilder.decode("")
			+ picture2
			+ DataReader.decode("")
			+ publicLocation
			+ ParamBuilder.decode("")
			+ qrCodeUrl
			+ '\''
			+ DataReader.decode("")
			+ responsible
			+ ParamBuilder.decode("")
			+ retailer
			+ DataReader.decode("")
			+ yelpId
			+ '\''
			+ ParamBuilder.decode("")
			+ super.toString();
	}

	@Override
	public int hashCode() {
		// Uses the same fields that equals compares, so equal instances get equal hashes.
		int result;
		result = super.hashCode();
		// Each step multiplies the running result by 31 and adds the field's hash, with null
		// counting as 0. With a parent hash of 1 and audiences hashing to 5, this gives 31*1+5 =
		// 36 before billableEntity is added; overflow wraps as int arithmetic.
		result = 31 * result + (audiences != null ? audiences.hashCode() : 0);
		result = 31 * result + (billableEntity != null ? billableEntity.hashCode() : 0);
		result = 31 * result + (building != null ? building.hashCode() : 0);
		result = 31 * result + (categories != null ? categories.hashCode() : 0);
		result = 31 * result + (counts != null ? counts.hashCode() : 0);
		result = 31 * result + (detailsBody != null ? detailsBody.hashCode() : 0);
		result = 31 * result + (detailsHeader != null ? detailsHeader.hashCode() : 0);
		result = 31 * result + (distance != null ? distance.hashCode() : 0);
		result = 31 * result + (filters != null ? filters.hashCode() : 0);
		result = 31 * result + (googlePlaceId != null ? googlePlaceId.hashCode() : 0);
		result = 31 * result + (hours != null ? hours.hashCode() : 0);
		result = 31 * result + (internalId != null ? internalId.hashCode() : 0);
		result = 31 * result + (locationToken != null ? locationToken.hashCode() : 0);
		result = 31 * result + (logo != null ? logo.hashCode() : 0);
		result = 31 * result + (manager != null ? manager.hashCode() : 0);
		result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
		result = 31 * result + (offers != null ? offers.hashCode() : 0);
		result = 31 * result + (paymentProvider != null ? paymentProvider.hashCode() : 0);
		result = 31 * result + (picture1 != null ? picture1.hashCode() : 0);
		result = 31 * result + (picture2 != null ? picture2.hashCode() : 0);
		result = 31 * result + (publicLocation != null ? publicLocation.hashCode() : 0);
		result = 31 * result + (qrCodeUrl != null ? qrCodeUrl.hashCode() : 0);
		result = 31 * result + (responsible != null ? responsible.hashCode() : 0);
		result = 31 * result + (retailer != null ? retailer.hashCode() : 0);
		result = 31 * result + (yelpId != null ? yelpId.hashCode() : 0);
		return result;
	}

	// Synchronized on the instance so the null check and the store of the new list happen
	// together. The returned list is the stored one, so callers can add audiences to it directly.
	public synchronized List<AudienceResponse> getAudiences() {
		if (audiences == null) audiences = new ArrayList<>();
		return audiences;
	}

	public synchronized void setAudiences(List<AudienceResponse> audiences) {
		this.audiences = audiences;
	}

	// A missing billable entity is replaced by a new empty one and kept, so later equals and
	// hashCode calls see that object instead of null.
	public synchronized BillableEntityResponse getBillableEntity() {
		if (billableEntity == null) billableEntity = new BillableEntityResponse();
		return billableEntity;
	}

	public synchronized void setBillableEntity(BillableEntityResponse billableEntity) {
		this.billableEntity = billableEntity;
	}

	// A null building becomes an empty string and stays so. An instance that equalled one whose
	// building is still null no longer equals it after this call.
	public synchronized String getBuilding() {
		if (building == null) building = "";
		return building;
	}

	public synchronized void setBuilding(String building) {
		this.building = building;
	}

	// Needed despite the field initializer, because setCategories and the Parcel constructor can
	// leave the field null.
	public synchronized List<CategoryResponse> getCategories() {
		if (categories == null) categories = new ArrayList<>();
		return categories;
	}

	public synchronized void setCategories(List<CategoryResponse> categories) {
		this.categories = categories;
	}

	public synchronized RetailerCountResponse getCounts() {
		if (counts == null) counts = new RetailerCountResponse();
		return counts;
	}

	public synchronized void setCounts(RetailerCountResponse counts) {
		this.counts = counts;
	}

	public synchronized String getDetailsBody() {
		if (detailsBody == null) detailsBody = "";
		return detailsBody;
	}

	public synchronized void setDetailsBody(String detailsBody) {
		this.detailsBody = detailsBody;
	}

	public synchronized String getDetailsHeader() {
		if (detailsHeader == null) detailsHeader = "";
		return detailsHeader;
	}

	public synchronized void setDetailsHeader(String detailsHeader) {
		this.detailsHeader = detailsHeader;
	}

	// A null distance is stored and returned as -1.0.
	public synchronized Double getDistance() {
		if (distance == null) distance = -1.0;
		return distance;
	}

	// Accepts null; the next getDistance call turns it into -1.0.
	public synchronized void setDistance(Double distance) {
		this.distance = distance;
	}

	public synchronized List<FilterResponse> getFilters() {
		if (filters == null) filters = new ArrayList<>();
		return filters;
	}

	// Null is accepted here; the next getFilters call replaces it with a new empty list.
	public synchronized void setFilters(List<FilterResponse> filters) {
		this.filters = filters;
	}

	public synchronized String getGooglePlaceId() {
		if (googlePlaceId == null) googlePlaceId = "";
		return googlePlaceId;
	}

	public synchronized void setGooglePlaceId(String googlePlaceId) {
		this.googlePlaceId = googlePlaceId;
	}

	public synchronized String getHours() {
		if (hours == null) hours = "";
		return hours;
	}

	public synchronized void setHours(String hours) {
		this.hours = hours;
	}

	public synchronized String getInternalId() {
		if (internalId == null) internalId = "";
		return internalId;
	}

	public synchronized void setInternalId(String internalId) {
		this.internalId = internalId;
	}

	public synchronized String getLocationToken() {
		if (locationToken == null) locationToken = "";
		return locationToken;
	}

	public synchronized void setLocationToken(String locationToken) {
		this.locationToken = locationToken;
	}

	// Lazily creates an empty logo asset and keeps it; picture1 and picture2 follow the same rule.
	public synchronized AssetShortResponse getLogo() {
		if (logo == null) logo = new AssetShortResponse();
		return logo;
	}

	public synchronized void setLogo(AssetShortResponse logo) {
		this.logo = logo;
	}

	public synchronized ProfileShortResponse getManager() {
		if (manager == null) manager = new ProfileShortResponse();
		return manager;
	}

	public synchronized void setManager(ProfileShortResponse manager) {
		this.manager = manager;
	}

	public synchronized String getMetaData() {
		if (metaData == null) metaData = "";
		return metaData;
	}

	public synchronized void setMetaData(String metaData) {
		this.metaData = metaData;
	}

	// A missing offer list becomes a new empty OfferNoRetailersShortListResponse and is kept for
	// later reads.
	public synchronized OfferNoRetailersShortListResponse getOffers() {
		if (offers == null) offers = new OfferNoRetailersShortListResponse();
		return offers;
	}

	public synchronized void setOffers(OfferNoRetailersShortListResponse offers) {
		this.offers = offers;
	}

	public synchronized String getPaymentProvider() {
		if (paymentProvider == null) paymentProvider = "";
		return paymentProvider;
	}

	public synchronized void setPaymentProvider(String paymentProvider) {
		this.paymentProvider = paymentProvider;
	}

	public synchronized AssetShortResponse getPicture1() {
		if (picture1 == null) picture1 = new AssetShortResponse();
		return picture1;
	}

	public synchronized void setPicture1(AssetShortResponse picture1) {
		this.picture1 = picture1;
	}

	public synchronized AssetShortResponse getPicture2() {
		if (picture2 == null) picture2 = new AssetShortResponse();
		return picture2;
	}

	public synchronized void setPicture2(AssetShortResponse picture2) {
		this.picture2 = picture2;
	}

	public synchronized String getQrCodeUrl() {
		if (qrCodeUrl == null) qrCodeUrl = "";
		return qrCodeUrl;
	}

	public synchronized void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}

	// Creates and stores an empty profile on first read, as getManager does.
	public synchronized ProfileShortResponse getResponsible() {
		if (responsible == null) responsible = new ProfileShortResponse();
		return responsible;
	}

	public synchronized void setResponsible(ProfileShortResponse responsible) {
		this.responsible = responsible;
	}

	public synchronized RetailerShortResponse getRetailer() {
		if (retailer == null) retailer = new RetailerShortResponse();
		return retailer;
	}

	public synchronized void setRetailer(RetailerShortResponse retailer) {
		this.retailer = retailer;
	}

	public synchronized String getYelpId() {
		if (yelpId == null) yelpId = "";
		return yelpId;
	}

	public synchronized void setYelpId(String yelpId) {
		this.yelpId = yelpId;
	}

	// Named with is rather than get. A null flag is stored as false, so parcelling after this call
	// writes false instead of null.
	public synchronized Boolean isPublicLocation() {
		if (publicLocation == null) publicLocation = false;
		return publicLocation;
	}

	public synchronized void setPublicLocation(Boolean publicLocation) {
		this.publicLocation = publicLocation;
	}

	// Android reads this static field to rebuild instances of this class from a parcel.
	public static final Creator<RetailerLocationResponse> CREATOR = new Creator<RetailerLocationResponse>() {

		@Override
		public RetailerLocationResponse createFromParcel(Parcel in) {
			// Delegates to the Parcel constructor, which reads the parent's part before this
			// class's fields.
			return new RetailerLocationResponse(in);
		}

		@Override
		public RetailerLocationResponse[] newArray(int size) {
			// Lets typed arrays of this class be allocated when a parcel holds several of them.
			return new RetailerLocationResponse[size];
		}
	};

}
