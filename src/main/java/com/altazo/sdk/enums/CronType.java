package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum CronType implements IAltazoEnum, Parcelable {
    HOURLY,
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static CronType valueOfOrNull( String message ) {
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

    public static Creator<CronType> CREATOR = new Creator<CronType>() {
        public CronType createFromParcel(Parcel source) {
            return CronType.values()[source.readInt()];
        }

        public CronType[] newArray(int size) {
            return new CronType[size];
        }
    };

    @Override
    public CronType getDefaultValue() {
        return NULL;
    }

    @Override
    public CronType getNullValue() {
        return NULL;
    }
}
