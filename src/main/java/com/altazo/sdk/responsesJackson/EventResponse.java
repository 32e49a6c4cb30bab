/*
 * Holds an event's listing as a response object that can be copied, compared, hashed, printed and
 * passed through an Android Parcel. The Parcel form carries only the listing. writeToParcel writes
 * it as a single Parcelable, and the private Parcel constructor, reached through CREATOR, reads it
 * back. Neither calls into the parent class, so the parent's values are not part of the parcel.
 */
package com.altazo.sdk.responsesJackson;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;

public class EventResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
	private static final long serialVersionUID = 6005784922451148619L;
	public static Creator<EventResponse> CREATOR = new Creator<EventResponse>() {
		@Override
		public EventResponse createFromParcel(Parcel source) {
			return new EventResponse(source);
		}

		@Override
		public EventResponse[] newArray(int size) {
			return new EventResponse[size];
		}
	};

	protected com.altazo.sdk.responses.ListingResponse listing;
	
	/**
	 * Creates a new instance of this object
	 */
	public EventResponse() {
		super();
	}

  public EventResponse(final EventResponse copyFrom) {
    super(copyFrom);
    // The copy gets its own ListingResponse object built from the source's listing instead of
    // sharing the source's reference.
    this.listing = new com.altazo.sdk.responses.ListingResponse(copyFrom.listing);
  }
	
	private EventResponse(Parcel in) {
		if (listing == null) {listing = new com.altazo.sdk.responses.ListingResponse();}
		// The temporary instance created above only supplies a class loader for readParcelable.
		// The field is then replaced by whatever was parcelled, which is null if a null listing
		// was written.
		listing = in.readParcelable(listing.getClass().getClassLoader());
	}
	
	  @Override
	  public int describeContents() {
	    return 0;
	  }
	  
	  @Override
	  public void writeToParcel(Parcel dest, int flags) {
		  dest.writeParcelable(listing,0);
	  }


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof EventResponse)) return false;
		if (!super.equals(o)) return false;

		EventResponse that = (EventResponse) o;

		if (listing != null ? !listing.equals(that.listing) : that.listing != null)
			return false;
		return true;

	}

	@Override
	public String toString() {
		return BluetoothLESettings.decode("") +
            listing + PFMessageOutputStream.decode("") +
            super.toString();
	}

	/**
	 * returns the listing of this event
	 */
	public com.altazo.sdk.responses.ListingResponse getListing() {
		// Passes the raw field and the expected class to the parent's internalGetCustomObj instead
		// of returning the field directly.
		return internalGetCustomObj(listing, com.altazo.sdk.responses.ListingResponse.class);
	}

	/**
	 * sets the listing of this event
	 */
	public void setListing(com.altazo.sdk.responses.ListingResponse listing) {
		this.listing = listing;
	}
	
	@Override
	public int hashCode() {
		int temp = super.hashCode();
		// Folds the listing's hash into the parent's hash. For example, a parent hash of 7 with a
		// null listing gives 31*7 = 217. This matches equals, which also treats two null listings
		// as equal.
		temp = 31*temp + (listing != null ? listing.hashCode() : 0);
		return temp;
	}

}
