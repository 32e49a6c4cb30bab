package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.support.unsigned.UNumber;

import java.util.concurrent.atomic.AtomicReference;

/**
 * <p>
 * This class represents the data object for status data for recurring billing
 * data.
 */
public class RecurringBillingStatusResponse extends AltazoSimpleResponse implements Parcelable {

	/** UID for serialization support. */
	private static final long serialVersionUID = 8095882529327671136L;

    /**
     * Static parcelable creator instance.
     */
	public static final Parcelable.Creator<RecurringBillingStatusResponse> CREATOR
		= new Parcelable.Creator<RecurringBillingStatusResponse>() {
			public RecurringBillingStatusResponse createFromParcel(Parcel in) {
				return new RecurringBillingStatusResponse(in);
			}

			public RecurringBillingStatusResponse[] newArray(int size) {
				return new RecurringBillingStatusResponse[size];
			}
		};

	/**
	 * Default constructor.
	 */
	public RecurringBillingStatusResponse() {

		super();
	}

	/**
	 * This constructs the object based on another one.
	 * @param clone object to clone into a new object
	 */
	public RecurringBillingStatusResponse(final RecurringBillingStatusResponse clone) {

		super(clone);
		this.lastStatusCheckDate = clone.lastStatusCheckDate;
		this.nextBillingDate = clone.nextBillingDate;
		this.expirationDate = clone.expirationDate;
		this.startDate = clone.startDate;
	}

	/**
	 * This takes a parcel in, and creates a response from it.
	 * @param in parcel to read data from
	 */
	protected RecurringBillingStatusResponse(Parcel in) {

		super(in);
		this.expirationDate = (Long)in.readValue(Long.class.getClassLoader());
		this.lastStatusCheckDate = (Long)in.readValue(Long.class.getClassLoader());
		this.nextBillingDate = (Long)in.readValue(Long.class.getClassLoader());
		this.startDate = (Long)in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {

        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
        dest.writeValue(this.expirationDate);
        dest.writeValue(this.lastStatusCheckDate);
        dest.writeValue(this.nextBillingDate);
        dest.writeValue(this.startDate);
    }

	@Override
	public int hashCode() {

		int result = super.hashCode();
		result = (31 * result) + ((this.expirationDate != null) ? this.expirationDate.hashCode() : 0);
		result = (31 * result) + ((this.lastStatusCheckDate != null) ? this.lastStatusCheckDate.hashCode() : 0);
		result = (31 * result) + ((this.nextBillingDate != null) ? this.nextBillingDate.hashCode() : 0);
		result = (31 * result) + ((this.startDate != null) ? this.startDate.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(final Object obj) {

		// this is for performance reasons just in case we can skip a lot of data.
		if(this == obj) {
			
			return true;
		}
		
		// we won't compare two things of different types
		if((obj == null) || (getClass() != obj.getClass())) {
			
			return false;
		}
		
		// compare the inherited fields first.
		if(!super.equals(obj)) {
			
			return false;
		}
		
		final RecurringBillingStatusResponse response = (RecurringBillingStatusResponse)obj;
		// the order of these really doesn't matter too much
		return ((this.expirationDate != null) ? this.expirationDate.equals(response.expirationDate) : (response.expirationDate == null))
				&& ((this.lastStatusCheckDate != null) ? this.lastStatusCheckDate.equals(response.lastStatusCheckDate) : (response.lastStatusCheckDate == null))
				&& ((this.nextBillingDate != null) ? this.nextBillingDate.equals(response.nextBillingDate) : (response.nextBillingDate == null))
				&& ((this.startDate != null) ? this.startDate.equals(response.startDate) : (response.startDate == null));
	}

	@Override
	public String toString() {

		final StringBuilder result = new StringBuilder();
		result.append(AltazoTypeToken.decodeXorString(""));
		result.append(this.expirationDate);
		result.append(UNumber.decodeWorkingString(""));
		result.append(this.lastStatusCheckDate);
		result.append(AltazoTypeToken.decodeXorString(""));
		result.append(this.nextBillingDate);
		result.append(UNumber.decodeWorkingString(""));
		result.append(this.startDate);
		result.append(AltazoTypeToken.decodeXorString(""));
		result.append(super.toString());
		return result.toString();
	}

	/**
	 * This tells when the status expires and hence needs to be re-checked.
	 */
	protected Long expirationDate;

	/**
	 * This is the last time we did a status check for this object.
	 */
	protected Long lastStatusCheckDate;

	/**
	 * This is the next billing date for this recurring billing object.
	 */
	protected Long nextBillingDate;

	/**
	 * This tells us when the billing status started.
	 */
	protected Long startDate;

	/**
	 * Returns the expiration date for this object, when this object needs to
	 * be checked with the server again.
	 * @return expiration date for this object
	 */
	public Long getExpirationDate() {

		return internalGetTimestamp(new AtomicReference<>(this.expirationDate));
	}

	/**
	 * Sets the expiration date for this object.
	 * @param expirationDate expiration date time-stamp for this object to set
	 */
	public void setExpirationDate(
		final Long expirationDate) {

		this.expirationDate = expirationDate;
	}

	/**
	 * Returns the last time that we checked with the server for this object in
	 * order to get its status.
	 * @return last time we checked with the server for status on this object
	 */
	public Long getLastStatusCheckDate() {

		return internalGetTimestamp(new AtomicReference<>(this.lastStatusCheckDate));
	}

	/**
	 * Sets the last status check date for this object.
	 * @param lastStatusCheckDate last time of this time-stamp on this object
	 */
	public void setLastStatusCheckDate(
		final Long lastStatusCheckDate) {

		this.lastStatusCheckDate = lastStatusCheckDate;
	}

	/**
	 * Returns the next billing date for this time-stamp.
	 * @return next billing date for this time-stamp
	 */
	public Long getNextBillingDate() {

		return internalGetTimestamp(new AtomicReference<>(this.nextBillingDate));
	}

	/**
	 * Sets the next billing date time-stamp for this object.
	 * @param nextBillingDate next time this object will need to be billed
	 */
	public void setNextBillingDate(
		final Long nextBillingDate) {

		this.nextBillingDate = nextBillingDate;
	}

	/**
	 * This returns the time and date that the billing status started.
	 * @return time at which the billing status started
	 */
	public Long getStartDate() {

		return internalGetTimestamp(new AtomicReference<>(this.startDate));
	}

	/**
	 * Sets the start date for this object.
	 * @param startDate the date that the billing for this object started
	 */
	public void setStartDate(
		final Long startDate) {

		this.startDate = startDate;
	}
}
