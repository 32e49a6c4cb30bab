package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.helpers.JsonHelp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotificationMessageListResponse extends AltazoResponse implements Serializable, Parcelable {
	
	private static final long serialVersionUID = 8047269656574060535L;
	
	protected Boolean hasMoreResults;
	protected Integer count;
	protected List<NotificationMessageResponse> items = new ArrayList<NotificationMessageResponse>();

	/**
	* Constructor
	*/
	public NotificationMessageListResponse() {
		super();
	}

	/**
	* Copy constructor
	* @param copy The object to be copied.
	*/
	public NotificationMessageListResponse(NotificationMessageListResponse copy) {
		super(copy);
		this.hasMoreResults = copy.hasMoreResults;
		this.count = copy.count;
		this.items = copy.items;
	}

	////////////////////////////////////////////////////////////
	/// Code for Parcelable interface
	////////////////////////////////////////////////////////////
	
	protected NotificationMessageListResponse(Parcel in) {
		super(in);
		this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		this.items = in.createTypedArrayList(NotificationMessageResponse.CREATOR);
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.count);
        dest.writeTypedList(this.items);
	}

	/**
	 * Standard code for a method of the Parcell interface.
	 */
	public static final Parcelable.Creator<NotificationMessageListResponse> CREATOR = new Parcelable.Creator<NotificationMessageListResponse>() {
		@Override
		public NotificationMessageListResponse createFromParcel(Parcel in) {
			return new NotificationMessageListResponse(in);
		}
		
		@Override
		public NotificationMessageListResponse[] newArray(int size) {
			return new NotificationMessageListResponse[size];
		}
	};

	
	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (!(object instanceof NotificationMessageListResponse))
			return false;
		if (!super.equals(object))
			return false;
		NotificationMessageListResponse that = (NotificationMessageListResponse) object;
		if (count != null ? !count.equals(that.count) : that.count != null)
			return false;
		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
			return false;
		if (items != null ? !items.equals(that.items) : that.items != null)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return JsonHelp.decodeString("") + hasMoreResults + ApiManager.decodeString("") + count + JsonHelp.decodeString("") + items + ApiManager.decodeString("") + super.toString();
	}


	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
		result = 31 * result + (items != null ? items.hashCode() : 0);
		return result;
	}

	/**
	 * Retrieve the count.
	 * @return The count.
	 */
	public Integer getCount() {
		return internalGetCount(count);
	}

	/**
	 * Assigns a count to the response object.
	 * @param count The count for the response.
	 */
	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * Retrieve the list of items on the response,
	 * @return The list of items
	 */
	public List<NotificationMessageResponse> getItems() {
		return internalGetList(items);
	}

	/**
	 * Assigns a list of items to the response.
	 * @param items The list of items.
	 */
	public void setItems(List<NotificationMessageResponse> items) {
		this.items = items;
	}


	/**
	 * Retrieve the hasMoreResults.
	 * @return The hasMoreResults.
	 */
	public Boolean hasMoreResults() {
		return internalGetBoolean(hasMoreResults);
	}

	/**
	 * Assigns a hasMoreResults to the response object.
	 * @param hasMoreResults The hasMoreResults for the response.
	 */
	public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}

}
