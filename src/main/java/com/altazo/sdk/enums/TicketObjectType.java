package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum TicketObjectType implements IAltazoEnum, Parcelable {
    GAME_OBJECT,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static TicketObjectType valueOfOrNull( String message ) {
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

    public static Creator<TicketObjectType> CREATOR = new Creator<TicketObjectType>() {
        public TicketObjectType createFromParcel(Parcel source) {
            return TicketObjectType.values()[source.readInt()];
        }

        public TicketObjectType[] newArray(int size) {
            return new TicketObjectType[size];
        }
    };

    @Override
    public TicketObjectType getDefaultValue() {
        return NULL;
    }

    @Override
    public TicketObjectType getNullValue() {
        return NULL;
    }
}
