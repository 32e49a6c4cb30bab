package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum MissionApiMap implements IAltazoEnum, Parcelable {
    TITLE,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static MissionApiMap valueOfOrNull( String message ) {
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

    public static Creator<MissionApiMap> CREATOR = new Creator<MissionApiMap>() {
        public MissionApiMap createFromParcel(Parcel source) {
            return MissionApiMap.values()[source.readInt()];
        }

        public MissionApiMap[] newArray(int size) {
            return new MissionApiMap[size];
        }
    };

    @Override
    public MissionApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public MissionApiMap getNullValue() {
        return NULL;
    }
}
