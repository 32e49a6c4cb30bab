package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ConnectionGroupType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ConnectionGroupType valueOfOrNull( String message ) {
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

    public static Creator<ConnectionGroupType> CREATOR = new Creator<ConnectionGroupType>() {
        public ConnectionGroupType createFromParcel(Parcel source) {
            return ConnectionGroupType.values()[source.readInt()];
        }

        public ConnectionGroupType[] newArray(int size) {
            return new ConnectionGroupType[size];
        }
    };

    @Override
    public ConnectionGroupType getDefaultValue() {
        return NULL;
    }

    @Override
    public ConnectionGroupType getNullValue() {
        return NULL;
    }
}
