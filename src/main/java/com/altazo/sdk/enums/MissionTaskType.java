package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum MissionTaskType implements IAltazoEnum, Parcelable {
    CUSTOM,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static MissionTaskType valueOfOrNull( String message ) {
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

    public static Creator<MissionTaskType> CREATOR = new Creator<MissionTaskType>() {
        public MissionTaskType createFromParcel(Parcel source) {
            return MissionTaskType.values()[source.readInt()];
        }

        public MissionTaskType[] newArray(int size) {
            return new MissionTaskType[size];
        }
    };

    @Override
    public MissionTaskType getDefaultValue() {
        return NULL;
    }

    @Override
    public MissionTaskType getNullValue() {
        return NULL;
    }
}
