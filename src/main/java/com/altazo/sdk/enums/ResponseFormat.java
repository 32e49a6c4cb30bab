package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ResponseFormat implements IAltazoEnum, Parcelable {
    JSON,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ResponseFormat valueOfOrNull( String message ) {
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

    public static Creator<ResponseFormat> CREATOR = new Creator<ResponseFormat>() {
        public ResponseFormat createFromParcel(Parcel source) {
            return ResponseFormat.values()[source.readInt()];
        }

        public ResponseFormat[] newArray(int size) {
            return new ResponseFormat[size];
        }
    };

    @Override
    public ResponseFormat getDefaultValue() {
        return NULL;
    }

    @Override
    public ResponseFormat getNullValue() {
        return NULL;
    }
}
