package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum GameLevelApiMap implements IAltazoEnum, Parcelable {
    LEVEL_CREATED,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static GameLevelApiMap valueOfOrNull( String message ) {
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

    public static Creator<GameLevelApiMap> CREATOR = new Creator<GameLevelApiMap>() {
        public GameLevelApiMap createFromParcel(Parcel source) {
            return GameLevelApiMap.values()[source.readInt()];
        }

        public GameLevelApiMap[] newArray(int size) {
            return new GameLevelApiMap[size];
        }
    };

    @Override
    public GameLevelApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public GameLevelApiMap getNullValue() {
        return NULL;
    }
}
