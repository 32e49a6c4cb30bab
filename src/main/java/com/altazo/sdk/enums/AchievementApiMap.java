package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AchievementApiMap implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AchievementApiMap valueOfOrNull( String message ) {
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

    public static Creator<AchievementApiMap> CREATOR = new Creator<AchievementApiMap>() {
        public AchievementApiMap createFromParcel(Parcel source) {
            return AchievementApiMap.values()[source.readInt()];
        }

        public AchievementApiMap[] newArray(int size) {
            return new AchievementApiMap[size];
        }
    };

    @Override
    public AchievementApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AchievementApiMap getNullValue() {
        return NULL;
    }
}
