/*
 * A minimal account view: the inherited AltazoSimpleResponse state plus a username and the account
 * type, kept as its raw name. Values come in through setters, the copy constructor or a parcel.
 * getAccountType turns the stored name into an AccountType only when asked, so a name the enum
 * does not know is still kept, copied and parcelled.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.AccountType;

import java.io.Serializable;

public class AccountMiniResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 8635432909322039983L;

    protected String username;
    /**
     * The raw type name as set; getAccountTypeString returns it and getAccountType converts it.
     */
    protected String accountType;

    public static final Creator<AccountMiniResponse> CREATOR = new Creator<AccountMiniResponse>() {
        @Override
        public AccountMiniResponse createFromParcel(Parcel in) {
            return new AccountMiniResponse(in);
        }

        @Override
        public AccountMiniResponse[] newArray(int size) {
            return new AccountMiniResponse[size];
        }
    };

    public AccountMiniResponse() {
        super();
    }

    public AccountMiniResponse(AccountMiniResponse source) {
        super(source);
        this.username = source.username;
        this.accountType = source.accountType;
    }

    /**
     * Must read in the order writeToParcel writes: the parent state, then username, then
     * accountType.
     */
    protected AccountMiniResponse(Parcel in) {
        super(in);
        this.username = in.readString();
        this.accountType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(username);
        dest.writeString(accountType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance never equals a subclass instance
        // that has the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AccountMiniResponse that = (AccountMiniResponse) o;

        if (username != null ? !username.equals(that.username) : that.username != null)
            return false;
        return accountType != null ? accountType.equals(that.accountType) : that.accountType == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (accountType != null ? accountType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccountMiniResponse{"
                + "username='" + username + '\''
                + ", accountType='" + accountType + '\''
                + "} " + super.toString();
    }

    public String getUsername() {
        return internalGetString(username);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccountTypeString() {
        return internalGetString(accountType);
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * The raw name goes through AccountType.valueOfOrNull, and AccountType.NULL is passed to
     * internalGetEnum with it as the fallback.
     */
    public AccountType getAccountType() {
        return internalGetEnum(AccountType.valueOfOrNull(internalGetString(accountType)), AccountType.NULL);
    }
}
