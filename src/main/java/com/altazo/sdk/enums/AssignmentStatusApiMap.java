package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AssignmentStatusApiMap implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AssignmentStatusApiMap valueOfOrNull( String message ) {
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

    public static Creator<AssignmentStatusApiMap> CREATOR = new Creator<AssignmentStatusApiMap>() {
        public AssignmentStatusApiMap createFromParcel(Parcel source) {
            return AssignmentStatusApiMap.values()[source.readInt()];
        }

        public AssignmentStatusApiMap[] newArray(int size) {
            return new AssignmentStatusApiMap[size];
        }
    };

    @Override
    public AssignmentStatusApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentStatusApiMap getNullValue() {
        return NULL;
    }
}
