/*
 * Wraps a profile's referral view: an ancestors block, a children block and a total invite count,
 * on top of the short profile fields. Both blocks are nested Parcelables, so parceling this object
 * also parcels both blocks through their own writeToParcel and class loader, while the invite
 * count travels as a nullable value. equals and hashCode build on the parent's results and compare
 * the nested blocks through their own equals and hashCode. Getters return through inherited
 * helpers instead of the raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.comparators.DistanceComparator;

public class AccountReferralResponse extends ProfileShortResponse implements Parcelable {
    private static final long serialVersionUID = -1934879311787556563L;

    protected AccountReferralDataResponse ancestors;
    protected AccountReferralDataResponse children;
    protected Integer totalInviteCount;

    public AccountReferralResponse() {
        super();
    }

    public AccountReferralResponse(AccountReferralResponse other) {
        // Shallow copy: ancestors and children are the same objects as in other, so a change made
        // inside either block is seen by both instances.
        super(other);
        ancestors = other.ancestors;
        children = other.children;
        totalInviteCount = other.totalInviteCount;
    }

    /**
     * Reads must follow writeToParcel's order: parent data, ancestors, children, then the invite
     * count; reordering either side shifts every later value.
     */
    protected AccountReferralResponse(Parcel in) {
        super(in);
        ancestors = (AccountReferralDataResponse) in.readParcelable(AccountReferralDataResponse.class.getClassLoader());
        children = (AccountReferralDataResponse) in.readParcelable(AccountReferralDataResponse.class.getClassLoader());
        totalInviteCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        super.writeToParcel(dest, flag);
        // The caller's flag is handed on to each nested block's own writeToParcel.
        dest.writeParcelable(ancestors, flag);
        dest.writeParcelable(children, flag);
        dest.writeValue(totalInviteCount);
    }

    public static final Creator<AccountReferralResponse> CREATOR = new Creator<AccountReferralResponse>() {
        @Override
        public AccountReferralResponse createFromParcel(Parcel in) {
            return new AccountReferralResponse(in);
        }

        @Override
        public AccountReferralResponse[] newArray(int size) {
            return new AccountReferralResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // getClass rather than instanceof, so a subclass instance never counts as equal to this
        // class.
        if (o == null || getClass() != o.getClass())
            return false;

        if (!super.equals(o))
            return false;

        AccountReferralResponse that = (AccountReferralResponse) o;
        if (ancestors != null ? !ancestors.equals(that.ancestors)
                : that.ancestors != null)
            return false;

        if (children != null ? !children.equals(that.children)
                : that.children != null)
            return false;

        return (totalInviteCount != null ? totalInviteCount.equals(that.totalInviteCount)
                : that.totalInviteCount == null);
    }

    @Override
    public String toString() {
        // Labels come from two decode helpers with empty input; the fields are appended and the
        // parent's toString ends the text.
        return ParamBuilder.xorDecode("")
                + ancestors
                + DistanceComparator.unscrambleString("")
                + children
                + ParamBuilder.xorDecode("")
                + totalInviteCount
                + DistanceComparator.unscrambleString("")
                + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Same 31-multiplier fold as equals' fields, with null blocks adding 0 and the nested
        // blocks' own hashCode used otherwise.
        result = 31 * result + (ancestors != null ? ancestors.hashCode()
                : 0);
        result = 31 * result + (children != null ? children.hashCode()
                : 0);
        result = 31 * result + (totalInviteCount != null ? totalInviteCount.hashCode() : 0);
        return result;
    }

    public AccountReferralDataResponse getAncestors() {
        // Goes through the inherited internalGetCustomObj with a class token instead of returning
        // the field, so what the setter stored and what the getter returns can differ.
        return internalGetCustomObj(ancestors, AccountReferralDataResponse.class);
    }

    public void setAncestors(AccountReferralDataResponse ancestors) {
        this.ancestors = ancestors;
    }

    public AccountReferralDataResponse getChildren() {
        return internalGetCustomObj(children, AccountReferralDataResponse.class);
    }

    public void setChildren(AccountReferralDataResponse children) {
        this.children = children;
    }

    public Integer getTotalInviteCount() {
        // Uses the same inherited count helper as the element type's ancestor and children counts.
        return internalGetCount(totalInviteCount);
    }

    public void setTotalInviteCount(Integer totalInviteCount) {
        this.totalInviteCount = totalInviteCount;
    }

}
