/*
 * Declares constants for purchase orders that are parceled as their own ordinal int. The name
 * lookup, the Parcel CREATOR and the IAltazoEnum default and null values all go through
 * PurchaseItemApiMap rather than this enum.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PurchaseOrderApiMap implements IAltazoEnum, Parcelable {
    ID,
    CREATED,
    UPDATED,
    DELETED,
    SEARCH_TAGS,
    ACTIVE,
    CUSTOMER_ID,
    CUSTOMER_DISPLAY,
    OFFER_ACTIVATED,
    OFFER_EXPIRES,
    OFFER_TITLE,
    OFFER_SUBTITLE,
    OFFER_DETAILS,
    OFFER_TYPE,
    SPECIAL_OFFER_TYPE,
    OFFER_VISIBILITY,
    OFFER_REDEEMABLE_START,
    OFFER_REDEEMABLE_END,

    /**
     * NULL is ordinal 18, after OFFER_REDEEMABLE_END at 17, so writeToParcel writes 0 to 18.
     */
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static PurchaseItemApiMap valueOfOrNull( String message ) {
        try{
            // The name is resolved by PurchaseItemApiMap.valueOf, so the result is a
            // PurchaseItemApiMap constant or null.
            return PurchaseItemApiMap.valueOf(message);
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

    public static Creator<PurchaseItemApiMap> CREATOR = new Creator<PurchaseItemApiMap>() {
        public PurchaseItemApiMap createFromParcel(Parcel source) {
            // The int read here indexes PurchaseItemApiMap.values(), not this enum's values.
            return PurchaseItemApiMap.values()[source.readInt()];
        }

        public PurchaseItemApiMap[] newArray(int size) {
            return new PurchaseItemApiMap[size];
        }
    };

    @Override
    public PurchaseItemApiMap getDefaultValue() {
        // Both this and getNullValue return the NULL constant of PurchaseItemApiMap.
        return PurchaseItemApiMap.NULL;
    }

    @Override
    public PurchaseItemApiMap getNullValue() {
        return PurchaseItemApiMap.NULL;
    }
}
