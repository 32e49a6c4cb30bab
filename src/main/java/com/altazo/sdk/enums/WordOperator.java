/*
 * Three constants, AND, OR and NULL, with NULL standing in as default and null value. Each one is
 * parcelled as its ordinal, 0 to 2.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum WordOperator implements IAltazoEnum, Parcelable
{
    AND,
    OR,
    NULL;

    public WordOperator getDefaultValue()
    {
        return NULL;
    }

    public WordOperator getNullValue()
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
     * A parcelled 1 reads back as OR; any int other than 0, 1 or 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Creator<WordOperator> CREATOR = new Creator<WordOperator>()
    {
        public WordOperator createFromParcel(Parcel p)
        {
            return WordOperator.values()[p.readInt()];
        }

        public WordOperator[] newArray(int size)
        {
            return new WordOperator[size];
        }
    };

    /**
     * Because valueOf is case-sensitive, "and" returns null, as do null and unknown names.
     */
    public static WordOperator valueOfOrNull(String value)
    {
        try
        {
            return WordOperator.valueOf(value);
        }
        catch(Exception ex)
        {
            return null;
        }
    }
}
