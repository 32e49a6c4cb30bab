package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AssignmentClosureType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AssignmentClosureType valueOfOrNull( String message ) {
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

    public static Creator<AssignmentClosureType> CREATOR = new Creator<AssignmentClosureType>() {
        public AssignmentClosureType createFromParcel(Parcel source) {
            return AssignmentClosureType.values()[source.readInt()];
        }

        public AssignmentClosureType[] newArray(int size) {
            return new AssignmentClosureType[size];
        }
    };

    @Override
    public AssignmentClosureType getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentClosureType getNullValue() {
        return NULL;
    }
}
