package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

/**
 * Sent to the server by name(); parcelled by ordinal, so the constant order stays fixed.
 */
public enum SearchIndexMode implements IAltazoEnum, Parcelable {
    RDS,
    CLOUDINDEX,
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static SearchIndexMode valueOfOrNull( String message ) {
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

    public static Creator<SearchIndexMode> CREATOR = new Creator<SearchIndexMode>() {
        public SearchIndexMode createFromParcel(Parcel source) {
            return SearchIndexMode.values()[source.readInt()];
        }

        public SearchIndexMode[] newArray(int size) {
            return new SearchIndexMode[size];
        }
    };

    @Override
    public SearchIndexMode getDefaultValue() {
        return NULL;
    }

    @Override
    public SearchIndexMode getNullValue() {
        return NULL;
    }
}
