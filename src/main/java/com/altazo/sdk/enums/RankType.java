package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum RankType implements IAltazoEnum, Parcelable {
    POINTS,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static RankType valueOfOrNull( String message ) {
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

    public static Creator<RankType> CREATOR = new Creator<RankType>() {
        public RankType createFromParcel(Parcel source) {
            return RankType.values()[source.readInt()];
        }

        public RankType[] newArray(int size) {
            return new RankType[size];
        }
    };

    @Override
    public RankType getDefaultValue() {
        return NULL;
    }

    @Override
    public RankType getNullValue() {
        return NULL;
    }
}
