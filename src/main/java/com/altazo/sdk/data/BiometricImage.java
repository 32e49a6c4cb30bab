/*
 * Adds an optional BiometricPosition to AltazoDataObject and carries it through copying and
 * Parcels by writing the enum's ordinal after the superclass data, with -1 standing for null.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.BiometricPosition;

import java.io.Serializable;

public class BiometricImage extends AltazoDataObject implements Serializable, Parcelable {

    private static final long serialVersionUID = -2889359999134147880L;

    /**
     * transient, so Java serialization skips it and a deserialized instance has it null; only the
     * Parcel path and the copy constructor keep it.
     */
    protected transient BiometricPosition position;

    public static final Creator<BiometricImage> CREATOR = new Creator<BiometricImage>() {
        @Override
        public BiometricImage createFromParcel(Parcel in) {
            return new BiometricImage(in);
        }

        @Override
        public BiometricImage[] newArray(int size) {
            return new BiometricImage[size];
        }
    };

    public BiometricImage() {
        super();
    }

    public BiometricImage(BiometricImage source) {
        super(source);
        this.position = source.position;
    }

    protected BiometricImage(Parcel in) {
        super(in);
        int tmpPosition = in.readInt();
        // values()[ordinal] ties parcels to the enum's declaration order: reordering or inserting
        // constants changes which position is read, and an index past the end throws
        // ArrayIndexOutOfBoundsException.
        this.position = tmpPosition == -1 ? null : BiometricPosition.values()[tmpPosition];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(position == null ? -1 : position.ordinal());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        BiometricImage that = (BiometricImage) o;

        // Identity comparison is enough because each enum constant exists once.
        return position == that.position;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Enum.hashCode is identity-based, so this hash can differ between runs for the same
        // position.
        result = 31 * result + (position != null ? position.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BiometricImage{"
                + "position=" + position
                + "} " + super.toString();
    }

    public BiometricPosition getPosition() {
        // Goes through internalGetEnum with UNKNOWN as the second argument instead of returning
        // the field directly.
        return internalGetEnum(position, BiometricPosition.UNKNOWN);
    }

    public void setPosition(BiometricPosition position) {
        this.position = position;
    }
}
