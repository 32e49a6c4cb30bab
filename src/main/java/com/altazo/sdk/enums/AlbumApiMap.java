/*
 * Defines album-related constants that resolve from their exact names, cross an Android Parcel as
 * their ordinal, and report through IAltazoEnum a default value and a null value that differ. The
 * default is ALBUM_CREATED rather than NULL, so a caller asking for the default gets a real
 * constant.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AlbumApiMap implements IAltazoEnum, Parcelable {
    ALBUM_ID,
    ALBUM_CREATED,
    ALBUM_DESCRIPTION,
    ALBUM_DISLIKES,
    ALBUM_DISTANCE,
    ALBUM_END_DATE,
    ALBUM_LIKES,
    ALBUM_NOTES,
    ALBUM_FLAGS,
    TRENDING,
    ALBUM_START_DATE,
    ALBUM_TITLE,
    ALBUM_TYPE,
    ALBUM_SHARES,
    ALBUM_FAVORITES,
    ALBUM_CLICKS,
    ALBUM_VIEWS,
    ALBUM_TOP_RATED,
    RANDOM,
    ALBUM_UPDATED,
    ALBUM_TYPE_ID,

    /**
     * NULL comes after the blank line at ordinal 21, following ALBUM_TYPE_ID at 20.
     */
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AlbumApiMap valueOfOrNull( String message ) {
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

    public static Creator<AlbumApiMap> CREATOR = new Creator<AlbumApiMap>() {
        public AlbumApiMap createFromParcel(Parcel source) {
            // An int outside 0 to 21, for example 22, makes the array index throw
            // ArrayIndexOutOfBoundsException rather than return null.
            return AlbumApiMap.values()[source.readInt()];
        }

        public AlbumApiMap[] newArray(int size) {
            return new AlbumApiMap[size];
        }
    };

    @Override
    public AlbumApiMap getDefaultValue() {
        // ALBUM_CREATED is ordinal 1, so this default parcels as 1 while the null value parcels as
        // 21.
        return ALBUM_CREATED;
    }

    @Override
    public AlbumApiMap getNullValue() {
        return NULL;
    }
}
