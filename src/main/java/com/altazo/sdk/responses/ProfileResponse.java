/*
 * Holds one profile record's state as nullable boxed flags, counts, ids, a string, a list and
 * nested response objects, and moves it between components through Android's Parcel and through
 * Java serialization. The Parcel constructor and writeToParcel handle the superclass data first,
 * then these fields in one fixed order. equals, hashCode and toString walk the same fields in the
 * same order. Every getter and setter is synchronized on the instance. Each getter replaces a null
 * field with a default (false, -1, 0, an empty string, an empty list or a new nested object) and
 * stores it, so merely reading a value can change the object's equality, hash and parcelled form.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.api.ApiManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends AltazoResponse, whose state is written and read first in the parcel, compared first in
 * equals and used as the seed of hashCode.
 */
public class ProfileResponse extends AltazoResponse implements Serializable, Parcelable {
    /**
     * Fixed stream id for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5192965415755083878L;
    /**
     * When a Gson instance is configured through setVersion below 3.15, this field is skipped both
     * when reading and when writing JSON. The other Since-tagged fields follow the same rule at
     * their own versions, and untagged fields are not filtered by version.
     */
    @Since(3.15)
    protected Boolean active;
    /**
     * Nested objects such as this one stay null until they are set, unparcelled or read through
     * their getter, which creates an empty instance.
     */
    protected AppInfoResponse appInfo;
    @Since(3.16)
    protected String audienceIds;
    @Since(3.16)
    protected List<AudienceShortResponse> audiences;
    /**
     * Tagged 4.0, the highest version in this class, so it is the first field left out when Gson
     * is set to a lower version.
     */
    @Since(4.0)
    protected AuthorizationResponse authorization;
    protected Boolean canViewAppInfo;
    protected Boolean canViewFriendInfo;
    protected Boolean canViewProfileInfo;
    /**
     * Null means absent; getFlagCount reports absence as -1, so a real count of zero stays
     * distinguishable from no value.
     */
    protected Long flagCount;
    @Since(3.16)
    protected Long followerRequestedDate;
    @Since(3.16)
    protected Long followingRequestedDate;
    protected ConnectionInfoResponse friendInfo;
    protected Boolean isBlocked;
    @Since(3.15)
    protected Boolean isContact;
    protected Boolean isFlagged;
    @Since(3.15)
    protected Boolean isFollower;
    @Since(3.16)
    protected Boolean isFollowerPending;
    protected Boolean isFollowing;
    @Since(3.16)
    protected Boolean isFollowingPending;
    protected Boolean isFriend;
    protected Boolean isFriendRequestPending;
    protected Boolean isFriendRequested;
    protected Boolean isProfileOwner;
    protected Boolean isTrusted;
    @Since(3.15)
    protected Long loginAccountId;
    protected Boolean metFlagThreshold;
    protected ProfileInfoResponse profileInfo;
    @Since(3.15)
    protected Boolean validated;
    @Since(3.16)
    protected AlbumResponse mediaLibrary;

    /**
     * Leaves every field null; the getters supply defaults on first read.
     */
    public ProfileResponse() {}

    /**
     * Copies references only, so the audiences list and the nested response objects are shared
     * with the source; adding to getAudiences() on either instance changes both. Boxed Boolean and
     * Long values cannot be modified, so sharing them has no such effect.
     */
    public ProfileResponse(ProfileResponse that) {
        super(that);
        this.active = that.active;
        this.appInfo = that.appInfo;
        this.audienceIds = that.audienceIds;
        this.audiences = that.audiences;
        this.authorization = that.authorization;
        this.canViewAppInfo = that.canViewAppInfo;
        this.canViewFriendInfo = that.canViewFriendInfo;
        this.canViewProfileInfo = that.canViewProfileInfo;
        this.flagCount = that.flagCount;
        this.followerRequestedDate = that.followerRequestedDate;
        this.followingRequestedDate = that.followingRequestedDate;
        this.friendInfo = that.friendInfo;
        this.isBlocked = that.isBlocked;
        this.isContact = that.isContact;
        this.isFlagged = that.isFlagged;
        this.isFollower = that.isFollower;
        this.isFollowerPending = that.isFollowerPending;
        this.isFollowing = that.isFollowing;
        this.isFollowingPending = that.isFollowingPending;
        this.isFriend = that.isFriend;
        this.isFriendRequestPending = that.isFriendRequestPending;
        this.isFriendRequested = that.isFriendRequested;
        this.isProfileOwner = that.isProfileOwner;
        this.isTrusted = that.isTrusted;
        this.loginAccountId = that.loginAccountId;
        this.metFlagThreshold = that.metFlagThreshold;
        this.profileInfo = that.profileInfo;
        this.validated = that.validated;
        // A new field needs a line here too, or copies made through this constructor will leave it
        // null.
        this.mediaLibrary = that.mediaLibrary;
    }

    // Parcelling part
    @SuppressWarnings("unchecked")
    protected ProfileResponse(Parcel in) {
        // Superclass data comes first because writeToParcel calls super.writeToParcel before
        // writing its own fields. Every read below must match the write order exactly, or later
        // values land in the wrong fields or fail their casts.
        super(in);

        // readValue returns null where writeValue wrote null, so absent flags stay null after
        // unparcelling rather than becoming false.
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readParcelable returns null for a null written by writeParcelable; the class loader is
        // passed so that the nested class named in the parcel can be loaded.
        this.appInfo = in.readParcelable(AppInfoResponse.class.getClassLoader());
        this.audienceIds = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, and otherwise
        // builds a new ArrayList, so the rebuilt list is never the sender's instance.
        this.audiences = in.createTypedArrayList(AudienceShortResponse.CREATOR);
        this.authorization = in.readParcelable(AuthorizationResponse.class.getClassLoader());
        this.canViewAppInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canViewFriendInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canViewProfileInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.flagCount = (Long) in.readValue(Long.class.getClassLoader());
        this.followerRequestedDate = (Long) in.readValue(Long.class.getClassLoader());
        this.followingRequestedDate = (Long) in.readValue(Long.class.getClassLoader());
        this.friendInfo = in.readParcelable(ConnectionInfoResponse.class.getClassLoader());
        this.isBlocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isContact = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFlagged = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFollower = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFollowerPending = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFollowing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFollowingPending = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFriend = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFriendRequestPending = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isFriendRequested = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isProfileOwner = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isTrusted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.loginAccountId = (Long) in.readValue(Long.class.getClassLoader());
        this.metFlagThreshold = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.profileInfo = in.readParcelable(ProfileInfoResponse.class.getClassLoader());
        this.validated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mediaLibrary = in.readParcelable(AlbumResponse.class.getClassLoader());
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format that the Parcel constructor reads back. Adding a
        // field means placing it at the same position in both methods, and adding it to equals,
        // hashCode and toString as well.
        super.writeToParcel(dest, flags);
        // writeValue writes a type tag before each boxed value, which is what lets null be written
        // and read back as null.
        dest.writeValue(this.active);
        // writeParcelable writes the nested object's class name before its data, or a null marker
        // when the field is null.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeString(this.audienceIds);
        // writeTypedList writes each element's own data without class names, which is why the
        // reader has to pass AudienceShortResponse.CREATOR explicitly.
        dest.writeTypedList(this.audiences);
        dest.writeParcelable(this.authorization, flags);
        dest.writeValue(this.canViewAppInfo);
        dest.writeValue(this.canViewFriendInfo);
        dest.writeValue(this.canViewProfileInfo);
        dest.writeValue(this.flagCount);
        dest.writeValue(this.followerRequestedDate);
        dest.writeValue(this.followingRequestedDate);
        dest.writeParcelable(this.friendInfo, flags);
        dest.writeValue(this.isBlocked);
        dest.writeValue(this.isContact);
        dest.writeValue(this.isFlagged);
        dest.writeValue(this.isFollower);
        dest.writeValue(this.isFollowerPending);
        dest.writeValue(this.isFollowing);
        dest.writeValue(this.isFollowingPending);
        dest.writeValue(this.isFriend);
        dest.writeValue(this.isFriendRequestPending);
        dest.writeValue(this.isFriendRequested);
        dest.writeValue(this.isProfileOwner);
        dest.writeValue(this.isTrusted);
        dest.writeValue(this.loginAccountId);
        dest.writeValue(this.metFlagThreshold);
        dest.writeParcelable(this.profileInfo, flags);
        dest.writeValue(this.validated);
        dest.writeParcelable(this.mediaLibrary, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a plain ProfileResponse and the comparison stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass fields are compared before any field declared here.
        if (!super.equals(o)) return false;

        ProfileResponse that = (ProfileResponse) o;

        // Each field test counts two nulls as equal and null versus non-null as unequal. Because
        // getters store defaults, an object on which isActive() has been called (active is now
        // false) no longer equals an otherwise identical untouched copy (active is still null).
        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (appInfo != null ? !appInfo.equals(that.appInfo) : that.appInfo != null)
            return false;
        if (audienceIds != null ? !audienceIds.equals(that.audienceIds) : that.audienceIds != null)
            return false;
        if (audiences != null ? !audiences.equals(that.audiences) : that.audiences != null)
            return false;
        if (authorization != null ? !authorization.equals(that.authorization) : that.authorization != null)
            return false;
        if (canViewAppInfo != null ? !canViewAppInfo.equals(that.canViewAppInfo) : that.canViewAppInfo != null)
            return false;
        if (canViewFriendInfo != null ? !canViewFriendInfo.equals(that.canViewFriendInfo) : that.canViewFriendInfo != null)
            return false;
        if (canViewProfileInfo != null ? !canViewProfileInfo.equals(that.canViewProfileInfo) : that.canViewProfileInfo != null)
            return false;
        if (flagCount != null ? !flagCount.equals(that.flagCount) : that.flagCount != null)
            return false;
        if (followerRequestedDate != null ? !followerRequestedDate.equals(that.followerRequestedDate) : that.followerRequestedDate != null)
            return false;
        if (followingRequestedDate != null ? !followingRequestedDate.equals(that.followingRequestedDate) : that.followingRequestedDate != null)
            return false;
        if (friendInfo != null ? !friendInfo.equals(that.friendInfo) : that.friendInfo != null)
            return false;
        if (isBlocked != null ? !isBlocked.equals(that.isBlocked) : that.isBlocked != null)
            return false;
        if (isContact != null ? !isContact.equals(that.isContact) : that.isContact != null)
            return false;
        if (isFlagged != null ? !isFlagged.equals(that.isFlagged) : that.isFlagged != null)
            return false;
        if (isFollower != null ? !isFollower.equals(that.isFollower) : that.isFollower != null)
            return false;
        if (isFollowerPending != null ? !isFollowerPending.equals(that.isFollowerPending) : that.isFollowerPending != null)
            return false;
        if (isFollowing != null ? !isFollowing.equals(that.isFollowing) : that.isFollowing != null)
            return false;
        if (isFollowingPending != null ? !isFollowingPending.equals(that.isFollowingPending) : that.isFollowingPending != null)
            return false;
        if (isFriend != null ? !isFriend.equals(that.isFriend) : that.isFriend != null)
            return false;
        if (isFriendRequestPending != null ? !isFriendRequestPending.equals(that.isFriendRequestPending) : that.isFriendRequestPending != null)
            return false;
        if (isFriendRequested != null ? !isFriendRequested.equals(that.isFriendRequested) : that.isFriendRequested != null)
            return false;
        if (isProfileOwner != null ? !isProfileOwner.equals(that.isProfileOwner) : that.isProfileOwner != null)
            return false;
        if (isTrusted != null ? !isTrusted.equals(that.isTrusted) : that.isTrusted != null)
            return false;
        if (loginAccountId != null ? !loginAccountId.equals(that.loginAccountId) : that.loginAccountId != null)
            return false;
        if (metFlagThreshold != null ? !metFlagThreshold.equals(that.metFlagThreshold) : that.metFlagThreshold != null)
            return false;
        if (profileInfo != null ? !profileInfo.equals(that.profileInfo) : that.profileInfo != null)
            return false;
        if (validated != null ? !validated.equals(that.validated) : that.validated != null)
            return false;
        // mediaLibrary is the last field, so its comparison gives the result directly.
        return mediaLibrary != null ? mediaLibrary.equals(that.mediaLibrary) : that.mediaLibrary == null;

    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and Parcelable requires it to be a
     * public static final field. It always builds a plain ProfileResponse.
     */
    public static final Creator<ProfileResponse> CREATOR = new Creator<ProfileResponse>() {
        @SuppressWarnings("unchecked")
        public ProfileResponse createFromParcel(Parcel in) {
            return new ProfileResponse(in);
        }

        // Returns an array of nulls of the requested length for the framework to fill.
        public ProfileResponse[] newArray(int size) {
            return new ProfileResponse[size];
        }
    };

    // end Parcel part


    @Override
    public String toString() {
        // Joins all 29 fields in declaration order, followed by super.toString(). Text from
        // PFMessageOutputStream.decode and ApiManager.decode calls is placed between the fields,
        // the two alternating, and a single quote character is appended right after audienceIds.
        // Fields are read directly, so nulls print as null, nested objects use their own toString,
        // and no getter runs or stores a default.
        return PFMessageOutputStream.decode("") +
                active + ApiManager.decode("") + appInfo +
                PFMessageOutputStream.decode("") + audienceIds + '\'' +
                ApiManager.decode("") + audiences +
                PFMessageOutputStream.decode("") + authorization +
                ApiManager.decode("") + canViewAppInfo +
                PFMessageOutputStream.decode("") + canViewFriendInfo +
                ApiManager.decode("") + canViewProfileInfo +
                PFMessageOutputStream.decode("") + flagCount +
                ApiManager.decode("") + followerRequestedDate +
                PFMessageOutputStream.decode("") + followingRequestedDate +
                ApiManager.decode("") + friendInfo +
                PFMessageOutputStream.decode("") + isBlocked +
                ApiManager.decode("") + isContact +
                PFMessageOutputStream.decode("") + isFlagged +
                ApiManager.decode("") + isFollower +
                PFMessageOutputStream.decode("") + isFollowerPending +
                ApiManager.decode("") + isFollowing +
                PFMessageOutputStream.decode("") + isFollowingPending +
                ApiManager.decode("") + isFriend +
                PFMessageOutputStream.decode("") + isFriendRequestPending +
                ApiManager.decode("") + isFriendRequested +
                PFMessageOutputStream.decode("") + isProfileOwner +
                ApiManager.decode("") + isTrusted +
                PFMessageOutputStream.decode("") + loginAccountId +
                ApiManager.decode("") + metFlagThreshold +
                PFMessageOutputStream.decode("") + profileInfo +
                ApiManager.decode("") + validated +
                PFMessageOutputStream.decode("") + mediaLibrary +
                ApiManager.decode("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in the same fields that equals compares, in
        // the same order, so equal objects hash equally; a null field adds 0.
        int result = super.hashCode();
        // Example: if super.hashCode() is 0 and only active is Boolean.TRUE, result here is
        // 31*0+1231 = 1231. Each of the 28 later lines then multiplies by 31 and adds that field's
        // hash, wrapping on int overflow.
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (appInfo != null ? appInfo.hashCode() : 0);
        result = 31 * result + (audienceIds != null ? audienceIds.hashCode() : 0);
        result = 31 * result + (audiences != null ? audiences.hashCode() : 0);
        result = 31 * result + (authorization != null ? authorization.hashCode() : 0);
        result = 31 * result + (canViewAppInfo != null ? canViewAppInfo.hashCode() : 0);
        result = 31 * result + (canViewFriendInfo != null ? canViewFriendInfo.hashCode() : 0);
        result = 31 * result + (canViewProfileInfo != null ? canViewProfileInfo.hashCode() : 0);
        result = 31 * result + (flagCount != null ? flagCount.hashCode() : 0);
        result = 31 * result + (followerRequestedDate != null ? followerRequestedDate.hashCode() : 0);
        result = 31 * result + (followingRequestedDate != null ? followingRequestedDate.hashCode() : 0);
        result = 31 * result + (friendInfo != null ? friendInfo.hashCode() : 0);
        result = 31 * result + (isBlocked != null ? isBlocked.hashCode() : 0);
        result = 31 * result + (isContact != null ? isContact.hashCode() : 0);
        result = 31 * result + (isFlagged != null ? isFlagged.hashCode() : 0);
        result = 31 * result + (isFollower != null ? isFollower.hashCode() : 0);
        result = 31 * result + (isFollowerPending != null ? isFollowerPending.hashCode() : 0);
        result = 31 * result + (isFollowing != null ? isFollowing.hashCode() : 0);
        result = 31 * result + (isFollowingPending != null ? isFollowingPending.hashCode() : 0);
        result = 31 * result + (isFriend != null ? isFriend.hashCode() : 0);
        result = 31 * result + (isFriendRequestPending != null ? isFriendRequestPending.hashCode() : 0);
        result = 31 * result + (isFriendRequested != null ? isFriendRequested.hashCode() : 0);
        result = 31 * result + (isProfileOwner != null ? isProfileOwner.hashCode() : 0);
        result = 31 * result + (isTrusted != null ? isTrusted.hashCode() : 0);
        result = 31 * result + (loginAccountId != null ? loginAccountId.hashCode() : 0);
        result = 31 * result + (metFlagThreshold != null ? metFlagThreshold.hashCode() : 0);
        result = 31 * result + (profileInfo != null ? profileInfo.hashCode() : 0);
        result = 31 * result + (validated != null ? validated.hashCode() : 0);
        result = 31 * result + (mediaLibrary != null ? mediaLibrary.hashCode() : 0);
        return result;
    }

    /**
     * Lazily creates and stores an empty AppInfoResponse, so callers never get null and may modify
     * the returned object in place. The lock means concurrent first calls receive the same
     * instance. After setAppInfo(null), the next read creates a new empty one.
     */
    public synchronized AppInfoResponse getAppInfo() {
        if ( appInfo == null ) {
            appInfo = new AppInfoResponse();
        }
        return appInfo;
    }

    public synchronized void setAppInfo(AppInfoResponse appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Null is replaced by an empty string, which is stored, so from then on equals and the parcel
     * see an empty string rather than null.
     */
    public synchronized String getAudienceIds() {
        if (audienceIds == null) {
            audienceIds = "";
        }
        return audienceIds;
    }

    public synchronized void setAudienceIds(String audienceIds) {
        this.audienceIds = audienceIds;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object's
     * state, parcel output and hash. When no list is set, a new empty ArrayList is stored on the
     * first call.
     */
    public synchronized List<AudienceShortResponse> getAudiences() {
        if (audiences == null) {
            audiences = new ArrayList<>();
        }
        return audiences;
    }

    public synchronized void setAudiences(List<AudienceShortResponse> audiences) {
        this.audiences = audiences;
    }

    public synchronized AuthorizationResponse getAuthorization() {
        if ( authorization == null ) {
            authorization = new AuthorizationResponse();
        }
        return authorization;
    }

    public synchronized void setAuthorization(AuthorizationResponse authorization) {
        this.authorization = authorization;
    }

    /**
     * Reports -1 for a missing count and stores it. Example: on a fresh object this returns -1,
     * and a later writeToParcel writes -1 instead of null.
     */
    public synchronized Long getFlagCount() {
        if ( flagCount == null ) {
            flagCount = (long) -1;
        }
        return flagCount;
    }

    public synchronized void setFlagCount(Long flagCount) {
        this.flagCount = flagCount;
    }

    /**
     * A missing date reads as 0 and that 0 is stored in the field; getFollowingRequestedDate below
     * applies the same rule to its own field.
     */
    public synchronized Long getFollowerRequestedDate() {
        if ( followerRequestedDate == null ) {
            followerRequestedDate = (long) 0;
        }
        return followerRequestedDate;
    }

    public synchronized void setFollowerRequestedDate(Long followerRequestedDate) {
        this.followerRequestedDate = followerRequestedDate;
    }

    public synchronized Long getFollowingRequestedDate() {
        if ( followingRequestedDate == null ) {
            followingRequestedDate = (long) 0;
        }
        return followingRequestedDate;
    }

    public synchronized void setFollowingRequestedDate(Long followingRequestedDate) {
        this.followingRequestedDate = followingRequestedDate;
    }

    /**
     * Follows the same lazy default as getAppInfo, creating and storing an empty
     * ConnectionInfoResponse.
     */
    public synchronized ConnectionInfoResponse getFriendInfo() {
        if ( friendInfo == null ) {
            friendInfo = new ConnectionInfoResponse();
        }
        return friendInfo;
    }

    public synchronized void setFriendInfo(ConnectionInfoResponse friendInfo) {
        this.friendInfo = friendInfo;
    }

    /**
     * A missing id reads as -1, as in getFlagCount, and that value is stored.
     */
    public synchronized Long getLoginAccountId() {
        if ( loginAccountId == null ) {
            loginAccountId = (long) -1;
        }
        return loginAccountId;
    }

    public synchronized void setLoginAccountId(Long loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    /**
     * Creates and stores an empty AlbumResponse on first read, so the returned album can be
     * modified in place.
     */
    public synchronized AlbumResponse getMediaLibrary() {
        if ( mediaLibrary == null ) {
            mediaLibrary = new AlbumResponse();
        }
        return mediaLibrary;
    }

    public synchronized void setMediaLibrary(AlbumResponse mediaLibrary) {
        this.mediaLibrary = mediaLibrary;
    }

    /**
     * Creates and stores an empty ProfileInfoResponse on first read, following the same pattern as
     * the other nested getters.
     */
    public synchronized ProfileInfoResponse getProfileInfo() {
        if ( profileInfo == null ) {
            profileInfo = new ProfileInfoResponse();
        }
        return profileInfo;
    }

    public synchronized void setProfileInfo(ProfileInfoResponse profileInfo) {
        this.profileInfo = profileInfo;
    }

    /**
     * Returns Boolean.FALSE for a null field and stores it, so the result can be unboxed without a
     * NullPointerException. Every is-getter below follows the same rule for its own field.
     */
    public synchronized Boolean isActive() {
        if ( active == null ) {
            active = Boolean.FALSE;
        }
        return active;
    }

    /**
     * The method and the field share the name isBlocked; the method returns the field after
     * defaulting it.
     */
    public synchronized Boolean isBlocked() {
        if ( isBlocked == null ) {
            isBlocked = Boolean.FALSE;
        }
        return isBlocked;
    }

    public synchronized Boolean isCanViewAppInfo() {
        if ( canViewAppInfo == null ) {
            canViewAppInfo = Boolean.FALSE;
        }
        return canViewAppInfo;
    }

    public synchronized Boolean isCanViewFriendInfo() {
        if ( canViewFriendInfo == null ) {
            canViewFriendInfo = Boolean.FALSE;
        }
        return canViewFriendInfo;
    }

    public synchronized Boolean isCanViewProfileInfo() {
        if ( canViewProfileInfo == null ) {
            canViewProfileInfo = Boolean.FALSE;
        }
        return canViewProfileInfo;
    }

    public synchronized Boolean isContact() {
        if ( isContact == null ) {
            isContact = Boolean.FALSE;
        }
        return isContact;
    }

    public synchronized Boolean isFlagged() {
        if ( isFlagged == null ) {
            isFlagged = Boolean.FALSE;
        }
        return isFlagged;
    }

    public synchronized Boolean isFollower() {
        if ( isFollower == null ) {
            isFollower = Boolean.FALSE;
        }
        return isFollower;
    }

    public synchronized Boolean isFollowerPending() {
        if ( isFollowerPending == null ) {
            isFollowerPending = Boolean.FALSE;
        }
        return isFollowerPending;
    }

    public synchronized Boolean isFollowing() {
        if ( isFollowing == null ) {
            isFollowing = Boolean.FALSE;
        }
        return isFollowing;
    }

    public synchronized Boolean isFollowingPending() {
        if ( isFollowingPending == null ) {
            isFollowingPending = Boolean.FALSE;
        }
        return isFollowingPending;
    }

    public synchronized Boolean isFriend() {
        if ( isFriend == null ) {
            isFriend = Boolean.FALSE;
        }
        return isFriend;
    }

    public synchronized Boolean isFriendRequestPending() {
        if ( isFriendRequestPending == null ) {
            isFriendRequestPending = Boolean.FALSE;
        }
        return isFriendRequestPending;
    }

    public synchronized Boolean isFriendRequested() {
        if ( isFriendRequested == null ) {
            isFriendRequested = Boolean.FALSE;
        }
        return isFriendRequested;
    }

    public synchronized Boolean isMetFlagThreshold() {
        if ( metFlagThreshold == null ) {
            metFlagThreshold = Boolean.FALSE;
        }
        return metFlagThreshold;
    }

    public synchronized Boolean isProfileOwner() {
        if ( isProfileOwner == null ) {
            isProfileOwner = Boolean.FALSE;
        }
        return isProfileOwner;
    }

    public synchronized Boolean isTrusted() {
        if ( isTrusted == null ) {
            isTrusted = Boolean.FALSE;
        }
        return isTrusted;
    }

    public synchronized Boolean isValidated() {
        if ( validated == null ) {
            validated = Boolean.FALSE;
        }
        return validated;
    }

    /**
     * Setters accept null, which clears the value, and the matching getter stores its default
     * again on the next read. Example: setActive(null) followed by isActive() returns false and
     * leaves active holding false.
     */
    public synchronized void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Setters for is-prefixed fields drop the prefix from their names, so setBlocked writes the
     * isBlocked field.
     */
    public synchronized void setBlocked(Boolean blocked) {
        isBlocked = blocked;
    }

    public synchronized void setCanViewAppInfo(Boolean canViewAppInfo) {
        this.canViewAppInfo = canViewAppInfo;
    }

    public synchronized void setCanViewFriendInfo(Boolean canViewFriendInfo) {
        this.canViewFriendInfo = canViewFriendInfo;
    }

    public synchronized void setCanViewProfileInfo(Boolean canViewProfileInfo) {
        this.canViewProfileInfo = canViewProfileInfo;
    }

    public synchronized void setContact(Boolean contact) {
        isContact = contact;
    }

    public synchronized void setFlagged(Boolean flagged) {
        isFlagged = flagged;
    }

    public synchronized void setFollower(Boolean follower) {
        isFollower = follower;
    }

    public synchronized void setFollowerPending(Boolean followerPending) {
        isFollowerPending = followerPending;
    }

    public synchronized void setFollowing(Boolean following) {
        isFollowing = following;
    }

    public synchronized void setFollowingPending(Boolean followingPending) {
        isFollowingPending = followingPending;
    }

    public synchronized void setFriend(Boolean friend) {
        isFriend = friend;
    }

    public synchronized void setFriendRequestPending(Boolean friendRequestPending) {
        isFriendRequestPending = friendRequestPending;
    }

    public synchronized void setFriendRequested(Boolean friendRequested) {
        isFriendRequested = friendRequested;
    }

    public synchronized void setMetFlagThreshold(Boolean metFlagThreshold) {
        this.metFlagThreshold = metFlagThreshold;
    }

    public synchronized void setProfileOwner(Boolean profileOwner) {
        isProfileOwner = profileOwner;
    }

    public synchronized void setTrusted(Boolean trusted) {
        isTrusted = trusted;
    }

    /**
     * validated is tagged Since 3.15, so a Gson instance set to an older version neither reads nor
     * writes it as JSON, though it is still parcelled and compared.
     */
    public synchronized void setValidated(Boolean validated) {
        this.validated = validated;
    }
}
