package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum CreativeType implements IAltazoEnum, Parcelable {
    LEADERBOARD,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static CreativeType valueOfOrNull( String message ) {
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

    public static Creator<CreativeType> CREATOR = new Creator<CreativeType>() {
        public CreativeType createFromParcel(Parcel source) {
            return CreativeType.values()[source.readInt()];
        }

        public CreativeType[] newArray(int size) {
            return new CreativeType[size];
        }
    };

    @Override
    public CreativeType getDefaultValue() {
        return NULL;
    }

    @Override
    public CreativeType getNullValue() {
        return NULL;
    }
}
