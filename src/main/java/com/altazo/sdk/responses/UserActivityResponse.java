/*
 * Adds a single username string to AltazoSimpleResponse and extends copying, parcelling, equality,
 * hashing and toString to include it. The Parcel constructor and writeToParcel each handle the
 * superclass fields before the username, so the two must keep that order.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserActivityResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -3962083728741860860L;

    protected String username;

    public static final Creator<UserActivityResponse> CREATOR = new Creator<UserActivityResponse>() {
        @Override
        public UserActivityResponse createFromParcel(Parcel in) {
            return new UserActivityResponse(in);
        }

        @Override
        public UserActivityResponse[] newArray(int size) {
            return new UserActivityResponse[size];
        }
    };

    public UserActivityResponse() {
        super();
    }

    public UserActivityResponse(UserActivityResponse source) {
        super(source);
        // Strings are immutable, so sharing the reference gives an independent copy of this field.
        this.username = source.username;
    }

    protected UserActivityResponse(Parcel in) {
        super(in);
        // readString returns null when null was written, so an absent username stays null after
        // the round trip.
        this.username = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(username);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        UserActivityResponse that = (UserActivityResponse) o;

        // Two null usernames count as equal; a null and an empty string do not.
        return username != null ? username.equals(that.username) : that.username == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (username != null ? username.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserActivityResponse{"
                + "username='" + username + '\''
                + "} " + super.toString();
    }

    public String getUsername() {
        // Returns the field through the inherited internalGetString helper rather than directly.
        return internalGetString(username);
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
