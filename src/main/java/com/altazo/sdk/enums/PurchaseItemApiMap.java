package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum PurchaseItemApiMap implements IAltazoEnum, Parcelable {
    NAME,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static PurchaseItemApiMap valueOfOrNull( String message ) {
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

    public static Creator<PurchaseItemApiMap> CREATOR = new Creator<PurchaseItemApiMap>() {
        public PurchaseItemApiMap createFromParcel(Parcel source) {
            return PurchaseItemApiMap.values()[source.readInt()];
        }

        public PurchaseItemApiMap[] newArray(int size) {
            return new PurchaseItemApiMap[size];
        }
    };

    @Override
    public PurchaseItemApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public PurchaseItemApiMap getNullValue() {
        return NULL;
    }
}
