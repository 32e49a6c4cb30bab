package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ThemeDescriptorApiMap implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ThemeDescriptorApiMap valueOfOrNull( String message ) {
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

    public static Creator<ThemeDescriptorApiMap> CREATOR = new Creator<ThemeDescriptorApiMap>() {
        public ThemeDescriptorApiMap createFromParcel(Parcel source) {
            return ThemeDescriptorApiMap.values()[source.readInt()];
        }

        public ThemeDescriptorApiMap[] newArray(int size) {
            return new ThemeDescriptorApiMap[size];
        }
    };

    @Override
    public ThemeDescriptorApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public ThemeDescriptorApiMap getNullValue() {
        return NULL;
    }
}
