/*
 * Full account record: the parent's short account fields plus an active flag, contact details, a
 * category list and a manager. It is Parcelable and Serializable, can build a ProfileResponse from
 * its own getters, and offers static save, load and delete helpers that call the inherited
 * file-storage overloads with the AccountResponse class token. The parcel constructor must read
 * the parent's data, then manager, active, contact and categories, in the order writeToParcel
 * writes them. Getters wrap each field in a fresh AtomicReference before handing it to an
 * inherited helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AccountResponse extends AccountShortResponse implements Serializable, Parcelable {
    /**
     * Fixed serialization identity; changing it makes Java deserialization of instances written
     * under the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1725351281417193764L;


    @Since(3.03)
    protected Boolean active;

    protected ContactResponse contact;

    @Since(3.04)
    protected List<CategoryResponse> categories = new ArrayList<>();

    protected AccountMiniResponse manager;

    public AccountResponse() {
        super();
    }

    /**
     * createTypedArrayList rebuilds each category with CategoryResponse.CREATOR and yields null if
     * a null list was written.
     */
    protected AccountResponse(Parcel in) {
        super(in);
        manager = (AccountMiniResponse) in.readParcelable(AccountMiniResponse.class.getClassLoader());
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        contact = (ContactResponse) in.readParcelable(ContactResponse.class.getClassLoader());
        categories = in.createTypedArrayList(CategoryResponse.CREATOR);
    }

    /**
     * Shallow copy: categories is the same List object as other's, so adding or removing a
     * category through one instance changes the other too.
     */
    public AccountResponse(AccountResponse other) {
        super(other);
        manager = other.manager;
        active = other.active;
        contact = other.contact;
        categories = other.categories;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return new AccountResponse(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // manager and contact are written with flags 0, not the flags passed in.
        dest.writeParcelable(manager, 0);
        dest.writeValue(active);
        dest.writeParcelable(contact, 0);
        dest.writeTypedList(categories);
    }

    @Override
    public int hashCode() {
        // Folds active, categories, contact and manager into the parent's hash with multiplier 31;
        // nulls add 0, and the list's hash depends on its element order.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode()
                : 0);
        result = 31 * result + (categories != null ? categories.hashCode()
                : 0);
        result = 31 * result + (contact != null ? contact.hashCode()
                : 0);
        result = 31 * result + (manager != null ? manager.hashCode()
                : 0);
        return result;
    }

    @Override
    public String toString() {
        return FieldDetails.xorDecode("")
                + manager
                + ResponseWrapper.decode("")
                + active
                + FieldDetails.xorDecode("")
                + contact
                + ResponseWrapper.decode("")
                + categories
                + FieldDetails.xorDecode("")
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof instead of getClass, so an AccountResponse can report equal to a subclass
        // instance whenever the fields checked here and in the parent match.
        if (!(o instanceof AccountResponse))
            return false;
        if (!super.equals(o))
            return false;
        AccountResponse that = (AccountResponse) o;
        if (active != null ? !active.equals(that.active)
                : that.active != null)
            return false;
        if (categories != null ? !categories.equals(that.categories)
                : that.categories != null)
            return false;
        if (contact != null ? !contact.equals(that.contact)
                : that.contact != null)
            return false;
        return manager != null ? manager.equals(that.manager)
                : that.manager == null;
    }

    public List<CategoryResponse> getCategories() {
        // The AtomicReference is new on each call and holds a copy of the field reference, so
        // anything the helper stores into it never reassigns this.categories.
        return internalGetList(new AtomicReference<>(categories));
    }

    public void setCategories(List<CategoryResponse> categories) {
        this.categories = categories;
    }

    public ContactResponse getContact() {
        return internalGetCustomObj(new AtomicReference<>(contact), ContactResponse.class);
    }

    public void setContact(ContactResponse contact) {
        this.contact = contact;
    }

    public AccountMiniResponse getManager() {
        return internalGetCustomObj(new AtomicReference<>(manager), AccountMiniResponse.class);
    }

    public void setManager(AccountMiniResponse manager) {
        this.manager = manager;
    }

    public Boolean isActive() {
        return internalGetBoolean(new AtomicReference<>(active));
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Builds a fresh ProfileResponse from this account's getters, so the helper-processed values
     * are used rather than the raw fields.
     */
    public ProfileResponse convertToProfileResponse() {
        ProfileResponse response = new ProfileResponse();
        ProfileInfoResponse profileInfo = new ProfileInfoResponse();
        profileInfo.setAccountId(getAccountId());
        profileInfo.setAccountType(getAccountTypeString());
        profileInfo.setProfileImage(getProfileImage());
        AssetShortResponse profileAvatar = new AssetShortResponse();
        // One profile image URL fills the thumbnail, cover and full URLs alike.
        profileAvatar.setThumbnailURL(getProfileImage());
        profileAvatar.setCoverURL(getProfileImage());
        profileAvatar.setFullURL(getProfileImage());
        profileInfo.setProfileAvatar(profileAvatar);
        profileInfo.setContact(getContact());
        profileInfo.setCategories(getCategories());
        profileInfo.setUsername(getUsername());
        profileInfo.setDisplay(getDisplay());
        profileInfo.setGender(getGender());
        profileInfo.setLocationDisplay(getLocationDisplay());
        response.setProfileInfo(profileInfo);
        // Marked valid unconditionally, whatever the copied values are.
        response.setValid(true);
        return response;
    }

    public static boolean saveObject(AccountResponse self, File altazoFile, String filePrefix) {
        // Delegates to the inherited generic overload with this class as the type token; load and
        // delete below do the same.
        return saveObject(self, altazoFile, filePrefix, AccountResponse.class);
    }

    public static AccountResponse getObject(File altazoFile, String filePrefix) {
        return getObject(altazoFile, filePrefix, AccountResponse.class);
    }

    public static boolean deleteObject(File altazoFile, String filePrefix) {
        return deleteObject(altazoFile, filePrefix, AccountResponse.class);
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel and to size typed arrays
     * of them.
     */
    public static final Creator<AccountResponse> CREATOR = new Creator<AccountResponse>() {
        @Override
        public AccountResponse createFromParcel(Parcel in) {
            return new AccountResponse(in);
        }

        @Override
        public AccountResponse[] newArray(int size) {
            return new AccountResponse[size];
        }
    };

}
