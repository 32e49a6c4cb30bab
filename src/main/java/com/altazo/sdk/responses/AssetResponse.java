/*
 * Holds the full description of one asset as received from the service and moves it across Android
 * process boundaries and Java serialization. The superclass state travels first, then this class's
 * fields in one fixed sequence shared by the Parcel constructor, writeToParcel and toString. Each
 * field stays null until set, and the synchronized getters swap a null for a default value and
 * store it, so reading a field can change what equals, hashCode and the parcel later see. The copy
 * constructor and the Parcel path give two ways to build an instance besides the empty
 * constructor.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.IndexStatus;
import com.altazo.sdk.enums.MediaType;

import java.io.Serializable;

/**
 * Extends the short asset form with location, media size, counts, status and account fields, and
 * adds both Serializable and Parcelable support on top of what the superclass provides.
 */
public class AssetResponse extends AssetShortResponse implements Serializable, Parcelable {

    /**
     * Fixed stream version for Java serialization, so instances written before a field change can
     * still be read while the class stays compatible.
     */
    private static final long serialVersionUID = 8432325530920233856L;

    /**
     * Gson's Since marks a field as present from that version on; when a Gson instance is built
     * with setVersion below 3.13, this field is skipped both ways.
     */
    @Since(3.13)
    protected ApplicationMiniResponse application;
    /**
     * Fields with no Since annotation, like this one, are read and written by Gson whatever
     * version it is set to.
     */
    protected String attachedAssetURL;
    @Since(3.15)
    protected String assetType;
    @Since(3.15)
    protected ApprovalStatus approvalStatus;
    @Since(3.15)
    protected IndexStatus indexStatus;
    @Since(3.15)
    protected AccountShortResponse assigned;
    @Since(3.15)
    protected Integer attachedMediaHeight;
    protected MediaType attachedMediaType;
    @Since(3.15)
    protected Integer attachedMediaWidth;
    protected Integer commentsCount;
    @Since(3.13)
    protected Long created;
    protected String display;
    protected Double latitude;
    protected Long likesCount;
    protected String locationDescription;
    protected Double longitude;
    @Since(3.15)
    protected Integer mediaHeight;
    @Since(3.15)
    protected Integer mediaWidth;
    @Since(3.15)
    protected String metaData;
    @Since(3.15)
    protected String searchTags;
    @Since(3.13)
    protected Long updated;
    protected AccountShortResponse uploader;

    /**
     * Leaves every field null; the getters then supply defaults on first read.
     */
    public AssetResponse() {

    }

    /**
     * Copies by reference, so the copy and the source share the same ApplicationMiniResponse and
     * AccountShortResponse objects; a change made through getUploader() on one shows on the other.
     */
    public AssetResponse(AssetResponse source) {
        super(source);
        application = source.application;
        attachedAssetURL = source.attachedAssetURL;
        attachedMediaHeight = source.attachedMediaHeight;
        attachedMediaType = source.attachedMediaType;
        attachedMediaWidth = source.attachedMediaWidth;
        commentsCount = source.commentsCount;
        created = source.created;
        display = source.display;
        latitude = source.latitude;
        likesCount = source.likesCount;
        locationDescription = source.locationDescription;
        longitude = source.longitude;
        mediaHeight = source.mediaHeight;
        mediaWidth = source.mediaWidth;
        metaData = source.metaData;
        searchTags = source.searchTags;
        assetType = source.assetType;
        approvalStatus = source.approvalStatus;
        indexStatus = source.indexStatus;
        assigned = source.assigned;
        updated = source.updated;
        uploader = source.uploader;
    }

    /**
     * Reads in exactly the order writeToParcel writes, with the superclass part first; adding,
     * removing or reordering one field on only one side shifts every later read onto the wrong
     * bytes.
     */
    protected AssetResponse(Parcel in) {
        super(in);
        // The class loader of the expected type is passed so that unparceling can find the
        // concrete Parcelable class.
        application = in.readParcelable(ApplicationMiniResponse.class.getClassLoader());
        attachedAssetURL = in.readString();
        // readValue pairs with writeValue, which records a type tag and so keeps null apart from a
        // real number; this is why boxed fields use it instead of readInt or readLong.
        attachedMediaHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        // Enums travel as their ordinal, with -1 standing for null; for example, an ordinal of 2
        // becomes MediaType.values()[2]. Reordering the enum constants changes what old parcels
        // decode to, and a number past the end throws ArrayIndexOutOfBoundsException.
        int tmpAttachedMediaType = in.readInt();
        attachedMediaType = tmpAttachedMediaType == -1 ? null : MediaType.values()[tmpAttachedMediaType];
        attachedMediaWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        commentsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        created = (Long) in.readValue(Long.class.getClassLoader());
        display = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        likesCount = (Long) in.readValue(Long.class.getClassLoader());
        locationDescription = in.readString();
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        mediaHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        mediaWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        metaData = in.readString();
        searchTags = in.readString();
        assetType = in.readString();
        // Both status enums use the same ordinal-or-minus-one scheme as the media type above.
        int tmpApprovalStatus = in.readInt();
        approvalStatus = tmpApprovalStatus == -1 ? null : ApprovalStatus.values()[tmpApprovalStatus];
        int tmpIndexStatus = in.readInt();
        indexStatus = tmpIndexStatus == -1 ? null : IndexStatus.values()[tmpIndexStatus];
        assigned = in.readParcelable(AccountShortResponse.class.getClassLoader());
        updated = (Long) in.readValue(Long.class.getClassLoader());
        uploader = in.readParcelable(AccountShortResponse.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract needs this public static field named CREATOR to rebuild
     * instances and typed arrays from a Parcel.
     */
    public static final Creator<AssetResponse> CREATOR = new Creator<AssetResponse>() {
        @Override
        public AssetResponse createFromParcel(Parcel in) {
            return new AssetResponse(in);
        }

        @Override
        public AssetResponse[] newArray(int size) {
            return new AssetResponse[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write here must line up one for one with a read in the Parcel constructor, in the same
     * order and with the matching method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, which is why the Parcel constructor calls
        // super(in) before reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(application, flags);
        dest.writeString(attachedAssetURL);
        dest.writeValue(attachedMediaHeight);
        // A null enum is written as -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(attachedMediaType == null ? -1 : attachedMediaType.ordinal());
        dest.writeValue(attachedMediaWidth);
        dest.writeValue(commentsCount);
        dest.writeValue(created);
        dest.writeString(display);
        dest.writeValue(latitude);
        dest.writeValue(likesCount);
        dest.writeString(locationDescription);
        dest.writeValue(longitude);
        dest.writeValue(mediaHeight);
        dest.writeValue(mediaWidth);
        dest.writeString(metaData);
        dest.writeString(searchTags);
        dest.writeString(assetType);
        dest.writeInt(approvalStatus == null ? -1 : approvalStatus.ordinal());
        dest.writeInt(indexStatus == null ? -1 : indexStatus.ordinal());
        dest.writeParcelable(assigned, flags);
        dest.writeValue(updated);
        dest.writeParcelable(uploader, flags);
    }

    /**
     * Two instances are equal only when the superclass says so and every field here matches, with
     * null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes instead of using instanceof makes a subclass instance never equal to a
        // plain AssetResponse, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AssetResponse that = (AssetResponse) o;

        if (application != null ? !application.equals(that.application) : that.application != null)
            return false;
        if (attachedAssetURL != null ? !attachedAssetURL.equals(that.attachedAssetURL) : that.attachedAssetURL != null)
            return false;
        if (attachedMediaHeight != null ? !attachedMediaHeight.equals(that.attachedMediaHeight) : that.attachedMediaHeight != null)
            return false;
        // Enum constants are singletons, so an identity check is enough and also covers two nulls.
        if (attachedMediaType != that.attachedMediaType) return false;
        if (attachedMediaWidth != null ? !attachedMediaWidth.equals(that.attachedMediaWidth) : that.attachedMediaWidth != null)
            return false;
        if (commentsCount != null ? !commentsCount.equals(that.commentsCount) : that.commentsCount != null)
            return false;
        if (created != null ? !created.equals(that.created) : that.created != null)
            return false;
        if (display != null ? !display.equals(that.display) : that.display != null) return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (likesCount != null ? !likesCount.equals(that.likesCount) : that.likesCount != null)
            return false;
        if (locationDescription != null ? !locationDescription.equals(that.locationDescription) : that.locationDescription != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        if (mediaHeight != null ? !mediaHeight.equals(that.mediaHeight) : that.mediaHeight != null)
            return false;
        if (mediaWidth != null ? !mediaWidth.equals(that.mediaWidth) : that.mediaWidth != null)
            return false;
        if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null)
            return false;
        if (searchTags != null ? !searchTags.equals(that.searchTags) : that.searchTags != null)
            return false;
        if (assetType != null ? !assetType.equals(that.assetType) : that.assetType != null)
            return false;
        if (approvalStatus != that.approvalStatus) return false;
        if (indexStatus != that.indexStatus) return false;
        if (assigned != null ? !assigned.equals(that.assigned) : that.assigned != null)
            return false;
        if (updated != null ? !updated.equals(that.updated) : that.updated != null)
            return false;
        return uploader != null ? uploader.equals(that.uploader) : that.uploader == null;
    }

    /**
     * Joins every field in the parcel order, with the superclass text added last instead of first;
     * string-valued fields are followed by a quote character.
     */
    @Override
    public String toString() {
        return PortableDataWriter.g("") +
                application +
                PFEvent.g("") + attachedAssetURL + '\'' +
                PortableDataWriter.g("") + attachedMediaHeight +
                PFEvent.g("") + attachedMediaType +
                PortableDataWriter.g("") + attachedMediaWidth +
                PFEvent.g("") + commentsCount +
                PortableDataWriter.g("") + created +
                PFEvent.g("") + display + '\'' +
                PortableDataWriter.g("") + latitude +
                PFEvent.g("") + likesCount +
                PortableDataWriter.g("") + locationDescription + '\'' +
                PFEvent.g("") + longitude +
                PortableDataWriter.g("") + mediaHeight +
                PFEvent.g("") + mediaWidth +
                PortableDataWriter.g("") + metaData + '\'' +
                PFEvent.g("") + searchTags + '\'' +
                PortableDataWriter.g("") + assetType + '\'' +
                PFEvent.g("") + approvalStatus +
                PortableDataWriter.g("") + indexStatus +
                PFEvent.g("") + assigned +
                PortableDataWriter.g("") + updated +
                PFEvent.g("") + uploader +
                PortableDataWriter.g("") + super.toString();
    }

    /**
     * Mixes in the same fields that equals compares, so equal objects give equal hashes; each step
     * multiplies the running value by 31 and adds the field's hash, counting null as 0.
     */
    @Override
    public int hashCode() {
        // Starts from the superclass hash so its fields also count.
        int result = super.hashCode();
        result = 31 * result + (application != null ? application.hashCode() : 0);
        result = 31 * result + (attachedAssetURL != null ? attachedAssetURL.hashCode() : 0);
        result = 31 * result + (attachedMediaHeight != null ? attachedMediaHeight.hashCode() : 0);
        result = 31 * result + (attachedMediaType != null ? attachedMediaType.hashCode() : 0);
        result = 31 * result + (attachedMediaWidth != null ? attachedMediaWidth.hashCode() : 0);
        result = 31 * result + (commentsCount != null ? commentsCount.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (likesCount != null ? likesCount.hashCode() : 0);
        result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (mediaHeight != null ? mediaHeight.hashCode() : 0);
        result = 31 * result + (mediaWidth != null ? mediaWidth.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        result = 31 * result + (searchTags != null ? searchTags.hashCode() : 0);
        result = 31 * result + (assetType != null ? assetType.hashCode() : 0);
        result = 31 * result + (approvalStatus != null ? approvalStatus.hashCode() : 0);
        result = 31 * result + (indexStatus != null ? indexStatus.hashCode() : 0);
        result = 31 * result + (assigned != null ? assigned.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        result = 31 * result + (uploader != null ? uploader.hashCode() : 0);
        return result;
    }

    /**
     * Creates and keeps an empty ApplicationMiniResponse on the first read of a null field, so
     * later calls return that same object and edits made through it remain.
     */
    public synchronized ApplicationMiniResponse getApplication() {
        if (application == null) {
            application = new ApplicationMiniResponse();
        }
        return application;
    }

    public synchronized void setApplication(ApplicationMiniResponse application) {
        this.application = application;
    }

    /**
     * A null status is replaced by the NULL constant and stored, so once this getter has run, the
     * field is written to a parcel as that constant's ordinal, not -1.
     */
    public synchronized ApprovalStatus getApprovalStatus() {
        if (approvalStatus == null) {
            approvalStatus = ApprovalStatus.NULL;
        }
        return approvalStatus;
    }

    public synchronized void setApprovalStatus(ApprovalStatus approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * Missing strings read as empty and are stored that way; an instance read this way no longer
     * equals one whose field is still null.
     */
    public synchronized String getAssetType() {
        if (assetType == null) {
            assetType = "";
        }
        return assetType;
    }

    public synchronized void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    /**
     * Like getApplication, lazily creates and keeps an empty account object.
     */
    public synchronized AccountShortResponse getAssigned() {
        if (assigned == null) {
            assigned = new AccountShortResponse();
        }
        return assigned;
    }

    public synchronized void setAssigned(AccountShortResponse assigned) {
        this.assigned = assigned;
    }

    public synchronized String getAttachedAssetURL() {
        if (attachedAssetURL == null) {
            attachedAssetURL = "";
        }
        return attachedAssetURL;
    }

    public synchronized void setAttachedAssetURL(String attachedAssetURL) {
        this.attachedAssetURL = attachedAssetURL;
    }

    /**
     * Missing sizes read as Integer.MIN_VALUE, a value no real height reaches, so callers can test
     * for it instead of null.
     */
    public synchronized Integer getAttachedMediaHeight() {
        if (attachedMediaHeight == null) {
            attachedMediaHeight = Integer.MIN_VALUE;
        }
        return attachedMediaHeight;
    }

    public synchronized void setAttachedMediaHeight(Integer attachedMediaHeight) {
        this.attachedMediaHeight = attachedMediaHeight;
    }

    public synchronized MediaType getAttachedMediaType() {
        if (attachedMediaType == null) {
            attachedMediaType = MediaType.NULL;
        }
        return attachedMediaType;
    }

    public synchronized void setAttachedMediaType(MediaType attachedMediaType) {
        this.attachedMediaType = attachedMediaType;
    }

    public synchronized Integer getAttachedMediaWidth() {
        if (attachedMediaWidth == null) {
            attachedMediaWidth = Integer.MIN_VALUE;
        }
        return attachedMediaWidth;
    }

    public synchronized void setAttachedMediaWidth(Integer attachedMediaWidth) {
        this.attachedMediaWidth = attachedMediaWidth;
    }

    /**
     * A missing count reads as -1, which sits outside the range a count can hold.
     */
    public synchronized Integer getCommentsCount() {
        if (commentsCount == null) {
            commentsCount = -1;
        }
        return commentsCount;
    }

    public synchronized void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * A missing timestamp reads as 0.
     */
    public synchronized Long getCreated() {
        if (created == null) {
            created = 0L;
        }
        return created;
    }

    public synchronized void setCreated(Long created) {
        this.created = created;
    }

    public synchronized String getDisplay() {
        if (display == null) {
            display = "";
        }
        return display;
    }

    public synchronized void setDisplay(String display) {
        this.display = display;
    }

    public synchronized IndexStatus getIndexStatus() {
        if (indexStatus == null) {
            indexStatus = IndexStatus.NULL;
        }
        return indexStatus;
    }

    public synchronized void setIndexStatus(IndexStatus indexStatus) {
        this.indexStatus = indexStatus;
    }

    /**
     * A missing coordinate reads as Double.MIN_VALUE, which is the smallest positive double and
     * not a negative number.
     */
    public synchronized Double getLatitude() {
        if (latitude == null) {
            latitude = Double.MIN_VALUE;
        }
        return latitude;
    }

    public synchronized void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * A missing like count reads as -1 in long form, matching the comment count default.
     */
    public synchronized Long getLikesCount() {
        if (likesCount == null) {
            likesCount = -1l;
        }
        return likesCount;
    }

    public synchronized void setLikesCount(Long likesCount) {
        this.likesCount = likesCount;
    }

    public synchronized String getLocationDescription() {
        if (locationDescription == null) {
            locationDescription = "";
        }
        return locationDescription;
    }

    public synchronized void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    /**
     * Uses the same Double.MIN_VALUE default as latitude.
     */
    public synchronized Double getLongitude() {
        if (longitude == null) {
            longitude = Double.MIN_VALUE;
        }
        return longitude;
    }

    public synchronized void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Width and height of the main media share the Integer.MIN_VALUE default used for the attached
     * media.
     */
    public synchronized Integer getMediaHeight() {
        if (mediaHeight == null) {
            mediaHeight = Integer.MIN_VALUE;
        }
        return mediaHeight;
    }

    public synchronized void setMediaHeight(Integer mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public synchronized Integer getMediaWidth() {
        if (mediaWidth == null) {
            mediaWidth = Integer.MIN_VALUE;
        }
        return mediaWidth;
    }

    public synchronized void setMediaWidth(Integer mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public synchronized String getMetaData() {
        if (metaData == null) {
            metaData = "";
        }
        return metaData;
    }

    public synchronized void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public synchronized String getSearchTags() {
        if (searchTags == null) {
            searchTags = "";
        }
        return searchTags;
    }

    public synchronized void setSearchTags(String searchTags) {
        this.searchTags = searchTags;
    }

    /**
     * Same 0 default as the creation time.
     */
    public synchronized Long getUpdated() {
        if (updated == null) {
            updated = 0L;
        }
        return updated;
    }

    public synchronized void setUpdated(Long updated) {
        this.updated = updated;
    }

    /**
     * Lazily creates and keeps an empty uploader account, like getAssigned.
     */
    public synchronized AccountShortResponse getUploader() {
        if (uploader == null) {
            uploader = new AccountShortResponse();
        }
        return uploader;
    }

    /**
     * Setters accept null, which puts the field back in its unset state so the next getter call
     * applies the default again.
     */
    public synchronized void setUploader(AccountShortResponse uploader) {
        this.uploader = uploader;
    }
}
