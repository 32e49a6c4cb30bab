package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ServiceAction implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ServiceAction valueOfOrNull( String message ) {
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

    public static Creator<ServiceAction> CREATOR = new Creator<ServiceAction>() {
        public ServiceAction createFromParcel(Parcel source) {
            return ServiceAction.values()[source.readInt()];
        }

        public ServiceAction[] newArray(int size) {
            return new ServiceAction[size];
        }
    };

    @Override
    public ServiceAction getDefaultValue() {
        return NULL;
    }

    @Override
    public ServiceAction getNullValue() {
        return NULL;
    }
}
