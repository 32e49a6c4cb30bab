package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum Action implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static Action valueOfOrNull( String message ) {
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

    public static Creator<Action> CREATOR = new Creator<Action>() {
        public Action createFromParcel(Parcel source) {
            return Action.values()[source.readInt()];
        }

        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    @Override
    public Action getDefaultValue() {
        return NULL;
    }

    @Override
    public Action getNullValue() {
        return NULL;
    }
}
