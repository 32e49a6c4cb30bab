/*
 * Account adds one field, username, to its base entity and keeps it in step on every path: the
 * copy constructor, the Parcelable read and write, equals, hashCode and toString each handle
 * super's state first and username after it.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Account extends AltazoBaseEntity implements Serializable, Parcelable {

    /**
     * A fixed serialVersionUID lets Java serialization accept older serialized Accounts after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = -3357577969264378654L;

    protected String username;

    /**
     * Android needs this CREATOR to rebuild Accounts from a Parcel; it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public Account() {
        super();
    }

    public Account(Account source) {
        super(source);
        this.username = source.username;
    }

    /**
     * Reads super's fields first and username last, the order writeToParcel writes them;
     * reordering either side shifts every later value.
     */
    protected Account(Parcel in) {
        super(in);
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
        // Comparing getClass rather than using instanceof means an Account never equals an
        // instance of a subclass.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Account that = (Account) o;

        // Compares the raw field, not getUsername, so an Account whose username is null and one
        // whose username is "" are unequal even though both getters return "".
        return username != null ? username.equals(that.username) : that.username == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds username into super's hash with the usual multiplier 31; a null username adds 0.
        result = 31 * result + (username != null ? username.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Account{"
                + "username='" + username + '\''
                + "} " + super.toString();
    }

    public String getUsername() {
        // A null username comes back as "" through internalGetString.
        return internalGetString(username);
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
