/*
 * Offer kinds as enum constants whose NULL member is used as both default and null value. A
 * constant crosses a Parcel as its ordinal, 0 to 9, and is rebuilt by indexing values().
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum SpecialOfferType implements IAltazoEnum, Parcelable
{
    ALL,
    RESERVABLE,
    REGULAR_OFFER,
    ACT_NOW,
    GET_THERE_NOW,
    SQOOT,
    TICKETS,
    YIPIT,
    MEMBERSHIP,
    NULL;

    public SpecialOfferType getDefaultValue()
    {
        return NULL;
    }

    public SpecialOfferType getNullValue()
    {
        return NULL;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel desc, int flags)
    {
        desc.writeInt(this.ordinal());
    }

    /**
     * The ordinal read must come from the same constant order that wrote it. A parcelled 3 reads
     * back as ACT_NOW, while 10 or above throws ArrayIndexOutOfBoundsException.
     */
    public static Creator<SpecialOfferType> CREATOR = new Creator<SpecialOfferType>()
    {
        public SpecialOfferType createFromParcel(Parcel p)
        {
            return SpecialOfferType.values()[p.readInt()];
        }

        public SpecialOfferType[] newArray(int size)
        {
            return new SpecialOfferType[size];
        }
    };

    /**
     * Matching is exact and case-sensitive, so "act_now", an unknown name or a null name all
     * return null.
     */
    public static SpecialOfferType valueOfOrNull(String value)
    {
        try
        {
            return SpecialOfferType.valueOf(value);
        }
        catch(Exception ex)
        {
            return null;
        }
    }
}
