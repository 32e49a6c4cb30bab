package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ApprovalStatus implements IAltazoEnum, Parcelable {
    APPROVED,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ApprovalStatus valueOfOrNull( String message ) {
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

    public static Creator<ApprovalStatus> CREATOR = new Creator<ApprovalStatus>() {
        public ApprovalStatus createFromParcel(Parcel source) {
            return ApprovalStatus.values()[source.readInt()];
        }

        public ApprovalStatus[] newArray(int size) {
            return new ApprovalStatus[size];
        }
    };

    @Override
    public ApprovalStatus getDefaultValue() {
        return NULL;
    }

    @Override
    public ApprovalStatus getNullValue() {
        return NULL;
    }
}
