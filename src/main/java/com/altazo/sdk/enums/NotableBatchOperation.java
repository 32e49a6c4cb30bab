package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum NotableBatchOperation implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static NotableBatchOperation valueOfOrNull( String message ) {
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

    public static Creator<NotableBatchOperation> CREATOR = new Creator<NotableBatchOperation>() {
        public NotableBatchOperation createFromParcel(Parcel source) {
            return NotableBatchOperation.values()[source.readInt()];
        }

        public NotableBatchOperation[] newArray(int size) {
            return new NotableBatchOperation[size];
        }
    };

    @Override
    public NotableBatchOperation getDefaultValue() {
        return NULL;
    }

    @Override
    public NotableBatchOperation getNullValue() {
        return NULL;
    }
}
