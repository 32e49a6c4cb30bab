package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ConnectionApiMap implements IAltazoEnum, Parcelable {
    DISPLAY,
    EXCLUDE_THIRD_PARTY,
    FRIENDS,
    PENDING,
    FOLLOWER,
    FOLLOWING,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ConnectionApiMap valueOfOrNull( String message ) {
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

    public static Creator<ConnectionApiMap> CREATOR = new Creator<ConnectionApiMap>() {
        public ConnectionApiMap createFromParcel(Parcel source) {
            return ConnectionApiMap.values()[source.readInt()];
        }

        public ConnectionApiMap[] newArray(int size) {
            return new ConnectionApiMap[size];
        }
    };

    @Override
    public ConnectionApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public ConnectionApiMap getNullValue() {
        return NULL;
    }
}
