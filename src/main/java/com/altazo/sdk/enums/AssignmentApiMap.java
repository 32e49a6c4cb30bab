package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum AssignmentApiMap implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AssignmentApiMap valueOfOrNull( String message ) {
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

    public static Creator<AssignmentApiMap> CREATOR = new Creator<AssignmentApiMap>() {
        public AssignmentApiMap createFromParcel(Parcel source) {
            return AssignmentApiMap.values()[source.readInt()];
        }

        public AssignmentApiMap[] newArray(int size) {
            return new AssignmentApiMap[size];
        }
    };

    @Override
    public AssignmentApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AssignmentApiMap getNullValue() {
        return NULL;
    }
}
