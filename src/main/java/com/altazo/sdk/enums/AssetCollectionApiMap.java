package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AssetCollectionApiMap implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AssetCollectionApiMap valueOfOrNull( String message ) {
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

    public static Creator<AssetCollectionApiMap> CREATOR = new Creator<AssetCollectionApiMap>() {
        public AssetCollectionApiMap createFromParcel(Parcel source) {
            return AssetCollectionApiMap.values()[source.readInt()];
        }

        public AssetCollectionApiMap[] newArray(int size) {
            return new AssetCollectionApiMap[size];
        }
    };

    @Override
    public AssetCollectionApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AssetCollectionApiMap getNullValue() {
        return NULL;
    }
}
