package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AchievementTierType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AchievementTierType valueOfOrNull( String message ) {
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

    public static Creator<AchievementTierType> CREATOR = new Creator<AchievementTierType>() {
        public AchievementTierType createFromParcel(Parcel source) {
            return AchievementTierType.values()[source.readInt()];
        }

        public AchievementTierType[] newArray(int size) {
            return new AchievementTierType[size];
        }
    };

    @Override
    public AchievementTierType getDefaultValue() {
        return NULL;
    }

    @Override
    public AchievementTierType getNullValue() {
        return NULL;
    }
}
