/*
 * Defines profile filter constants that resolve from their exact names and cross an Android Parcel
 * as their ordinal int. createFromParcel indexes values() with that int, so the order of the
 * constants is part of the parceled form. They report NULL as both default and null value through
 * IAltazoEnum.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum ProfileFilters implements IAltazoEnum, Parcelable {
    PROFILE,
    PROFILE_CONTACT,
    PROFILE_PERSONAL,
    PROFILE_POSTAL_LOCATION,
    SETTINGS,
    APPS,
    APPS_STATS,
    APPS_TICKETS,
    APPS_PURCHASES,
    APPS_ACHIEVEMENTS,
    CONNECTIONS,
    /**
     * This deprecated constant still holds ordinal 11, so removing it would shift
     * CONNECTIONS_FRIENDS_GROUP and every later constant down by one in parceled data.
     */
    @Deprecated CONNECTIONS_EVERYONE,
    CONNECTIONS_FRIENDS_GROUP,
    CONNECTIONS_FOLLOWERS_GROUP,
    CONNECTIONS_FOLLOWING_GROUP,
    CONNECTIONS_PRIVATE_GROUP,
    AUDIENCES,
    AUDIENCE_IDS,
    MEDIA_LIBRARY,
    /**
     * NULL is ordinal 19, the last of 20 constants.
     */
    NULL
        ;

    // safely return enum type or null if does not exist!
    public static ProfileFilters valueOfOrNull( String message ) {
        try{
            // "SETTINGS" resolves and "settings" gives null, because valueOf matches case exactly.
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

    public static Creator<ProfileFilters> CREATOR = new Creator<ProfileFilters>() {
        public ProfileFilters createFromParcel(Parcel source) {
            // An int of 20 or more throws ArrayIndexOutOfBoundsException.
            return ProfileFilters.values()[source.readInt()];
        }

        public ProfileFilters[] newArray(int size) {
            return new ProfileFilters[size];
        }
    };

    @Override
    public ProfileFilters getDefaultValue() {
        return NULL;
    }

    @Override
    public ProfileFilters getNullValue() {
        return NULL;
    }
}
