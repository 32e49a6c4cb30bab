/*
 * Holds the minimal fields of a connection group (id, type, name, thumbnail link) and carries them
 * through Java serialization, Android Parcel transfer and value comparison. Each getter routes its
 * field through an inherited internalGet helper, while each setter stores its value unchanged. The
 * Parcel constructor reads back the same sequence writeToParcel writes, after the superclass's own
 * block. ConnectionGroupResponse calls both of them before handling its own fields, so all three
 * layers must keep the same order. equals and hashCode cover the same four fields plus the
 * superclass state.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.enums.ConnectionGroupType;

import java.io.Serializable;

/**
 * Short form of a ConnectionGroup response, holding the minimum data of a
 * ConnectionGroup object
 */
public class ConnectionGroupShortResponse extends AltazoResponse implements Serializable, Parcelable
{
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 6527844973468089952L;

    /*********************************************************
     *** START: CLASS FIELDS
     *********************************************************/
    protected Long connectionGroupId;

    /**
     * May be null; the parcel stores a null type as -1 instead of an ordinal.
     */
    protected ConnectionGroupType groupType;

    protected String name;

    protected String thumbnailURL;
    /*********************************************************
     *** END: CLASS FIELDS
     *********************************************************/



    /*********************************************************
     *** START: CLASS CONSTRUCTORS
     *********************************************************/
    /**
     * Default constructor
     */
    public ConnectionGroupShortResponse()
    {
    }

    /**
     * Copy constructor for this class
     * @param object {@link ConnectionGroupShortResponse}
     */
    public ConnectionGroupShortResponse(ConnectionGroupShortResponse object)
    {
        // References are copied directly; all four field types here are immutable, so the copy and
        // the original cannot affect each other through them.
        super(object);

        this.groupType        = object.groupType;
        this.connectionGroupId = object.connectionGroupId;
        this.name             = object.name;
        this.thumbnailURL     = object.thumbnailURL;
    }

    /**
     * Creates this object from the values in a parcel
     * @param source {@link Parcel}
     */
    protected ConnectionGroupShortResponse(Parcel source)
    {
        // Superclass fields come first because writeToParcel writes them first; reading out of
        // step would shift every value that follows.
        super(source);

        // Holds an ordinal, or -1 for a null type; for example 2 maps to
        // ConnectionGroupType.values()[2], so the enum's constant order must be the same on the
        // writing and reading side.
        int tmpConnectionGroupType = source.readInt();
        this.groupType = tmpConnectionGroupType == -1 ? null : ConnectionGroupType.values()[tmpConnectionGroupType];

        // readValue returns null when writeValue was given null, so the id stays nullable across
        // the parcel.
        this.connectionGroupId = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.thumbnailURL = source.readString();
    }
    /*********************************************************
     *** END: CLASS CONSTRUCTORS
     *********************************************************/



    /*********************************************************
     *** START: CUSTOM GETTERS/SETTERS
     *********************************************************/
    /**
     * Returns {@link #connectionGroupId}
     *
     * @return {@link #connectionGroupId}
     */
    public Long getConnectionGroupId()
    {
        // The raw field goes through the inherited internalGetId helper, which decides what a null
        // id becomes.
        return internalGetId(this.connectionGroupId);
    }

    /**
     * Sets value of {@link #connectionGroupId}
     *
     * @param connectionGroupId value to set
     */
    public void setConnectionGroupId(long connectionGroupId)
    {
        // The primitive parameter is autoboxed, so this setter can never put the id back to null.
        this.connectionGroupId = connectionGroupId;
    }

    /**
     * Returns {@link #groupType}
     *
     * @return {@link #groupType}
     */
    public ConnectionGroupType getGroupType()
    {
        // ConnectionGroupType.NULL is handed to the helper as the fallback for a null field.
        return internalGetEnum(this.groupType, ConnectionGroupType.NULL);
    }

    /**
     * Sets value of {@link #groupType}
     *
     * @param groupType value to set
     */
    public void setGroupType(ConnectionGroupType groupType)
    {
        this.groupType = groupType;
    }

    /**
     * Returns {@link #name}
     *
     * @return {@link #name}
     */
    public String getName()
    {
        return internalGetString(this.name);
    }

    /**
     * Sets value of {@link #name}
     *
     * @param name value to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Returns {@link #thumbnailURL}
     *
     * @return {@link #thumbnailURL}
     */
    public String getThumbnailURL()
    {
        return internalGetString(this.thumbnailURL);
    }

    /**
     * Sets value of {@link #thumbnailURL}
     *
     * @param thumbnailURL value to set
     */
    public void setThumbnailURL(String thumbnailURL)
    {
        this.thumbnailURL = thumbnailURL;
    }
    /*********************************************************
     *** END: CUSTOM GETTERS/SETTERS
     *********************************************************/



    /*********************************************************
     *** START: PARCELABLE SETUP
     *********************************************************/
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Valid ordinals start at 0, which leaves -1 free to mark a null type.
        dest.writeInt(this.groupType == null ? -1 : this.groupType.ordinal());
        // writeValue tags the value's type, which lets a null id survive the round trip.
        dest.writeValue(this.connectionGroupId);
        dest.writeString(this.name);
        dest.writeString(this.thumbnailURL);
    }

    /**
     * Rebuilds instances through the Parcel constructor above, which reads the same order this
     * class writes.
     */
    public static final Creator<ConnectionGroupShortResponse> CREATOR = new Creator<ConnectionGroupShortResponse>() {
        @Override
        public ConnectionGroupShortResponse createFromParcel(Parcel source) {
            return new ConnectionGroupShortResponse(source);
        }

        @Override
        public ConnectionGroupShortResponse[] newArray(int size) {
            return new ConnectionGroupShortResponse[size];
        }
    };
    /*********************************************************
     *** END: PARCELABLE SETUP
     *********************************************************/



    /*********************************************************
     *** START: SETUP HASHCODE/EQUALS/TOSTRING METHODS
     *********************************************************/
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (!(o instanceof ConnectionGroupShortResponse))
        {
            // Reached for null and for any object that is neither this class nor a subclass, since
            // instanceof is false in both cases.
            return false;
        }
        else if (!super.equals(o))
        {
            // Superclass state must match before the four local fields are checked.
            return false;
        }

        ConnectionGroupShortResponse that = (ConnectionGroupShortResponse) o;

        // Each field check treats two nulls as equal and a single null as unequal.
        if (connectionGroupId != null ? !connectionGroupId.equals(that.connectionGroupId) : that.connectionGroupId != null)
        {
            return false;
        }
        else if (groupType != that.groupType)
        {
            // Enum constants are singletons, so identity comparison is enough and also matches two
            // null types.
            return false;
        }
        else if (name != null ? !name.equals(that.name) : that.name != null)
        {
            return false;
        }

        // The double negation yields true only when the thumbnailURL values match, both null
        // included.
        return !(thumbnailURL != null ? !thumbnailURL.equals(that.thumbnailURL) : that.thumbnailURL != null);
    }

    @Override
    public String toString()
    {
        // Joins groupType, connectionGroupId, name and thumbnailURL in that order, closes name and
        // thumbnailURL with a single quote, decodes the separator text at call time and appends
        // the superclass string last.
        return PortableDataWriter.decodeString("") + groupType + PFEvent.decodeXorString("") + connectionGroupId +
                PortableDataWriter.decodeString("") + name + '\'' + PFEvent.decodeXorString("") + thumbnailURL + '\'' +
                PortableDataWriter.decodeString("") + super.toString();
    }

    @Override
    public int hashCode()
    {
        // Starting from the superclass hash keeps objects that are equal under equals, which also
        // checks super.equals, hashing alike; each field then folds in as result*31 plus its hash,
        // with 0 for null.
        int result = super.hashCode();
        result = 31 * result + (connectionGroupId != null ? connectionGroupId.hashCode() : 0);
        // An enum's hashCode is identity based, which fits the == check in equals.
        result = 31 * result + (groupType != null ? groupType.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (thumbnailURL != null ? thumbnailURL.hashCode() : 0);
        return result;
    }
    /*********************************************************
     *** END: SETUP HASHCODE/EQUALS/TOSTRING METHODS
     *********************************************************/

}
