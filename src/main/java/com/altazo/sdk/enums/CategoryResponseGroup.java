package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum CategoryResponseGroup implements IAltazoEnum, Parcelable {
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static CategoryResponseGroup valueOfOrNull( String message ) {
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

    public static Creator<CategoryResponseGroup> CREATOR = new Creator<CategoryResponseGroup>() {
        public CategoryResponseGroup createFromParcel(Parcel source) {
            return CategoryResponseGroup.values()[source.readInt()];
        }

        public CategoryResponseGroup[] newArray(int size) {
            return new CategoryResponseGroup[size];
        }
    };

    @Override
    public CategoryResponseGroup getDefaultValue() {
        return NULL;
    }

    @Override
    public CategoryResponseGroup getNullValue() {
        return NULL;
    }
}
