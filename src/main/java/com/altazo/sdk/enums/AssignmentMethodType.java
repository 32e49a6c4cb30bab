package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AssignmentMethodType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AssignmentMethodType valueOfOrNull( String message ) {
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

    public static Creator<AssignmentMethodType> CREATOR = new Creator<AssignmentMethodType>() {
        public AssignmentMethodType createFromParcel(Parcel source) {
            return AssignmentMethodType.values()[source.readInt()];
        }

        public AssignmentMethodType[] newArray(int size) {
            return new AssignmentMethodType[size];
        }
    };

    @Override
    public AssignmentMethodType getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentMethodType getNullValue() {
        return NULL;
    }
}
