/*
 * Holds a person's first and last name plus a nested ContactInfoResponse on AltazoSimpleResponse,
 * following the same pattern as the other responses. It has a shallow copy constructor and a
 * parcel constructor that mirrors writeToParcel field by field after the superclass part. Equals
 * and hashCode are null-safe over every field, and the getters pass through inherited helpers.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ContactResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -1583892312274475931L;

    protected String firstName;
    protected String lastName;
    protected ContactInfoResponse contactInfo;

    public static final Creator<ContactResponse> CREATOR = new Creator<ContactResponse>() {
        @Override
        public ContactResponse createFromParcel(Parcel in) {
            return new ContactResponse(in);
        }

        @Override
        public ContactResponse[] newArray(int size) {
            return new ContactResponse[size];
        }
    };

    public ContactResponse() {
        super();
    }

    public ContactResponse(ContactResponse source) {
        super(source);
        this.firstName = source.firstName;
        this.lastName = source.lastName;
        // Shares the nested contact info object rather than copying it, so edits made to it are
        // visible from both instances.
        this.contactInfo = source.contactInfo;
    }

    protected ContactResponse(Parcel in) {
        super(in);
        this.firstName = in.readString();
        this.lastName = in.readString();
        // Reads in the order writeToParcel writes: superclass part, first name, last name, then
        // contact info, which itself carries the address written by ContactInfoResponse.
        this.contactInfo = in.readParcelable(ContactInfoResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeParcelable(contactInfo, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison keeps equals symmetric with subclasses. The contactInfo
        // comparison recurses into ContactInfoResponse.equals, and through it into the address.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ContactResponse that = (ContactResponse) o;

        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null)
            return false;
        return contactInfo != null ? contactInfo.equals(that.contactInfo) : that.contactInfo == null;
    }

    @Override
    public int hashCode() {
        // For example, with firstName "A" and the other fields null, where h is the superclass
        // hash: after firstName the result is 31h+65, after lastName it is 31(31h+65), and after
        // contactInfo it is 961(31h+65).
        int result = super.hashCode();
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (contactInfo != null ? contactInfo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContactResponse{"
                + "firstName='" + firstName + '\''
                + ", lastName='" + lastName + '\''
                + ", contactInfo=" + contactInfo
                + "} " + super.toString();
    }

    public String getFirstName() {
        return internalGetString(firstName);
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return internalGetString(lastName);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Goes through internalGetCustomObj, so the caller gets whatever that helper yields for the
     * stored object and this class.
     */
    public ContactInfoResponse getContactInfo() {
        return internalGetCustomObj(contactInfo, ContactInfoResponse.class);
    }

    public void setContactInfo(ContactInfoResponse contactInfo) {
        this.contactInfo = contactInfo;
    }
}
