package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ScoreStatus implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ScoreStatus valueOfOrNull( String message ) {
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

    public static Creator<ScoreStatus> CREATOR = new Creator<ScoreStatus>() {
        public ScoreStatus createFromParcel(Parcel source) {
            return ScoreStatus.values()[source.readInt()];
        }

        public ScoreStatus[] newArray(int size) {
            return new ScoreStatus[size];
        }
    };

    @Override
    public ScoreStatus getDefaultValue() {
        return NULL;
    }

    @Override
    public ScoreStatus getNullValue() {
        return NULL;
    }
}
