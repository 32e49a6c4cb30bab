package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum ProductType implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ProductType valueOfOrNull( String message ) {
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

    public static Creator<ProductType> CREATOR = new Creator<ProductType>() {
        public ProductType createFromParcel(Parcel source) {
            return ProductType.values()[source.readInt()];
        }

        public ProductType[] newArray(int size) {
            return new ProductType[size];
        }
    };

    @Override
    public ProductType getDefaultValue() {
        return NULL;
    }

    @Override
    public ProductType getNullValue() {
        return NULL;
    }
}
