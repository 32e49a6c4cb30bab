/*
 * Holds permission data for an item identified by permissionableId and permissionableType: a
 * connection, three tri-state flags for blocked, admin and pending, and a Permissions object. Like
 * the sibling responses, it has constructors for empty, copied and parcelled instances, and
 * writeToParcel mirrors the Parcel constructor field by field after the superclass. equals,
 * hashCode and toString cover all seven fields. Getters pass each field through an inherited
 * internalGet helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.Permissions;

import java.io.Serializable;

public class UserPermissionsResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -8604521087413674565L;

    protected ConnectionResponse connection;
    /**
     * Together with permissionableType, this identifies the item the permissions apply to; the two
     * are set and parcelled independently.
     */
    protected Long permissionableId;
    protected String permissionableType;
    /**
     * blocked, admin and pending are Boolean objects, so each has three states, and null differs
     * from false in equals and hashCode.
     */
    protected Boolean blocked;
    protected Boolean admin;
    protected Boolean pending;
    protected Permissions permissions;

    public static final Creator<UserPermissionsResponse> CREATOR = new Creator<UserPermissionsResponse>() {
        @Override
        public UserPermissionsResponse createFromParcel(Parcel in) {
            return new UserPermissionsResponse(in);
        }

        @Override
        public UserPermissionsResponse[] newArray(int size) {
            return new UserPermissionsResponse[size];
        }
    };

    public UserPermissionsResponse() {
        super();
    }

    /**
     * Shallow copy: connection and permissions refer to the same objects as in source.
     */
    public UserPermissionsResponse(UserPermissionsResponse source) {
        super(source);
        this.connection = source.connection;
        this.permissionableId = source.permissionableId;
        this.permissionableType = source.permissionableType;
        this.blocked = source.blocked;
        this.admin = source.admin;
        this.pending = source.pending;
        this.permissions = source.permissions;
    }

    protected UserPermissionsResponse(Parcel in) {
        super(in);
        // Reads mirror writeToParcel: superclass, connection, id, type, blocked, admin, pending,
        // permissions. Because the three flags share a type, swapping two of them would assign the
        // wrong values without any error.
        this.connection = in.readParcelable(ConnectionResponse.class.getClassLoader());
        this.permissionableId = (Long) in.readValue(Long.class.getClassLoader());
        this.permissionableType = in.readString();
        this.blocked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.admin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pending = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Permissions must implement Parcelable for this read and the matching writeParcelable
        // call to compile. It is restored with its own class loader.
        this.permissions = in.readParcelable(Permissions.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(connection, flags);
        // writeValue keeps a null id as null on the reading side.
        dest.writeValue(permissionableId);
        dest.writeString(permissionableType);
        dest.writeValue(blocked);
        dest.writeValue(admin);
        dest.writeValue(pending);
        dest.writeParcelable(permissions, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass equality is checked before any field here, so differing inherited state ends
        // the comparison early.
        if (!super.equals(o)) return false;

        UserPermissionsResponse that = (UserPermissionsResponse) o;

        if (connection != null ? !connection.equals(that.connection) : that.connection != null)
            return false;
        if (permissionableId != null ? !permissionableId.equals(that.permissionableId) : that.permissionableId != null)
            return false;
        if (permissionableType != null ? !permissionableType.equals(that.permissionableType) : that.permissionableType != null)
            return false;
        if (blocked != null ? !blocked.equals(that.blocked) : that.blocked != null)
            return false;
        if (admin != null ? !admin.equals(that.admin) : that.admin != null)
            return false;
        if (pending != null ? !pending.equals(that.pending) : that.pending != null)
            return false;
        return permissions != null ? permissions.equals(that.permissions) : that.permissions == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (connection != null ? connection.hashCode() : 0);
        result = 31 * result + (permissionableId != null ? permissionableId.hashCode() : 0);
        result = 31 * result + (permissionableType != null ? permissionableType.hashCode() : 0);
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 0. So blocked =
        // true rather than null raises this step's addend by 1231 before the later
        // multiplications.
        result = 31 * result + (blocked != null ? blocked.hashCode() : 0);
        result = 31 * result + (admin != null ? admin.hashCode() : 0);
        result = 31 * result + (pending != null ? pending.hashCode() : 0);
        result = 31 * result + (permissions != null ? permissions.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Includes the nested connection and permissions through their own toString, then the
        // superclass text.
        return "UserPermissionsResponse{"
                + "connection=" + connection
                + ", permissionableId=" + permissionableId
                + ", permissionableType='" + permissionableType + '\''
                + ", blocked=" + blocked
                + ", admin=" + admin
                + ", pending=" + pending
                + ", permissions=" + permissions
                + "} " + super.toString();
    }

    public ConnectionResponse getConnection() {
        return internalGetCustomObj(connection, ConnectionResponse.class);
    }

    public void setConnection(ConnectionResponse connection) {
        this.connection = connection;
    }

    public Long getPermissionableId() {
        return internalGetId(permissionableId);
    }

    public void setPermissionableId(Long permissionableId) {
        this.permissionableId = permissionableId;
    }

    public String getPermissionableType() {
        return internalGetString(permissionableType);
    }

    public void setPermissionableType(String permissionableType) {
        this.permissionableType = permissionableType;
    }

    /**
     * isBlocked, isAdmin and isPending return boxed Booleans obtained from internalGetBoolean, not
     * primitives.
     */
    public Boolean isBlocked() {
        return internalGetBoolean(blocked);
    }

    public void setBlocked(Boolean blocked) {
        this.blocked = blocked;
    }

    public Boolean isAdmin() {
        return internalGetBoolean(admin);
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    public Boolean isPending() {
        return internalGetBoolean(pending);
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    /**
     * Returned through internalGetCustomObj with the class token, like getConnection.
     */
    public Permissions getPermissions() {
        return internalGetCustomObj(permissions, Permissions.class);
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }
}
