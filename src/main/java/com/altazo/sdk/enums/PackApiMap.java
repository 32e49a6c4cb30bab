package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum PackApiMap implements IAltazoEnum, Parcelable {
    CREATED,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static PackApiMap valueOfOrNull( String message ) {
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

    public static Creator<PackApiMap> CREATOR = new Creator<PackApiMap>() {
        public PackApiMap createFromParcel(Parcel source) {
            return PackApiMap.values()[source.readInt()];
        }

        public PackApiMap[] newArray(int size) {
            return new PackApiMap[size];
        }
    };

    @Override
    public PackApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public PackApiMap getNullValue() {
        return NULL;
    }
}
