package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum FavoriteApiMap implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static FavoriteApiMap valueOfOrNull( String message ) {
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

    public static Creator<FavoriteApiMap> CREATOR = new Creator<FavoriteApiMap>() {
        public FavoriteApiMap createFromParcel(Parcel source) {
            return FavoriteApiMap.values()[source.readInt()];
        }

        public FavoriteApiMap[] newArray(int size) {
            return new FavoriteApiMap[size];
        }
    };

    @Override
    public FavoriteApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public FavoriteApiMap getNullValue() {
        return NULL;
    }
}
