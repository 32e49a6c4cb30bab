/*
 * Holds a contact's email, phone numbers, web entry and nested address on top of
 * AltazoSimpleResponse. It carries them through copying, Android parcels, equality, hashing and
 * text output. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, after the superclass part, so the two must change together. Getters route through
 * inherited helpers, while setters, equals, hashCode and toString work on the raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ContactInfoResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -4973799057530278336L;

    protected String emailAddress;
    protected String cellPhone;
    protected String businessPhone;
    protected String businessPhoneExt;
    protected String web;
    /**
     * This nested response is written as a Parcelable, so it is rebuilt through AddressResponse's
     * own CREATOR rather than field by field here.
     */
    protected AddressResponse address;

    public static final Creator<ContactInfoResponse> CREATOR = new Creator<ContactInfoResponse>() {
        @Override
        public ContactInfoResponse createFromParcel(Parcel in) {
            return new ContactInfoResponse(in);
        }

        @Override
        public ContactInfoResponse[] newArray(int size) {
            return new ContactInfoResponse[size];
        }
    };

    public ContactInfoResponse() {
        super();
    }

    /**
     * This is a shallow copy: the strings are immutable, but address is the same AddressResponse
     * object, so a change made to it through one copy shows in the other.
     */
    public ContactInfoResponse(ContactInfoResponse source) {
        super(source);
        this.emailAddress = source.emailAddress;
        this.cellPhone = source.cellPhone;
        this.businessPhone = source.businessPhone;
        this.businessPhoneExt = source.businessPhoneExt;
        this.web = source.web;
        this.address = source.address;
    }

    protected ContactInfoResponse(Parcel in) {
        // The superclass part must be read first, because writeToParcel writes it before these
        // fields; a change in read order shifts every later read onto the wrong value.
        super(in);
        this.emailAddress = in.readString();
        this.cellPhone = in.readString();
        this.businessPhone = in.readString();
        this.businessPhoneExt = in.readString();
        this.web = in.readString();
        // The class loader lets the parcel find the nested class by the name writeParcelable
        // stored; a null address written there comes back as null.
        this.address = in.readParcelable(AddressResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(emailAddress);
        dest.writeString(cellPhone);
        dest.writeString(businessPhone);
        dest.writeString(businessPhoneExt);
        dest.writeString(web);
        dest.writeParcelable(address, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class match, instead of instanceof, keeps a subclass instance from ever
        // equalling a ContactInfoResponse with the same fields, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ContactInfoResponse that = (ContactInfoResponse) o;

        // Each field is compared null-safely: two nulls match, and a null against a non-null does
        // not.
        if (emailAddress != null ? !emailAddress.equals(that.emailAddress) : that.emailAddress != null)
            return false;
        if (cellPhone != null ? !cellPhone.equals(that.cellPhone) : that.cellPhone != null)
            return false;
        if (businessPhone != null ? !businessPhone.equals(that.businessPhone) : that.businessPhone != null)
            return false;
        if (businessPhoneExt != null ? !businessPhoneExt.equals(that.businessPhoneExt) : that.businessPhoneExt != null)
            return false;
        if (web != null ? !web.equals(that.web) : that.web != null)
            return false;
        return address != null ? address.equals(that.address) : that.address == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with factor 31, using 0 for
        // null, so objects that are equal get equal hashes. For example, with all six fields null
        // the result is 31 to the sixth power times the superclass hash, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (emailAddress != null ? emailAddress.hashCode() : 0);
        result = 31 * result + (cellPhone != null ? cellPhone.hashCode() : 0);
        result = 31 * result + (businessPhone != null ? businessPhone.hashCode() : 0);
        result = 31 * result + (businessPhoneExt != null ? businessPhoneExt.hashCode() : 0);
        result = 31 * result + (web != null ? web.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the getter values, followed by the superclass text.
        return "ContactInfoResponse{"
                + "emailAddress='" + emailAddress + '\''
                + ", cellPhone='" + cellPhone + '\''
                + ", businessPhone='" + businessPhone + '\''
                + ", businessPhoneExt='" + businessPhoneExt + '\''
                + ", web='" + web + '\''
                + ", address=" + address
                + "} " + super.toString();
    }

    /**
     * Returns the field through the inherited internalGetString instead of directly, so whatever
     * handling that helper applies happens on read, not in the setter; the other string getters
     * follow the same pattern.
     */
    public String getEmailAddress() {
        return internalGetString(emailAddress);
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getCellPhone() {
        return internalGetString(cellPhone);
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getBusinessPhone() {
        return internalGetString(businessPhone);
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getBusinessPhoneExt() {
        return internalGetString(businessPhoneExt);
    }

    public void setBusinessPhoneExt(String businessPhoneExt) {
        this.businessPhoneExt = businessPhoneExt;
    }

    public String getWeb() {
        return internalGetString(web);
    }

    public void setWeb(String web) {
        this.web = web;
    }

    /**
     * Nested objects go through internalGetCustomObj with the expected class, the object
     * counterpart of internalGetString.
     */
    public AddressResponse getAddress() {
        return internalGetCustomObj(address, AddressResponse.class);
    }

    public void setAddress(AddressResponse address) {
        this.address = address;
    }
}
