package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum LeaderboardApiMap implements IAltazoEnum, Parcelable {
    TITLE,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static LeaderboardApiMap valueOfOrNull( String message ) {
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

    public static Creator<LeaderboardApiMap> CREATOR = new Creator<LeaderboardApiMap>() {
        public LeaderboardApiMap createFromParcel(Parcel source) {
            return LeaderboardApiMap.values()[source.readInt()];
        }

        public LeaderboardApiMap[] newArray(int size) {
            return new LeaderboardApiMap[size];
        }
    };

    @Override
    public LeaderboardApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public LeaderboardApiMap getNullValue() {
        return NULL;
    }
}
