/*
 * Holds one mission invitation as the API returns it: the owner account, the ranking and reward
 * flags, the title and description, the start, end and update times, a permissionable id and type,
 * and a status. Gson fills the fields, and the @Since(3.03) marks make a Gson instance set to a
 * lower version skip all of them. Instances cross Android process boundaries through writeToParcel
 * and the Parcel constructor, which must agree on field order. Getters pass each raw field through
 * inherited internalGet helpers instead of returning it directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.enums.MissionInviteStatus;
import com.altazo.sdk.helpers.JsonHelp;

import java.io.Serializable;

public class MissionInviteResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
	/**
	 * Kept fixed so Java-serialized instances stay readable while the field layout is unchanged;
	 * changing it makes earlier serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = -4921668112975261708L;

	@Since(3.03)
	protected AccountShortResponse owner;

	@Since(3.03)
	protected Boolean ranked;

	@Since(3.03)
	protected Boolean rewarded;

	@Since(3.03)
	protected String description;

	@Since(3.03)
	protected Long endDate;

	@Since(3.03)
	protected Long id;

	@Since(3.03)
	protected Long permissionableId;

	@Since(3.03)
	protected String permissionableType;

	@Since(3.03)
	protected Long startDate;

	@Since(3.03)
	protected MissionInviteStatus status;

	@Since(3.03)
	protected String title;

	@Since(3.03)
	protected Long updated;

	public MissionInviteResponse() {
	}

	/**
	 * Reads the superclass state first through super(in), then this class's fields in exactly the
	 * order writeToParcel writes them. Boxed values go through readValue so nulls survive.
	 * Reordering only one side shifts every later field and breaks the cast.
	 */
	protected MissionInviteResponse(Parcel in) {
		super(in);
		this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
		this.ranked = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.rewarded = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.endDate = (Long) in.readValue(Long.class.getClassLoader());
		this.id = (Long) in.readValue(Long.class.getClassLoader());
		this.permissionableId = (Long) in.readValue(Long.class.getClassLoader());
		this.startDate = (Long) in.readValue(Long.class.getClassLoader());
		this.updated = (Long) in.readValue(Long.class.getClassLoader());
		this.description = in.readString();
		this.permissionableType = in.readString();
		this.title = in.readString();
		// The status arrives as an ordinal, with -1 meaning null; for example, a stored 2 becomes
		// values()[2]. Reordering or inserting enum constants changes what already-parceled data
		// decodes to.
		int tmpStatus = in.readInt();
		this.status = tmpStatus == -1 ? null : MissionInviteStatus.values()[tmpStatus];
	}

	/**
	 * Shallow copy: owner and the other references are assigned, not cloned, so a change to the
	 * shared owner object shows through both instances.
	 */
	public MissionInviteResponse(MissionInviteResponse other) {
		super(other);
		this.owner = other.owner;
		this.ranked = other.ranked;
		this.rewarded = other.rewarded;
		this.endDate = other.endDate;
		this.id = other.id;
		this.permissionableId = other.permissionableId;
		this.startDate = other.startDate;
		this.updated = other.updated;
		this.description = other.description;
		this.permissionableType = other.permissionableType;
		this.title = other.title;
		this.status = other.status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass state is written first so that super(in) in the Parcel constructor finds it
		// at the front.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.owner, 0);
		dest.writeValue(this.ranked);
		dest.writeValue(this.rewarded);
		dest.writeValue(this.endDate);
		dest.writeValue(this.id);
		dest.writeValue(this.permissionableId);
		dest.writeValue(this.startDate);
		dest.writeValue(this.updated);
		dest.writeString(this.description);
		dest.writeString(this.permissionableType);
		dest.writeString(this.title);
		// A null status is written as -1, a value no ordinal can take.
		dest.writeInt(this.status == null ? -1 : this.status.ordinal());
	}

	/**
	 * Equal only when the superclass agrees and every field matches, with two nulls counting as
	 * equal; status is compared by identity, which is sufficient for enum constants.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MissionInviteResponse)) return false;
		if (!super.equals(o)) return false;

		MissionInviteResponse that = (MissionInviteResponse) o;

		if (description != null ? !description.equals(that.description) : that.description != null) return false;
		if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
		if (permissionableId != null ? !permissionableId.equals(that.permissionableId) : that.permissionableId != null)
			return false;
		if (permissionableType != null ? !permissionableType.equals(that.permissionableType) : that.permissionableType != null)
			return false;
		if (ranked != null ? !ranked.equals(that.ranked) : that.ranked != null) return false;
		if (rewarded != null ? !rewarded.equals(that.rewarded) : that.rewarded != null) return false;
		if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) return false;
		if (status != that.status) return false;
		if (title != null ? !title.equals(that.title) : that.title != null) return false;
		return !(updated != null ? !updated.equals(that.updated) : that.updated != null);

	}

	/**
	 * Appends each field after a label returned by the decodeString or xorDecode helpers, writes a
	 * null field as the text null, puts a closing quote after each of the three strings, and ends
	 * with the superclass text.
	 */
	@Override
	public String toString() {
        /* @formatter:off */
		StringBuilder sb = new StringBuilder();
		sb.append(JsonHelp.decodeString(""))
				.append(this.owner)
				.append(FieldDetails.xorDecode(""))
				.append(this.ranked)
				.append(JsonHelp.decodeString(""))
				.append(this.rewarded)
				.append(FieldDetails.xorDecode(""))
				.append(this.endDate != null ? this.endDate : "null")
				.append(JsonHelp.decodeString(""))
				.append(this.id != null ? this.id : "null")
				.append(FieldDetails.xorDecode(""))
				.append(this.permissionableId != null ? this.permissionableId : "null")
				.append(JsonHelp.decodeString(""))
				.append(this.startDate != null ? this.startDate : "null")
				.append(FieldDetails.xorDecode(""))
				.append(this.updated != null ? this.updated : "null")
				.append(JsonHelp.decodeString(""))
				.append(this.description != null ? this.description : "null").append('\'')
				.append(FieldDetails.xorDecode(""))
				.append(this.permissionableType != null ? this.permissionableType : "null").append('\'')
				.append(JsonHelp.decodeString(""))
				.append(this.title != null ? this.title : "null").append('\'')
				.append(FieldDetails.xorDecode(""))
				.append(this.status != null ? this.status : "null")
				.append(JsonHelp.decodeString(""))
				.append(super.toString());
		return sb.toString();
		/* @formatter:on */
	}

	/**
	 * 
	 * @return The description
	 */
	public String getDescription() {
		// Passes the raw field to the inherited internalGetString helper. The other getters follow
		// the same pattern with internalGetTimestamp, internalGetId, internalGetBoolean,
		// internalGetCustomObj and internalGetEnum.
		return internalGetString(this.description);
	}

	/**
	 * 
	 * @param description The description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 
	 * @return The endDate
	 */
	public Long getEndDate() {
		return internalGetTimestamp(this.endDate);
	}

	/**
	 * 
	 * @param endDate The endDate
	 */
	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}

	/**
	 * 
	 * @return The id
	 */
	public Long getId() {
		return internalGetId(this.id);
	}

	/**
	 * 
	 * @param id The id
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public Boolean isRanked() {
		return internalGetBoolean(this.ranked);
	}

	public Boolean isRewarded() {
		return internalGetBoolean(this.rewarded);
	}

	public void setRanked(Boolean enabled) {
		this.ranked = enabled;
	}

	public void setRewarded(Boolean enabled) {
		this.rewarded = enabled;
	}

	/**
	 * 
	 * @return The owner
	 */
	public AccountShortResponse getOwner() {
		// The class token travels with the field so that the helper is given the owner's type.
		return internalGetCustomObj(this.owner, AccountShortResponse.class);
	}

	/**
	 * 
	 * @param owner The owner
	 */
	public void setOwner(AccountShortResponse owner) {
		this.owner = owner;
	}

	/**
	 * 
	 * @return The permissionableId
	 */
	public Long getPermissionableId() {
		return internalGetId(this.permissionableId);
	}

	/**
	 * 
	 * @param permissionableId The permissionable_id
	 */
	public void setPermissionableId(Long permissionableId) {
		this.permissionableId = permissionableId;
	}

	/**
	 * 
	 * @return The permissionableType
	 */
	public String getPermissionableType() {
		return internalGetString(this.permissionableType);
	}

	/**
	 * 
	 * @param permissionableType The permissionable_type
	 */
	public void setPermissionableType(String permissionableType) {
		this.permissionableType = permissionableType;
	}

	/**
	 * 
	 * @return The startDate
	 */
	public Long getStartDate() {
		return internalGetTimestamp(this.startDate);
	}

	/**
	 * 
	 * @param startDate The startDate
	 */
	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	/**
	 * 
	 * @return The status
	 */
	public MissionInviteStatus getStatus() {
		// Passes MissionInviteStatus.NULL as the second argument, next to the raw field.
		return internalGetEnum(this.status, MissionInviteStatus.NULL);
	}

	/**
	 * 
	 * @param status The status
	 */
	public void setStatus(MissionInviteStatus status) {
		this.status = status;
	}

	/**
	 * 
	 * @return The title
	 */
	public String getTitle() {
		return internalGetString(this.title);
	}

	/**
	 * 
	 * @param title The title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 
	 * @return The updated
	 */
	public Long getUpdated() {
		return internalGetTimestamp(this.updated);
	}

	/**
	 * 
	 * @param updated The updated
	 */
	public void setUpdated(Long updated) {
		this.updated = updated;
	}

    /**
     * Folds the superclass hash and each field into a running total multiplied by 31, with null
     * counting as 0. For example, starting from 1 with a null description gives 31*1+0 = 31 before
     * endDate. It covers the same fields as equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (permissionableId != null ? permissionableId.hashCode() : 0);
        result = 31 * result + (permissionableType != null ? permissionableType.hashCode() : 0);
        result = 31 * result + (ranked != null ? ranked.hashCode() : 0);
        result = 31 * result + (rewarded != null ? rewarded.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        return result;
    }

    /**
     * Android reads this static field to rebuild instances: createFromParcel hands the parcel to
     * the protected constructor, and newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<MissionInviteResponse> CREATOR = new Parcelable.Creator<MissionInviteResponse>() {
        public MissionInviteResponse createFromParcel(Parcel source) {
            return new MissionInviteResponse(source);
        }

        public MissionInviteResponse[] newArray(int size) {
            return new MissionInviteResponse[size];
        }
    };
}
