/*
 * Carries a profile response that adds a third-party credential and a list of short account
 * entries to the state inherited from ProfileResponse. An instance is built empty, copied from
 * another instance, or rebuilt from a Parcel through CREATOR. writeToParcel and the Parcel
 * constructor both handle the superclass fields first, then the credential, then the list, so the
 * two must keep that order. Equality, hashing and toString each combine the two added fields with
 * the superclass result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThirdPartyProfileResponse extends ProfileResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 250742956932518765L;

    protected ThirdPartyCredentialResponse thirdPartyCredential;
    /**
     * May be null; a null list written by writeTypedList comes back as null from
     * createTypedArrayList.
     */
    protected List<AccountShortResponse> associatedAccounts;

    public static final Creator<ThirdPartyProfileResponse> CREATOR = new Creator<ThirdPartyProfileResponse>() {
        @Override
        public ThirdPartyProfileResponse createFromParcel(Parcel in) {
            return new ThirdPartyProfileResponse(in);
        }

        @Override
        public ThirdPartyProfileResponse[] newArray(int size) {
            return new ThirdPartyProfileResponse[size];
        }
    };

    public ThirdPartyProfileResponse() {
        super();
    }

    /**
     * Shallow copy: the new instance shares the same credential object and the same list instance
     * as source, so adding to or removing from that list through one instance shows in the other.
     */
    public ThirdPartyProfileResponse(ThirdPartyProfileResponse source) {
        super(source);
        this.thirdPartyCredential = source.thirdPartyCredential;
        this.associatedAccounts = source.associatedAccounts;
    }

    protected ThirdPartyProfileResponse(Parcel in) {
        super(in);
        this.thirdPartyCredential = in.readParcelable(ThirdPartyCredentialResponse.class.getClassLoader());
        // Reads must mirror writeToParcel exactly: superclass fields, then the credential, then
        // the list. Swapping any two shifts every later read.
        this.associatedAccounts = in.createTypedArrayList(AccountShortResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(thirdPartyCredential, flags);
        dest.writeTypedList(associatedAccounts);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so a subclass instance is never equal to a plain
        // ThirdPartyProfileResponse, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ThirdPartyProfileResponse that = (ThirdPartyProfileResponse) o;

        if (thirdPartyCredential != null ? !thirdPartyCredential.equals(that.thirdPartyCredential) : that.thirdPartyCredential != null)
            return false;
        return associatedAccounts != null ? associatedAccounts.equals(that.associatedAccounts) : that.associatedAccounts == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Null fields count as 0. With both fields null, the result is 31 * (31 * h) = 961 * h,
        // where h is super.hashCode().
        result = 31 * result + (thirdPartyCredential != null ? thirdPartyCredential.hashCode() : 0);
        result = 31 * result + (associatedAccounts != null ? associatedAccounts.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ThirdPartyProfileResponse{"
                + "thirdPartyCredential=" + thirdPartyCredential
                + ", associatedAccounts=" + associatedAccounts
                + "} " + super.toString();
    }

    public ThirdPartyCredentialResponse getThirdPartyCredential() {
        return internalGetCustomObj(thirdPartyCredential, ThirdPartyCredentialResponse.class);
    }

    public void setThirdPartyCredential(ThirdPartyCredentialResponse thirdPartyCredential) {
        this.thirdPartyCredential = thirdPartyCredential;
    }

    public List<AccountShortResponse> getAssociatedAccounts() {
        return internalGetList(associatedAccounts);
    }

    public void setAssociatedAccounts(List<AccountShortResponse> associatedAccounts) {
        this.associatedAccounts = associatedAccounts;
    }
}
