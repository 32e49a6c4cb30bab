package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum CompletableActionType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static CompletableActionType valueOfOrNull( String message ) {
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

    public static Creator<CompletableActionType> CREATOR = new Creator<CompletableActionType>() {
        public CompletableActionType createFromParcel(Parcel source) {
            return CompletableActionType.values()[source.readInt()];
        }

        public CompletableActionType[] newArray(int size) {
            return new CompletableActionType[size];
        }
    };

    @Override
    public CompletableActionType getDefaultValue() {
        return NULL;
    }

    @Override
    public CompletableActionType getNullValue() {
        return NULL;
    }
}
