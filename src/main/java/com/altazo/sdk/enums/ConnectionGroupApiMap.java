package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ConnectionGroupApiMap implements IAltazoEnum, Parcelable {
    CREATED,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ConnectionGroupApiMap valueOfOrNull( String message ) {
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

    public static Creator<ConnectionGroupApiMap> CREATOR = new Creator<ConnectionGroupApiMap>() {
        public ConnectionGroupApiMap createFromParcel(Parcel source) {
            return ConnectionGroupApiMap.values()[source.readInt()];
        }

        public ConnectionGroupApiMap[] newArray(int size) {
            return new ConnectionGroupApiMap[size];
        }
    };

    @Override
    public ConnectionGroupApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public ConnectionGroupApiMap getNullValue() {
        return NULL;
    }
}
