/*
 * Defines asset-related constants that resolve from their exact names and cross an Android Parcel
 * as their ordinal int. Through IAltazoEnum they report NULL as both default and null value.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AssetApiMap implements IAltazoEnum, Parcelable {
    ID,
    OWNER_DISPLAY,
    ALBUM_TITLE,
    APPLICATION_TITLE,
    ASSET_CODE,
    ASSET_VERSION,
    CAPTION,
    UPDATED,
    CREATED,
    MEDIA_TYPE,
    MIME_TYPE,
    FILENAME,
    LIKES,
    DISLIKES,

    /**
     * NULL is ordinal 14, after DISLIKES at 13, giving 15 constants in values().
     */
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AssetApiMap valueOfOrNull( String message ) {
        try{
            // Matching is exact and case sensitive: "CAPTION" resolves, "caption" gives null.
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

    public static Creator<AssetApiMap> CREATOR = new Creator<AssetApiMap>() {
        public AssetApiMap createFromParcel(Parcel source) {
            // Reading 15 or a negative int throws ArrayIndexOutOfBoundsException instead of
            // yielding NULL.
            return AssetApiMap.values()[source.readInt()];
        }

        public AssetApiMap[] newArray(int size) {
            return new AssetApiMap[size];
        }
    };

    @Override
    public AssetApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AssetApiMap getNullValue() {
        return NULL;
    }
}
