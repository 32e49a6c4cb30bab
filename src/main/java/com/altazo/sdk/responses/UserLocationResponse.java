/*
 * Describes an account placed at a position: identity and display texts, a personal audience
 * reference, a verified flag, an avatar, and latitude/longitude, all on top of
 * AltazoSimpleResponse. Values arrive through setters, the copy constructor or the Parcel
 * constructor, and leave through getters that route each field through an inherited internalGet
 * helper. Parcel writes and reads handle the superclass first and then the eleven fields in
 * declaration order, and the two sequences must stay aligned. The account type is stored as a raw
 * string and exposed both as that string and as an AccountType enum.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.AccountType;

import java.io.Serializable;

public class UserLocationResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = 5888617557732654544L;

    /**
     * Boxed so a missing id stays null rather than defaulting to 0; the same holds for
     * personalAudienceId.
     */
    protected Long accountId;
    /**
     * Kept as raw text rather than as AccountType. getAccountType converts it on every call, and
     * setAccountType accepts only the string form.
     */
    protected String accountType;
    protected String display;
    protected String locationDisplay;
    protected String aboutUs;
    protected Long personalAudienceId;
    protected String personalAudienceName;
    protected Boolean verifiedUser;
    protected AssetShortResponse profileAvatar;
    /**
     * Latitude and longitude are boxed so either can be absent. Their setters store any value
     * without checking a range.
     */
    protected Double latitude;
    protected Double longitude;

    public static final Creator<UserLocationResponse> CREATOR = new Creator<UserLocationResponse>() {
        @Override
        public UserLocationResponse createFromParcel(Parcel in) {
            return new UserLocationResponse(in);
        }

        @Override
        public UserLocationResponse[] newArray(int size) {
            return new UserLocationResponse[size];
        }
    };

    public UserLocationResponse() {
        super();
    }

    /**
     * Copies references only. profileAvatar ends up as the same object in both instances, while
     * the String and boxed number fields are immutable, so sharing them has no visible effect.
     */
    public UserLocationResponse(UserLocationResponse source) {
        super(source);
        this.accountId = source.accountId;
        this.accountType = source.accountType;
        this.display = source.display;
        this.locationDisplay = source.locationDisplay;
        this.aboutUs = source.aboutUs;
        this.personalAudienceId = source.personalAudienceId;
        this.personalAudienceName = source.personalAudienceName;
        this.verifiedUser = source.verifiedUser;
        this.profileAvatar = source.profileAvatar;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
    }

    protected UserLocationResponse(Parcel in) {
        super(in);
        // readValue pairs with writeValue, which records a type tag. This keeps a null Long,
        // Boolean or Double as null instead of turning it into 0 or false.
        this.accountId = (Long) in.readValue(Long.class.getClassLoader());
        this.accountType = in.readString();
        this.display = in.readString();
        this.locationDisplay = in.readString();
        this.aboutUs = in.readString();
        this.personalAudienceId = (Long) in.readValue(Long.class.getClassLoader());
        this.personalAudienceName = in.readString();
        this.verifiedUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The avatar is read as a Parcelable with its own class loader. It must have been written
        // with writeParcelable at this same position.
        this.profileAvatar = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below is the contract with the Parcel constructor. For example, moving
        // writeString(display) ahead of writeString(accountType) would make a reader put the
        // display text into accountType.
        super.writeToParcel(dest, flags);
        dest.writeValue(accountId);
        dest.writeString(accountType);
        dest.writeString(display);
        dest.writeString(locationDisplay);
        dest.writeString(aboutUs);
        dest.writeValue(personalAudienceId);
        dest.writeString(personalAudienceName);
        dest.writeValue(verifiedUser);
        dest.writeParcelable(profileAvatar, flags);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so subclasses never compare equal to this type.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        UserLocationResponse that = (UserLocationResponse) o;

        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null)
            return false;
        if (accountType != null ? !accountType.equals(that.accountType) : that.accountType != null)
            return false;
        if (display != null ? !display.equals(that.display) : that.display != null)
            return false;
        if (locationDisplay != null ? !locationDisplay.equals(that.locationDisplay) : that.locationDisplay != null)
            return false;
        if (aboutUs != null ? !aboutUs.equals(that.aboutUs) : that.aboutUs != null)
            return false;
        if (personalAudienceId != null ? !personalAudienceId.equals(that.personalAudienceId) : that.personalAudienceId != null)
            return false;
        if (personalAudienceName != null ? !personalAudienceName.equals(that.personalAudienceName) : that.personalAudienceName != null)
            return false;
        if (verifiedUser != null ? !verifiedUser.equals(that.verifiedUser) : that.verifiedUser != null)
            return false;
        if (profileAvatar != null ? !profileAvatar.equals(that.profileAvatar) : that.profileAvatar != null)
            return false;
        // Double.equals compares bit patterns: two NaN latitudes are equal, while 0.0 and -0.0 are
        // not.
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        return longitude != null ? longitude.equals(that.longitude) : that.longitude == null;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result = 31 * result + fieldHash, with nulls adding 0. For
        // example, with h from the superclass and only accountId = 5L set, the result is 31^10 *
        // (31 * h + 5), because the ten later fields each multiply by 31 once.
        int result = super.hashCode();
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (accountType != null ? accountType.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (locationDisplay != null ? locationDisplay.hashCode() : 0);
        result = 31 * result + (aboutUs != null ? aboutUs.hashCode() : 0);
        result = 31 * result + (personalAudienceId != null ? personalAudienceId.hashCode() : 0);
        result = 31 * result + (personalAudienceName != null ? personalAudienceName.hashCode() : 0);
        result = 31 * result + (verifiedUser != null ? verifiedUser.hashCode() : 0);
        result = 31 * result + (profileAvatar != null ? profileAvatar.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Quotes the string fields but not the numbers, booleans or the avatar, and appends the
        // superclass text after the closing brace.
        return "UserLocationResponse{"
                + "accountId=" + accountId
                + ", accountType='" + accountType + '\''
                + ", display='" + display + '\''
                + ", locationDisplay='" + locationDisplay + '\''
                + ", aboutUs='" + aboutUs + '\''
                + ", personalAudienceId=" + personalAudienceId
                + ", personalAudienceName='" + personalAudienceName + '\''
                + ", verifiedUser=" + verifiedUser
                + ", profileAvatar=" + profileAvatar
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + "} " + super.toString();
    }

    public Long getAccountId() {
        return internalGetId(accountId);
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    /**
     * Returns the raw stored text; getAccountType gives the enum form.
     */
    public String getAccountTypeString() {
        return internalGetString(accountType);
    }

    /**
     * Takes the string form only; no setter accepts an AccountType, so callers must supply the
     * text form.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getDisplay() {
        return internalGetString(display);
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getLocationDisplay() {
        return internalGetString(locationDisplay);
    }

    public void setLocationDisplay(String locationDisplay) {
        this.locationDisplay = locationDisplay;
    }

    public String getAboutUs() {
        return internalGetString(aboutUs);
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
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

    public Boolean getVerifiedUser() {
        return internalGetBoolean(verifiedUser);
    }

    public void setVerifiedUser(Boolean verifiedUser) {
        this.verifiedUser = verifiedUser;
    }

    public AssetShortResponse getProfileAvatar() {
        return internalGetCustomObj(profileAvatar, AssetShortResponse.class);
    }

    public void setProfileAvatar(AssetShortResponse profileAvatar) {
        this.profileAvatar = profileAvatar;
    }

    public Double getLatitude() {
        // Both coordinate getters go through internalGetDouble, so what a missing coordinate
        // yields is decided by that helper.
        return internalGetDouble(latitude);
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return internalGetDouble(longitude);
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public AccountType getAccountType() {
        // Runs the stored string through internalGetString, maps it with
        // AccountType.valueOfOrNull, and passes that result to internalGetEnum with
        // AccountType.NULL as the second argument.
        return internalGetEnum(AccountType.valueOfOrNull(internalGetString(accountType)), AccountType.NULL);
    }
}
