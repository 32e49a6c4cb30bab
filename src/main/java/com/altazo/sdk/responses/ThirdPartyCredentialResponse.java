/*
 * Holds a third-party credential id and two token strings on top of AltazoSimpleResponse. The
 * three fields follow the superclass data in one fixed order through the copy constructor, Parcel
 * read and write, equals, hashCode and toString. Getters pass each field through an inherited
 * helper rather than returning it raw.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ThirdPartyCredentialResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 2579170046909942295L;

    /**
     * All three fields are nullable, and no constructor requires them to be set.
     */
    protected Long thirdPartyCredentialId;
    protected String thirdPartyToken;
    protected String thirdPartyRefreshToken;

    public static final Creator<ThirdPartyCredentialResponse> CREATOR = new Creator<ThirdPartyCredentialResponse>() {
        @Override
        public ThirdPartyCredentialResponse createFromParcel(Parcel in) {
            return new ThirdPartyCredentialResponse(in);
        }

        @Override
        public ThirdPartyCredentialResponse[] newArray(int size) {
            return new ThirdPartyCredentialResponse[size];
        }
    };

    public ThirdPartyCredentialResponse() {
        super();
    }

    /**
     * Copies references, but the strings are immutable, so the copy is independent for these
     * fields.
     */
    public ThirdPartyCredentialResponse(ThirdPartyCredentialResponse source) {
        super(source);
        this.thirdPartyCredentialId = source.thirdPartyCredentialId;
        this.thirdPartyToken = source.thirdPartyToken;
        this.thirdPartyRefreshToken = source.thirdPartyRefreshToken;
    }

    /**
     * Reads the superclass data, then the id via readValue and the two tokens via readString, in
     * the exact order writeToParcel writes them. A null id or token round-trips as null.
     */
    protected ThirdPartyCredentialResponse(Parcel in) {
        super(in);
        this.thirdPartyCredentialId = (Long) in.readValue(Long.class.getClassLoader());
        this.thirdPartyToken = in.readString();
        this.thirdPartyRefreshToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the superclass first is required, since the Parcel constructor consumes
        // super(in) before these fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(thirdPartyCredentialId);
        dest.writeString(thirdPartyToken);
        dest.writeString(thirdPartyRefreshToken);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The getClass() check above rejects subclasses. Afterwards each field is compared, with
        // null equal only to null.
        if (!super.equals(o)) return false;

        ThirdPartyCredentialResponse that = (ThirdPartyCredentialResponse) o;

        if (thirdPartyCredentialId != null ? !thirdPartyCredentialId.equals(that.thirdPartyCredentialId) : that.thirdPartyCredentialId != null)
            return false;
        if (thirdPartyToken != null ? !thirdPartyToken.equals(that.thirdPartyToken) : that.thirdPartyToken != null)
            return false;
        return thirdPartyRefreshToken != null ? thirdPartyRefreshToken.equals(that.thirdPartyRefreshToken) : that.thirdPartyRefreshToken == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash h and applies 31*result plus the field hash three times,
        // using 0 for null. With all fields null this gives 29791*h, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (thirdPartyCredentialId != null ? thirdPartyCredentialId.hashCode() : 0);
        result = 31 * result + (thirdPartyToken != null ? thirdPartyToken.hashCode() : 0);
        result = 31 * result + (thirdPartyRefreshToken != null ? thirdPartyRefreshToken.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Token strings are quoted, so null prints as 'null' and an empty token as ''.
        return "ThirdPartyCredentialResponse{"
                + "thirdPartyCredentialId=" + thirdPartyCredentialId
                + ", thirdPartyToken='" + thirdPartyToken + '\''
                + ", thirdPartyRefreshToken='" + thirdPartyRefreshToken + '\''
                + "} " + super.toString();
    }

    /**
     * Routed through internalGetId, while the two token getters use internalGetString.
     */
    public Long getThirdPartyCredentialId() {
        return internalGetId(thirdPartyCredentialId);
    }

    public void setThirdPartyCredentialId(Long thirdPartyCredentialId) {
        this.thirdPartyCredentialId = thirdPartyCredentialId;
    }

    public String getThirdPartyToken() {
        return internalGetString(thirdPartyToken);
    }

    public void setThirdPartyToken(String thirdPartyToken) {
        this.thirdPartyToken = thirdPartyToken;
    }

    public String getThirdPartyRefreshToken() {
        return internalGetString(thirdPartyRefreshToken);
    }

    public void setThirdPartyRefreshToken(String thirdPartyRefreshToken) {
        this.thirdPartyRefreshToken = thirdPartyRefreshToken;
    }
}
