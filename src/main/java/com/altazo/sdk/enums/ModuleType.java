package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ModuleType implements IAltazoEnum, Parcelable {
    ALL,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ModuleType valueOfOrNull( String message ) {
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

    public static Creator<ModuleType> CREATOR = new Creator<ModuleType>() {
        public ModuleType createFromParcel(Parcel source) {
            return ModuleType.values()[source.readInt()];
        }

        public ModuleType[] newArray(int size) {
            return new ModuleType[size];
        }
    };

    @Override
    public ModuleType getDefaultValue() {
        return NULL;
    }

    @Override
    public ModuleType getNullValue() {
        return NULL;
    }
}
