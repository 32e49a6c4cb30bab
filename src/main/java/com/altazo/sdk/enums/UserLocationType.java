package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum UserLocationType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static UserLocationType valueOfOrNull( String message ) {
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

    public static Creator<UserLocationType> CREATOR = new Creator<UserLocationType>() {
        public UserLocationType createFromParcel(Parcel source) {
            return UserLocationType.values()[source.readInt()];
        }

        public UserLocationType[] newArray(int size) {
            return new UserLocationType[size];
        }
    };

    @Override
    public UserLocationType getDefaultValue() {
        return NULL;
    }

    @Override
    public UserLocationType getNullValue() {
        return NULL;
    }
}
