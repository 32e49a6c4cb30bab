package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum OfferApiMap implements IAltazoEnum, Parcelable {
    TITLE,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static OfferApiMap valueOfOrNull( String message ) {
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

    public static Creator<OfferApiMap> CREATOR = new Creator<OfferApiMap>() {
        public OfferApiMap createFromParcel(Parcel source) {
            return OfferApiMap.values()[source.readInt()];
        }

        public OfferApiMap[] newArray(int size) {
            return new OfferApiMap[size];
        }
    };

    @Override
    public OfferApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public OfferApiMap getNullValue() {
        return NULL;
    }
}
