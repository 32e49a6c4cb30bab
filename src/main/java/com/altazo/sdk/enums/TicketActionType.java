package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum TicketActionType implements IAltazoEnum, Parcelable {
    SPEND,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static TicketActionType valueOfOrNull( String message ) {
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

    public static Creator<TicketActionType> CREATOR = new Creator<TicketActionType>() {
        public TicketActionType createFromParcel(Parcel source) {
            return TicketActionType.values()[source.readInt()];
        }

        public TicketActionType[] newArray(int size) {
            return new TicketActionType[size];
        }
    };

    @Override
    public TicketActionType getDefaultValue() {
        return NULL;
    }

    @Override
    public TicketActionType getNullValue() {
        return NULL;
    }
}
