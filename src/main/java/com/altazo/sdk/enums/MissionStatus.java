package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum MissionStatus implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static MissionStatus valueOfOrNull( String message ) {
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

    public static Creator<MissionStatus> CREATOR = new Creator<MissionStatus>() {
        public MissionStatus createFromParcel(Parcel source) {
            return MissionStatus.values()[source.readInt()];
        }

        public MissionStatus[] newArray(int size) {
            return new MissionStatus[size];
        }
    };

    @Override
    public MissionStatus getDefaultValue() {
        return NULL;
    }

    @Override
    public MissionStatus getNullValue() {
        return NULL;
    }
}
