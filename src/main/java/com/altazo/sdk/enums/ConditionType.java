package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ConditionType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ConditionType valueOfOrNull( String message ) {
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

    public static Creator<ConditionType> CREATOR = new Creator<ConditionType>() {
        public ConditionType createFromParcel(Parcel source) {
            return ConditionType.values()[source.readInt()];
        }

        public ConditionType[] newArray(int size) {
            return new ConditionType[size];
        }
    };

    @Override
    public ConditionType getDefaultValue() {
        return NULL;
    }

    @Override
    public ConditionType getNullValue() {
        return NULL;
    }
}
