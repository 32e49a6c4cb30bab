/*
 * Wraps a list of MissionResponse objects and a type string on top of the AltazoResponse base
 * state, for copying, Parcel transport, equality and hashing. In a Parcel the superclass fields
 * come first, then the list as a typed list, then type, and the Parcel constructor reads them back
 * in that order. equals and hashCode both rely on the superclass result, List equality and
 * hashing, and the type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.support.unsigned.UNumber;

import java.util.List;

public class WrappedMissionListResponse extends AltazoResponse {
    private static final long serialVersionUID = 5241050878056807171L;
    protected List<MissionResponse> item;
    protected String type;

    public WrappedMissionListResponse(WrappedMissionListResponse wrappedMissionListResponse) {
        super(wrappedMissionListResponse);
        // The copy shares the same List instance, so adding or removing missions through one
        // wrapper changes the other as well.
        this.item = wrappedMissionListResponse.item;
        this.type = wrappedMissionListResponse.type;
    }

    public WrappedMissionListResponse() {
    }

    protected WrappedMissionListResponse(Parcel in) {
        super(in);
        // Builds a new ArrayList, creating each element with MissionResponse.CREATOR; a list
        // written as null is read back as null.
        this.item = in.createTypedArrayList(MissionResponse.CREATOR);
        this.type = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the element count and then each element's own data without class names, so the
        // reader must use the MissionResponse creator.
        dest.writeTypedList(this.item);
        dest.writeString(this.type);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        WrappedMissionListResponse that = (WrappedMissionListResponse) o;

        if (this.item != null) {
            // List equality compares elements pairwise in order, so the same missions in a
            // different order are not equal.
            if (!this.item.equals(that.item)) {
                return false;
            }
        } else if (that.item != null) {
            return false;
        }
        if (this.type != null) {
            return this.type.equals(that.type);
        }
        return that.type == null;
    }

    public int hashCode() {
        int result = (super.hashCode() * 31) + (this.item != null ? this.item.hashCode() : 0);

        return (result * 31) + (this.type != null ? this.type.hashCode() : 0);
    }

    public static final Parcelable.Creator<WrappedMissionListResponse> CREATOR = new Parcelable.Creator<WrappedMissionListResponse>() {
        public WrappedMissionListResponse createFromParcel(Parcel in) {
            return new WrappedMissionListResponse(in);
        }

        public WrappedMissionListResponse[] newArray(int size) {
            return new WrappedMissionListResponse[size];
        }
    };

    public String toString() {
        return new StringBuilder().insert(0, UNumber.g("")).append(this.item)
                .append(AltazoException.g("")).append(this.type).append('\'')
                .append(UNumber.g("")).append(super.toString()).toString();
    }

    public List<MissionResponse> getItem() {
        // Returns the list through the superclass helper internalGetList rather than the raw
        // field.
        return internalGetList(this.item);
    }

    public void setItem(List<MissionResponse> item) {
        this.item = item;
    }

    public String getType() {
        return internalGetString(this.type);
    }

    public void setType(String type) {
        this.type = type;
    }
}
