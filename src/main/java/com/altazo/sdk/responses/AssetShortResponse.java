/*
 * Holds the data for one media asset: an id, four URL strings, a caption, a file name, a flag
 * count and a MediaType. The fields travel through four parallel paths: the copy constructor, the
 * Parcel constructor paired with writeToParcel, equals paired with hashCode, and toString. A new
 * field has to be added to each of them. Each getter passes its field through an inherited
 * internalGet helper picked by the field's kind (id, string, count or enum) rather than returning
 * it raw.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.MediaType;

import java.io.Serializable;

public class AssetShortResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -4774986259095843362L;

    /**
     * Every field is boxed or a reference, so each may be null; the parcel code uses writeValue,
     * writeString or a -1 marker, and each of these carries null.
     */
    protected Long assetId;
    protected String fullURL;
    protected String coverURL;
    protected String thumbnailURL;
    protected String griplyURL;
    protected String caption;
    protected String fileName;
    protected Long flagCount;
    protected MediaType mediaType;

    public static final Creator<AssetShortResponse> CREATOR = new Creator<AssetShortResponse>() {
        @Override
        public AssetShortResponse createFromParcel(Parcel in) {
            return new AssetShortResponse(in);
        }

        @Override
        public AssetShortResponse[] newArray(int size) {
            return new AssetShortResponse[size];
        }
    };

    public AssetShortResponse() {
        super();
    }

    /**
     * Copies all nine fields by reference after the parent's state; String, Long and enum values
     * are immutable, so the two objects stay independent.
     */
    public AssetShortResponse(AssetShortResponse source) {
        super(source);
        this.assetId = source.assetId;
        this.fullURL = source.fullURL;
        this.coverURL = source.coverURL;
        this.thumbnailURL = source.thumbnailURL;
        this.griplyURL = source.griplyURL;
        this.caption = source.caption;
        this.fileName = source.fileName;
        this.flagCount = source.flagCount;
        this.mediaType = source.mediaType;
    }

    protected AssetShortResponse(Parcel in) {
        // Parent state is read first because writeToParcel calls super.writeToParcel first. Each
        // read below mirrors one write in the same position.
        super(in);
        // readValue rather than readLong, so that a null assetId comes back as null.
        this.assetId = (Long) in.readValue(Long.class.getClassLoader());
        this.fullURL = in.readString();
        this.coverURL = in.readString();
        this.thumbnailURL = in.readString();
        this.griplyURL = in.readString();
        this.caption = in.readString();
        this.fileName = in.readString();
        this.flagCount = (Long) in.readValue(Long.class.getClassLoader());
        // The media type arrives as its ordinal, with -1 for null; a stored 2, for example, maps
        // to MediaType.values()[2]. Ordinals follow the declaration order in MediaType, so
        // reordering or inserting constants changes what a parceled number decodes to. A number at
        // or past the constant count throws ArrayIndexOutOfBoundsException.
        int tmpMediaType = in.readInt();
        this.mediaType = tmpMediaType == -1 ? null : MediaType.values()[tmpMediaType];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(assetId);
        dest.writeString(fullURL);
        dest.writeString(coverURL);
        dest.writeString(thumbnailURL);
        dest.writeString(griplyURL);
        dest.writeString(caption);
        dest.writeString(fileName);
        dest.writeValue(flagCount);
        // -1 is the null marker that the Parcel constructor checks for; a real ordinal is always
        // zero or more.
        dest.writeInt(mediaType == null ? -1 : mediaType.ordinal());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality keeps subclass instances from ever equalling an AssetShortResponse.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AssetShortResponse that = (AssetShortResponse) o;

        if (assetId != null ? !assetId.equals(that.assetId) : that.assetId != null)
            return false;
        if (fullURL != null ? !fullURL.equals(that.fullURL) : that.fullURL != null)
            return false;
        if (coverURL != null ? !coverURL.equals(that.coverURL) : that.coverURL != null)
            return false;
        if (thumbnailURL != null ? !thumbnailURL.equals(that.thumbnailURL) : that.thumbnailURL != null)
            return false;
        if (griplyURL != null ? !griplyURL.equals(that.griplyURL) : that.griplyURL != null)
            return false;
        if (caption != null ? !caption.equals(that.caption) : that.caption != null)
            return false;
        if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null)
            return false;
        if (flagCount != null ? !flagCount.equals(that.flagCount) : that.flagCount != null)
            return false;
        // Enum constants are singletons, so == is enough here and also treats two nulls as equal.
        return mediaType == that.mediaType;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result*31 plus the field's hash, with null counting as 0.
        // Example: with parent hash h and only assetId = 5L set (Long hash 5), the assetId step
        // gives 31*h+5, which is then multiplied by 31 once for each of the eight remaining null
        // fields.
        int result = super.hashCode();
        result = 31 * result + (assetId != null ? assetId.hashCode() : 0);
        result = 31 * result + (fullURL != null ? fullURL.hashCode() : 0);
        result = 31 * result + (coverURL != null ? coverURL.hashCode() : 0);
        result = 31 * result + (thumbnailURL != null ? thumbnailURL.hashCode() : 0);
        result = 31 * result + (griplyURL != null ? griplyURL.hashCode() : 0);
        result = 31 * result + (caption != null ? caption.hashCode() : 0);
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        result = 31 * result + (flagCount != null ? flagCount.hashCode() : 0);
        result = 31 * result + (mediaType != null ? mediaType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AssetShortResponse{"
                + "assetId=" + assetId
                + ", fullURL='" + fullURL + '\''
                + ", coverURL='" + coverURL + '\''
                + ", thumbnailURL='" + thumbnailURL + '\''
                + ", griplyURL='" + griplyURL + '\''
                + ", caption='" + caption + '\''
                + ", fileName='" + fileName + '\''
                + ", flagCount=" + flagCount
                + ", mediaType=" + mediaType
                + "} " + super.toString();
    }

    public Long getAssetId() {
        // Ids go through internalGetId, counts through internalGetCount and strings through
        // internalGetString, so getters may differ from the raw fields that equals and parceling
        // use.
        return internalGetId(assetId);
    }

    public void setAssetId(Long assetId) {
        this.assetId = assetId;
    }

    public String getFullURL() {
        return internalGetString(fullURL);
    }

    public void setFullURL(String fullURL) {
        this.fullURL = fullURL;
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

    public String getGriplyURL() {
        return internalGetString(griplyURL);
    }

    public void setGriplyURL(String griplyURL) {
        this.griplyURL = griplyURL;
    }

    public String getCaption() {
        return internalGetString(caption);
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getFileName() {
        return internalGetString(fileName);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getFlagCount() {
        return internalGetCount(flagCount);
    }

    public void setFlagCount(Long flagCount) {
        this.flagCount = flagCount;
    }

    public MediaType getMediaType() {
        // Gives internalGetEnum MediaType.NULL as its second argument. The field itself may still
        // be plain null, and that raw value is what writeToParcel, equals and hashCode see.
        return internalGetEnum(mediaType, MediaType.NULL);
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
