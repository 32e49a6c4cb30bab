package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AdSize implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AdSize valueOfOrNull( String message ) {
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

    public static Creator<AdSize> CREATOR = new Creator<AdSize>() {
        public AdSize createFromParcel(Parcel source) {
            return AdSize.values()[source.readInt()];
        }

        public AdSize[] newArray(int size) {
            return new AdSize[size];
        }
    };

    @Override
    public AdSize getDefaultValue() {
        return NULL;
    }

    @Override
    public AdSize getNullValue() {
        return NULL;
    }
}
