/*
 * A short account profile: the AltazoResponse state plus twelve fields for identity, display data,
 * audience and verification. Each field passes through the copy constructor, the parcel
 * constructor, writeToParcel, equals, hashCode and toString, so a new field must be added to all
 * six, in matching order where the parcel is concerned. Getters read through inherited internalGet
 * helpers, and setters store values as given. The account type is kept as its raw name and
 * converted on demand, while gender is held as an AudienceGender.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.AudienceGender;

import java.io.Serializable;

public class AccountShortResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 6851491872527144888L;

    /**
     * May be null, like the other boxed fields; the null survives parcelling because writeValue
     * and readValue carry it.
     */
    protected Long accountId;
    protected String username;
    protected String display;
    /**
     * The raw type name; getAccountTypeString returns it as stored and getAccountType converts it.
     */
    protected String accountType;
    /**
     * Parcelled by ordinal, so the AudienceGender constants must be in the same order where the
     * parcel is written and where it is read.
     */
    protected AudienceGender gender;
    protected String profileImage;
    protected String locationDisplay;
    protected String businessName;
    protected String contactEmail;
    protected Long personalAudienceId;
    protected String personalAudienceName;
    protected Boolean verifiedUser;

    public static final Creator<AccountShortResponse> CREATOR = new Creator<AccountShortResponse>() {
        @Override
        public AccountShortResponse createFromParcel(Parcel in) {
            return new AccountShortResponse(in);
        }

        @Override
        public AccountShortResponse[] newArray(int size) {
            return new AccountShortResponse[size];
        }
    };

    public AccountShortResponse() {
        super();
    }

    /**
     * A shallow copy. Every field is an immutable String, Long, Boolean or enum value, so changing
     * the copy cannot change the source through a shared field.
     */
    public AccountShortResponse(AccountShortResponse source) {
        super(source);
        this.accountId = source.accountId;
        this.username = source.username;
        this.display = source.display;
        this.accountType = source.accountType;
        this.gender = source.gender;
        this.profileImage = source.profileImage;
        this.locationDisplay = source.locationDisplay;
        this.businessName = source.businessName;
        this.contactEmail = source.contactEmail;
        this.personalAudienceId = source.personalAudienceId;
        this.personalAudienceName = source.personalAudienceName;
        this.verifiedUser = source.verifiedUser;
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving or adding a single read shifts every
     * field after it.
     */
    protected AccountShortResponse(Parcel in) {
        super(in);
        // readValue returns null where writeValue was given null, so an absent id stays absent.
        this.accountId = (Long) in.readValue(Long.class.getClassLoader());
        this.username = in.readString();
        this.display = in.readString();
        this.accountType = in.readString();
        int tmpGender = in.readInt();
        // -1 marks null; any other number indexes values(), so a written ordinal of 1 reads back
        // as the second constant.
        this.gender = tmpGender == -1 ? null : AudienceGender.values()[tmpGender];
        this.profileImage = in.readString();
        this.locationDisplay = in.readString();
        this.businessName = in.readString();
        this.contactEmail = in.readString();
        this.personalAudienceId = (Long) in.readValue(Long.class.getClassLoader());
        this.personalAudienceName = in.readString();
        this.verifiedUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue also writes a type tag, so a null Long can be told apart from a number.
        dest.writeValue(accountId);
        dest.writeString(username);
        dest.writeString(display);
        dest.writeString(accountType);
        // The enum is written as its ordinal, with -1 for null: no gender writes -1 and the first
        // constant writes 0.
        dest.writeInt(gender == null ? -1 : gender.ordinal());
        dest.writeString(profileImage);
        dest.writeString(locationDisplay);
        dest.writeString(businessName);
        dest.writeString(contactEmail);
        dest.writeValue(personalAudienceId);
        dest.writeString(personalAudienceName);
        dest.writeValue(verifiedUser);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Compares the parent state first. The getClass check above keeps a subclass such as
        // AccountLoginResponse from ever equalling this class.
        if (!super.equals(o)) return false;

        AccountShortResponse that = (AccountShortResponse) o;

        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null)
            return false;
        if (username != null ? !username.equals(that.username) : that.username != null)
            return false;
        if (display != null ? !display.equals(that.display) : that.display != null)
            return false;
        if (accountType != null ? !accountType.equals(that.accountType) : that.accountType != null)
            return false;
        // Enum constants are singletons, so comparing by identity is enough and also covers null.
        if (gender != that.gender) return false;
        if (profileImage != null ? !profileImage.equals(that.profileImage) : that.profileImage != null)
            return false;
        if (locationDisplay != null ? !locationDisplay.equals(that.locationDisplay) : that.locationDisplay != null)
            return false;
        if (businessName != null ? !businessName.equals(that.businessName) : that.businessName != null)
            return false;
        if (contactEmail != null ? !contactEmail.equals(that.contactEmail) : that.contactEmail != null)
            return false;
        if (personalAudienceId != null ? !personalAudienceId.equals(that.personalAudienceId) : that.personalAudienceId != null)
            return false;
        if (personalAudienceName != null ? !personalAudienceName.equals(that.personalAudienceName) : that.personalAudienceName != null)
            return false;
        return verifiedUser != null ? verifiedUser.equals(that.verifiedUser) : that.verifiedUser == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, and each null counts as 0. With every field null, the
        // result is super.hashCode() multiplied by 31 twelve times, with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (accountType != null ? accountType.hashCode() : 0);
        // An enum's hashCode is its identity hash, so two equal objects can get different values
        // in different processes; use these hashes only within one process.
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        result = 31 * result + (profileImage != null ? profileImage.hashCode() : 0);
        result = 31 * result + (locationDisplay != null ? locationDisplay.hashCode() : 0);
        result = 31 * result + (businessName != null ? businessName.hashCode() : 0);
        result = 31 * result + (contactEmail != null ? contactEmail.hashCode() : 0);
        result = 31 * result + (personalAudienceId != null ? personalAudienceId.hashCode() : 0);
        result = 31 * result + (personalAudienceName != null ? personalAudienceName.hashCode() : 0);
        result = 31 * result + (verifiedUser != null ? verifiedUser.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccountShortResponse{"
                + "accountId=" + accountId
                + ", username='" + username + '\''
                + ", display='" + display + '\''
                + ", accountType='" + accountType + '\''
                + ", gender=" + gender
                + ", profileImage='" + profileImage + '\''
                + ", locationDisplay='" + locationDisplay + '\''
                + ", businessName='" + businessName + '\''
                + ", contactEmail='" + contactEmail + '\''
                + ", personalAudienceId=" + personalAudienceId
                + ", personalAudienceName='" + personalAudienceName + '\''
                + ", verifiedUser=" + verifiedUser
                + "} " + super.toString();
    }

    /**
     * Each getter passes its field through the inherited internalGet helper for its type; each
     * setter stores its argument unchanged, null included.
     */
    public Long getAccountId() {
        return internalGetId(accountId);
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getUsername() {
        return internalGetString(username);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDisplay() {
        return internalGetString(display);
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getAccountTypeString() {
        return internalGetString(accountType);
    }

    /**
     * Accepts any string, whether AccountType knows the name or not.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Unlike the string getters, this one gives internalGetEnum AudienceGender.NULL as the
     * fallback.
     */
    public AudienceGender getGender() {
        return internalGetEnum(gender, AudienceGender.NULL);
    }

    public void setGender(AudienceGender gender) {
        this.gender = gender;
    }

    public String getProfileImage() {
        return internalGetString(profileImage);
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getLocationDisplay() {
        return internalGetString(locationDisplay);
    }

    public void setLocationDisplay(String locationDisplay) {
        this.locationDisplay = locationDisplay;
    }

    public String getBusinessName() {
        return internalGetString(businessName);
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getContactEmail() {
        return internalGetString(contactEmail);
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public Long getPersonalAudienceId() {
        return internalGetId(personalAudienceId);
    }

    public void setPersonalAudienceId(Long personalAudienceId) {
        this.personalAudienceId = personalAudienceId;
    }

    public String getPersonalAudienceName() {
        return internalGetString(personalAudienceName);
    }

    public void setPersonalAudienceName(String personalAudienceName) {
        this.personalAudienceName = personalAudienceName;
    }

    /**
     * Reads through internalGetBoolean, which only this field uses.
     */
    public Boolean getVerifiedUser() {
        return internalGetBoolean(verifiedUser);
    }

    /**
     * Null is allowed here, and it is kept through both copying and parcelling.
     */
    public void setVerifiedUser(Boolean verifiedUser) {
        this.verifiedUser = verifiedUser;
    }

    /**
     * The same conversion as in AccountMiniResponse: the raw name goes through
     * AccountType.valueOfOrNull, with AccountType.NULL as the fallback for internalGetEnum.
     */
    public AccountType getAccountType() {
        return internalGetEnum(AccountType.valueOfOrNull(internalGetString(accountType)), AccountType.NULL);
    }
}
