package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AssignmentConnectionType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AssignmentConnectionType valueOfOrNull( String message ) {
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

    public static Creator<AssignmentConnectionType> CREATOR = new Creator<AssignmentConnectionType>() {
        public AssignmentConnectionType createFromParcel(Parcel source) {
            return AssignmentConnectionType.values()[source.readInt()];
        }

        public AssignmentConnectionType[] newArray(int size) {
            return new AssignmentConnectionType[size];
        }
    };

    @Override
    public AssignmentConnectionType getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentConnectionType getNullValue() {
        return NULL;
    }
}
