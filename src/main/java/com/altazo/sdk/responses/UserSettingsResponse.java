/*
 * Gives the base AltazoResponse, not AltazoSimpleResponse, a user-settings type with no added
 * fields. Each constructor forwards to the superclass, and CREATOR rebuilds instances from a
 * Parcel.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserSettingsResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -6365187297539138668L;

    public static final Creator<UserSettingsResponse> CREATOR = new Creator<UserSettingsResponse>() {
        @Override
        public UserSettingsResponse createFromParcel(Parcel in) {
            return new UserSettingsResponse(in);
        }

        @Override
        public UserSettingsResponse[] newArray(int size) {
            return new UserSettingsResponse[size];
        }
    };

    public UserSettingsResponse() {
        super();
    }

    public UserSettingsResponse(UserSettingsResponse source) {
        super(source);
    }

    protected UserSettingsResponse(Parcel in) {
        super(in);
    }
}
