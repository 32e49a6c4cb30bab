/*
 * Holds a single NULL constant, so every method here that returns a constant returns that one;
 * valueOfOrNull answers Java null for any string other than "NULL", and the Parcelable pair sends
 * the constant as ordinal 0.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum CurrentAssignmentStatusType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static CurrentAssignmentStatusType valueOfOrNull( String message ) {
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

    public static Creator<CurrentAssignmentStatusType> CREATOR = new Creator<CurrentAssignmentStatusType>() {
        public CurrentAssignmentStatusType createFromParcel(Parcel source) {
            // Only 0 is a valid index here; any other int read from the parcel throws
            // ArrayIndexOutOfBoundsException, which is not caught.
            return CurrentAssignmentStatusType.values()[source.readInt()];
        }

        public CurrentAssignmentStatusType[] newArray(int size) {
            return new CurrentAssignmentStatusType[size];
        }
    };

    @Override
    public CurrentAssignmentStatusType getDefaultValue() {
        // The default value and the null value are the same constant.
        return NULL;
    }

    @Override
    public CurrentAssignmentStatusType getNullValue() {
        return NULL;
    }
}
