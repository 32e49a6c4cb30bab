package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum CompletableActionApiMap implements IAltazoEnum, Parcelable {
    ID,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static CompletableActionApiMap valueOfOrNull( String message ) {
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

    public static Creator<CompletableActionApiMap> CREATOR = new Creator<CompletableActionApiMap>() {
        public CompletableActionApiMap createFromParcel(Parcel source) {
            return CompletableActionApiMap.values()[source.readInt()];
        }

        public CompletableActionApiMap[] newArray(int size) {
            return new CompletableActionApiMap[size];
        }
    };

    @Override
    public CompletableActionApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public CompletableActionApiMap getNullValue() {
        return NULL;
    }
}
