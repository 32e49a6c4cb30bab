/*
 * Carries three nullable counts, friends, followers and following, on top of AltazoResponse. Each
 * count is copied, parceled, compared, hashed and printed in the same friend, follower, following
 * order. The getters read the counts through internalGetCount.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ConnectionInfoResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -7343872388393480280L;

    protected Long friendCount;
    protected Long followerCount;
    protected Long followingCount;

    public static final Creator<ConnectionInfoResponse> CREATOR = new Creator<ConnectionInfoResponse>() {
        @Override
        public ConnectionInfoResponse createFromParcel(Parcel in) {
            return new ConnectionInfoResponse(in);
        }

        @Override
        public ConnectionInfoResponse[] newArray(int size) {
            return new ConnectionInfoResponse[size];
        }
    };

    public ConnectionInfoResponse() {
        super();
    }

    public ConnectionInfoResponse(ConnectionInfoResponse source) {
        super(source);
        // Long is immutable, so copying references leaves the two objects independent.
        this.friendCount = source.friendCount;
        this.followerCount = source.followerCount;
        this.followingCount = source.followingCount;
    }

    protected ConnectionInfoResponse(Parcel in) {
        super(in);
        // Reads the counts in exactly the order writeToParcel writes them. All three are Long, so
        // swapping two reads would silently exchange their values instead of failing.
        this.friendCount = (Long) in.readValue(Long.class.getClassLoader());
        this.followerCount = (Long) in.readValue(Long.class.getClassLoader());
        this.followingCount = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue keeps a null count distinct from zero, which writeLong could not do.
        dest.writeValue(friendCount);
        dest.writeValue(followerCount);
        dest.writeValue(followingCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A mismatch in the parent state ends the comparison before any count is checked.
        if (!super.equals(o)) return false;

        ConnectionInfoResponse that = (ConnectionInfoResponse) o;

        if (friendCount != null ? !friendCount.equals(that.friendCount) : that.friendCount != null)
            return false;
        if (followerCount != null ? !followerCount.equals(that.followerCount) : that.followerCount != null)
            return false;
        return followingCount != null ? followingCount.equals(that.followingCount) : that.followingCount == null;
    }

    @Override
    public int hashCode() {
        // Example: with parent hash h and counts 2, 0 and null, the result is 31*(31*(31*h+2)+0)+0
        // = 29791*h+1922.
        int result = super.hashCode();
        result = 31 * result + (friendCount != null ? friendCount.hashCode() : 0);
        result = 31 * result + (followerCount != null ? followerCount.hashCode() : 0);
        result = 31 * result + (followingCount != null ? followingCount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConnectionInfoResponse{"
                + "friendCount=" + friendCount
                + ", followerCount=" + followerCount
                + ", followingCount=" + followingCount
                + "} " + super.toString();
    }

    public Long getFriendCount() {
        // Returns internalGetCount's result rather than the raw field, which may be null.
        return internalGetCount(friendCount);
    }

    public void setFriendCount(Long friendCount) {
        this.friendCount = friendCount;
    }

    public Long getFollowerCount() {
        return internalGetCount(followerCount);
    }

    public void setFollowerCount(Long followerCount) {
        this.followerCount = followerCount;
    }

    public Long getFollowingCount() {
        return internalGetCount(followingCount);
    }

    public void setFollowingCount(Long followingCount) {
        this.followingCount = followingCount;
    }
}
