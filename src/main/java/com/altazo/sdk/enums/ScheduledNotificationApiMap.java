/*
 * Names two constants, CREATED and NULL, with string lookup, transport through a Parcel as a
 * single int, and the IAltazoEnum default and null hooks, both of which answer NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ScheduledNotificationApiMap implements IAltazoEnum, Parcelable {
    CREATED,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ScheduledNotificationApiMap valueOfOrNull( String message ) {
        try{
            // A null name throws NullPointerException and an unknown one throws
            // IllegalArgumentException; both land in the catch, so callers get Java null rather
            // than the NULL constant.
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

    public static Creator<ScheduledNotificationApiMap> CREATOR = new Creator<ScheduledNotificationApiMap>() {
        public ScheduledNotificationApiMap createFromParcel(Parcel source) {
            // Reads back the ordinal written by writeToParcel: 0 gives CREATED, 1 gives NULL.
            return ScheduledNotificationApiMap.values()[source.readInt()];
        }

        public ScheduledNotificationApiMap[] newArray(int size) {
            return new ScheduledNotificationApiMap[size];
        }
    };

    @Override
    public ScheduledNotificationApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public ScheduledNotificationApiMap getNullValue() {
        return NULL;
    }
}
