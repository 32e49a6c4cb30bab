/*
 * Holds one relationship record between two Account objects, with its friend and trust flags and
 * the dates of a friend request and its response. Values come in through the setters or the copy
 * constructor and go out through the getters, equality, the string form and Android parcels.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, superclass
 * state first, because a parcel is read back by position.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.api.AltazoApiCall;

public class Connection extends AltazoBaseEntity {
	
	private static final long serialVersionUID = 7236484509205973700L;
	/**
	 * The two Account ends of the relationship, both included in equality, hashing and parcels.
	 */
	protected Account account;
	protected Account connection;
	/**
	 * The flags are Boolean wrappers, so each can also be unset; equals, hashCode and the parcel
	 * code all keep null distinct from false.
	 */
	protected Boolean friend;
	protected Boolean friendRequested;
	protected Boolean friendRequestPending;
	protected Boolean trusted;
	protected java.util.Date friendRequestDate;
	protected java.util.Date friendResponseDate;
	
	public Connection() {
		super();
	}

	/**
	 * Shallow copy: the new object shares the same Account and Date instances as source, so
	 * changing a Date through one object shows in the other.
	 */
	public Connection(Connection source) {
		super(source);
		this.account = source.account;
		this.connection = source.connection;
		this.friend = source.friend;
		this.friendRequested = source.friendRequested;
		this.friendRequestPending = source.friendRequestPending;
		this.trusted = source.trusted;
		this.friendRequestDate = source.friendRequestDate;
		this.friendResponseDate = source.friendResponseDate;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public Account getConnection() {
		return connection;
	}

	public void setConnection(Account connection) {
		this.connection = connection;
	}
	public Boolean getFriend() {
		return friend;
	}

	public void setFriend(Boolean friend) {
		this.friend = friend;
	}

	public Boolean getFriendRequested() {
		return friendRequested;
	}

	public void setFriendRequested(Boolean friendRequested) {
		this.friendRequested = friendRequested;
	}

	public Boolean getFriendRequestPending() {
		return friendRequestPending;
	}

	public void setFriendRequestPending(Boolean friendRequestPending) {
		this.friendRequestPending = friendRequestPending;
	}

	public Boolean getTrusted() {
		return trusted;
	}

	public void setTrusted(Boolean trusted) {
		this.trusted = trusted;
	}

	public java.util.Date getFriendRequestDate() {
		return friendRequestDate;
	}

	public void setFriendRequestDate(java.util.Date friendRequestDate) {
		this.friendRequestDate = friendRequestDate;
	}

	public java.util.Date getFriendResponseDate() {
		return friendResponseDate;
	}

	public void setFriendResponseDate(java.util.Date friendResponseDate) {
		this.friendResponseDate = friendResponseDate;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The getClass comparison means a subclass instance never equals a plain Connection, even
		// when every field matches.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		Connection that = (Connection) o;

		// Each field check is null-safe: two nulls match, but a null and a non-null do not.
		if (account != null ? !account.equals(that.account) : that.account != null) return false;
		if (connection != null ? !connection.equals(that.connection) : that.connection != null)
			return false;
		if (friend != null ? !friend.equals(that.friend) : that.friend != null) return false;
		if (friendRequested != null ? !friendRequested.equals(that.friendRequested) : that.friendRequested != null)
			return false;
		if (friendRequestPending != null ? !friendRequestPending.equals(that.friendRequestPending) : that.friendRequestPending != null)
			return false;
		if (trusted != null ? !trusted.equals(that.trusted) : that.trusted != null)
			return false;
		if (friendRequestDate != null ? !friendRequestDate.equals(that.friendRequestDate) : that.friendRequestDate != null)
			return false;
		return friendResponseDate != null ? friendResponseDate.equals(that.friendResponseDate) : that.friendResponseDate == null;

	}

	@Override
	public int hashCode() {
		// Starts from the superclass hash and folds in the same fields that equals compares, using
		// 0 for null, so equal objects hash alike.
		int result = super.hashCode();
		result = 31 * result + (account != null ? account.hashCode() : 0);
		result = 31 * result + (connection != null ? connection.hashCode() : 0);
		result = 31 * result + (friend != null ? friend.hashCode() : 0);
		result = 31 * result + (friendRequested != null ? friendRequested.hashCode() : 0);
		result = 31 * result + (friendRequestPending != null ? friendRequestPending.hashCode() : 0);
		result = 31 * result + (trusted != null ? trusted.hashCode() : 0);
		result = 31 * result + (friendRequestDate != null ? friendRequestDate.hashCode() : 0);
		result = 31 * result + (friendResponseDate != null ? friendResponseDate.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// After the inherited id, the fields are appended in declaration order, and the string
		// ends with a closing brace.
		sb.append(PFLogListener.g("")).append(id);
		sb.append(AltazoApiCall.g("")).append(account);
		sb.append(PFLogListener.g("")).append(connection);
		sb.append(AltazoApiCall.g("")).append(friend);
		sb.append(PFLogListener.g("")).append(friendRequested);
		sb.append(AltazoApiCall.g("")).append(friendRequestPending);
		sb.append(PFLogListener.g("")).append(trusted);
		sb.append(AltazoApiCall.g("")).append(friendRequestDate);
		sb.append(PFLogListener.g("")).append(friendResponseDate);
		sb.append('}');
		return sb.toString();
	}
	
	public int describeContents() { return 0;}
	
	public void writeToParcel(Parcel dest, int flags) {
   		// Superclass data is written first, and the Parcel constructor calls super(in) first to
   		// read it back from the same position.
   		super.writeToParcel(dest, flags);
   		dest.writeParcelable(account, flags);
   		dest.writeParcelable(connection, flags);
   		// writeValue records a type tag, so a null flag comes back as null rather than false.
   		dest.writeValue(friend);
   		dest.writeValue(friendRequested);
   		dest.writeValue(friendRequestPending);
   		dest.writeValue(trusted);
   		// A null date is written as -1; for example, a date whose getTime() is 1700 is written as
   		// 1700 and rebuilt as new Date(1700).
   		dest.writeLong(friendRequestDate != null ? friendRequestDate.getTime() : -1);
   		dest.writeLong(friendResponseDate != null ? friendResponseDate.getTime() : -1);
 	}
 	
 	/**
 	 * Reads in exactly the order writeToParcel wrote, so changing one side without the other
 	 * shifts every later value.
 	 */
 	protected Connection(Parcel in) {
 		super(in);
 		// Account's class loader is passed so the nested Account parcelable can be instantiated.
 		this.account = in.readParcelable(Account.class.getClassLoader());
 		this.connection = in.readParcelable(Account.class.getClassLoader());
 		this.friend = (Boolean)in.readValue(Boolean.class.getClassLoader());
 		this.friendRequested = (Boolean)in.readValue(Boolean.class.getClassLoader());
 		this.friendRequestPending = (Boolean)in.readValue(Boolean.class.getClassLoader());
 		this.trusted = (Boolean)in.readValue(Boolean.class.getClassLoader());
 		long tmpFriendRequestDate = in.readLong();
 		this.friendRequestDate = tmpFriendRequestDate == -1 ? null : new java.util.Date(tmpFriendRequestDate);
 		long tmpFriendResponseDate = in.readLong();
 		this.friendResponseDate = tmpFriendResponseDate == -1 ? null : new java.util.Date(tmpFriendResponseDate);
 	}
 	
 	/**
 	 * Android finds this public static field by name to rebuild Connection objects and to size
 	 * arrays of them.
 	 */
 	public static final Parcelable.Creator<Connection> CREATOR = new Parcelable.Creator<Connection>() {
 		public Connection createFromParcel(Parcel source) {return new Connection(source);}
 		public Connection[] newArray(int size) {return new Connection[size];}
 	};
}
