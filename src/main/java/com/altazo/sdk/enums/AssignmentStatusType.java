package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AssignmentStatusType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AssignmentStatusType valueOfOrNull( String message ) {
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

    public static Creator<AssignmentStatusType> CREATOR = new Creator<AssignmentStatusType>() {
        public AssignmentStatusType createFromParcel(Parcel source) {
            return AssignmentStatusType.values()[source.readInt()];
        }

        public AssignmentStatusType[] newArray(int size) {
            return new AssignmentStatusType[size];
        }
    };

    @Override
    public AssignmentStatusType getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentStatusType getNullValue() {
        return NULL;
    }
}
