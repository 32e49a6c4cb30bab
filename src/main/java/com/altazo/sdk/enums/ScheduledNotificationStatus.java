/*
 * Lists the processing states NEW, PROCESSING, COMPLETE and ERROR plus a NULL placeholder; each
 * value crosses a Parcel as one int and comes back through CREATOR, and both IAltazoEnum hooks
 * give NULL.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ScheduledNotificationStatus implements IAltazoEnum, Parcelable {
    NEW,
    PROCESSING,
    COMPLETE,
    ERROR,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ScheduledNotificationStatus valueOfOrNull( String message ) {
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
        // The ordinal is the whole payload: NEW writes 0, ERROR writes 3 and NULL writes 4.
        dest.writeInt(this.ordinal());
    }

    public static Creator<ScheduledNotificationStatus> CREATOR = new Creator<ScheduledNotificationStatus>() {
        public ScheduledNotificationStatus createFromParcel(Parcel source) {
            // An int outside 0 to 4 makes this array lookup throw ArrayIndexOutOfBoundsException.
            return ScheduledNotificationStatus.values()[source.readInt()];
        }

        public ScheduledNotificationStatus[] newArray(int size) {
            return new ScheduledNotificationStatus[size];
        }
    };

    @Override
    public ScheduledNotificationStatus getDefaultValue() {
        // The default and null values are the same constant, so a caller cannot tell them apart by
        // the result.
        return NULL;
    }

    @Override
    public ScheduledNotificationStatus getNullValue() {
        return NULL;
    }
}
