/*
 * Extends AssetResponse with a list of NoteFullResponse comments and a nullable liked flag, and
 * carries both through copying, parceling, equality and toString. writeToParcel writes the
 * parent's data first, then comments, then hasLiked. The Parcel constructor reads them back in
 * that same order, so the two methods must change together.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssetFullResponse extends AssetResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 8039411399148400017L;

    protected List<NoteFullResponse> comments;
    protected Boolean hasLiked;

    public static final Creator<AssetFullResponse> CREATOR = new Creator<AssetFullResponse>() {
        @Override
        public AssetFullResponse createFromParcel(Parcel in) {
            return new AssetFullResponse(in);
        }

        @Override
        public AssetFullResponse[] newArray(int size) {
            return new AssetFullResponse[size];
        }
    };

    public AssetFullResponse() {
        super();
    }

    /**
     * The copy is shallow: the new object shares the same comments list instance with source, so
     * changing one list shows in both.
     */
    public AssetFullResponse(AssetFullResponse source) {
        super(source);
        this.comments = source.comments;
        this.hasLiked = source.hasLiked;
    }

    protected AssetFullResponse(Parcel in) {
        super(in);
        // createTypedArrayList rebuilds each element through NoteFullResponse.CREATOR, matching
        // writeTypedList in writeToParcel.
        this.comments = in.createTypedArrayList(NoteFullResponse.CREATOR);
        // readValue returns null when null was written, so hasLiked keeps three states: true,
        // false and unset.
        this.hasLiked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(comments);
        dest.writeValue(hasLiked);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof means an AssetFullResponse never equals a
        // plain AssetResponse that has the same parent fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AssetFullResponse that = (AssetFullResponse) o;

        if (comments != null ? !comments.equals(that.comments) : that.comments != null)
            return false;
        return hasLiked != null ? hasLiked.equals(that.hasLiked) : that.hasLiked == null;
    }

    @Override
    public int hashCode() {
        // Example: with parent hash h, comments null and hasLiked TRUE (hash 1231), the result is
        // 31*(31*h+0)+1231 = 961*h+1231.
        int result = super.hashCode();
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        result = 31 * result + (hasLiked != null ? hasLiked.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AssetFullResponse{"
                + "comments=" + comments
                + ", hasLiked=" + hasLiked
                + "} " + super.toString();
    }

    public List<NoteFullResponse> getComments() {
        return internalGetList(comments);
    }

    public void setComments(List<NoteFullResponse> comments) {
        this.comments = comments;
    }

    /**
     * Reads through internalGetBoolean instead of returning the raw field, so callers get that
     * helper's result.
     */
    public Boolean hasLiked() {
        return internalGetBoolean(hasLiked);
    }

    public void setHasLiked(Boolean hasLiked) {
        this.hasLiked = hasLiked;
    }
}
