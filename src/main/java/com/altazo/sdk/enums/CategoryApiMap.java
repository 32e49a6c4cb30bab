package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum CategoryApiMap implements IAltazoEnum, Parcelable {
    DISPLAY,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static CategoryApiMap valueOfOrNull( String message ) {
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

    public static Creator<CategoryApiMap> CREATOR = new Creator<CategoryApiMap>() {
        public CategoryApiMap createFromParcel(Parcel source) {
            return CategoryApiMap.values()[source.readInt()];
        }

        public CategoryApiMap[] newArray(int size) {
            return new CategoryApiMap[size];
        }
    };

    @Override
    public CategoryApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public CategoryApiMap getNullValue() {
        return NULL;
    }
}
