package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum RankApiMap implements IAltazoEnum, Parcelable {
    TOTAL,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static RankApiMap valueOfOrNull( String message ) {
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

    public static Creator<RankApiMap> CREATOR = new Creator<RankApiMap>() {
        public RankApiMap createFromParcel(Parcel source) {
            return RankApiMap.values()[source.readInt()];
        }

        public RankApiMap[] newArray(int size) {
            return new RankApiMap[size];
        }
    };

    @Override
    public RankApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public RankApiMap getNullValue() {
        return NULL;
    }
}
