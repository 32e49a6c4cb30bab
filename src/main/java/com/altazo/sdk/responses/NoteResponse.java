/*
 * Holds one note as the service returns it: owner and application, comment text, tags, location,
 * like, dislike and flag counts, and timestamps, on top of the fields inherited from
 * AltazoResponse. Gson fills the fields from JSON and skips some according to their @Since and
 * @Until versions. Java serialization relies on serialVersionUID. Android Parcel transport goes
 * through the Parcel constructor, CREATOR and writeToParcel, which must handle the superclass part
 * first and then the same fields in the same order. Getters pass each field through an inherited
 * internalGet* helper, while setters store the raw value.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;
import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public class NoteResponse extends AltazoResponse implements Serializable, Parcelable {

	/**
	 * Changing this value makes Java deserialization reject instances serialized with the current
	 * value.
	 */
	private static final long serialVersionUID = -1919343139919348782L;
	@Since(3.16) protected ApplicationMiniResponse application;
	protected AccountShortResponse owner;
	@Since(3.16) protected String noteType;
	@Since(3.16) protected Boolean active;
	@Since(2.0) protected String locationDescription;
	protected String tags;
	/**
	 * createdDate (since 3.04) and dateCreated (until 3.16) overlap. With Gson version 3.10 both
	 * are used, with 3.16 only createdDate, and with 2.0 only dateCreated. Nothing here copies one
	 * into the other.
	 */
	@Since(3.04) protected Long createdDate;
	@Until(3.16) protected Long dateCreated;
	protected Long noteId;
	@Since(3.15) protected Long notableId;
	@Since(3.15) protected String notableType;
	@Since(3.15) protected String metaData;
	protected Long dislikesCount;
	@Since(3.15) protected Long flagCount;
	@Since(3.16) protected Boolean flagsExceedThreshold;
	@Since(2.0) protected Double latitude;
	protected Long likesCount;
	@Since(2.0) protected Double longitude;
	@Since(3.04) protected Long updatedDate;
	protected String comment;
	
	/**
	 * Gson and ordinary callers use this constructor; every field starts as null.
	 */
	public NoteResponse(){
		
	}
	
	/**
	 * Copy Constructor
	 * @param original the NoteResponse to copy from
	 * */
	public NoteResponse(NoteResponse original){	
		// The copy is field by field, so application and owner end up as the same objects in both
		// instances, not duplicates.
		super(original);
		this.active = original.active;
		this.application = original.application;
		this.comment = original.comment;
		this.createdDate = original.createdDate;
		this.dateCreated = original.dateCreated;
		this.dislikesCount = original.dislikesCount;
		this.flagCount = original.flagCount;
		this.flagsExceedThreshold = original.flagsExceedThreshold;
		this.latitude = original.latitude;
		this.likesCount = original.likesCount;
		this.locationDescription = original.locationDescription;
		this.longitude = original.longitude;
		this.metaData = original.metaData;
		this.notableId = original.notableId;
		this.notableType = original.notableType;
		this.noteId = original.noteId;
		this.noteType = original.noteType;
		this.owner = original.owner;
		this.tags = original.tags;
		this.updatedDate = original.updatedDate;
	}
	
	/* HASHCODE, EQUALS, PARCELABLE */

	protected NoteResponse(Parcel in) {
		// The superclass part comes first because writeToParcel writes it first; the Parcel is a
		// flat stream that is read back strictly in write order.
		super(in);
		// readValue and writeValue carry a type marker, so a null Boolean, Long or Double survives
		// the round trip as null instead of failing to unbox.
		active = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// The class loader lets the Parcel rebuild the nested response class. A null written by
		// writeParcelable comes back as null.
		application = in.readParcelable(ApplicationMiniResponse.class.getClassLoader());
		comment = in.readString();
		createdDate = (Long) in.readValue(Long.class.getClassLoader());
		dateCreated = (Long) in.readValue(Long.class.getClassLoader());
		dislikesCount = (Long) in.readValue(Long.class.getClassLoader());
		flagCount = (Long) in.readValue(Long.class.getClassLoader());
		flagsExceedThreshold = (Boolean) in.readValue(Boolean.class.getClassLoader());
		latitude = (Double) in.readValue(Double.class.getClassLoader());
		likesCount = (Long) in.readValue(Long.class.getClassLoader());
		locationDescription = in.readString();
		longitude = (Double) in.readValue(Double.class.getClassLoader());
		metaData = in.readString();
		notableId = (Long) in.readValue(Long.class.getClassLoader());
		notableType = in.readString();
		noteId = (Long) in.readValue(Long.class.getClassLoader());
		noteType = in.readString();
		owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
		tags = in.readString();
		updatedDate =  (Long) in.readValue(Long.class.getClassLoader());
	}


	/**
	 * Android uses this creator to rebuild instances and arrays on the receiving side; it
	 * delegates to the Parcel constructor.
	 */
	public static final Creator<NoteResponse> CREATOR = new Creator<NoteResponse>() {
		@Override
		public NoteResponse createFromParcel(Parcel in) {
			return new NoteResponse(in);
		}

		@Override
		public NoteResponse[] newArray(int size) {
			return new NoteResponse[size];
		}
	};

	/**
	 * Zero means the Parcel contents need no special handling such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order below is alphabetical and must match the reads in the Parcel constructor
		// one for one; adding a field means adding it at the same position in both places.
		super.writeToParcel(dest, flags);
		dest.writeValue(active);
		dest.writeParcelable(application, flags);
		dest.writeString(comment);
		dest.writeValue(createdDate);
		dest.writeValue(dateCreated);
		dest.writeValue(dislikesCount);
		dest.writeValue(flagCount);
		dest.writeValue(flagsExceedThreshold);
		dest.writeValue(latitude);
		dest.writeValue(likesCount);
		dest.writeString(locationDescription);
		dest.writeValue(longitude);
		dest.writeString(metaData);
		dest.writeValue(notableId);
		dest.writeString(notableType);
		dest.writeValue(noteId);
		dest.writeString(noteType);
		dest.writeParcelable(owner, flags);
		dest.writeString(tags);
		dest.writeValue(updatedDate);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// An exact class match means a subclass instance never equals a plain NoteResponse, even
		// when every field matches.
		if (o == null || getClass() != o.getClass())
			return false;
		// Inherited fields are compared first, so two notes that differ only in AltazoResponse
		// fields are not equal.
		if (!super.equals(o))
			return false;

		NoteResponse that = (NoteResponse) o;

		// Each field uses the same pattern: two nulls count as equal, a null and a non-null value
		// count as different, and otherwise the value's own equals decides.
		if (active != null ? !active
				.equals(that.active) : that.active != null)
			return false;
		if (application != null ? !application.equals(that.application) : that.application != null)
			return false;
		if (comment != null ? !comment.equals(that.comment) : that.comment != null) return false;
		if (createdDate != null ? !createdDate.equals(that.createdDate) : that.createdDate != null)
			return false;
		if (dateCreated != null ? !dateCreated.equals(that.dateCreated) : that.dateCreated != null)
			return false;
		if (dislikesCount != null ? !dislikesCount.equals(that.dislikesCount) : that.dislikesCount != null)
			return false;
		if (flagCount != null ? !flagCount.equals(that.flagCount) : that.flagCount != null)
			return false;
		if (flagsExceedThreshold != null ? !flagsExceedThreshold.equals(that.flagsExceedThreshold) : that.flagsExceedThreshold != null)
			return false;
		if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
		if (likesCount != null ? !likesCount.equals(that.likesCount) : that.likesCount != null)
			return false;
		if (locationDescription != null ? !locationDescription.equals(that.locationDescription) : that.locationDescription != null)
			return false;
		if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) return false;
		if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null) return false;
		if (notableId != null ? !notableId.equals(that.notableId) : that.notableId != null)
			return false;
		if (notableType != null ? !notableType.equals(that.notableType) : that.notableType != null)
			return false;
		if (noteId != null ? !noteId.equals(that.noteId) : that.noteId != null) return false;
		if (noteType != null ? !noteType.equals(that.noteType) : that.noteType != null) return false;
		if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
		if (tags != null ? !tags.equals(that.tags) : that.tags != null) return false;
		return updatedDate != null ? updatedDate.equals(that.updatedDate) : that.updatedDate == null;

	}


	@Override
	public int hashCode() {
		// Each step multiplies the running value by 31 and adds the field's hash, or 0 for null.
		// For example, if super.hashCode() is 1 and active is Boolean.TRUE (hash 1231), the first
		// step gives 31 * 1 + 1231 = 1262. Any field added to equals must be added here too.
		int result = super.hashCode();
		result = 31 * result + (active != null ? active.hashCode() : 0);
		result = 31 * result + (application != null ? application.hashCode() : 0);
		result = 31 * result + (comment != null ? comment.hashCode() : 0);
		result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
		result = 31 * result + (dateCreated != null ? dateCreated.hashCode() : 0);
		result = 31 * result + (dislikesCount != null ? dislikesCount.hashCode() : 0);
		result = 31 * result + (flagCount != null ? flagCount.hashCode() : 0);
		result = 31 * result + (flagsExceedThreshold != null ? flagsExceedThreshold.hashCode() : 0);
		result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
		result = 31 * result + (likesCount != null ? likesCount.hashCode() : 0);
		result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
		result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
		result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
		result = 31 * result + (notableId != null ? notableId.hashCode() : 0);
		result = 31 * result + (notableType != null ? notableType.hashCode() : 0);
		result = 31 * result + (noteId != null ? noteId.hashCode() : 0);
		result = 31 * result + (noteType != null ? noteType.hashCode() : 0);
		result = 31 * result + (owner != null ? owner.hashCode() : 0);
		result = 31 * result + (tags != null ? tags.hashCode() : 0);
		result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
		return result;
	}


	@Override
	public String toString() {
		// Each field is preceded by a label string returned by a g call, alternating between the
		// two classes. The labels come only from those calls.
		final StringBuilder sb = new StringBuilder("");
		sb.append(PFLogListener.g("")).append(active);
		sb.append(PortableDataWriter.g("")).append(application);
		// String fields get a closing single quote after the value. Numeric, boolean and object
		// fields do not.
		sb.append(PFLogListener.g("")).append(comment).append('\'');
		sb.append(PortableDataWriter.g("")).append(createdDate);
		sb.append(PFLogListener.g("")).append(dateCreated);
		sb.append(PortableDataWriter.g("")).append(dislikesCount);
		sb.append(PFLogListener.g("")).append(flagCount);
		sb.append(PortableDataWriter.g("")).append(flagsExceedThreshold);
		sb.append(PFLogListener.g("")).append(latitude);
		sb.append(PortableDataWriter.g("")).append(likesCount);
		sb.append(PFLogListener.g("")).append(locationDescription).append('\'');
		sb.append(PortableDataWriter.g("")).append(longitude);
		sb.append(PFLogListener.g("")).append(metaData).append('\'');
		sb.append(PortableDataWriter.g("")).append(notableId);
		sb.append(PFLogListener.g("")).append(notableType).append('\'');
		sb.append(PortableDataWriter.g("")).append(noteId);
		sb.append(PFLogListener.g("")).append(noteType).append('\'');
		sb.append(PortableDataWriter.g("")).append(owner);
		sb.append(PFLogListener.g("")).append(tags).append('\'');
		sb.append(PortableDataWriter.g("")).append(updatedDate);
		// The superclass text comes last, after all of this class's fields.
		sb.append(PFLogListener.g("")).append(super.toString());
		return sb.toString();
	}
	
	/* GETTERS AND SETTERS */

	public ApplicationMiniResponse getApplication() {
		// A raw AtomicReference is used here because the helper takes the target class as a
		// separate argument. The result is whatever internalGetCustomObj returns for the wrapped
		// value.
		return internalGetCustomObj(new AtomicReference(application), ApplicationMiniResponse.class);
	}

	public void setApplication(ApplicationMiniResponse application) {
		this.application = application;
	}

	public String getComment() {
		return internalGetString(new AtomicReference<>(comment));
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Long getCreatedDate() {
		// Date getters use the timestamp helper, count getters the count helper and id getters the
		// id helper, so the same Long type may be handled differently depending on its meaning.
		return internalGetTimestamp(new AtomicReference<>(createdDate));
	}

	public void setCreatedDate(Long createdDate) {
		this.createdDate = createdDate;
	}

	@Deprecated
	public Long getDateCreated() {
		return internalGetTimestamp(new AtomicReference<>(dateCreated));
	}

	@Deprecated
	public void setDateCreated(Long dateCreated) {
		this.dateCreated = dateCreated;
	}

	public Long getDislikesCount() {
		return internalGetCountLong(new AtomicReference<>(dislikesCount));
	}

	public void setDislikesCount(Long dislikesCount) {
		this.dislikesCount = dislikesCount;
	}

	public Long getFlagCount() {
		return internalGetCountLong(new AtomicReference<>(flagCount));
	}

	public void setFlagCount(Long flagCount) {
		this.flagCount = flagCount;
	}

	public Double getLatitude() {
		return internalGetDouble(new AtomicReference<>(latitude));
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Long getLikesCount() {
		return internalGetCountLong(new AtomicReference<>(likesCount));
	}

	public void setLikesCount(Long likesCount) {
		this.likesCount = likesCount;
	}

	public String getLocationDescription() {
		return internalGetString(new AtomicReference<>(locationDescription));
	}

	public void setLocationDescription(String locationDescription) {
		this.locationDescription = locationDescription;
	}

	public Double getLongitude() {
		return internalGetDouble(new AtomicReference<>(longitude));
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public String getMetaData() {
		return internalGetString(new AtomicReference<>(metaData));
	}

	public void setMetaData(String metaData) {
		this.metaData = metaData;
	}

	public Long getNotableId() {
		return internalGetId(new AtomicReference<>(notableId));
	}

	public void setNotableId(Long notableId) {
		this.notableId = notableId;
	}

	public String getNotableType() {
		return internalGetString(new AtomicReference<>(notableType));
	}

	public void setNotableType(String notableType) {
		this.notableType = notableType;
	}

	public Long getNoteId() {
		return internalGetId(new AtomicReference<>(noteId));
	}

	public void setNoteId(Long noteId) {
		this.noteId = noteId;
	}

	public String getNoteType() {
		return internalGetString(new AtomicReference<>(noteType));
	}

	public void setNoteType(String noteType) {
		this.noteType = noteType;
	}

	public AccountShortResponse getOwner() {
		return internalGetCustomObj(new AtomicReference(owner), AccountShortResponse.class);
	}

	public void setOwner(AccountShortResponse owner) {
		this.owner = owner;
	}

	public String getTags() {
		return internalGetString(new AtomicReference<>(tags));
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public Long getUpdatedDate() {
		return internalGetTimestamp(new AtomicReference<>(updatedDate));
	}

	public void setUpdatedDate(Long updatedDate) {
		this.updatedDate = updatedDate;
	}

	/**
	 * Returns the boxed result of the boolean helper, so callers should not assume a primitive
	 * value without checking it.
	 */
	public Boolean hasFlagsExceedThreshold(){
		return internalGetBoolean(new AtomicReference<>(flagsExceedThreshold));
	}

	public Boolean isActive(){
		return internalGetBoolean(new AtomicReference<>(active));
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setFlagsExceedThreshold(Boolean flagsExceedThreshold){
		this.flagsExceedThreshold = flagsExceedThreshold;
	}
}
