package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.data.GroupPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * POJO representing a connection group response object
 */
public class ConnectionGroupResponse extends ConnectionGroupShortResponse implements Serializable, Parcelable
{
    private static final long serialVersionUID = -3230009726425366773L;

    /*********************************************************
     *** START: CLASS FIELDS
     *********************************************************/
    @Since(3.14)
    protected Boolean active;

    @Since(3.14)
    protected Integer connectionCount;

    protected List<ConnectionResponse> connections = new ArrayList<>();

    protected String description;

    protected GroupPermissions groupPermissions;

    protected String metaData;

    protected Long ownerId;

    @Since(3.1)
    protected List<ConnectionGroupResponse> subGroups = new ArrayList<>();
    /*********************************************************
     *** END: CLASS FIELDS
     *********************************************************/



    /*********************************************************
     *** START: CLASS CONSTRUCTORS
     *********************************************************/
    /**
     * Default constructor
     */
    public ConnectionGroupResponse()
    {
    }

    /**
     * Creates this object from the values in a parcel
     * @param source {@link Parcel}
     */
    protected ConnectionGroupResponse(Parcel source)
    {
        super(source);

        this.active = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.connectionCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.connections = source.createTypedArrayList(ConnectionResponse.CREATOR);
        this.description = source.readString();
        this.groupPermissions = source.readParcelable(GroupPermissions.class.getClassLoader());
        this.metaData = source.readString();
        this.ownerId = (Long) source.readValue(Long.class.getClassLoader());
        this.subGroups = source.createTypedArrayList(CREATOR);
    }

    /**
     * Copy constructor for this class
     * @param object {@link ConnectionGroupResponse}
     */
    public ConnectionGroupResponse(ConnectionGroupResponse object)
    {
        super(object);

        this.active          = object.active;
        this.connectionCount = object.connectionCount;
        this.connections     = object.connections;
        this.description     = object.description;
        this.groupPermissions = object.groupPermissions;
        this.metaData        = object.metaData;
        this.ownerId         = object.ownerId;
        this.subGroups       = object.subGroups;
    }
    /*********************************************************
     *** END: CLASS CONSTRUCTORS
     *********************************************************/



    /*********************************************************
     *** START: CLASS CUSTOM GETTERS/SETTERS
     *********************************************************/
    /**
     * Returns value of connections field
     * @return {@link #connections}
     */
    public List<ConnectionResponse> getConnections() {
        return internalGetList(this.connections);
    }

    /**
     * Sets value of connections field
     * @param connections value to set
     */
    public void setConnections(List<ConnectionResponse> connections) {
        this.connections = connections;
    }

    /**
     * Returns value of description field
     * @return {@link #description}
     */
    public String getDescription() {
        return internalGetString(this.description);
    }

    /**
     * Sets value of description field
     * @param description value to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns value of groupPermissions field
     * @return {@link #groupPermissions}
     */
    public GroupPermissions getGroupPermissions() {
        return internalGetCustomObj(this.groupPermissions, GroupPermissions.class);
    }

    /**
     * Sets value of groupPermissions field
     * @param groupPermissions value to set
     */
    public void setGroupPermissions(GroupPermissions groupPermissions) {
        this.groupPermissions = groupPermissions;
    }

    /**
     * Returns value of ownerId field
     * @return {@link #ownerId}
     */
    public Long getOwnerId() {
        return internalGetId(this.ownerId);
    }

    /**
     * Sets value of ownerId field
     * @param ownerId value to set
     */
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Returns value of subGroups field
     * @return {@link #subGroups}
     */
    public List<ConnectionGroupResponse> getSubGroups() {
        return internalGetList(this.subGroups);
    }

    /**
     * Sets value of subGroups field
     * @param subGroups value to set
     */
    public void setSubGroups(List<ConnectionGroupResponse> subGroups) {
        this.subGroups = subGroups;
    }

    /**
     * Gets the active value, default false if value is null
     *
     * @return {@link #active}
     */
    public Boolean getActive() {
        return internalGetBoolean(this.active, Boolean.FALSE);
    }

    /**
     * The active value of the connection group
     *
     * @param active the value
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Gets the connectionCount value
     *
     * @return {@link #connectionCount}
     */
    public Integer getConnectionCount() {
        return internalGetCount(this.connectionCount);
    }

    /**
     * The connectionCount of the connection group
     *
     * @param connectionCount the value
     */
    public void setConnectionCount(Integer connectionCount) {
        this.connectionCount = connectionCount;
    }

    /**
     * get the metaData value of the connection group
     *
     * @return {@link #metaData}
     */
    public String getMetaData() {
        return internalGetString(this.metaData);
    }

    /**
     * Sets the metaData value of the connection group
     *
     * @param metaData the value
     */
    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    /*********************************************************
     *** END: CLASS CUSTOM GETTERS/SETTERS
     *********************************************************/



    /*********************************************************
     *** START: PARCELABLE SETUP
     *********************************************************/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeValue(this.active);
        dest.writeValue(this.connectionCount);
        dest.writeTypedList(this.connections);
        dest.writeString(this.description);
        dest.writeParcelable(this.groupPermissions, flags);
        dest.writeString(this.metaData);
        dest.writeValue(this.ownerId);
        dest.writeTypedList(this.subGroups);
    }

    public static final Creator<ConnectionGroupResponse> CREATOR = new Creator<ConnectionGroupResponse>() {
        @Override
        public ConnectionGroupResponse createFromParcel(Parcel source) {
            return new ConnectionGroupResponse(source);
        }

        @Override
        public ConnectionGroupResponse[] newArray(int size) {
            return new ConnectionGroupResponse[size];
        }
    };
    /*********************************************************
     *** END: PARCELABLE SETUP
     *********************************************************/



    /*********************************************************
     *** START: SETUP HASHCODE/EQUALS/TOSTRING METHODS
     *********************************************************/
    @Override
    public String toString() {
        return PFLog.decodeXorString("") + active + ApiManager.decodeString("") + connectionCount + PFLog.decodeXorString("")
                + connections + ApiManager.decodeString("") + description + '\'' + PFLog.decodeXorString("") +
                groupPermissions + ApiManager.decodeString("") + metaData + '\'' + PFLog.decodeXorString("") + ownerId + ApiManager.decodeString("") +
                subGroups + PFLog.decodeXorString("") + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ConnectionGroupResponse that = (ConnectionGroupResponse) o;

        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (connectionCount != null ? !connectionCount.equals(that.connectionCount) : that.connectionCount != null)
            return false;
        if (connections != null ? !connections.equals(that.connections) : that.connections != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (groupPermissions != null ? !groupPermissions.equals(that.groupPermissions) : that.groupPermissions != null)
            return false;
        if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null) return false;
        if (ownerId != null ? !ownerId.equals(that.ownerId) : that.ownerId != null) return false;
        return subGroups != null ? subGroups.equals(that.subGroups) : that.subGroups == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (connectionCount != null ? connectionCount.hashCode() : 0);
        result = 31 * result + (connections != null ? connections.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (groupPermissions != null ? groupPermissions.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        result = 31 * result + (ownerId != null ? ownerId.hashCode() : 0);
        result = 31 * result + (subGroups != null ? subGroups.hashCode() : 0);
        return result;
    }
    /*********************************************************
     *** END: SETUP HASHCODE/EQUALS/TOSTRING METHODS
     *********************************************************/

}
