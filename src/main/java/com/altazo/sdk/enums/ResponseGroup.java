package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ResponseGroup implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ResponseGroup valueOfOrNull( String message ) {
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

    public static Creator<ResponseGroup> CREATOR = new Creator<ResponseGroup>() {
        public ResponseGroup createFromParcel(Parcel source) {
            return ResponseGroup.values()[source.readInt()];
        }

        public ResponseGroup[] newArray(int size) {
            return new ResponseGroup[size];
        }
    };

    @Override
    public ResponseGroup getDefaultValue() {
        return NULL;
    }

    @Override
    public ResponseGroup getNullValue() {
        return NULL;
    }
}
