package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum PackType implements IAltazoEnum, Parcelable {
    BUILTIN,
    BADGE,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static PackType valueOfOrNull( String message ) {
        try{
            return valueOf(message);
        }catch(Exception e ){
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static Creator<PackType> CREATOR = new Creator<PackType>() {
        public PackType createFromParcel(Parcel source) {
            return PackType.values()[source.readInt()];
        }

        public PackType[] newArray(int size) {
            return new PackType[size];
        }
    };

    @Override
    public PackType getDefaultValue() {
        return NULL;
    }

    @Override
    public PackType getNullValue() {
        return NULL;
    }
}
