/*
 * Carries one notification on top of the base response fields: numeric ids, a nested sender
 * response, descriptive strings, link strings, a creation value and a read flag. Parcelling writes
 * the superclass first and then all sixteen fields in declaration order, and the Parcel
 * constructor reads them back in exactly that sequence. The copy constructor, equals, hashCode and
 * toString each walk the same sixteen fields after delegating to the superclass. Getters route
 * each field through an inherited helper picked by kind (id, timestamp, string, boolean or custom
 * object), while equals, hashCode and toString read the raw fields directly.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NotificationMessageResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Java serialization checks this value, and changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = -137144635159425533L;

    /**
     * This field is a boxed Long, like contentId, parentId and created, so each can be null. All
     * four travel through writeValue/readValue, which keep that null.
     */
    protected Long notificationMessageId;
    /**
     * Nested response that is parcelled with writeParcelable and restored with readParcelable.
     * Unlike the other fields, it is a mutable object that the copy constructor shares with its
     * source.
     */
    protected AccountShortResponse sender;
    protected String actionCategory;
    protected String conduit;
    protected String event;
    protected String notificationMessage;
    protected Long contentId;
    protected String contentName;
    protected String contentType;
    protected Long parentId;
    protected String parentType;
    protected String coverURL;
    protected String thumbnailURL;
    protected String deepLinkURI;
    /**
     * Stored as a boxed Long like the ids, but its getter goes through internalGetTimestamp
     * instead of internalGetId.
     */
    protected Long created;
    /**
     * Boxed, so null is a third state besides true and false, and writeValue/readValue keep it.
     */
    protected Boolean hasRead;

    /**
     * Android unparcels through this public static field, and it rebuilds the object with the
     * protected Parcel constructor.
     */
    public static final Creator<NotificationMessageResponse> CREATOR = new Creator<NotificationMessageResponse>() {
        @Override
        public NotificationMessageResponse createFromParcel(Parcel in) {
            return new NotificationMessageResponse(in);
        }

        @Override
        public NotificationMessageResponse[] newArray(int size) {
            return new NotificationMessageResponse[size];
        }
    };

    public NotificationMessageResponse() {
        super();
    }

    /**
     * Copies all sixteen fields after the superclass copy. Strings and boxed numbers are
     * immutable, so sharing them is harmless, but sender ends up as the same object in both
     * instances.
     */
    public NotificationMessageResponse(NotificationMessageResponse source) {
        super(source);
        this.notificationMessageId = source.notificationMessageId;
        this.sender = source.sender;
        this.actionCategory = source.actionCategory;
        this.conduit = source.conduit;
        this.event = source.event;
        this.notificationMessage = source.notificationMessage;
        this.contentId = source.contentId;
        this.contentName = source.contentName;
        this.contentType = source.contentType;
        this.parentId = source.parentId;
        this.parentType = source.parentType;
        this.coverURL = source.coverURL;
        this.thumbnailURL = source.thumbnailURL;
        this.deepLinkURI = source.deepLinkURI;
        this.created = source.created;
        this.hasRead = source.hasRead;
    }

    /**
     * Parcel carries no field names, so this sequence must mirror writeToParcel exactly:
     * superclass, then the sixteen fields in declaration order. Adding a field means inserting it
     * at the same position on both sides. A mismatch misreads every later field, for example
     * reading a string where a Long was written.
     */
    protected NotificationMessageResponse(Parcel in) {
        super(in);
        this.notificationMessageId = (Long) in.readValue(Long.class.getClassLoader());
        // readParcelable uses the class name stored by writeParcelable to locate the CREATOR, so
        // the given class loader must be able to load AccountShortResponse.
        this.sender = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.actionCategory = in.readString();
        this.conduit = in.readString();
        this.event = in.readString();
        this.notificationMessage = in.readString();
        this.contentId = (Long) in.readValue(Long.class.getClassLoader());
        this.contentName = in.readString();
        this.contentType = in.readString();
        this.parentId = (Long) in.readValue(Long.class.getClassLoader());
        this.parentType = in.readString();
        this.coverURL = in.readString();
        this.thumbnailURL = in.readString();
        this.deepLinkURI = in.readString();
        this.created = (Long) in.readValue(Long.class.getClassLoader());
        this.hasRead = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero tells Android that no file descriptors or other special objects are among the
        // parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(notificationMessageId);
        // flags are passed on so the nested sender is written under the same write context as this
        // object.
        dest.writeParcelable(sender, flags);
        dest.writeString(actionCategory);
        dest.writeString(conduit);
        dest.writeString(event);
        dest.writeString(notificationMessage);
        dest.writeValue(contentId);
        dest.writeString(contentName);
        dest.writeString(contentType);
        dest.writeValue(parentId);
        dest.writeString(parentType);
        dest.writeString(coverURL);
        dest.writeString(thumbnailURL);
        dest.writeString(deepLinkURI);
        // created is written with writeValue, the same way as the three ids, so the reader must
        // use readValue with a Long cast at this position.
        dest.writeValue(created);
        dest.writeValue(hasRead);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance never equals a plain
        // NotificationMessageResponse.
        if (o == null || getClass() != o.getClass()) return false;
        // Checking the superclass first short-circuits before the sixteen field comparisons
        // whenever the base state differs.
        if (!super.equals(o)) return false;

        NotificationMessageResponse that = (NotificationMessageResponse) o;

        if (notificationMessageId != null ? !notificationMessageId.equals(that.notificationMessageId) : that.notificationMessageId != null)
            return false;
        // Nested equality is delegated to AccountShortResponse.equals, so whether two senders
        // match depends on that class.
        if (sender != null ? !sender.equals(that.sender) : that.sender != null)
            return false;
        if (actionCategory != null ? !actionCategory.equals(that.actionCategory) : that.actionCategory != null)
            return false;
        if (conduit != null ? !conduit.equals(that.conduit) : that.conduit != null)
            return false;
        if (event != null ? !event.equals(that.event) : that.event != null)
            return false;
        if (notificationMessage != null ? !notificationMessage.equals(that.notificationMessage) : that.notificationMessage != null)
            return false;
        if (contentId != null ? !contentId.equals(that.contentId) : that.contentId != null)
            return false;
        if (contentName != null ? !contentName.equals(that.contentName) : that.contentName != null)
            return false;
        if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null)
            return false;
        if (parentId != null ? !parentId.equals(that.parentId) : that.parentId != null)
            return false;
        if (parentType != null ? !parentType.equals(that.parentType) : that.parentType != null)
            return false;
        if (coverURL != null ? !coverURL.equals(that.coverURL) : that.coverURL != null)
            return false;
        if (thumbnailURL != null ? !thumbnailURL.equals(that.thumbnailURL) : that.thumbnailURL != null)
            return false;
        if (deepLinkURI != null ? !deepLinkURI.equals(that.deepLinkURI) : that.deepLinkURI != null)
            return false;
        if (created != null ? !created.equals(that.created) : that.created != null)
            return false;
        return hasRead != null ? hasRead.equals(that.hasRead) : that.hasRead == null;
    }

    @Override
    public int hashCode() {
        // Folds all sixteen fields after the superclass hash, with factor 31 and null as 0.
        // Long.hashCode is (int)(value ^ (value >>> 32)), so created = 5 hashes to 5 and adds 31*5
        // = 155 to the total. hasRead is folded in last, so it adds 1231 for true or 1237 for
        // false without further multiplication.
        int result = super.hashCode();
        result = 31 * result + (notificationMessageId != null ? notificationMessageId.hashCode() : 0);
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        result = 31 * result + (actionCategory != null ? actionCategory.hashCode() : 0);
        result = 31 * result + (conduit != null ? conduit.hashCode() : 0);
        result = 31 * result + (event != null ? event.hashCode() : 0);
        result = 31 * result + (notificationMessage != null ? notificationMessage.hashCode() : 0);
        result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
        result = 31 * result + (contentName != null ? contentName.hashCode() : 0);
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (parentType != null ? parentType.hashCode() : 0);
        result = 31 * result + (coverURL != null ? coverURL.hashCode() : 0);
        result = 31 * result + (thumbnailURL != null ? thumbnailURL.hashCode() : 0);
        result = 31 * result + (deepLinkURI != null ? deepLinkURI.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (hasRead != null ? hasRead.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes and numbers and the flag without them. sender
        // is printed through its own toString, and the superclass text follows after the closing
        // brace.
        return "NotificationMessageResponse{"
                + "notificationMessageId=" + notificationMessageId
                + ", sender=" + sender
                + ", actionCategory='" + actionCategory + '\''
                + ", conduit='" + conduit + '\''
                + ", event='" + event + '\''
                + ", notificationMessage='" + notificationMessage + '\''
                + ", contentId=" + contentId
                + ", contentName='" + contentName + '\''
                + ", contentType='" + contentType + '\''
                + ", parentId=" + parentId
                + ", parentType='" + parentType + '\''
                + ", coverURL='" + coverURL + '\''
                + ", thumbnailURL='" + thumbnailURL + '\''
                + ", deepLinkURI='" + deepLinkURI + '\''
                + ", created=" + created
                + ", hasRead=" + hasRead
                + "} " + super.toString();
    }

    /**
     * Goes through the inherited id helper rather than returning the field, so the result is not
     * necessarily the raw value that equals and hashCode see.
     */
    public Long getNotificationMessageId() {
        return internalGetId(notificationMessageId);
    }

    public void setNotificationMessageId(Long notificationMessageId) {
        this.notificationMessageId = notificationMessageId;
    }

    public AccountShortResponse getSender() {
        // The helper receives the class literal along with the field, so it knows the expected
        // type of the nested object.
        return internalGetCustomObj(sender, AccountShortResponse.class);
    }

    public void setSender(AccountShortResponse sender) {
        this.sender = sender;
    }

    public String getActionCategory() {
        return internalGetString(actionCategory);
    }

    public void setActionCategory(String actionCategory) {
        this.actionCategory = actionCategory;
    }

    public String getConduit() {
        return internalGetString(conduit);
    }

    public void setConduit(String conduit) {
        this.conduit = conduit;
    }

    public String getEvent() {
        return internalGetString(event);
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getNotificationMessage() {
        return internalGetString(notificationMessage);
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public Long getContentId() {
        return internalGetId(contentId);
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return internalGetString(contentName);
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentType() {
        return internalGetString(contentType);
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Long getParentId() {
        return internalGetId(parentId);
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getParentType() {
        return internalGetString(parentType);
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getCoverURL() {
        return internalGetString(coverURL);
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public String getThumbnailURL() {
        return internalGetString(thumbnailURL);
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getDeepLinkURI() {
        return internalGetString(deepLinkURI);
    }

    public void setDeepLinkURI(String deepLinkURI) {
        this.deepLinkURI = deepLinkURI;
    }

    public Long getCreated() {
        // Uses the timestamp helper, unlike the three id fields of the same Long type.
        return internalGetTimestamp(created);
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    /**
     * The accessor is named hasRead() rather than getHasRead(), and it pairs with setHasRead.
     */
    public Boolean hasRead() {
        return internalGetBoolean(hasRead);
    }

    public void setHasRead(Boolean hasRead) {
        this.hasRead = hasRead;
    }
}
