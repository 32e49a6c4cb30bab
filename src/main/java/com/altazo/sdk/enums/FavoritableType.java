package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum FavoritableType implements IAltazoEnum, Parcelable {
    ALBUM,
    CATEGORY,
    OFFER,
    OFFER_LOCATION,
    RETAILER_LOCATION,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static FavoritableType valueOfOrNull( String message ) {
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

    public static Creator<FavoritableType> CREATOR = new Creator<FavoritableType>() {
        public FavoritableType createFromParcel(Parcel source) {
            return FavoritableType.values()[source.readInt()];
        }

        public FavoritableType[] newArray(int size) {
            return new FavoritableType[size];
        }
    };

    @Override
    public FavoritableType getDefaultValue() {
        return NULL;
    }

    @Override
    public FavoritableType getNullValue() {
        return NULL;
    }
}
