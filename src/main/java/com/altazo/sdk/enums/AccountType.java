/*
 * Lists account kinds that can be resolved from their exact names and passed through an Android
 * Parcel as their ordinal. Through IAltazoEnum it reports GUEST as the default and NULL as the
 * null value, so an unset account can be told apart from a defaulted one.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum AccountType implements IAltazoEnum, Parcelable {
    AGENT,
    DEVELOPER,
    EXECUTIVE,
    GUEST,
    /**
     * NULL sits mid-list at ordinal 4, and GUEST is at 3, so inserting a constant above either of
     * them renumbers it and every constant after it in parceled data.
     */
    NULL,
    PARTNER,
    PREMIUM_MEMBER,
    MEMBER,
    RETAILER,
    RETAILER_GROUP,
    RETAILER_GROUP2,
    RETAILER_GROUP3,
    RETAILER_GROUP4,
    RETAILER_LIMITED,
    AI,
    IMPORTED,
    CONTENT_EXEC,
    CONTENT_ADMIN
        ;

    // safely return enum type or null if does not exist!
    public static AccountType valueOfOrNull( String message ) {
        // Any exception from valueOf gives null, so "member" (wrong case) and a null argument both
        // return null.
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

    public static Creator<AccountType> CREATOR = new Creator<AccountType>() {
        public AccountType createFromParcel(Parcel source) {
            return AccountType.values()[source.readInt()];
        }

        public AccountType[] newArray(int size) {
            return new AccountType[size];
        }
    };

    @Override
    public AccountType getDefaultValue() {
        return GUEST;
    }

    @Override
    public AccountType getNullValue() {
        return NULL;
    }
}
