/*
 * Extends GameDataType with one extra text field, highestAppVersion, and carries it through copy
 * construction, Android parceling, equality, hashing and text output. Each of these calls the
 * GameDataType version first and then handles the added field. As a result, the superclass part of
 * a Parcel always comes before the string.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;

import java.io.Serializable;

public class PackAndUpGameDataType extends GameDataType implements Serializable, Parcelable {

    /**
     * Tag for Java serialization; changing it makes streams written with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 6644052602419986153L;

    @Since(1.2)
    protected String highestAppVersion;

    public PackAndUpGameDataType() {
        super();
    }

    public PackAndUpGameDataType(PackAndUpGameDataType source) {
        super(source);
        highestAppVersion = source.highestAppVersion;
    }

    protected PackAndUpGameDataType(Parcel in) {
        super(in);
        // Read after super(in) to match writeToParcel, which writes the string after the
        // superclass data.
        highestAppVersion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(highestAppVersion);
    }

    @Override
    public String toString() {
        return new StringBuilder().insert(0, WrappedAddress.decodeString("")).append(highestAppVersion).append('\'').append(PFLogListener.decodeXorString("")).append(super.toString()).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PackAndUpGameDataType)) return false;
        if (!super.equals(o)) return false;

        PackAndUpGameDataType that = (PackAndUpGameDataType) o;

        // A null version equals only another null version; the rest of the comparison is left to
        // super.equals.
        return !(highestAppVersion != null ? !highestAppVersion.equals(that.highestAppVersion) : that.highestAppVersion != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (highestAppVersion != null ? highestAppVersion.hashCode() : 0);
        return result;
    }

    public String getHighestAppVersion() {
        return internalGetString(highestAppVersion);
    }

    public void setHighestAppVersion(String highestAppVersion) {
        this.highestAppVersion = highestAppVersion;
    }

    public static final Parcelable.Creator<PackAndUpGameDataType> CREATOR = new Parcelable.Creator<PackAndUpGameDataType>() {
        @Override
        public PackAndUpGameDataType createFromParcel(Parcel source) {
            return new PackAndUpGameDataType(source);
        }

        @Override
        public PackAndUpGameDataType[] newArray(int size) {
            return new PackAndUpGameDataType[size];
        }
    };
}
