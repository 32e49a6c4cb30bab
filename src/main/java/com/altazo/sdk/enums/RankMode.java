package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum RankMode implements IAltazoEnum, Parcelable {
    GLOBAL,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static RankMode valueOfOrNull( String message ) {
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

    public static Creator<RankMode> CREATOR = new Creator<RankMode>() {
        public RankMode createFromParcel(Parcel source) {
            return RankMode.values()[source.readInt()];
        }

        public RankMode[] newArray(int size) {
            return new RankMode[size];
        }
    };

    @Override
    public RankMode getDefaultValue() {
        return NULL;
    }

    @Override
    public RankMode getNullValue() {
        return NULL;
    }
}
