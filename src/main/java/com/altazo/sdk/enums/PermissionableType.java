package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum PermissionableType implements IAltazoEnum, Parcelable {
    ALBUM,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static PermissionableType valueOfOrNull( String message ) {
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

    public static Creator<PermissionableType> CREATOR = new Creator<PermissionableType>() {
        public PermissionableType createFromParcel(Parcel source) {
            return PermissionableType.values()[source.readInt()];
        }

        public PermissionableType[] newArray(int size) {
            return new PermissionableType[size];
        }
    };

    @Override
    public PermissionableType getDefaultValue() {
        return NULL;
    }

    @Override
    public PermissionableType getNullValue() {
        return NULL;
    }
}
