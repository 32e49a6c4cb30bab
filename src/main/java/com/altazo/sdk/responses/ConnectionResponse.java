/*
 * Describes one connection to another account: ids, an account type kept as a raw string, profile
 * text and image, a personal audience, a verified flag, coordinates and a following flag. All
 * fourteen fields pass through the copy constructor, the Parcel constructor, writeToParcel,
 * equals, hashCode and toString, in the same order each time. The account type is stored and
 * parceled only as a String. getConnectionAccountType turns it into an AccountType, while
 * getConnectionAccountTypeString returns the text.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.AccountType;

import java.io.Serializable;

public class ConnectionResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -9171820290580373616L;

    /**
     * Both ids are boxed Longs, so either can be absent; getters read them through internalGetId.
     */
    protected Long connectionId;
    protected Long connectionAccountId;
    /**
     * Kept as text, so whatever string arrives is stored, parceled and compared as-is; conversion
     * happens only in getConnectionAccountType.
     */
    protected String connectionAccountType;
    protected String username;
    protected String display;
    protected String profileImage;
    protected String locationDisplay;
    protected String aboutUs;
    /**
     * The audience id and name are separate nullable fields, and nothing here requires them to be
     * set together.
     */
    protected Long personalAudienceId;
    protected String personalAudienceName;
    protected Boolean verifiedUser;
    /**
     * Latitude and longitude are Double and may each be null on their own.
     */
    protected Double latitude;
    protected Double longitude;
    protected Boolean following;

    public static final Creator<ConnectionResponse> CREATOR = new Creator<ConnectionResponse>() {
        @Override
        public ConnectionResponse createFromParcel(Parcel in) {
            return new ConnectionResponse(in);
        }

        @Override
        public ConnectionResponse[] newArray(int size) {
            return new ConnectionResponse[size];
        }
    };

    public ConnectionResponse() {
        super();
    }

    /**
     * Every field is a Long, String, Boolean or Double, all immutable, so this reference copy
     * yields an independent object.
     */
    public ConnectionResponse(ConnectionResponse source) {
        super(source);
        this.connectionId = source.connectionId;
        this.connectionAccountId = source.connectionAccountId;
        this.connectionAccountType = source.connectionAccountType;
        this.username = source.username;
        this.display = source.display;
        this.profileImage = source.profileImage;
        this.locationDisplay = source.locationDisplay;
        this.aboutUs = source.aboutUs;
        this.personalAudienceId = source.personalAudienceId;
        this.personalAudienceName = source.personalAudienceName;
        this.verifiedUser = source.verifiedUser;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
        this.following = source.following;
    }

    protected ConnectionResponse(Parcel in) {
        // Reads must mirror writeToParcel position by position. Six Strings run in a row from
        // connectionAccountType to aboutUs, and two Doubles sit side by side, so a misordered read
        // would swap values without any error.
        super(in);
        this.connectionId = (Long) in.readValue(Long.class.getClassLoader());
        this.connectionAccountId = (Long) in.readValue(Long.class.getClassLoader());
        this.connectionAccountType = in.readString();
        this.username = in.readString();
        this.display = in.readString();
        this.profileImage = in.readString();
        this.locationDisplay = in.readString();
        this.aboutUs = in.readString();
        this.personalAudienceId = (Long) in.readValue(Long.class.getClassLoader());
        this.personalAudienceName = in.readString();
        this.verifiedUser = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readValue preserves null for Double and Boolean, where readDouble or readInt would force
        // a value.
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.following = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent is written first because the Parcel constructor calls super(in) before
        // reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(connectionId);
        dest.writeValue(connectionAccountId);
        dest.writeString(connectionAccountType);
        dest.writeString(username);
        dest.writeString(display);
        dest.writeString(profileImage);
        dest.writeString(locationDisplay);
        dest.writeString(aboutUs);
        dest.writeValue(personalAudienceId);
        dest.writeString(personalAudienceName);
        // writeValue tags each value with its type, so the Boolean and Double fields come back as
        // the same boxed types that the casts expect.
        dest.writeValue(verifiedUser);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(following);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // getClass equality means a subclass instance never equals a plain ConnectionResponse.
        if (!super.equals(o)) return false;

        ConnectionResponse that = (ConnectionResponse) o;

        if (connectionId != null ? !connectionId.equals(that.connectionId) : that.connectionId != null)
            return false;
        if (connectionAccountId != null ? !connectionAccountId.equals(that.connectionAccountId) : that.connectionAccountId != null)
            return false;
        // String.equals is case-sensitive, so account types that differ only in letter case make
        // two connections unequal.
        if (connectionAccountType != null ? !connectionAccountType.equals(that.connectionAccountType) : that.connectionAccountType != null)
            return false;
        if (username != null ? !username.equals(that.username) : that.username != null)
            return false;
        if (display != null ? !display.equals(that.display) : that.display != null)
            return false;
        if (profileImage != null ? !profileImage.equals(that.profileImage) : that.profileImage != null)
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
        // Double.equals compares bit patterns, so NaN equals NaN, but 0.0 does not equal -0.0.
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        return following != null ? following.equals(that.following) : that.following == null;
    }

    @Override
    public int hashCode() {
        // Example: with parent hash h and only connectionId = 7 set, the first step gives 31*h+7,
        // which is then multiplied by 31 once for each of the thirteen null fields after it.
        int result = super.hashCode();
        result = 31 * result + (connectionId != null ? connectionId.hashCode() : 0);
        result = 31 * result + (connectionAccountId != null ? connectionAccountId.hashCode() : 0);
        result = 31 * result + (connectionAccountType != null ? connectionAccountType.hashCode() : 0);
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (profileImage != null ? profileImage.hashCode() : 0);
        result = 31 * result + (locationDisplay != null ? locationDisplay.hashCode() : 0);
        result = 31 * result + (aboutUs != null ? aboutUs.hashCode() : 0);
        result = 31 * result + (personalAudienceId != null ? personalAudienceId.hashCode() : 0);
        result = 31 * result + (personalAudienceName != null ? personalAudienceName.hashCode() : 0);
        result = 31 * result + (verifiedUser != null ? verifiedUser.hashCode() : 0);
        // Double.hashCode folds the value's bits, which matches Double.equals, so 0.0 and -0.0
        // hash differently.
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (following != null ? following.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an empty string shows as '' and stays
        // distinct from null.
        return "ConnectionResponse{"
                + "connectionId=" + connectionId
                + ", connectionAccountId=" + connectionAccountId
                + ", connectionAccountType='" + connectionAccountType + '\''
                + ", username='" + username + '\''
                + ", display='" + display + '\''
                + ", profileImage='" + profileImage + '\''
                + ", locationDisplay='" + locationDisplay + '\''
                + ", aboutUs='" + aboutUs + '\''
                + ", personalAudienceId=" + personalAudienceId
                + ", personalAudienceName='" + personalAudienceName + '\''
                + ", verifiedUser=" + verifiedUser
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", following=" + following
                + "} " + super.toString();
    }

    public Long getConnectionId() {
        return internalGetId(connectionId);
    }

    public void setConnectionId(Long connectionId) {
        this.connectionId = connectionId;
    }

    public Long getConnectionAccountId() {
        return internalGetId(connectionAccountId);
    }

    public void setConnectionAccountId(Long connectionAccountId) {
        this.connectionAccountId = connectionAccountId;
    }

    /**
     * Returns the account-type text via internalGetString; getConnectionAccountType, at the end of
     * the class, returns the enum form instead.
     */
    public String getConnectionAccountTypeString() {
        return internalGetString(connectionAccountType);
    }

    /**
     * Takes the text form; getConnectionAccountType converts it again on every call, so nothing
     * cached can go stale.
     */
    public void setConnectionAccountType(String connectionAccountType) {
        this.connectionAccountType = connectionAccountType;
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

    /**
     * Read through internalGetBoolean, as isFollowing is, rather than returning the raw field.
     */
    public Boolean getVerifiedUser() {
        return internalGetBoolean(verifiedUser);
    }

    public void setVerifiedUser(Boolean verifiedUser) {
        this.verifiedUser = verifiedUser;
    }

    /**
     * Coordinates come back through internalGetDouble, not as the raw possibly-null fields.
     */
    public Double getLatitude() {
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

    public Boolean isFollowing() {
        return internalGetBoolean(following);
    }

    public void setFollowing(Boolean following) {
        this.following = following;
    }

    public AccountType getConnectionAccountType() {
        // The stored string goes through internalGetString and then AccountType.valueOfOrNull, and
        // the result is passed to internalGetEnum with AccountType.NULL as the second argument.
        // This runs on every call, so setConnectionAccountType takes effect at once.
        return internalGetEnum(AccountType.valueOfOrNull(internalGetString(connectionAccountType)), AccountType.NULL);
    }
}
