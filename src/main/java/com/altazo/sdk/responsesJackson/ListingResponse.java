/*
 * Models a listing's categories, retailer locations and offers, plus a count for each, as a
 * response object that can be copied, compared, hashed, printed and parcelled. The copy
 * constructor clones each list through cloneList helpers. The Parcel path writes the three typed
 * lists and the counts, then the inherited version, message, valid and JSON string fields. The
 * private constructor behind CREATOR reads them back in that same order. The offer helpers scan
 * the offers list to find one offer by id, or to split offers by how many uses they have left.
 */
package com.altazo.sdk.responsesJackson;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.data.ListingRetailerLocation;
import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListingResponse extends AltazoResponse implements Serializable, Parcelable {
    private static final long serialVersionUID = 9212758015181322998L;

    public static Creator<ListingResponse> CREATOR = new Creator<ListingResponse>() {
        @Override
        public ListingResponse createFromParcel(Parcel source) {
            return new ListingResponse(source);
        }

        @Override
        public ListingResponse[] newArray(int size) {
            return new ListingResponse[size];
        }
    };

    protected List<ListingCategory> categories;
    protected Long categoryCount;
    protected Long locationCount;
    protected List<ListingRetailerLocation> locations;
    protected Long offerCount;
    protected List<OfferResponse> offers;

    /**
     * Creates a new instance of this object
     */
    public ListingResponse() {
        super();
    }

    public ListingResponse(final ListingResponse copyFrom) {
        super(copyFrom);
        // Each list is rebuilt through its element type's cloneList instead of reusing the
        // source's list. The Long counts are immutable, so they are shared directly.
        this.categories = ListingCategory.cloneList(copyFrom.categories);
        this.categoryCount = copyFrom.categoryCount;
        this.locationCount = copyFrom.locationCount;
        this.locations = ListingRetailerLocation.cloneList(copyFrom.locations);
        this.offerCount = copyFrom.offerCount;
        this.offers = OfferResponse.cloneList(copyFrom.offers);
    }

    private ListingResponse(Parcel in) {
        // readTypedList fills an existing list rather than returning a new one, so each list is
        // made non-null before it is read.
        if (categories == null) {
            categories = new ArrayList<ListingCategory>();
        }
        in.readTypedList(categories, ListingCategory.CREATOR);
        categoryCount = (Long) in.readValue(Long.class.getClassLoader());
        locationCount = (Long) in.readValue(Long.class.getClassLoader());
        if (locations == null) {
            locations = new ArrayList<ListingRetailerLocation>();
        }
        in.readTypedList(locations, ListingRetailerLocation.CREATOR);
        offerCount = (Long) in.readValue(Long.class.getClassLoader());
        if (offers == null) {
            offers = new ArrayList<OfferResponse>();
        }
        in.readTypedList(offers, OfferResponse.CREATOR);
        // The inherited fields come last, mirroring the end of writeToParcel. This class reads and
        // writes them itself instead of delegating to a parent parcel method.
        version = (Double) in.readValue(Double.class.getClassLoader());
        message = in.readString();
        valid = (Boolean) in.readValue(Boolean.class.getClassLoader());
        formattedJsonString = in.readString();
        jsonString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: categories, categoryCount, locationCount, locations,
        // offerCount, offers, then the inherited fields. Any change here must be made in the
        // Parcel constructor too.
        dest.writeTypedList(categories);
        dest.writeValue(categoryCount);
        dest.writeValue(locationCount);
        dest.writeTypedList(locations);
        dest.writeValue(offerCount);
        dest.writeTypedList(offers);
        dest.writeValue(version);
        dest.writeString(message);
        dest.writeValue(valid);
        dest.writeString(formattedJsonString);
        dest.writeString(jsonString);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListingResponse)) return false;
        if (!super.equals(o)) return false;

        ListingResponse that = (ListingResponse) o;

        // After super.equals, only the six fields declared here are compared. List equality is
        // element by element and depends on order, so the same offers in a different sequence are
        // not equal.
        if (categories != null ? !categories.equals(that.categories) : that.categories != null)
            return false;
        if (categoryCount != null ? !categoryCount.equals(that.categoryCount) : that.categoryCount != null)
            return false;
        if (locationCount != null ? !locationCount.equals(that.locationCount) : that.locationCount != null)
            return false;
        if (locations != null ? !locations.equals(that.locations) : that.locations != null)
            return false;
        if (offerCount != null ? !offerCount.equals(that.offerCount) : that.offerCount != null)
            return false;
        if (offers != null ? !offers.equals(that.offers) : that.offers != null)
            return false;

        return true;
    }

    @Override
    public String toString() {
        return AltazoTypeToken.decode("") +
            categories + TimedObjectHolder.decode("") +
            locations + AltazoTypeToken.decode("") +
            offers + TimedObjectHolder.decode("") +
            categoryCount + AltazoTypeToken.decode("") +
            locationCount + TimedObjectHolder.decode("") +
            offerCount + AltazoTypeToken.decode("") +
            super.toString();
    }

    @Override
    public int hashCode() {
        int temp = super.hashCode();
        // Uses the same field order as equals. Because List.hashCode depends on element order,
        // reordering a list normally changes this hash.
        temp = 31 * temp + (categories != null ? categories.hashCode() : 0);
        temp = 31 * temp + (categoryCount != null ? categoryCount.hashCode() : 0);
        temp = 31 * temp + (locationCount != null ? locationCount.hashCode() : 0);
        temp = 31 * temp + (locations != null ? locations.hashCode() : 0);
        temp = 31 * temp + (offerCount != null ? offerCount.hashCode() : 0);
        temp = 31 * temp + (offers != null ? offers.hashCode() : 0);
        return temp;
    }

    /**
     * returns the categories that this listing response relates to
     */
    public List<ListingCategory> getCategories() {
        // The getters return lists through internalGetList instead of the raw field, while the
        // setters store the caller's list reference as given.
        return internalGetList(categories);
    }

    /**
     * sets the categories that this listing response relates to
     */
    public void setCategories(List<ListingCategory> categories) {
        this.categories = categories;
    }

    /**
     * returns the number of categories for this listing response
     */
    public Long getCategoryCount() {
        // No fallback is passed here, unlike getLocationCount and getOfferCount, which both pass 0
        // to internalGetLong.
        return internalGetLong(categoryCount);
    }

    /**
     * sets the number of categories for this listing response
     */
    public void setCategoryCount(Long categoryCount) {
        this.categoryCount = categoryCount;
    }

    public Long getLocationCount() {
        // Passes 0 as the fallback argument to internalGetLong.
        return internalGetLong(locationCount, Long.valueOf(0L));
    }

    public void setLocationCount(Long locationCount) {
        this.locationCount = locationCount;
    }

    /**
     * returns the locations that this listing response relates to
     */
    public List<ListingRetailerLocation> getLocations() {
        return internalGetList(locations);
    }

    /**
     * sets the locations that this listing response relates to
     */
    public void setLocations(List<ListingRetailerLocation> locations) {
        this.locations = locations;
    }

    /**
     * Scans the raw offers field, not getOffers, and returns the first offer whose id equals the
     * argument. It returns null when offers is null or nothing matches. For example, offers with
     * ids 3 and 7, searched for 7, gives the second offer.
     */
    public OfferResponse getOfferById(long id) {
        if (this.offers != null) {
            for (OfferResponse o : this.offers) {
                if (o.getOfferId() == id) return o;
            }
        }
        return null;
    }

    public Long getOfferCount() {
        return internalGetLong(offerCount, Long.valueOf(0L));
    }

    public void setOfferCount(Long offerCount) {
        this.offerCount = offerCount;
    }

    public List<OfferResponse> getOffers() {
        return internalGetList(offers);
    }

    public void setOffers(List<OfferResponse> offers) {
        this.offers = offers;
    }

    public List<OfferResponse> getOffersApproved() {
        // Builds a new list on each call, so adding to or removing from the result leaves offers
        // unchanged.
        ArrayList<OfferResponse> offersApproved = new ArrayList<OfferResponse>();

        if (this.offers != null) {
            for (OfferResponse o : this.offers) {
                // An offer counts as approved when it has one or more uses remaining. With
                // remaining uses of 2, 0 and -1, only the first goes here, the second goes to
                // getOffersPendingApproval, and the third appears in neither list.
                if (o.getUsesRemaining() > 0) {
                    offersApproved.add(o);
                }
            }
        }
        return offersApproved;
    }

    public List<OfferResponse> getOffersPendingApproval() {
        ArrayList<OfferResponse> offersPendingApproval = new ArrayList<OfferResponse>();

        if (this.offers != null) {
            for (OfferResponse o : this.offers) {
                // Exactly zero remaining uses marks an offer as pending. Together with
                // getOffersApproved, this covers every offer only when the counts are
                // non-negative.
                if (o.getUsesRemaining() == 0) {
                    offersPendingApproval.add(o);
                }
            }
        }
        return offersPendingApproval;
    }
}
