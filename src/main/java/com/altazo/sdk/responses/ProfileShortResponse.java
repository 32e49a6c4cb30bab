/*
 * Holds two ids, several display strings, a nested avatar asset and a verified flag on top of
 * AltazoResponse, so it can pass between Android components as a Parcelable or be stored through
 * Java serialization. Parcelling writes the parent's fields first and then the ten own fields in
 * declaration order, and the Parcel constructor must read them back in exactly that order.
 * Nullable boxed values go through writeValue/readValue, and the avatar travels as a nested
 * Parcelable. Getters pass raw fields through inherited internalGet helpers, while equals,
 * hashCode and toString each chain to the parent.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ProfileShortResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -125629285017879779L;

    protected Long accountId;
    protected String username;
    protected String display;
    protected String profileImage;
    /**
     * Nested object that is parcelled with its own writeToParcel and compared with its own equals,
     * so changes to AssetShortResponse's fields also change this class's parcel bytes and
     * equality.
     */
    protected AssetShortResponse profileAvatar;
    protected String locationDisplay;
    protected String aboutUs;
    protected Long personalAudienceId;
    protected String personalAudienceName;
    protected Boolean verifiedUser;

    /**
     * Android finds this static field by name when unparcelling. createFromParcel runs the
     * protected constructor, which must consume exactly what writeToParcel produced, or every
     * later read in the parcel shifts.
     */
    public static final Creator<ProfileShortResponse> CREATOR = new Creator<ProfileShortResponse>() {
        @Override
        public ProfileShortResponse createFromParcel(Parcel in) {
            return new ProfileShortResponse(in);
        }

        @Override
        public ProfileShortResponse[] newArray(int size) {
            return new ProfileShortResponse[size];
        }
    };

    public ProfileShortResponse() {
        super();
    }

    /**
     * Shallow copy: the strings and boxed values are immutable, but profileAvatar is the same
     * object in both instances, so mutating it through one field changes what the other holds.
     */
    public ProfileShortResponse(ProfileShortResponse source) {
        super(source);
        this.accountId = source.accountId;
        this.username = source.username;
        this.display = source.display;
        this.profileImage = source.profileImage;
        this.profileAvatar = source.profileAvatar;
        this.locationDisplay = source.locationDisplay;
        this.aboutUs = source.aboutUs;
        this.personalAudienceId = source.personalAudienceId;
        this.personalAudienceName = source.personalAudienceName;
        this.verifiedUser = source.verifiedUser;
    }

    protected ProfileShortResponse(Parcel in) {
        super(in);
        // readValue returns what writeValue stored, null included, so a missing id comes back as
        // null rather than 0.
        this.accountId = (Long) in.readValue(Long.class.getClassLoader());
        this.username = in.readString();
        this.display = in.readString();
        this.profileImage = in.readString();
        // Uses AssetShortResponse's class loader so the nested CREATOR can be resolved; a null
        // avatar written by writeParcelable comes back as null.
        this.profileAvatar = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.locationDisplay = in.readString();
        this.aboutUs = in.readString();
        this.personalAudienceId = (Long) in.readValue(Long.class.getClassLoader());
        this.personalAudienceName = in.readString();
        this.verifiedUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * The flags bitmask is 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, matching super(in) at the start of the Parcel constructor. A new
        // field added here must be read at the same position there.
        super.writeToParcel(dest, flags);
        dest.writeValue(accountId);
        dest.writeString(username);
        dest.writeString(display);
        dest.writeString(profileImage);
        dest.writeParcelable(profileAvatar, flags);
        dest.writeString(locationDisplay);
        dest.writeString(aboutUs);
        dest.writeValue(personalAudienceId);
        dest.writeString(personalAudienceName);
        dest.writeValue(verifiedUser);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // ProfileShortResponse; this keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ProfileShortResponse that = (ProfileShortResponse) o;

        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null)
            return false;
        if (username != null ? !username.equals(that.username) : that.username != null)
            return false;
        if (display != null ? !display.equals(that.display) : that.display != null)
            return false;
        if (profileImage != null ? !profileImage.equals(that.profileImage) : that.profileImage != null)
            return false;
        if (profileAvatar != null ? !profileAvatar.equals(that.profileAvatar) : that.profileAvatar != null)
            return false;
        if (locationDisplay != null ? !locationDisplay.equals(that.locationDisplay) : that.locationDisplay != null)
            return false;
        if (aboutUs != null ? !aboutUs.equals(that.aboutUs) : that.aboutUs != null)
            return false;
        if (personalAudienceId != null ? !personalAudienceId.equals(that.personalAudienceId) : that.personalAudienceId != null)
            return false;
        if (personalAudienceName != null ? !personalAudienceName.equals(that.personalAudienceName) : that.personalAudienceName != null)
            return false;
        return verifiedUser != null ? verifiedUser.equals(that.verifiedUser) : that.verifiedUser == null;
    }

    @Override
    public int hashCode() {
        // Starts from the parent hash and folds in each field with multiplier 31, counting null as
        // 0. Example: parent hash 1 with only accountId 7L set gives 31*1+7 = 38 after the first
        // step, then 38 is multiplied by 31 nine more times for the null fields, wrapping in int.
        int result = super.hashCode();
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (profileImage != null ? profileImage.hashCode() : 0);
        result = 31 * result + (profileAvatar != null ? profileAvatar.hashCode() : 0);
        result = 31 * result + (locationDisplay != null ? locationDisplay.hashCode() : 0);
        result = 31 * result + (aboutUs != null ? aboutUs.hashCode() : 0);
        result = 31 * result + (personalAudienceId != null ? personalAudienceId.hashCode() : 0);
        result = 31 * result + (personalAudienceName != null ? personalAudienceName.hashCode() : 0);
        result = 31 * result + (verifiedUser != null ? verifiedUser.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The parent's toString is appended after the closing brace, and the avatar prints through
        // its own toString.
        return "ProfileShortResponse{"
                + "accountId=" + accountId
                + ", username='" + username + '\''
                + ", display='" + display + '\''
                + ", profileImage='" + profileImage + '\''
                + ", profileAvatar=" + profileAvatar
                + ", locationDisplay='" + locationDisplay + '\''
                + ", aboutUs='" + aboutUs + '\''
                + ", personalAudienceId=" + personalAudienceId
                + ", personalAudienceName='" + personalAudienceName + '\''
                + ", verifiedUser=" + verifiedUser
                + "} " + super.toString();
    }

    /**
     * Ids go through internalGetId, strings through internalGetString and the avatar through
     * internalGetCustomObj with its class; setters store values untouched, null included.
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

    public String getProfileImage() {
        return internalGetString(profileImage);
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public AssetShortResponse getProfileAvatar() {
        return internalGetCustomObj(profileAvatar, AssetShortResponse.class);
    }

    public void setProfileAvatar(AssetShortResponse profileAvatar) {
        this.profileAvatar = profileAvatar;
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
}
