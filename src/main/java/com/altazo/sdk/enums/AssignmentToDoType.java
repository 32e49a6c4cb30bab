package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AssignmentToDoType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AssignmentToDoType valueOfOrNull( String message ) {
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

    public static Creator<AssignmentToDoType> CREATOR = new Creator<AssignmentToDoType>() {
        public AssignmentToDoType createFromParcel(Parcel source) {
            return AssignmentToDoType.values()[source.readInt()];
        }

        public AssignmentToDoType[] newArray(int size) {
            return new AssignmentToDoType[size];
        }
    };

    @Override
    public AssignmentToDoType getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentToDoType getNullValue() {
        return NULL;
    }
}
