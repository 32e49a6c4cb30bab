package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum RecurringIntervalUnit implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static RecurringIntervalUnit valueOfOrNull( String message ) {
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

    public static Creator<RecurringIntervalUnit> CREATOR = new Creator<RecurringIntervalUnit>() {
        public RecurringIntervalUnit createFromParcel(Parcel source) {
            return RecurringIntervalUnit.values()[source.readInt()];
        }

        public RecurringIntervalUnit[] newArray(int size) {
            return new RecurringIntervalUnit[size];
        }
    };

    @Override
    public RecurringIntervalUnit getDefaultValue() {
        return NULL;
    }

    @Override
    public RecurringIntervalUnit getNullValue() {
        return NULL;
    }
}
