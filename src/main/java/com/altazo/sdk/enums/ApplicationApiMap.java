package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ApplicationApiMap implements IAltazoEnum, Parcelable {
    UPDATED,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ApplicationApiMap valueOfOrNull( String message ) {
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

    public static Creator<ApplicationApiMap> CREATOR = new Creator<ApplicationApiMap>() {
        public ApplicationApiMap createFromParcel(Parcel source) {
            return ApplicationApiMap.values()[source.readInt()];
        }

        public ApplicationApiMap[] newArray(int size) {
            return new ApplicationApiMap[size];
        }
    };

    @Override
    public ApplicationApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public ApplicationApiMap getNullValue() {
        return NULL;
    }
}
