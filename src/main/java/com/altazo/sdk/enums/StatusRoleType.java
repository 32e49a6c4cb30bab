package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum StatusRoleType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static StatusRoleType valueOfOrNull( String message ) {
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

    public static Creator<StatusRoleType> CREATOR = new Creator<StatusRoleType>() {
        public StatusRoleType createFromParcel(Parcel source) {
            return StatusRoleType.values()[source.readInt()];
        }

        public StatusRoleType[] newArray(int size) {
            return new StatusRoleType[size];
        }
    };

    @Override
    public StatusRoleType getDefaultValue() {
        return NULL;
    }

    @Override
    public StatusRoleType getNullValue() {
        return NULL;
    }
}
