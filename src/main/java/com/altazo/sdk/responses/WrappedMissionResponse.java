/*
 * Holds a single MissionResponse item and a type string on top of the AltazoResponse base state,
 * supporting copying, Java serialization, Parcel transport, equality and hashing. Parcel data is
 * laid out as the superclass fields, then item, then type, and the Parcel constructor reads it
 * back in the same order. Unlike its sibling wrappers, equals uses an instanceof test, so the
 * superclass check decides whether a subclass instance can still compare equal.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.data.AltazoEndpoints;

import java.io.Serializable;

public class WrappedMissionResponse extends AltazoResponse implements Serializable, Parcelable {
    /**
     * Java serialization compares this value when reading; changing it makes instances serialized
     * earlier fail to deserialize.
     */
    private static final long serialVersionUID = -1515776803974865077L;
    protected MissionResponse item;
    protected String type;

    /**
     * Shallow copy: the new wrapper refers to the same MissionResponse as the source.
     */
    public WrappedMissionResponse(WrappedMissionResponse wrappedMissionResponse) {
        super(wrappedMissionResponse);
        this.item = wrappedMissionResponse.item;
        this.type = wrappedMissionResponse.type;
    }

    public WrappedMissionResponse() {
    }

    protected WrappedMissionResponse(Parcel in) {
        super(in);
        this.item = in.readParcelable(MissionResponse.class.getClassLoader());
        this.type = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.item, 0);
        dest.writeString(this.type);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also lets subclass instances through and rejects null, so equality with a
        // subclass depends on the superclass check and the field comparison.
        if (!(o instanceof WrappedMissionResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        WrappedMissionResponse that = (WrappedMissionResponse) o;

        if (this.item != null) {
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
        // Example: superclass hash 3, null item and type hash 2 give 3*31+0 = 93, then 93*31+2 =
        // 2885.
        int result = (super.hashCode() * 31) + (this.item != null ? this.item.hashCode() : 0);

        return (result * 31) + (this.type != null ? this.type.hashCode() : 0);
    }

    public static final Parcelable.Creator<WrappedMissionResponse> CREATOR = new Parcelable.Creator<WrappedMissionResponse>() {
        public WrappedMissionResponse createFromParcel(Parcel in) {
            return new WrappedMissionResponse(in);
        }

        public WrappedMissionResponse[] newArray(int size) {
            return new WrappedMissionResponse[size];
        }
    };

    public String toString() {
        return new StringBuilder().insert(0, PFPortableData.g(""))
                .append(this.item).append(AltazoEndpoints.g("")).append(this.type).append('\'')
                .append(PFPortableData.g("")).append(super.toString()).toString();
    }

    /**
     * Reads through the superclass helper with MissionResponse.class, while setItem stores the
     * reference directly.
     */
    public MissionResponse getItem() {
        return internalGetCustomObj(this.item, MissionResponse.class);
    }

    public void setItem(MissionResponse item) {
        this.item = item;
    }

    public String getType() {
        return internalGetString(this.type);
    }

    public void setType(String type) {
        this.type = type;
    }
}
