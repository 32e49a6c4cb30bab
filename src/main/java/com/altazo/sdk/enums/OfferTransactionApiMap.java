package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum OfferTransactionApiMap implements IAltazoEnum, Parcelable {
    CREATED,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static OfferTransactionApiMap valueOfOrNull( String message ) {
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

    public static Creator<OfferTransactionApiMap> CREATOR = new Creator<OfferTransactionApiMap>() {
        public OfferTransactionApiMap createFromParcel(Parcel source) {
            return OfferTransactionApiMap.values()[source.readInt()];
        }

        public OfferTransactionApiMap[] newArray(int size) {
            return new OfferTransactionApiMap[size];
        }
    };

    @Override
    public OfferTransactionApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public OfferTransactionApiMap getNullValue() {
        return NULL;
    }
}
