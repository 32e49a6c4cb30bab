package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.enums.RecurringIntervalUnit;
import com.altazo.sdk.loader.ResponseWrapper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * <p>
 * This class represents the data object for recurring billing data.
 */
public class RecurringBillingResponse extends AltazoSimpleResponse implements Parcelable {

	/** UID for serialization support. */
	private static final long serialVersionUID = -3541528449702063018L;

    /**
     * Static parcelable creator instance.
     */
	public static final Parcelable.Creator<RecurringBillingResponse> CREATOR
		= new Parcelable.Creator<RecurringBillingResponse>() {
			public RecurringBillingResponse createFromParcel(Parcel in) {
				return new RecurringBillingResponse(in);
			}

			public RecurringBillingResponse[] newArray(int size) {
				return new RecurringBillingResponse[size];
			}
		};

	/**
	 * Default constructor.
	 */
	public RecurringBillingResponse() {

		super();
	}

	/**
	 * This constructs the object based on another one.
	 * @param clone object to clone into a new object
	 */
	public RecurringBillingResponse(final RecurringBillingResponse clone) {

		super(clone);
		this.amount = clone.amount;
		this.intervalLength = clone.intervalLength;
		this.intervalUnit = clone.intervalUnit;
		this.totalOccurrences = clone.totalOccurrences;
		this.trialAmount = clone.trialAmount;
		this.trialOccurrences = clone.trialOccurrences;
	}

	/**
	 * This takes a parcel in, and creates a response from it.
	 * @param in parcel to read data from
	 */
	protected RecurringBillingResponse(Parcel in) {

		super(in);
		this.amount = (Double)in.readValue(Double.class.getClassLoader());
		this.intervalLength = (Integer)in.readValue(Integer.class.getClassLoader());
		final int rbuValue = in.readInt();
		this.intervalUnit = rbuValue == -1 ? null : RecurringIntervalUnit.values()[rbuValue];
		this.totalOccurrences = (Integer)in.readValue(Integer.class.getClassLoader());
		this.trialAmount = (Double)in.readValue(Double.class.getClassLoader());
		this.trialOccurrences = (Integer)in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {

        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
        dest.writeValue(this.amount);
        dest.writeValue(this.intervalLength);
        dest.writeInt(this.intervalUnit == null ? -1 : this.intervalUnit.ordinal());
        dest.writeValue(this.totalOccurrences);
        dest.writeValue(this.trialAmount);
        dest.writeValue(this.trialOccurrences);
    }

	@Override
	public int hashCode() {

		int result = super.hashCode();
		result = (31 * result) + ((this.amount != null) ? this.amount.hashCode() : 0);
		result = (31 * result) + ((this.intervalLength != null) ? this.intervalLength.hashCode() : 0);
		result = (31 * result) + ((this.intervalUnit != null) ? this.intervalUnit.hashCode() : 0);
		result = (31 * result) + ((this.totalOccurrences != null) ? this.totalOccurrences.hashCode() : 0);
		result = (31 * result) + ((this.trialAmount != null) ? this.trialAmount.hashCode() : 0);
		result = (31 * result) + ((this.trialOccurrences != null) ? this.trialOccurrences.hashCode() : 0);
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
		
		final RecurringBillingResponse response = (RecurringBillingResponse)obj;
		// the order of these really doesn't matter too much
		return ((this.amount != null) ? this.amount.equals(response.amount) : (response.amount == null))
				&& ((this.intervalLength != null) ? this.intervalLength.equals(response.intervalLength) : (response.intervalLength == null))
				&& (this.intervalUnit == response.intervalUnit)
				&& ((this.totalOccurrences != null) ? this.totalOccurrences.equals(response.totalOccurrences) : (response.totalOccurrences == null))
				&& ((this.trialAmount != null) ? this.trialAmount.equals(response.trialAmount) : (response.trialAmount == null))
				&& ((this.trialOccurrences != null) ? this.trialOccurrences.equals(response.trialOccurrences) : (response.trialOccurrences == null));
	}

	@Override
	public String toString() {

		final StringBuilder result = new StringBuilder();
		result.append(ResponseWrapper.decodeString(""));
		result.append(this.amount);
		result.append(PFLogListener.decodeXorString(""));
		result.append(this.intervalLength);
		result.append(ResponseWrapper.decodeString(""));
		result.append(this.intervalUnit);
		result.append(PFLogListener.decodeXorString(""));
		result.append(this.totalOccurrences);
		result.append(ResponseWrapper.decodeString(""));
		result.append(this.trialAmount);
		result.append(PFLogListener.decodeXorString(""));
		result.append(this.trialOccurrences);
		result.append(ResponseWrapper.decodeString(""));
		result.append(super.toString());
		return result.toString();
	}

	/**
	 * The amount per interval for this billing data.
	 */
	protected Double amount;

	/**
	 * The length of this interval.
	 */
	protected Integer intervalLength;

	/**
	 * The type of unit for the interval-length.
	 */
	protected RecurringIntervalUnit intervalUnit;

	/**
	 * The total number of billing occurrences.
	 */
	protected Integer totalOccurrences;

	/**
	 * The amount for any trial data.
	 */
	protected Double trialAmount;

	/**
	 * The trial occurrences that this data refers to.
	 */
	protected Integer trialOccurrences;

	/**
	 * Returns the amount cost for a single interval.
	 * @return cost to pay for the given interval
	 */
	public Double getAmount() {

		return internalGetDouble(new AtomicReference<>(this.amount), -1D);
	}

	/**
	 * Sets the cost for a single interval.
	 * @param amount cost to pay over a single interval
	 */
	public void setAmount(
		final Double amount) {

		this.amount = amount;
	}

	/**
	 * Returns the interval length for this object.
	 * @return length of the interval
	 */
	public Integer getIntervalLength() {

		return internalGetCountInt(new AtomicReference<>(this.intervalLength));
	}

	/**
	 * Sets the interval for this object to the value that is passed in as a parameter.
	 * @param intervalLength value to set for interval length
	 */
	public void setIntervalLength(
		final Integer intervalLength) {

		this.intervalLength = intervalLength;
	}

	/**
	 * Returns the interval unit for this object.
	 * @return interval unit for this object
	 */
	public RecurringIntervalUnit getIntervalUnit() {

		return internalGetEnum(new AtomicReference<>(this.intervalUnit), RecurringIntervalUnit.NULL);
	}

	/**
	 * Sets the interval unit for this object.
	 * @param intervalUnit unit to set for the interval length
	 */
	public void setIntervalUnit(
		final RecurringIntervalUnit intervalUnit) {

		this.intervalUnit = intervalUnit;
	}

	/**
	 * Returns the total occurrences for this object.
	 * @return total number of billing occurrences
	 */
	public Integer getTotalOccurrences() {

		return internalGetCountInt(new AtomicReference<>(this.totalOccurrences));
	}

	/**
	 * Sets the total occurrences value for this object.
	 * @param totalOccurrences value to set for total occurrences
	 */
	public void setTotalOccurrences(
		final Integer totalOccurrences) {

		this.totalOccurrences = totalOccurrences;
	}

	/**
	 * Returns the trial amount for this object.
	 * @return value of the trial amount for this object
	 */
	public Double getTrialAmount() {

		return internalGetDouble(new AtomicReference<>(this.trialAmount), -1D);
	}

	/**
	 * Sets the trial amount for this object.
	 * @param trialAmount trial amount for the given object
	 */
	public void setTrialAmount(
		final Double trialAmount) {

		this.trialAmount = trialAmount;
	}

	/**
	 * Returns the number of trial occurrences for this object.
	 * @return number of trial occurrences for this object
	 */
	public Integer getTrialOccurrences() {

		return internalGetCountInt(new AtomicReference<>(this.trialOccurrences));
	}

	/**
	 * Sets the number of trial occurrences for this object.
	 * @param trialOccurrences trial occurrences for this object
	 */
	public void setTrialOccurrences(
		final Integer trialOccurrences) {

		this.trialOccurrences = trialOccurrences;
	}
}
