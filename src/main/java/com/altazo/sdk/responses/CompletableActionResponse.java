/*
 * Models a single completable action record: an action string, ids for the action and its
 * completable, a type string, created and updated timestamps held as Long values, a metadata
 * string and a notification count. It extends AltazoSimpleResponse rather than AltazoResponse.
 * Parcel writing and reading both start with the superclass and then walk the eight fields in the
 * same order, and CompletableActionSearchResponse uses CREATOR to rebuild its item list. Getters
 * pass each field through an inherited helper chosen by kind: string, id, timestamp or count.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.data.AltazoEndpoints;

public class CompletableActionResponse extends AltazoSimpleResponse implements Parcelable {

	protected String action;

	protected Long completableActionId;

	protected Long completableId;

	protected String completableType;

	/**
	 * Kept as a Long number, not a date object, and read back through internalGetTimestamp;
	 * updatedDate is handled the same way.
	 */
	protected Long createdDate;

	protected String metaData;

	protected Long updatedDate;

	protected Integer notificationCount;

	public CompletableActionResponse() {
		super();
	}

	/**
	 * Copies field references one by one after the superclass copy; every field here is a String,
	 * Long or Integer, all immutable, so nothing shared can change underneath the copy.
	 */
	public CompletableActionResponse(CompletableActionResponse src) {
		super(src);
		this.action = src.action;
		this.completableActionId = src.completableActionId;
		this.completableId = src.completableId;
		this.completableType = src.completableType;
		this.createdDate = src.createdDate;
		this.metaData = src.metaData;
		this.updatedDate = src.updatedDate;
		this.notificationCount = src.notificationCount;
	}

	/**
	 * Read order mirrors writeToParcel exactly: strings come through readString and Long or
	 * Integer values through readValue, so a null in any field survives the round trip.
	 */
	protected CompletableActionResponse(Parcel in) {
		super(in);
		this.action = in.readString();
		this.completableActionId = (Long) in.readValue(Long.class.getClassLoader());
		this.completableId = (Long) in.readValue(Long.class.getClassLoader());
		this.completableType = in.readString();
		this.createdDate = (Long) in.readValue(Long.class.getClassLoader());
		this.metaData = in.readString();
		this.updatedDate = (Long) in.readValue(Long.class.getClassLoader());
		this.notificationCount = (Integer) in.readValue(Integer.class.getClassLoader());
	}
	
    /**
     * Android looks up this static field by name to rebuild instances, and
     * CompletableActionSearchResponse passes it to createTypedArrayList for its items.
     */
    public static final Parcelable.Creator<CompletableActionResponse> CREATOR = new Parcelable.Creator<CompletableActionResponse>() {
        public CompletableActionResponse createFromParcel(Parcel in) {
            return new CompletableActionResponse(in);
        }

        public CompletableActionResponse[] newArray(int size) {
            return new CompletableActionResponse[size];
        }
    };

	/**
	 * Returns 0 because nothing written here holds a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Strings use writeString and boxed numbers use writeValue, which tags the type and allows
		// null; changing the method used for a field here requires the matching change in the
		// Parcel constructor.
		dest.writeString(this.action);
		dest.writeValue(this.completableActionId);
		dest.writeValue(this.completableId);
		dest.writeString(this.completableType);
		dest.writeValue(this.createdDate);
		dest.writeString(this.metaData);
		dest.writeValue(this.updatedDate);
		dest.writeValue(this.notificationCount);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		// Superclass fields are compared before any of this class's eight fields, so a difference
		// there ends the check early.
		if (!super.equals(obj)) return false;

		CompletableActionResponse that = (CompletableActionResponse) obj;

		if (action != null ? !action.equals(that.action) : that.action != null)
			return false;
		if (completableActionId != null ? !completableActionId.equals(that.completableActionId) : that.completableActionId != null)
			return false;
		if (completableId != null ? !completableId.equals(that.completableId) : that.completableId != null)
			return false;
		if (completableType != null ? !completableType.equals(that.completableType) : that.completableType != null)
			return false;
		if (createdDate != null ? !createdDate.equals(that.createdDate) : that.createdDate != null)
			return false;
		if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null)
			return false;
		if (updatedDate != null ? !updatedDate.equals(that.updatedDate) : that.updatedDate != null)
			return false;
		// The last field returns its own null-safe comparison directly instead of another early
		// exit.
		return notificationCount != null ? notificationCount.equals(that.notificationCount) : that.notificationCount == null;
	}

	@Override
	public String toString() {
		return new StringBuilder()
				.append(AltazoEndpoints.xorDecode("")).append(action).append('\'')
				.append(PFMessageInputStream.decodeXorString("")).append(completableActionId)
				.append(AltazoEndpoints.xorDecode("")).append(completableId)
				.append(PFMessageInputStream.decodeXorString("")).append(completableType).append('\'')
				.append(AltazoEndpoints.xorDecode("")).append(createdDate)
				.append(PFMessageInputStream.decodeXorString("")).append(metaData).append('\'')
				.append(AltazoEndpoints.xorDecode("")).append(updatedDate)
				.append(PFMessageInputStream.decodeXorString("")).append(notificationCount)
				.append(AltazoEndpoints.xorDecode("")).append(super.toString())
				.toString();
	}

	@Override
	public int hashCode() {
		// Mixes the same eight fields as equals, in the same order; for example, with a super hash
		// of 0 and only notificationCount set to 3, every earlier step stays 0 and the result is
		// 3.
		int result = super.hashCode();
		result = 31 * result + (action != null ? action.hashCode() : 0);
		result = 31 * result + (completableActionId != null ? completableActionId.hashCode() : 0);
		result = 31 * result + (completableId != null ? completableId.hashCode() : 0);
		result = 31 * result + (completableType != null ? completableType.hashCode() : 0);
		result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
		result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
		result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
		result = 31 * result + (notificationCount != null ? notificationCount.hashCode() : 0);
		return result;
	}

	public String getAction() {
		return internalGetString(action);
	}

	public void setAction(String action) {
		this.action = action;
	}

	public Long getCompletableActionId() {
		return internalGetId(completableActionId);
	}

	public void setCompletableActionId(Long completableActionId) {
		this.completableActionId = completableActionId;
	}

	public Long getCompletableId() {
		return internalGetId(completableId);
	}

	public void setCompletableId(Long completableId) {
		this.completableId = completableId;
	}

	public String getCompletableType() {
		return internalGetString(completableType);
	}

	public void setCompletableType(String completableType) {
		this.completableType = completableType;
	}

	public Long getCreatedDate() {
		return internalGetTimestamp(createdDate);
	}

	public void setCreatedDate(Long createdDate) {
		this.createdDate = createdDate;
	}

	public String getMetaData() {
		return internalGetString(metaData);
	}

	public void setMetaData(String metaData) {
		this.metaData = metaData;
	}

	public Integer getNotificationCount() {
		return internalGetCount(notificationCount);
	}

	/**
	 * No range check is made, so a negative or null count is stored as given and reaches the
	 * getter's helper unchanged.
	 */
	public void setNotificationCount(Integer notificationCount) {
		this.notificationCount = notificationCount;
	}

	public Long getUpdatedDate() {
		return internalGetTimestamp(updatedDate);
	}

	public void setUpdatedDate(Long updatedDate) {
		this.updatedDate = updatedDate;
	}
	
}
