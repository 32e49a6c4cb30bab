package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum OfferVisibility implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static OfferVisibility valueOfOrNull( String message ) {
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

    public static Creator<OfferVisibility> CREATOR = new Creator<OfferVisibility>() {
        public OfferVisibility createFromParcel(Parcel source) {
            return OfferVisibility.values()[source.readInt()];
        }

        public OfferVisibility[] newArray(int size) {
            return new OfferVisibility[size];
        }
    };

    @Override
    public OfferVisibility getDefaultValue() {
        return NULL;
    }

    @Override
    public OfferVisibility getNullValue() {
        return NULL;
    }
}
