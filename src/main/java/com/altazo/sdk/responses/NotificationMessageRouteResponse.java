/*
 * Holds one routed notification message: numeric ids for itself, its content and its parent,
 * string descriptors for content, parent, event and grouping, a creation value, a read flag, and
 * two AccountShortResponse references for the participant and the sender. Instances are built
 * empty and filled through setters, copied field by field, or rebuilt from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor handle the base class part first and then the
 * same thirteen fields in the same order, so a round trip restores each one. equals and hashCode
 * cover all thirteen fields plus the base state, and getters read through inherited internalGet
 * helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.api.AltazoApiCall;

import java.io.Serializable;

public class NotificationMessageRouteResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * An explicit serialVersionUID is used by Java serialization in place of one computed from the
     * class shape.
     */
    private static final long serialVersionUID = 6629045595782199698L;

    /**
     * Every field is a boxed or object type, so each may be null; equals treats two nulls as equal
     * and hashCode folds a null in as 0.
     */
    protected Long id;
    protected Long contentId;
    protected String contentName;
    protected String contentType;
    protected Long created;
    protected String event;
    protected String groupingId;
    protected Boolean hasRead;
    protected String notificationMessage;
    protected Long parentId;
    protected String parentType;
    /**
     * Participant and sender are separate account references; both travel through a Parcel as
     * nested Parcelables.
     */
    protected AccountShortResponse participant;
    protected AccountShortResponse sender;

    /**
     * Constructor
     */
    public NotificationMessageRouteResponse() {
        super();
    }

    /**
     * Copy constructor
     * @param copy The object to be copied.
     */
    public NotificationMessageRouteResponse(NotificationMessageRouteResponse copy) {
        // Shallow copy: strings and boxed numbers are immutable, but participant and sender end up
        // as the same objects as in the source, so a change made to one of those accounts is seen
        // through both responses.
        super(copy);
        this.id = copy.id;
        this.participant = copy.participant;
        this.contentId = copy.contentId;
        this.contentName = copy.contentName;
        this.contentType = copy.contentType;
        this.created = copy.created;
        this.event = copy.event;
        this.hasRead = copy.hasRead;
        this.notificationMessage = copy.notificationMessage;
        this.parentId = copy.parentId;
        this.parentType = copy.parentType;
        this.groupingId = copy.groupingId;
        this.sender = copy.sender;
    }


    ////////////////////////////////////////////////////////////
    /// Code for Parcelable interface
    ////////////////////////////////////////////////////////////

    protected NotificationMessageRouteResponse(Parcel in) {
        // Reads must run in exactly the order writeToParcel writes, because a Parcel is read
        // sequentially; swapping two reads would misplace every field after them.
        super(in);
        // readValue returns null when writeValue stored null, so absent boxed fields stay absent
        // after the round trip.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        // The AccountShortResponse class loader is used to resolve the nested class that
        // writeParcelable recorded; a null written there comes back as null.
        this.participant = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.contentId = (Long) in.readValue(Long.class.getClassLoader());
        this.contentName = in.readString();
        this.contentType = in.readString();
        this.created = (Long) in.readValue(Long.class.getClassLoader());
        this.event = in.readString();
        this.hasRead = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.notificationMessage = in.readString();
        this.parentId = (Long) in.readValue(Long.class.getClassLoader());
        this.parentType = in.readString();
        this.groupingId = in.readString();
        this.sender = in.readParcelable(AccountShortResponse.class.getClassLoader());
    }

    /**
     * Standard implementation of the method.
     */
    public int describeContents() {
        // Zero reports that the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Standard code for a method of the Parcell interface.
     */
    public static final Creator<NotificationMessageRouteResponse> CREATOR = new Creator<NotificationMessageRouteResponse>() {
        @Override
        public NotificationMessageRouteResponse createFromParcel(Parcel in) {
            return new NotificationMessageRouteResponse(in);
        }

        @Override
        public NotificationMessageRouteResponse[] newArray(int size) {
            return new NotificationMessageRouteResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first so that super(in) in the Parcel constructor reads its part
        // back before any field of this class.
        super.writeToParcel(dest, flags);
        // writeValue is used for the boxed Long and Boolean fields because it tags the type and
        // can store null, which writeLong or writeByte could not.
        dest.writeValue(this.id);
        // The incoming flags are passed on so the nested account flattens under the same write
        // conditions.
        dest.writeParcelable(this.participant, flags);
        dest.writeValue(this.contentId);
        dest.writeString(this.contentName);
        dest.writeString(this.contentType);
        dest.writeValue(this.created);
        dest.writeString(this.event);
        dest.writeValue(this.hasRead);
        dest.writeString(this.notificationMessage);
        dest.writeValue(this.parentId);
        dest.writeString(this.parentType);
        dest.writeString(this.groupingId);
        dest.writeParcelable(this.sender, flags);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain instance, which keeps equals symmetric.
        if (object == null || getClass() != object.getClass())
            return false;
        // Base class state must match before any field here is compared.
        if (!super.equals(object))
            return false;
        NotificationMessageRouteResponse response = (NotificationMessageRouteResponse) object;
        if (id != null ? !id.equals(response.id) : response.id != null)
            return false;
        if (participant != null ? !participant.equals(response.participant) : response.participant != null)
            return false;
        if (contentId != null ? !contentId.equals(response.contentId) : response.contentId != null)
            return false;
        if (contentName != null ? !contentName.equals(response.contentName) : response.contentName != null)
            return false;
        if (contentType != null ? !contentType.equals(response.contentType) : response.contentType != null)
            return false;
        if (created != null ? !created.equals(response.created) : response.created != null)
            return false;
        if (event != null ? !event.equals(response.event) : response.event != null)
            return false;
        if (hasRead != null ? !hasRead.equals(response.hasRead) : response.hasRead != null)
            return false;
        if (notificationMessage != null ? !notificationMessage.equals(response.notificationMessage) : response.notificationMessage != null)
            return false;
        if (parentId != null ? !parentId.equals(response.parentId) : response.parentId != null)
            return false;
        if (parentType != null ? !parentType.equals(response.parentType) : response.parentType != null)
            return false;
        if (groupingId != null ? !groupingId.equals(response.groupingId) : response.groupingId != null)
            return false;
        if (sender != null ? !sender.equals(response.sender) : response.sender != null)
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Builds the text from labels returned by decodeString on AltazoApiCall and
        // BluetoothLESettings, alternating between the two, each followed by a field value; string
        // fields get a closing apostrophe, and the base class text comes last.
        return AltazoApiCall.decodeString("") + id +
                BluetoothLESettings.decodeString("") + participant +
                AltazoApiCall.decodeString("") + contentId +
                BluetoothLESettings.decodeString("") + contentName + '\'' +
                AltazoApiCall.decodeString("") + contentType + '\'' +
                BluetoothLESettings.decodeString("") + created +
                AltazoApiCall.decodeString("") + event + '\'' +
                BluetoothLESettings.decodeString("") + hasRead +
                AltazoApiCall.decodeString("") + notificationMessage + '\'' +
                BluetoothLESettings.decodeString("") + parentId +
                AltazoApiCall.decodeString("") + parentType + '\'' +
                BluetoothLESettings.decodeString("") + groupingId + '\'' +
                AltazoApiCall.decodeString("") + sender +
                BluetoothLESettings.decodeString("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in each field with multiplier 31 in a fixed order.
        // Example: if the base hash is 0 and only id is set, to 5, the id step gives 31 * 0 + 5 =
        // 5, and each of the twelve later null steps multiplies by 31, giving 5 * 31^12 with int
        // overflow.
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (participant != null ? participant.hashCode() : 0);
        result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
        result = 31 * result + (contentName != null ? contentName.hashCode() : 0);
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (event != null ? event.hashCode() : 0);
        result = 31 * result + (hasRead != null ? hasRead.hashCode() : 0);
        result = 31 * result + (notificationMessage != null ? notificationMessage.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (parentType != null ? parentType.hashCode() : 0);
        result = 31 * result + (groupingId != null ? groupingId.hashCode() : 0);
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        return result;
    }

    /**
     * Retrieve the contentId
     * @return The contentId
     */
    public Long getContentId() {
        // Reads go through internalGetId, the same helper used for id and parentId.
        return internalGetId(contentId);
    }

    /**
     * Assigns an contentId
     * @param contentId The contentId
     */
    public void setContentId(long contentId) {
        // The parameter is a primitive long that is boxed on assignment, so this setter cannot put
        // contentId back to null; setId takes a Long and can.
        this.contentId = contentId;
    }

    /**
     * Retrieve the contentName
     * @return The contentName
     */
    public String getContentName() {
        // All string getters here read through internalGetString.
        return internalGetString(contentName);
    }

    /**
     * Assigns an contentName
     * @param contentName The contentName
     */
    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    /**
     * Retrieve the contentType
     * @return The contentType
     */
    public String getContentType() {
        return internalGetString(contentType);
    }

    /**
     * Assigns an contentType
     * @param contentType The contentType
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Retrieve the timestamp
     * @return The timestamp
     */
    public Long getCreated() {
        // The creation value is read through internalGetTimestamp rather than the id helper used
        // for the other Long fields.
        return internalGetTimestamp(created);
    }

    /**
     * Assigns an timestamp
     * @param created The timestamp
     */
    public void setCreated(long created) {
        // Like setContentId, a primitive parameter means created cannot be reset to null through
        // this setter.
        this.created = created;
    }

    /**
     * Retrieve the event
     * @return The event
     */
    public String getEvent() {
        return internalGetString(event);
    }

    /**
     * Assigns an event
     * @param event The event
     */
    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * Retrieve the groupingId
     * @return The groupingId
     */
    public String getGroupingId() {
        return internalGetString(groupingId);
    }

    /**
     * Assigns an groupingId
     * @param groupingId The groupingId
     */
    public void setGroupingId(String groupingId) {
        this.groupingId = groupingId;
    }

    /**
     * Retrieve the id
     * @return The id
     */
    public Long getId() {
        return internalGetId(id);
    }

    /**
     * Assigns an id
     * @param id The id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Retrieve the notificationMessage
     * @return The notificationMessage
     */
    public String getNotificationMessage() {
        return internalGetString(notificationMessage);
    }

    /**
     * Assigns an notificationMessage
     * @param notificationMessage The notificationMessage
     */
    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    /**
     * Retrieve the parentId
     * @return The parentId
     */
    public Long getParentId() {
        return internalGetId(parentId);
    }

    /**
     * Assigns an parentId
     * @param parentId The parentId
     */
    public void setParentId(long parentId) {
        // Takes a primitive long, so parentId cannot be reset to null through this setter.
        this.parentId = parentId;
    }

    /**
     * Retrieve the parentType
     * @return The parentType
     */
    public String getParentType() {
        return internalGetString(parentType);
    }

    /**
     * Assigns an parentType
     * @param parentType The parentType
     */    
    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    /**
     * Retrieve the participant
     * @return The participant
     */
    public AccountShortResponse getParticipant() {
        // internalGetCustomObj receives the class token along with the field, so the same helper
        // serves both participant and sender.
        return internalGetCustomObj(participant, AccountShortResponse.class);
    }

    /**
     * Assigns an participant
     * @param participant The participant
     */
    public void setParticipant(AccountShortResponse participant) {
        this.participant = participant;
    }

    /**
     * Retrieve the sender
     * @return The sender
     */
    public AccountShortResponse getSender() {
         return internalGetCustomObj(sender, AccountShortResponse.class);
    }

    /**
     * Assigns an sender
     * @param sender The sender
     */
    public void setSender(AccountShortResponse sender) {
        this.sender = sender;
    }

    /**
     * Retrieves the flag for the hasRead
     * @return The hasRead flag.
     */
    public Boolean hasRead() {
        // The flag is read through internalGetBoolean and returned boxed.
        return internalGetBoolean(hasRead);
    }

    /**
     * Assigns the hasRead flag.
     * @param hasRead The hasRead flag.
     */
    public void setHasRead(boolean hasRead) {
        // Takes a primitive boolean, so once set, hasRead cannot be returned to null through this
        // setter.
        this.hasRead = hasRead;
    }
}
