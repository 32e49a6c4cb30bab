/*
 * Holds one assignment record: its id, active flag, created and updated timestamps, assignee and
 * creator accounts, current status object, status enum and a retailer location. Instances can be
 * copied field by field, flattened into an Android Parcel and rebuilt through CREATOR, and
 * compared or hashed over all nine fields plus what the parent class compares. Getters pass each
 * field through an inherited internalGet helper instead of reading it directly, while setters
 * store the value as given. AssignmentSearchResponse rebuilds its items with this class's CREATOR,
 * so the read order in the Parcel constructor must stay in step with writeToParcel.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.data.AltazoKeys;
import com.altazo.sdk.enums.CurrentAssignmentStatusType;

import java.io.Serializable;

public class AssignmentResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
    /**
     * Fixed id checked by Java serialization; changing the field layout without changing it can
     * make previously written streams fail to read.
     */
    private static final long serialVersionUID = -8330915918429311950L;

    protected Long assignmentId;
    protected Boolean active;

    protected AccountShortResponse assignee;
    protected AccountShortResponse creator;

    protected Long created;
    protected Long updated;
    protected AssignmentStatusResponse currentStatus;
    /**
     * Kept apart from currentStatus and parcelled as an ordinal int, not as an object.
     */
    protected CurrentAssignmentStatusType currentStatusType;
    protected RetailerLocationShortResponse location;

    /**
     * Shallow copy: the account, status and location objects are shared with the source, so
     * mutating one through either instance shows in both; the boxed Long and Boolean values are
     * immutable, so sharing them is harmless.
     */
    public AssignmentResponse(final AssignmentResponse that) {
        super(that);

        assignmentId = that.assignmentId;
        active = that.active;
        created = that.created;
        updated = that.updated;
        assignee = that.assignee;
        creator = that.creator;
        location = that.location;
        currentStatus = that.currentStatus;
        currentStatusType = that.currentStatusType;
    }

    public AssignmentResponse() {
        super();
    }

    /**
     * Must read in exactly the order writeToParcel writes, after the parent's fields: active,
     * assignee, assignmentId, created, creator, currentStatus, status type, location, updated.
     * Reading out of order would cast a value to the wrong type and shift every later field.
     */
    protected AssignmentResponse(final Parcel in) {
        super(in);
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        assignee = (AccountShortResponse) in.readParcelable(AccountShortResponse.class.getClassLoader());
        assignmentId = (Long) in.readValue(Long.class.getClassLoader());
        created = (Long) in.readValue(Long.class.getClassLoader());
        creator = (AccountShortResponse) in.readParcelable(AccountShortResponse.class.getClassLoader());
        currentStatus = (AssignmentStatusResponse) in.readParcelable(AssignmentStatusResponse.class.getClassLoader());

        // -1 means the enum was null; any other int indexes values(), so a written 2 reads back as
        // the third declared constant, and reordering or removing constants changes what an
        // existing parcel decodes to.
        final int tmpCurrentStatusType = in.readInt();
        currentStatusType = tmpCurrentStatusType == -1 ? null : CurrentAssignmentStatusType.values()[tmpCurrentStatusType];

        location = (RetailerLocationShortResponse) in.readParcelable(RetailerLocationShortResponse.class.getClassLoader());
        updated = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to unparcel the class; AssignmentSearchResponse also
     * hands it to createTypedArrayList to rebuild its items.
     */
    public static final Parcelable.Creator<AssignmentResponse> CREATOR = new Parcelable.Creator<AssignmentResponse>() {
        @Override
        public AssignmentResponse createFromParcel(final Parcel in) {
            return new AssignmentResponse(in);
        }

        @Override
        public AssignmentResponse[] newArray(final int size) {
            return new AssignmentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Parent fields go first, matching super(in) at the start of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(active);
        dest.writeParcelable(assignee, flags);
        dest.writeValue(assignmentId);
        dest.writeValue(created);
        dest.writeParcelable(creator, flags);
        dest.writeParcelable(currentStatus, flags);
        // Pairs with the read that maps -1 back to null; ordinal alone cannot express null.
        dest.writeInt(currentStatusType == null ? -1 : currentStatusType.ordinal());
        dest.writeParcelable(location, flags);
        dest.writeValue(updated);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // getClass instead of instanceof, so a subclass instance never equals a plain
        // AssignmentResponse, which keeps equals symmetric.
        if ((o == null) || (getClass() != o.getClass())) return false;
        if (!super.equals(o)) return false;

        final AssignmentResponse that = (AssignmentResponse) o;

        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (assignee != null ? !assignee.equals(that.assignee) : that.assignee != null) return false;
        if (assignmentId != null ? !assignmentId.equals(that.assignmentId) : that.assignmentId != null) return false;
        if (created != null ? !created.equals(that.created) : that.created != null) return false;
        if (creator != null ? !creator.equals(that.creator) : that.creator != null) return false;
        if (currentStatus != null ? !currentStatus.equals(that.currentStatus) : that.currentStatus != null)
            return false;
        // Enum constants are singletons, so reference comparison is enough and also covers null on
        // either side.
        if (currentStatusType != that.currentStatusType) return false;
        if (location != null ? !location.equals(that.location) : that.location != null) return false;
        return (updated != null) ? updated.equals(that.updated) : (that.updated == null);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Text is built by alternating decoded strings with field values in parcel order, ending
        // with the parent's toString.
        sb.insert(0, WrappedAddress.decode(""));
        sb.append(active).append(AltazoKeys.decode("")).append(assignee);
        sb.append(WrappedAddress.decode("")).append(assignmentId);
        sb.append(AltazoKeys.decode("")).append(created);
        sb.append(WrappedAddress.decode("")).append(creator);
        sb.append(AltazoKeys.decode("")).append(currentStatus);
        sb.append(WrappedAddress.decode(""));
        sb.append(currentStatusType).append(AltazoKeys.decode("")).append(location);
        sb.append(WrappedAddress.decode("")).append(updated).append(AltazoKeys.decode(""));
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals so equal objects hash alike; each step multiplies by 31
        // and adds the field's hash, a null field adding 0, and int overflow simply wraps.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (assignee != null ? assignee.hashCode() : 0);
        result = 31 * result + (assignmentId != null ? assignmentId.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (creator != null ? creator.hashCode() : 0);
        result = 31 * result + (currentStatus != null ? currentStatus.hashCode() : 0);
        result = 31 * result + (currentStatusType != null ? currentStatusType.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        return result;
    }

    /**
     * Get Active Indicator for assignment result (if the assignment is active or not)
     *
     * @return boolean ACTIVE
     */
    public Boolean isActive() {
        // Reads through the inherited helper rather than returning the field; setActive stores
        // exactly what it receives, including null.
        return internalGetBoolean(active);
    }

    /**
     * Set Active Indicator for assignment result (if the assignment is active or not)
     *
     * @param active
     */
    public void setActive(final Boolean active) {
        this.active = active;
    }

    /**
     * Get AccountShortResponse details for assignment result
     *
     * @return AccountShortResponse ASSIGNEE
     */
    public AccountShortResponse getAssignee() {
        // The target class is passed along with the field, the same pattern used for creator,
        // currentStatus and location.
        return internalGetCustomObj(assignee, AccountShortResponse.class);
    }

    /**
     * Set AccountShortResponse details for assignment result
     *
     * @param assignee
     */
    public void setAssignee(final AccountShortResponse assignee) {
        this.assignee = assignee;
    }

    /**
     * Get the assignment id for assignment result
     *
     * @return long assignmentId
     */
    public Long getAssignmentId() {
        // Ids go through internalGetId while created and updated go through internalGetTimestamp,
        // so each kind shares one helper.
        return internalGetId(assignmentId);
    }

    /**
     * Set the assignment id for assignment result
     *
     * @param assignmentId
     */
    public void setAssignmentId(final Long assignmentId) {
        this.assignmentId = assignmentId;
    }

    /**
     * Date of when assignment was created
     *
     * @return long created
     */
    public Long getCreated() {
        return internalGetTimestamp(created);
    }

    /**
     * Set created
     *
     * @param created
     */
    public void setCreated(final Long created) {
        this.created = created;
    }

    /**
     * Get AccountShortResponse details for creator of assignment
     *
     * @return AccountShortResponse CREATOR
     */
    public AccountShortResponse getCreator() {
        return internalGetCustomObj(creator, AccountShortResponse.class);
    }

    /**
     * Set AccountShortResponse details for creator of assignment
     *
     * @param creator
     */
    public void setCreator(final AccountShortResponse creator) {
        this.creator = creator;
    }

    /**
     * Get current assignment status
     *
     * @return AssignmentStatusResponse STATUS
     */
    public AssignmentStatusResponse getCurrentStatus() {
        return internalGetCustomObj(currentStatus, AssignmentStatusResponse.class);
    }

    /**
     * Set current assignment status
     *
     * @param currentStatus
     */
    public void setCurrentStatus(final AssignmentStatusResponse currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Get an enum of possible status types
     *
     * @return CurrentAssignmentStatusType
     */
    public CurrentAssignmentStatusType getCurrentStatusType() {
        // The NULL constant is handed to the helper as the second argument; writeToParcel still
        // encodes a null field as -1, never as this constant's ordinal.
        return internalGetEnum(currentStatusType, CurrentAssignmentStatusType.NULL);
    }

    /**
     * Set ENUM of status types for assignment
     *
     * @param currentStatusType
     */
    public void setCurrentStatusType(final CurrentAssignmentStatusType currentStatusType) {
        this.currentStatusType = currentStatusType;
    }

    /**
     * Get RetailerLocationShortResponse details for assignment
     *
     * @return RetailerLocationShortResponse
     */
    public RetailerLocationShortResponse getLocation() {
        return internalGetCustomObj(location,RetailerLocationShortResponse.class);
    }

    /**
     * Set RetailerLocationShortResponse details for assignment
     *
     * @param location
     */
    public void setLocation(final RetailerLocationShortResponse location) {
        this.location = location;
    }

    /**
     * Get date/time of when assignment details were updated
     *
     * @return long updated
     */
    public Long getUpdated() {
        return internalGetTimestamp(updated);
    }

    /**
     * Set date/time of when assignment details were updated
     *
     * @param updated
     */
    public void setUpdated(final Long updated) {
        // No check is made; any value, null included, is stored and later parcelled through
        // writeValue.
        this.updated = updated;
    }
}
