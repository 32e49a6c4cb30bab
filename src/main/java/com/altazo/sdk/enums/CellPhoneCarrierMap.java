package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum CellPhoneCarrierMap implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static CellPhoneCarrierMap valueOfOrNull( String message ) {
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

    public static Creator<CellPhoneCarrierMap> CREATOR = new Creator<CellPhoneCarrierMap>() {
        public CellPhoneCarrierMap createFromParcel(Parcel source) {
            return CellPhoneCarrierMap.values()[source.readInt()];
        }

        public CellPhoneCarrierMap[] newArray(int size) {
            return new CellPhoneCarrierMap[size];
        }
    };

    @Override
    public CellPhoneCarrierMap getDefaultValue() {
        return NULL;
    }

    @Override
    public CellPhoneCarrierMap getNullValue() {
        return NULL;
    }
}
