/*
 * Extends a note response with a list of attached full asset responses and a liked flag.
 * Parcelling writes NoteResponse's data first, then the typed asset list, then the boxed flag. The
 * Parcel constructor reads them back in that order, using AssetFullResponse.CREATOR for each list
 * element. Copying, equality and hashing cover the two new fields on top of NoteResponse's.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoteFullResponse extends NoteResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 4347999786090636697L;

    protected List<AssetFullResponse> attachedAssets;
    protected Boolean hasLiked;

    public static final Creator<NoteFullResponse> CREATOR = new Creator<NoteFullResponse>() {
        @Override
        public NoteFullResponse createFromParcel(Parcel in) {
            return new NoteFullResponse(in);
        }

        @Override
        public NoteFullResponse[] newArray(int size) {
            return new NoteFullResponse[size];
        }
    };

    public NoteFullResponse() {
        super();
    }

    public NoteFullResponse(NoteFullResponse source) {
        super(source);
        // Assigns the same list reference, so the copy and the source share one list, and adding,
        // removing or changing assets shows through both.
        this.attachedAssets = source.attachedAssets;
        this.hasLiked = source.hasLiked;
    }

    protected NoteFullResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns null when writeTypedList was given null, so a missing list
        // stays null after a round trip instead of becoming empty.
        this.attachedAssets = in.createTypedArrayList(AssetFullResponse.CREATOR);
        this.hasLiked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(attachedAssets);
        dest.writeValue(hasLiked);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NoteFullResponse that = (NoteFullResponse) o;

        // List.equals compares elements in order, so the same assets in a different order make two
        // notes unequal.
        if (attachedAssets != null ? !attachedAssets.equals(that.attachedAssets) : that.attachedAssets != null)
            return false;
        return hasLiked != null ? hasLiked.equals(that.hasLiked) : that.hasLiked == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (attachedAssets != null ? attachedAssets.hashCode() : 0);
        // Boolean.hashCode is 1231 for true and 1237 for false, so the flag's three states (null,
        // false, true) add 0, 1237 or 1231 to the total.
        result = 31 * result + (hasLiked != null ? hasLiked.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NoteFullResponse{"
                + "attachedAssets=" + attachedAssets
                + ", hasLiked=" + hasLiked
                + "} " + super.toString();
    }

    public List<AssetFullResponse> getAttachedAssets() {
        return internalGetList(attachedAssets);
    }

    public void setAttachedAssets(List<AssetFullResponse> attachedAssets) {
        this.attachedAssets = attachedAssets;
    }

    /**
     * The accessor is named hasLiked() rather than getHasLiked(), and it pairs with setHasLiked.
     */
    public Boolean hasLiked() {
        return internalGetBoolean(hasLiked);
    }

    public void setHasLiked(Boolean hasLiked) {
        this.hasLiked = hasLiked;
    }
}
