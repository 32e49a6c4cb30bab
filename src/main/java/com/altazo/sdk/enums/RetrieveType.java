package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum RetrieveType implements IAltazoEnum, Parcelable {
    GET_ALL,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static RetrieveType valueOfOrNull( String message ) {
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

    public static Creator<RetrieveType> CREATOR = new Creator<RetrieveType>() {
        public RetrieveType createFromParcel(Parcel source) {
            return RetrieveType.values()[source.readInt()];
        }

        public RetrieveType[] newArray(int size) {
            return new RetrieveType[size];
        }
    };

    @Override
    public RetrieveType getDefaultValue() {
        return NULL;
    }

    @Override
    public RetrieveType getNullValue() {
        return NULL;
    }
}
