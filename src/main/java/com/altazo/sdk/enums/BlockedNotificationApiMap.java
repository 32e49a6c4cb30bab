package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum BlockedNotificationApiMap implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static BlockedNotificationApiMap valueOfOrNull( String message ) {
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

    public static Creator<BlockedNotificationApiMap> CREATOR = new Creator<BlockedNotificationApiMap>() {
        public BlockedNotificationApiMap createFromParcel(Parcel source) {
            return BlockedNotificationApiMap.values()[source.readInt()];
        }

        public BlockedNotificationApiMap[] newArray(int size) {
            return new BlockedNotificationApiMap[size];
        }
    };

    @Override
    public BlockedNotificationApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public BlockedNotificationApiMap getNullValue() {
        return NULL;
    }
}
