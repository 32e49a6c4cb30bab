/*
 * Holds the full server view of a scheduled notification, layered on the fields that
 * ScheduledNotificationShortResponse already carries, so Gson, Java serialization and Android
 * Parcels can all move it between layers. Every parcel path calls the superclass first and then
 * handles this class's fields in one fixed order that the writer and the reader must share.
 * Getters never return a field directly; each one passes it through an inherited internalGet*
 * helper chosen by the field's kind, while setters store exactly what they are given. Equality and
 * hashing cover every local field on top of the superclass result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.Conduits;
import com.altazo.sdk.enums.ScheduledNotificationTemplateType;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.exceptions.AltazoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduledNotificationResponse extends ScheduledNotificationShortResponse implements Serializable, Parcelable {

    /**
     * Pins the Java serialization stream identity, so serialized copies stay readable after fields
     * are added; changing this value makes older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -4090468978182423678L;

    /**
     * Fields stay protected and nullable, since Gson, the parcel reader and subclasses fill them
     * directly; callers are meant to go through the getters, which wrap each raw value in a
     * helper.
     */
    protected ApplicationMiniResponse application;
    /**
     * Gson's Since marker: a Gson instance configured with a version below 3.15 skips this field
     * on both read and write, and so it does for each other field tagged the same way.
     */
    @Since(3.15)
    protected ApprovalStatus approvalStatus;
    protected AudienceResponse audience;
    protected Long audienceId;
    protected BillableEntityShortResponse billableEntity;
    protected String conditionalInput;
    /**
     * Plain boxed ids; unlike connectionGroups, this list is parcelled with writeList/readList
     * rather than typed list calls.
     */
    protected List<Long> connectionAccountIds;
    protected List<ConnectionGroupShortResponse> connectionGroups;
    protected Long contentId;
    protected String contentName;
    protected String contentType;
    protected Long created;
    protected String cronExpression;
    @Since(3.15)
    protected String deepLinkURI;
    protected Long deliverCount;
    protected Long deliverEstimate;
    protected Long deliverFailed;
    protected Long deliverTotal;
    protected String endpointURL;
    /**
     * Parcelled with Conduits.CREATOR, so the Conduits enum must stay Parcelable for the reader to
     * rebuild this list.
     */
    @Since(3.15)
    protected List<Conduits> groupedTypes;
    @Since(3.15)
    protected String metaData;
    protected AccountShortResponse owner;
    protected Long parentId;
    protected String parentType;
    protected String payload;
    protected Long processingTime;
    /**
     * Boxed so that "not sent by the server" (null) stays distinct from false, both in parcels and
     * in equals.
     */
    @Since(3.15)
    protected Boolean sendToAll;
    protected Long sendingTime;
    protected Long targetId;
    protected String targetName;
    protected String targetParams;
    protected String targetType;
    @Since(3.15)
    protected ScheduledNotificationTemplateType templateType;
    protected Long updated;
    @Since(3.15)
    protected Visibility visibility;

    /**
     * No-argument constructor left empty so reflection-based builders such as Gson can create an
     * instance and then fill the fields.
     */
    public ScheduledNotificationResponse() {
    }

    /**
     * Shallow copy: superclass fields are copied by super(source), and every reference here,
     * including the lists and nested response objects, is shared with source, so mutating a list
     * through one instance shows through the other.
     */
    public ScheduledNotificationResponse(ScheduledNotificationResponse source) {
        super(source);
        application = source.application;
        approvalStatus = source.approvalStatus;
        audience = source.audience;
        audienceId = source.audienceId;
        billableEntity = source.billableEntity;
        conditionalInput = source.conditionalInput;
        connectionAccountIds = source.connectionAccountIds;
        connectionGroups = source.connectionGroups;
        contentId = source.contentId;
        contentName = source.contentName;
        contentType = source.contentType;
        created = source.created;
        cronExpression = source.cronExpression;
        deepLinkURI = source.deepLinkURI;
        deliverCount = source.deliverCount;
        deliverEstimate = source.deliverEstimate;
        deliverFailed = source.deliverFailed;
        deliverTotal = source.deliverTotal;
        endpointURL = source.endpointURL;
        groupedTypes = source.groupedTypes;
        metaData = source.metaData;
        owner = source.owner;
        parentId = source.parentId;
        parentType = source.parentType;
        payload = source.payload;
        processingTime = source.processingTime;
        sendToAll = source.sendToAll;
        sendingTime = source.sendingTime;
        targetId = source.targetId;
        targetName = source.targetName;
        targetParams = source.targetParams;
        targetType = source.targetType;
        templateType = source.templateType;
        updated = source.updated;
        visibility = source.visibility;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the superclass consumes
     * its own part; any added, removed or reordered read here must be mirrored there, or every
     * later field is decoded from the wrong bytes.
     */
    protected ScheduledNotificationResponse(Parcel in) {
        super(in);
        application = in.readParcelable(ApplicationMiniResponse.class.getClassLoader());
        // Enums travel as their ordinal with -1 for null, e.g. a written 2 becomes
        // ApprovalStatus.values()[2]; an ordinal past the end of values() throws
        // ArrayIndexOutOfBoundsException, and reordering the enum's constants changes what a
        // stored number means.
        int tmpApprovalStatus = in.readInt();
        approvalStatus = tmpApprovalStatus == -1 ? null : ApprovalStatus.values()[tmpApprovalStatus];
        audience = in.readParcelable(AudienceResponse.class.getClassLoader());
        // readValue keeps the boxed type and can return null, which matches the writeValue call on
        // the writing side; a plain readLong would lose the null case.
        audienceId = (Long) in.readValue(Long.class.getClassLoader());
        billableEntity = in.readParcelable(BillableEntityShortResponse.class.getClassLoader());
        conditionalInput = in.readString();
        // A fresh list is always assigned before readList fills it, so after unparcelling this
        // field is a non-null ArrayList even if null was written.
        connectionAccountIds = new ArrayList<Long>();
        in.readList(connectionAccountIds, Long.class.getClassLoader());
        // Uses the element type's CREATOR directly, pairing with writeTypedList in writeToParcel;
        // mixing typed and untyped list calls for one field would misread the stream.
        connectionGroups = in.createTypedArrayList(ConnectionGroupShortResponse.CREATOR);
        contentId = (Long) in.readValue(Long.class.getClassLoader());
        contentName = in.readString();
        contentType = in.readString();
        created = (Long) in.readValue(Long.class.getClassLoader());
        cronExpression = in.readString();
        deepLinkURI = in.readString();
        deliverCount = (Long) in.readValue(Long.class.getClassLoader());
        deliverEstimate = (Long) in.readValue(Long.class.getClassLoader());
        deliverFailed = (Long) in.readValue(Long.class.getClassLoader());
        deliverTotal = (Long) in.readValue(Long.class.getClassLoader());
        endpointURL = in.readString();
        groupedTypes = in.createTypedArrayList(Conduits.CREATOR);
        metaData = in.readString();
        owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
        parentId = (Long) in.readValue(Long.class.getClassLoader());
        parentType = in.readString();
        payload = in.readString();
        processingTime = (Long) in.readValue(Long.class.getClassLoader());
        sendingTime = (Long) in.readValue(Long.class.getClassLoader());
        targetId = (Long) in.readValue(Long.class.getClassLoader());
        targetName = in.readString();
        targetParams = in.readString();
        targetType = in.readString();
        // Same -1-means-null ordinal scheme as approvalStatus, here against
        // ScheduledNotificationTemplateType.values().
        int tmpTemplateType = in.readInt();
        templateType = tmpTemplateType == -1 ? null : ScheduledNotificationTemplateType.values()[tmpTemplateType];
        updated = (Long) in.readValue(Long.class.getClassLoader());
        int tmpVisibility = in.readInt();
        visibility = tmpVisibility == -1 ? null : Visibility.values()[tmpVisibility];
        // sendToAll is read last, after visibility, not in field declaration order; this works
        // only because writeToParcel also writes it last.
        sendToAll = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must come first, because the Parcel constructor calls super(in)
        // before reading anything local.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(application, flags);
        // Writes the ordinal, or -1 when the field is null; the reader maps -1 back to null.
        dest.writeInt(approvalStatus == null ? -1 : approvalStatus.ordinal());
        dest.writeParcelable(audience, flags);
        dest.writeValue(audienceId);
        dest.writeParcelable(billableEntity, flags);
        dest.writeString(conditionalInput);
        // Untyped list write, paired with readList in the Parcel constructor; each Long element is
        // written as a tagged value.
        dest.writeList(connectionAccountIds);
        // Typed list write, paired with createTypedArrayList and
        // ConnectionGroupShortResponse.CREATOR on the reading side.
        dest.writeTypedList(connectionGroups);
        dest.writeValue(contentId);
        dest.writeString(contentName);
        dest.writeString(contentType);
        dest.writeValue(created);
        dest.writeString(cronExpression);
        dest.writeString(deepLinkURI);
        dest.writeValue(deliverCount);
        dest.writeValue(deliverEstimate);
        dest.writeValue(deliverFailed);
        dest.writeValue(deliverTotal);
        dest.writeString(endpointURL);
        dest.writeTypedList(groupedTypes);
        dest.writeString(metaData);
        dest.writeParcelable(owner, flags);
        dest.writeValue(parentId);
        dest.writeString(parentType);
        dest.writeString(payload);
        dest.writeValue(processingTime);
        dest.writeValue(sendingTime);
        dest.writeValue(targetId);
        dest.writeString(targetName);
        dest.writeString(targetParams);
        dest.writeString(targetType);
        dest.writeInt(templateType == null ? -1 : templateType.ordinal());
        dest.writeValue(updated);
        dest.writeInt(visibility == null ? -1 : visibility.ordinal());
        // Kept as the final write to match the Parcel constructor, which reads sendToAll after
        // visibility.
        dest.writeValue(sendToAll);
    }

    /**
     * Entry point Android uses to rebuild instances from a Parcel; it only delegates to the
     * protected Parcel constructor, so the field order lives in one place.
     */
    public static final Creator<ScheduledNotificationResponse> CREATOR = new Creator<ScheduledNotificationResponse>() {
        @Override
        public ScheduledNotificationResponse createFromParcel(Parcel source) {
            return new ScheduledNotificationResponse(source);
        }

        @Override
        public ScheduledNotificationResponse[] newArray(int size) {
            return new ScheduledNotificationResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // ScheduledNotificationResponse, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        // Inherited fields are checked first; a mismatch there ends the comparison before any
        // local field is touched.
        if (!super.equals(o)) return false;
        ScheduledNotificationResponse that = (ScheduledNotificationResponse) o;
        if (application != null ? !application.equals(that.application) : that.application != null)
            return false;
        // Enum fields are compared by identity, which is correct for enum constants and also
        // treats null on both sides as equal.
        if (approvalStatus != that.approvalStatus) return false;
        if (audience != null ? !audience.equals(that.audience) : that.audience != null)
            return false;
        if (audienceId != null ? !audienceId.equals(that.audienceId) : that.audienceId != null)
            return false;
        if (billableEntity != null ? !billableEntity.equals(that.billableEntity) : that.billableEntity != null)
            return false;
        if (conditionalInput != null ? !conditionalInput.equals(that.conditionalInput) : that.conditionalInput != null)
            return false;
        if (connectionAccountIds != null ? !connectionAccountIds.equals(that.connectionAccountIds) : that.connectionAccountIds != null)
            return false;
        if (connectionGroups != null ? !connectionGroups.equals(that.connectionGroups) : that.connectionGroups != null)
            return false;
        if (contentId != null ? !contentId.equals(that.contentId) : that.contentId != null)
            return false;
        if (contentName != null ? !contentName.equals(that.contentName) : that.contentName != null)
            return false;
        if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null)
            return false;
        if (created != null ? !created.equals(that.created) : that.created != null) return false;
        if (cronExpression != null ? !cronExpression.equals(that.cronExpression) : that.cronExpression != null)
            return false;
        if (deepLinkURI != null ? !deepLinkURI.equals(that.deepLinkURI) : that.deepLinkURI != null)
            return false;
        if (deliverCount != null ? !deliverCount.equals(that.deliverCount) : that.deliverCount != null)
            return false;
        if (deliverEstimate != null ? !deliverEstimate.equals(that.deliverEstimate) : that.deliverEstimate != null)
            return false;
        if (deliverFailed != null ? !deliverFailed.equals(that.deliverFailed) : that.deliverFailed != null)
            return false;
        if (deliverTotal != null ? !deliverTotal.equals(that.deliverTotal) : that.deliverTotal != null)
            return false;
        if (endpointURL != null ? !endpointURL.equals(that.endpointURL) : that.endpointURL != null)
            return false;
        if (groupedTypes != null ? !groupedTypes.equals(that.groupedTypes) : that.groupedTypes != null)
            return false;
        if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null)
            return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;
        if (parentId != null ? !parentId.equals(that.parentId) : that.parentId != null)
            return false;
        if (parentType != null ? !parentType.equals(that.parentType) : that.parentType != null)
            return false;
        if (payload != null ? !payload.equals(that.payload) : that.payload != null) return false;
        if (processingTime != null ? !processingTime.equals(that.processingTime) : that.processingTime != null)
            return false;
        if (sendToAll != null ? !sendToAll.equals(that.sendToAll) : that.sendToAll != null)
            return false;
        if (sendingTime != null ? !sendingTime.equals(that.sendingTime) : that.sendingTime != null)
            return false;
        if (targetId != null ? !targetId.equals(that.targetId) : that.targetId != null)
            return false;
        if (targetName != null ? !targetName.equals(that.targetName) : that.targetName != null)
            return false;
        if (targetParams != null ? !targetParams.equals(that.targetParams) : that.targetParams != null)
            return false;
        if (targetType != null ? !targetType.equals(that.targetType) : that.targetType != null)
            return false;
        if (templateType != that.templateType) return false;
        if (updated != null ? !updated.equals(that.updated) : that.updated != null) return false;
        // visibility is the last local field checked, so reaching this line means every earlier
        // field matched.
        return visibility == that.visibility;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked case: if super.hashCode() is 5 and application is null, result becomes 31*5+0 =
        // 155; a null approvalStatus then gives 31*155 = 4805.
        result = 31 * result + (application != null ? application.hashCode() : 0);
        result = 31 * result + (approvalStatus != null ? approvalStatus.hashCode() : 0);
        result = 31 * result + (audience != null ? audience.hashCode() : 0);
        result = 31 * result + (audienceId != null ? audienceId.hashCode() : 0);
        result = 31 * result + (billableEntity != null ? billableEntity.hashCode() : 0);
        result = 31 * result + (conditionalInput != null ? conditionalInput.hashCode() : 0);
        result = 31 * result + (connectionAccountIds != null ? connectionAccountIds.hashCode() : 0);
        result = 31 * result + (connectionGroups != null ? connectionGroups.hashCode() : 0);
        result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
        result = 31 * result + (contentName != null ? contentName.hashCode() : 0);
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (cronExpression != null ? cronExpression.hashCode() : 0);
        result = 31 * result + (deepLinkURI != null ? deepLinkURI.hashCode() : 0);
        result = 31 * result + (deliverCount != null ? deliverCount.hashCode() : 0);
        result = 31 * result + (deliverEstimate != null ? deliverEstimate.hashCode() : 0);
        result = 31 * result + (deliverFailed != null ? deliverFailed.hashCode() : 0);
        result = 31 * result + (deliverTotal != null ? deliverTotal.hashCode() : 0);
        result = 31 * result + (endpointURL != null ? endpointURL.hashCode() : 0);
        result = 31 * result + (groupedTypes != null ? groupedTypes.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (parentType != null ? parentType.hashCode() : 0);
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        result = 31 * result + (processingTime != null ? processingTime.hashCode() : 0);
        // sendToAll is folded in between processingTime and sendingTime here, following the equals
        // order rather than the parcel order; only membership matters, not position.
        result = 31 * result + (sendToAll != null ? sendToAll.hashCode() : 0);
        result = 31 * result + (sendingTime != null ? sendingTime.hashCode() : 0);
        result = 31 * result + (targetId != null ? targetId.hashCode() : 0);
        result = 31 * result + (targetName != null ? targetName.hashCode() : 0);
        result = 31 * result + (targetParams != null ? targetParams.hashCode() : 0);
        result = 31 * result + (targetType != null ? targetType.hashCode() : 0);
        result = 31 * result + (templateType != null ? templateType.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        result = 31 * result + (visibility != null ? visibility.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text pieces between values come from the decodeXorString and decodeString helpers,
        // alternating between the two; keep each value paired with its separator call when adding
        // or moving a field.
        return new StringBuilder()
                .insert(0, PFMessageInputStream.decodeXorString(""))
                .append(application).append(AltazoException.decodeString(""))
                .append(approvalStatus).append(PFMessageInputStream.decodeXorString(""))
                .append(audience).append(AltazoException.decodeString("")).append(audienceId)
                .append(PFMessageInputStream.decodeXorString(""))
                .append(billableEntity)
                .append(AltazoException.decodeString(""))
                .append(conditionalInput).append('\'')
                .append(PFMessageInputStream.decodeXorString(""))
                .append(connectionAccountIds)
                .append(AltazoException.decodeString(""))
                .append(connectionGroups).append(PFMessageInputStream.decodeXorString(""))
                .append(contentId).append(AltazoException.decodeString(""))
                .append(contentName).append('\'')
                .append(PFMessageInputStream.decodeXorString("")).append(contentType)
                .append('\'').append(AltazoException.decodeString("")).append(created)
                .append(PFMessageInputStream.decodeXorString(""))
                .append(cronExpression).append('\'').append(AltazoException.decodeString(""))
                .append(deepLinkURI).append('\'')
                .append(PFMessageInputStream.decodeXorString(""))
                .append(deliverCount).append(AltazoException.decodeString(""))
                .append(deliverEstimate)
                .append(PFMessageInputStream.decodeXorString(""))
                .append(deliverFailed).append(AltazoException.decodeString(""))
                .append(deliverTotal).append(PFMessageInputStream.decodeXorString(""))
                .append(endpointURL).append('\'').append(AltazoException.decodeString(""))
                .append(groupedTypes).append(PFMessageInputStream.decodeXorString(""))
                .append(metaData).append('\'').append(AltazoException.decodeString("")).append(owner)
                .append(PFMessageInputStream.decodeXorString("")).append(parentId)
                .append(AltazoException.decodeString("")).append(parentType).append('\'')
                .append(PFMessageInputStream.decodeXorString("")).append(payload).append('\'')
                .append(AltazoException.decodeString("")).append(processingTime)
                .append(PFMessageInputStream.decodeXorString("")).append(sendToAll)
                .append(AltazoException.decodeString("")).append(sendingTime)
                .append(PFMessageInputStream.decodeXorString("")).append(targetId)
                .append(AltazoException.decodeString("")).append(targetName).append('\'')
                .append(PFMessageInputStream.decodeXorString(""))
                .append(targetParams).append('\'').append(AltazoException.decodeString(""))
                .append(targetType).append('\'')
                .append(PFMessageInputStream.decodeXorString(""))
                .append(templateType).append(AltazoException.decodeString("")).append(updated)
                .append(PFMessageInputStream.decodeXorString("")).append(visibility)
                .append(AltazoException.decodeString("")).append(super.toString()).toString();
    }

    /**
     * Nested response objects are returned through internalGetCustomObj together with their class,
     * rather than as the raw field.
     */
    public ApplicationMiniResponse getApplication() {
        return internalGetCustomObj(application, ApplicationMiniResponse.class);
    }

    /**
     * Setters store the argument as given, including null, and keep the caller's reference; no
     * helper runs until the matching getter is called.
     */
    public void setApplication(ApplicationMiniResponse application) {
        this.application = application;
    }

    /**
     * Enum getters pass the field together with the enum's NULL constant to internalGetEnum; the
     * same pattern is used for templateType and visibility.
     */
    public ApprovalStatus getApprovalStatus() {
        return internalGetEnum(approvalStatus, ApprovalStatus.NULL);
    }

    public void setApprovalStatus(ApprovalStatus approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * Marked deprecated together with its setter and the audienceId pair; the field is still
     * parcelled, compared and hashed like any other.
     */
    @Deprecated
    public AudienceResponse getAudience() {
        return internalGetCustomObj(audience, AudienceResponse.class);
    }

    @Deprecated
    public void setAudience(AudienceResponse audience) {
        this.audience = audience;
    }

    @Deprecated
    public Long getAudienceId() {
        // Id-style fields (audienceId, contentId, parentId, targetId) go through internalGetId
        // rather than internalGetLong.
        return internalGetId(audienceId);
    }

    @Deprecated
    public void setAudienceId(Long audienceId) {
        this.audienceId = audienceId;
    }

    public BillableEntityShortResponse getBillableEntity() {
        return internalGetCustomObj(billableEntity, BillableEntityShortResponse.class);
    }

    public void setBillableEntity(BillableEntityShortResponse billableEntity) {
        this.billableEntity = billableEntity;
    }

    public String getConditionalInput() {
        return internalGetString(conditionalInput);
    }

    public void setConditionalInput(String conditionalInput) {
        this.conditionalInput = conditionalInput;
    }

    /**
     * Both lists and groupedTypes go through internalGetList, so the value returned may not be the
     * stored reference itself.
     */
    public List<Long> getConnectionAccountIds() {
        return internalGetList(connectionAccountIds);
    }

    public void setConnectionAccountIds(List<Long> connectionAccountIds) {
        this.connectionAccountIds = connectionAccountIds;
    }

    public List<ConnectionGroupShortResponse> getConnectionGroups() {
        return internalGetList(connectionGroups);
    }

    public void setConnectionGroups(List<ConnectionGroupShortResponse> connectionGroups) {
        this.connectionGroups = connectionGroups;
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

    public Long getCreated() {
        // Time fields (created, processingTime, sendingTime, updated) share internalGetTimestamp,
        // keeping their treatment uniform.
        return internalGetTimestamp(created);
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public String getCronExpression() {
        return internalGetString(cronExpression);
    }

    public void setCronExpression(String cronExpression) {
        this.cronExpression = cronExpression;
    }

    public String getDeepLinkURI() {
        return internalGetString(deepLinkURI);
    }

    public void setDeepLinkURI(String deepLinkURI) {
        this.deepLinkURI = deepLinkURI;
    }

    public Long getDeliverCount() {
        // deliverCount and deliverTotal use internalGetCount, while deliverEstimate and
        // deliverFailed use internalGetLong; keep this pairing when editing, since the two helpers
        // are separate.
        return internalGetCount(deliverCount);
    }

    public void setDeliverCount(Long deliverCount) {
        this.deliverCount = deliverCount;
    }

    public Long getDeliverEstimate() {
        // Plain long value read through internalGetLong, unlike the count-style delivery fields.
        return internalGetLong(deliverEstimate);
    }

    public void setDeliverEstimate(Long deliverEstimate) {
        this.deliverEstimate = deliverEstimate;
    }

    public Long getDeliverFailed() {
        return internalGetLong(deliverFailed);
    }

    public void setDeliverFailed(Long deliverFailed) {
        this.deliverFailed = deliverFailed;
    }

    public Long getDeliverTotal() {
        // Same count helper as deliverCount.
        return internalGetCount(deliverTotal);
    }

    public void setDeliverTotal(Long deliverTotal) {
        this.deliverTotal = deliverTotal;
    }

    public String getEndpointURL() {
        return internalGetString(endpointURL);
    }

    public void setEndpointURL(String endpointURL) {
        this.endpointURL = endpointURL;
    }

    public List<Conduits> getGroupedTypes() {
        // The enum list is handed to internalGetList like the other lists; there is no per-element
        // enum default here, unlike the single-enum getters.
        return internalGetList(groupedTypes);
    }

    public void setGroupedTypes(List<Conduits> groupedTypes) {
        this.groupedTypes = groupedTypes;
    }

    public String getMetaData() {
        return internalGetString(metaData);
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public AccountShortResponse getOwner() {
        return internalGetCustomObj(owner, AccountShortResponse.class);
    }

    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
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

    public String getPayload() {
        return internalGetString(payload);
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public Long getProcessingTime() {
        // Timestamp helper, as for created and updated.
        return internalGetTimestamp(processingTime);
    }

    public void setProcessingTime(Long processingTime) {
        this.processingTime = processingTime;
    }

    public Boolean getSendToAll() {
        // Boolean helper; the raw field can be null when the server omits it or a Gson version
        // below 3.15 skipped it.
        return internalGetBoolean(sendToAll);
    }

    public void setSendToAll(Boolean sendToAll) {
        this.sendToAll = sendToAll;
    }

    public Long getSendingTime() {
        return internalGetTimestamp(sendingTime);
    }

    public void setSendingTime(Long sendingTime) {
        this.sendingTime = sendingTime;
    }

    public Long getTargetId() {
        return internalGetId(targetId);
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return internalGetString(targetName);
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetParams() {
        return internalGetString(targetParams);
    }

    public void setTargetParams(String targetParams) {
        this.targetParams = targetParams;
    }

    public String getTargetType() {
        return internalGetString(targetType);
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public ScheduledNotificationTemplateType getTemplateType() {
        // Enum getter with ScheduledNotificationTemplateType.NULL as the second argument.
        return internalGetEnum(templateType, ScheduledNotificationTemplateType.NULL);
    }

    public void setTemplateType(ScheduledNotificationTemplateType templateType) {
        this.templateType = templateType;
    }

    public Long getUpdated() {
        return internalGetTimestamp(updated);
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public Visibility getVisibility() {
        // Enum getter with Visibility.NULL as the second argument; the raw field is parcelled as
        // an ordinal, with -1 for null.
        return internalGetEnum(visibility, Visibility.NULL);
    }

    /**
     * Stores the value as given; a null here is written to a parcel as -1 and read back as null.
     */
    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }
}
