/*
 * Holds only the NULL constant, so valueOfOrNull succeeds just for the exact string "NULL", every
 * parcel carries ordinal 0, and both IAltazoEnum hooks return that same constant.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ScheduledNotificationTemplateType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ScheduledNotificationTemplateType valueOfOrNull( String message ) {
        try{
            // The match is exact and case-sensitive: "NULL" returns the constant, while "null" or
            // any other text is caught and yields Java null.
            return valueOf(message);
        }catch(Exception e ){
            return null;
        }
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static Creator<ScheduledNotificationTemplateType> CREATOR = new Creator<ScheduledNotificationTemplateType>() {
        public ScheduledNotificationTemplateType createFromParcel(Parcel source) {
            // With one constant, 0 is the only value read here that does not throw.
            return ScheduledNotificationTemplateType.values()[source.readInt()];
        }

        public ScheduledNotificationTemplateType[] newArray(int size) {
            return new ScheduledNotificationTemplateType[size];
        }
    };

    @Override
    public ScheduledNotificationTemplateType getDefaultValue() {
        return NULL;
    }

    @Override
    public ScheduledNotificationTemplateType getNullValue() {
        return NULL;
    }
}
