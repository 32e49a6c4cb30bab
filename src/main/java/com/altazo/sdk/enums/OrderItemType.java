package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum OrderItemType implements IAltazoEnum, Parcelable {
    OFFER,
    CUSTOM,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static OrderItemType valueOfOrNull( String message ) {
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

    public static Creator<OrderItemType> CREATOR = new Creator<OrderItemType>() {
        public OrderItemType createFromParcel(Parcel source) {
            return OrderItemType.values()[source.readInt()];
        }

        public OrderItemType[] newArray(int size) {
            return new OrderItemType[size];
        }
    };

    @Override
    public OrderItemType getDefaultValue() {
        return CUSTOM;
    }

    @Override
    public OrderItemType getNullValue() {
        return NULL;
    }
}
