/*
 * Defines a fixed set of constants that can be resolved from their exact names, carried through an
 * Android Parcel as an ordinal int, and asked through IAltazoEnum for a default and a null value.
 * Both of those are NULL here, so a caller cannot tell "no value" from "default" by comparing
 * them.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AccountAppSettingsApiMap implements IAltazoEnum, Parcelable {
    ACCOUNT_DISPLAY,
    ACCOUNT_ID,
    ACCOUNT_TYPE,
    ACCOUNT_USERNAME,
    APPLICATION_ID,
    APPLICATION_NAME,
    ID,
    /**
     * NULL is the last constant at ordinal 7, so writeToParcel sends 7 for it and values().length
     * is 8.
     */
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static AccountAppSettingsApiMap valueOfOrNull( String message ) {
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

    public static Creator<AccountAppSettingsApiMap> CREATOR = new Creator<AccountAppSettingsApiMap>() {
        public AccountAppSettingsApiMap createFromParcel(Parcel source) {
            // Indexes values() with the int that writeToParcel wrote, so the round trip gives back
            // the same constant only while the declaration order stays the same.
            return AccountAppSettingsApiMap.values()[source.readInt()];
        }

        public AccountAppSettingsApiMap[] newArray(int size) {
            return new AccountAppSettingsApiMap[size];
        }
    };

    @Override
    public AccountAppSettingsApiMap getDefaultValue() {
        return NULL;
    }

    @Override
    public AccountAppSettingsApiMap getNullValue() {
        return NULL;
    }
}
