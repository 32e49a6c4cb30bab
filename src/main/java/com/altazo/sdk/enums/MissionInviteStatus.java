package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum MissionInviteStatus implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static MissionInviteStatus valueOfOrNull( String message ) {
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

    public static Creator<MissionInviteStatus> CREATOR = new Creator<MissionInviteStatus>() {
        public MissionInviteStatus createFromParcel(Parcel source) {
            return MissionInviteStatus.values()[source.readInt()];
        }

        public MissionInviteStatus[] newArray(int size) {
            return new MissionInviteStatus[size];
        }
    };

    @Override
    public MissionInviteStatus getDefaultValue() {
        return NULL;
    }

    @Override
    public MissionInviteStatus getNullValue() {
        return NULL;
    }
}
