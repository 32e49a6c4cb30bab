package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum GameExperienceLevel implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static GameExperienceLevel valueOfOrNull( String message ) {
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

    public static Creator<GameExperienceLevel> CREATOR = new Creator<GameExperienceLevel>() {
        public GameExperienceLevel createFromParcel(Parcel source) {
            return GameExperienceLevel.values()[source.readInt()];
        }

        public GameExperienceLevel[] newArray(int size) {
            return new GameExperienceLevel[size];
        }
    };

    @Override
    public GameExperienceLevel getDefaultValue() {
        return NULL;
    }

    @Override
    public GameExperienceLevel getNullValue() {
        return NULL;
    }
}
