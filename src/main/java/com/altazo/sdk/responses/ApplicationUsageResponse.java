/*
 * Carries one application's billing data on top of the state held by AltazoSimpleResponse: a
 * BillableEntityResponse, a Double balance and thirteen Long values (an application id, an invoice
 * date, seven max counts and four totals). Instances cross Android process or component boundaries
 * through the Parcel constructor and writeToParcel, and can also go through Java serialization.
 * Each getter passes its stored field through an internal helper method it does not define, while
 * each setter stores the raw value. equals and hashCode cover the same fields plus the superclass
 * result, so equal objects produce equal hashes.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;

public class ApplicationUsageResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

	/**
	 * Java serialization checks this value when reading an object back, so changing it makes bytes
	 * written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 5661806437903214644L;

	/**
	 * Android calls this creator to rebuild instances from a Parcel; newArray only allocates an
	 * array whose slots are all null.
	 */
	public static final Parcelable.Creator<ApplicationUsageResponse> CREATOR = new Parcelable.Creator<ApplicationUsageResponse>() {
        public ApplicationUsageResponse createFromParcel(Parcel in) {
            return new ApplicationUsageResponse(in);
        }

        public ApplicationUsageResponse[] newArray(int size) {
            return new ApplicationUsageResponse[size];
        }
    };

	/**
	 * Parcelled with writeParcelable and readParcelable, so its type must itself be Parcelable,
	 * and its equals and hashCode feed into this class's own.
	 */
	protected BillableEntityResponse billableEntity;
	/**
	 * Compared with Double.equals, which treats NaN as equal to NaN but 0.0 as different from
	 * -0.0.
	 */
	protected Double balance;
	protected Long applicationId;
	protected Long invoiceDate;
	protected Long maxCoupons;
	protected Long maxEvents;
	protected Long maxLocations;
	protected Long maxMedia;
	protected Long maxMissions;
	protected Long maxProducts;
	protected Long maxVouchers;
	protected Long totalDataStorage;
	protected Long totalMediaStorage;
	protected Long totalNotifications;
	protected Long totalRequests;
	
	public ApplicationUsageResponse() {
		super();
	}

	/**
	 * Shallow copy: the boxed numbers are immutable, but billableEntity is the same object in both
	 * instances, so changes made through one copy show up in the other.
	 */
	public ApplicationUsageResponse(ApplicationUsageResponse app) {
		super(app);
		this.billableEntity = app.billableEntity;
		this.balance = app.balance;
		this.applicationId = app.applicationId;
		this.invoiceDate = app.invoiceDate;

		this.maxCoupons = app.maxCoupons;
		this.maxEvents = app.maxEvents;
		this.maxLocations = app.maxLocations;
		this.maxMedia = app.maxMedia;
		this.maxMissions = app.maxMissions;
		this.maxProducts = app.maxProducts;
		this.maxVouchers = app.maxVouchers;

		this.totalDataStorage = app.totalDataStorage;
		this.totalMediaStorage = app.totalMediaStorage;
		this.totalNotifications = app.totalNotifications;
		this.totalRequests = app.totalRequests;
	}

	/**
	 * Reads must match writeToParcel exactly: superclass state first, then the billable entity,
	 * then the fourteen boxed values in the same order, or each field takes its neighbour's value.
	 */
	protected ApplicationUsageResponse(Parcel in) {
        super(in);
        this.billableEntity = in.readParcelable(BillableEntityResponse.class.getClassLoader());
        // readValue returns null where writeValue wrote null, so each boxed field keeps the null
        // it had before parcelling.
        this.balance = (Double) in.readValue(Double.class.getClassLoader());
        this.applicationId = (Long) in.readValue(Long.class.getClassLoader());
        this.invoiceDate = (Long) in.readValue(Long.class.getClassLoader());
        this.maxCoupons = (Long) in.readValue(Long.class.getClassLoader());
        this.maxEvents = (Long) in.readValue(Long.class.getClassLoader());
        this.maxLocations = (Long) in.readValue(Long.class.getClassLoader());
        this.maxMedia = (Long) in.readValue(Long.class.getClassLoader());
        this.maxMissions = (Long) in.readValue(Long.class.getClassLoader());
        this.maxProducts = (Long) in.readValue(Long.class.getClassLoader());
        this.maxVouchers = (Long) in.readValue(Long.class.getClassLoader());
        this.totalDataStorage = (Long) in.readValue(Long.class.getClassLoader());
        this.totalMediaStorage = (Long) in.readValue(Long.class.getClassLoader());
        this.totalNotifications = (Long) in.readValue(Long.class.getClassLoader());
        this.totalRequests = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract the Parcel constructor depends on; adding a field means
     * adding it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.billableEntity, 0);
        dest.writeValue(this.balance);
        dest.writeValue(this.applicationId);
        dest.writeValue(this.invoiceDate);
        dest.writeValue(this.maxCoupons);
        dest.writeValue(this.maxEvents);
        dest.writeValue(this.maxLocations);
        dest.writeValue(this.maxMedia);
        dest.writeValue(this.maxMissions);
        dest.writeValue(this.maxProducts);
        dest.writeValue(this.maxVouchers);
        dest.writeValue(this.totalDataStorage);
        dest.writeValue(this.totalMediaStorage);
        dest.writeValue(this.totalNotifications);
        dest.writeValue(this.totalRequests);
    }

	/**
	 * Two objects are equal only if the superclass part matches and every one of the fifteen
	 * fields matches, with a null field equal only to null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof ApplicationUsageResponse))
			return false;
		// Delegating to super keeps the inherited response fields in the comparison before any
		// field of this class is checked.
		if (!super.equals(o))
			return false;
		
		ApplicationUsageResponse that = (ApplicationUsageResponse) o;
		
		if (applicationId != null ? !applicationId.equals(that.applicationId)
				: that.applicationId != null) {
			return false;
		}
		if (balance != null ? !balance.equals(that.balance)
				: that.balance != null) {
			return false;
		}
		if (billableEntity != null ? !billableEntity
				.equals(that.billableEntity) : that.billableEntity != null) {
			return false;
		}
		if (invoiceDate != null ? !invoiceDate.equals(that.invoiceDate)
				: that.invoiceDate != null) {
			return false;
		}
		if (maxCoupons != null ? !maxCoupons.equals(that.maxCoupons)
				: that.maxCoupons != null) {
			return false;
		}
		if (maxEvents != null ? !maxEvents.equals(that.maxEvents)
				: that.maxEvents != null) {
			return false;
		}
		if (maxLocations != null ? !maxLocations.equals(that.maxLocations)
				: that.maxLocations != null) {
			return false;
		}
		if (maxMedia != null ? !maxMedia.equals(that.maxMedia)
				: that.maxMedia != null) {
			return false;
		}
		if (maxMissions != null ? !maxMissions.equals(that.maxMissions)
				: that.maxMissions != null) {
			return false;
		}
		if (maxProducts != null ? !maxProducts.equals(that.maxProducts)
				: that.maxProducts != null) {
			return false;
		}
		if (maxVouchers != null ? !maxVouchers.equals(that.maxVouchers)
				: that.maxVouchers != null) {
			return false;
		}
		if (totalDataStorage != null ? !totalDataStorage
				.equals(that.totalDataStorage) : that.totalDataStorage != null) {
			return false;
		}
		if (totalMediaStorage != null ? !totalMediaStorage
				.equals(that.totalMediaStorage) : that.totalMediaStorage != null) {
			return false;
		}
		if (totalNotifications != null ? !totalNotifications
				.equals(that.totalNotifications)
				: that.totalNotifications != null) {
			return false;
		}
		return totalRequests != null ? totalRequests.equals(that.totalRequests)
				: that.totalRequests == null;

	}

	/**
	 * Joins each field's value with the text returned by the decode calls, and appends the
	 * superclass string last; a null field prints as "null".
	 */
	@Override
	public String toString() {
		return PFPortableData.decode("") + billableEntity
				+ StringHelper.decode("") + balance
				+ PFPortableData.decode("") + applicationId
				+ StringHelper.decode("") + invoiceDate
				+ PFPortableData.decode("") + maxCoupons
				+ StringHelper.decode("") + maxEvents
				+ PFPortableData.decode("") + maxLocations
				+ StringHelper.decode("") + maxMedia
				+ PFPortableData.decode("") + maxMissions
				+ StringHelper.decode("") + maxProducts
				+ PFPortableData.decode("") + maxVouchers
				+ StringHelper.decode("") + totalDataStorage
				+ PFPortableData.decode("") + totalMediaStorage
				+ StringHelper.decode("") + totalNotifications
				+ PFPortableData.decode("") + totalRequests
				+ StringHelper.decode("") + super.toString();
	}

	/**
	 * The raw applicationId goes through internalGetId rather than being returned directly, so
	 * what a caller gets can differ from what setApplicationId stored.
	 */
	public Long getApplicationId() {
		return this.internalGetId(this.applicationId);
	}

	public void setApplicationId(Long applicationId) {
		this.applicationId = applicationId;
	}

	public Double getBalance() {
	    return this.internalGetDouble(this.balance);
	}

	public void setBalance(Double balance) {
		this.balance = balance;
	}

	/**
	 * Passes the target class together with the field so the helper is told which type to return.
	 */
	public BillableEntityResponse getBillableEntity() {
        return this.internalGetCustomObj(this.billableEntity, BillableEntityResponse.class);
    }

	public void setBillableEntity(BillableEntityResponse billableEntity) {
		this.billableEntity = billableEntity;
	}

	/**
	 * Uses internalGetTimestamp rather than internalGetLong, so this Long follows a different read
	 * path from the counts below.
	 */
	public Long getInvoiceDate() {
	    return this.internalGetTimestamp(this.invoiceDate);
	}

	public void setInvoiceDate(Long invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	/**
	 * The seven max getters and the four total getters below all use internalGetLong.
	 */
	public Long getMaxCoupons() {
        return this.internalGetLong(this.maxCoupons);
	}

	public void setMaxCoupons(Long maxCoupons) {
		this.maxCoupons = maxCoupons;
	}

	public Long getMaxEvents() {
        return this.internalGetLong(this.maxEvents);
	}

	public void setMaxEvents(Long maxEvents) {
		this.maxEvents = maxEvents;
	}

	public Long getMaxLocations() {
        return this.internalGetLong(this.maxLocations);
	}

	public void setMaxLocations(Long maxLocations) {
		this.maxLocations = maxLocations;
	}

	public Long getMaxMedia() {
        return this.internalGetLong(this.maxMedia);
	}

	public void setMaxMedia(Long maxMedia) {
		this.maxMedia = maxMedia;
	}

	public Long getMaxMissions() {
        return this.internalGetLong(this.maxMissions);
	}

	public void setMaxMissions(Long maxMissions) {
		this.maxMissions = maxMissions;
	}

	public Long getMaxProducts() {
        return this.internalGetLong(this.maxProducts);
	}

	public void setMaxProducts(Long maxProducts) {
		this.maxProducts = maxProducts;
	}

	public Long getMaxVouchers() {
        return this.internalGetLong(this.maxVouchers);
    }

	public void setMaxVouchers(Long maxVouchers) {
		this.maxVouchers = maxVouchers;
	}

	public Long getTotalDataStorage() {
        return this.internalGetLong(this.totalDataStorage);
    }

	public void setTotalDataStorage(Long totalDataStorage) {
		this.totalDataStorage = totalDataStorage;
	}

	public Long getTotalMediaStorage() {
        return this.internalGetLong(this.totalMediaStorage);
    }

	public void setTotalMediaStorage(Long totalMediaStorage) {
		this.totalMediaStorage = totalMediaStorage;
	}

	public Long getTotalNotifications() {
        return this.internalGetLong(this.totalNotifications);
    }

	public void setTotalNotifications(Long totalNotifications) {
		this.totalNotifications = totalNotifications;
	}

	public Long getTotalRequests() {
        return this.internalGetLong(this.totalRequests);
    }

	public void setTotalRequests(Long totalRequests) {
		this.totalRequests = totalRequests;
	}

	/**
	 * Uses the same fields as equals so equal objects always hash alike; a null field adds 0. For
	 * example, with super.hashCode() of 1 and applicationId 5L, the first step gives 31*1+5 = 36,
	 * and each later field multiplies the running value by 31 before adding its own hash, with int
	 * overflow wrapping silently.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result
				+ (applicationId != null ? applicationId.hashCode() : 0);
		result = 31 * result + (balance != null ? balance.hashCode() : 0);
		result = 31 * result
				+ (billableEntity != null ? billableEntity.hashCode() : 0);
		result = 31 * result
				+ (invoiceDate != null ? invoiceDate.hashCode() : 0);
		result = 31 * result
				+ (maxCoupons != null ? maxCoupons.hashCode() : 0);
		result = 31 * result
				+ (maxEvents != null ? maxEvents.hashCode() : 0);
		result = 31 * result
				+ (maxLocations != null ? maxLocations.hashCode() : 0);
		result = 31 * result + (maxMedia != null ? maxMedia.hashCode() : 0);
		result = 31 * result
				+ (maxMissions != null ? maxMissions.hashCode() : 0);
		result = 31 * result
				+ (maxProducts != null ? maxProducts.hashCode() : 0);
		result = 31 * result
				+ (maxVouchers != null ? maxVouchers.hashCode() : 0);
		result = 31 * result
				+ (totalDataStorage != null ? totalDataStorage.hashCode() : 0);
		result = 31
				* result
				+ (totalMediaStorage != null ? totalMediaStorage.hashCode() : 0);
		result = 31
				* result
				+ (totalNotifications != null ? totalNotifications.hashCode()
						: 0);
		result = 31 * result
				+ (totalRequests != null ? totalRequests.hashCode() : 0);
		return result;

	}

}
