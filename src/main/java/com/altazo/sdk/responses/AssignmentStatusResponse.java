/*
 * Holds one assignment status record on top of the state AltazoSimpleResponse contributes: an
 * activity flag, an id, created, updated and follow-up values, a message, a nested notification
 * and five enum states. An instance is built empty, copied from another instance, or rebuilt from
 * an Android Parcel. The Parcel constructor must consume values in exactly the order writeToParcel
 * produces them, after the superclass has handled its own part. equals and hashCode cover the same
 * twelve fields plus the superclass result. Each getter routes its field through an inherited
 * internalGet helper, while setters store the value as given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AssignmentClosureType;
import com.altazo.sdk.enums.AssignmentConnectionType;
import com.altazo.sdk.enums.AssignmentMethodType;
import com.altazo.sdk.enums.AssignmentStatusType;
import com.altazo.sdk.enums.AssignmentToDoType;

import java.io.Serializable;

public class AssignmentStatusResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Java serialization compares this identifier with the one recorded in a stream, so changing
     * it makes instances serialized earlier fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 3963218370730768724L;

    //Creator
    public static final Creator<AssignmentStatusResponse> CREATOR = new Creator<AssignmentStatusResponse>() {
        // Android finds the public static CREATOR field reflectively when unparcelling, and this
        // method hands the Parcel to the protected constructor so both share one read sequence.
        @Override
        public AssignmentStatusResponse createFromParcel(Parcel in) {
            return new AssignmentStatusResponse(in);
        }

        @Override
        public AssignmentStatusResponse[] newArray(int size) {
            // Used when an array of these objects is unparcelled, so the returned array has the
            // exact element type with every slot still null.
            return new AssignmentStatusResponse[size];
        }
    };

    /**
     * Boxed types let null stand for a value the response did not carry, and readValue/writeValue
     * preserve that null across a Parcel.
     */
    protected Boolean active;
    protected Long assignmentStatusId;
    protected AssignmentClosureType closure;
    protected AssignmentConnectionType connection;
    protected Long created;
    protected Long followUp;
    protected String message;
    protected AssignmentMethodType method;
    protected ScheduledNotificationShortResponse notification;
    protected AssignmentStatusType status;
    protected AssignmentToDoType toDo;
    protected Long updated;


    /*****************************************************/
    // Constructors: Default, Copy, Parcel
    /*****************************************************/
    public AssignmentStatusResponse() {
    }

    /**
     * The copy is shallow: enums, boxed numbers and the String are immutable, but the notification
     * object is shared, so changes made to it through one instance show through the other.
     */
    public AssignmentStatusResponse(AssignmentStatusResponse other) {
        super(other);

        this.assignmentStatusId = other.assignmentStatusId;
        this.active = other.active;
        this.toDo = other.toDo;
        this.connection = other.connection;
        this.method = other.method;
        this.status = other.status;
        this.closure = other.closure;
        this.message = other.message;
        this.followUp = other.followUp;
        this.created = other.created;
        this.updated = other.updated;
        this.notification = other.notification;
    }

    /**
     * Reads must mirror writeToParcel value for value; inserting, removing or reordering a field
     * on one side without the other shifts every later read onto the wrong data.
     */
    protected AssignmentStatusResponse(Parcel in) {
        super(in);

        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.assignmentStatusId = (Long) in.readValue(Long.class.getClassLoader());

        // Enums travel as ordinals, and -1 marks null: a stored -1 yields null, and a stored 2
        // yields values()[2]. Reordering constants in the enum therefore remaps parcelled data,
        // and an ordinal past the end throws ArrayIndexOutOfBoundsException.
        int tmpClosure = in.readInt();
        this.closure = tmpClosure == -1 ? null : AssignmentClosureType.values()[tmpClosure];

        int tmpConnection = in.readInt();
        this.connection = tmpConnection == -1 ? null : AssignmentConnectionType.values()[tmpConnection];

        this.created = (Long) in.readValue(Long.class.getClassLoader());
        this.followUp = (Long) in.readValue(Long.class.getClassLoader());
        this.message = in.readString();

        int tmpMethod = in.readInt();
        this.method = tmpMethod == -1 ? null : AssignmentMethodType.values()[tmpMethod];
        // The nested object's class loader lets the Parcel resolve its class name, and a null
        // written by writeParcelable comes back as null.
        this.notification = in.readParcelable(ScheduledNotificationShortResponse.class.getClassLoader());

        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : AssignmentStatusType.values()[tmpStatus];

        int tmpToDo = in.readInt();
        this.toDo = tmpToDo == -1 ? null : AssignmentToDoType.values()[tmpToDo];
        this.updated = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Zero declares that the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first because the Parcel constructor calls super(in) before
        // reading these fields.
        super.writeToParcel(dest, flags);

        dest.writeValue(active);
        dest.writeValue(assignmentStatusId);
        // A null closure writes -1, and a set closure writes its ordinal, which the constructor
        // turns back into a constant.
        dest.writeInt(this.closure == null ? -1 : this.closure.ordinal());

        dest.writeInt(this.connection == null ? -1 : this.connection.ordinal());

        dest.writeValue(created);
        dest.writeValue(followUp);
        dest.writeString(message);
        dest.writeInt(this.method == null ? -1 : this.method.ordinal());

        // The caller's flags are passed on unchanged, so the nested notification is written under
        // the same conditions as this object.
        dest.writeParcelable(notification, flags);

        dest.writeInt(this.status == null ? -1 : this.status.ordinal());

        dest.writeInt(this.toDo == null ? -1 : this.toDo.ordinal());

        dest.writeValue(updated);
    }

    /*****************************************************/
    // Object Overrides: Boolean, String, Class Specific
    /*****************************************************/
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof means an instance of any subclass never equals an
        // instance of this class, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        // Stops early if the superclass fields differ, before any local field is compared.
        if (!super.equals(o)) return false;

        AssignmentStatusResponse that = (AssignmentStatusResponse) o;

        if (active != null ? !active.equals(that.active) : that.active != null) return false;
        if (assignmentStatusId != null ? !assignmentStatusId.equals(that.assignmentStatusId) : that.assignmentStatusId != null)
            return false;
        // Enum constants are singletons, so identity comparison is exact and handles null on
        // either side.
        if (closure != that.closure) return false;
        if (connection != that.connection) return false;
        if (created != null ? !created.equals(that.created) : that.created != null) return false;
        if (followUp != null ? !followUp.equals(that.followUp) : that.followUp != null)
            return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (method != that.method) return false;
        if (notification != null ? !notification.equals(that.notification) : that.notification != null)
            return false;
        if (status != that.status) return false;
        if (toDo != that.toDo) return false;
        // The last field's result is returned directly; reaching this point means every earlier
        // comparison matched.
        return updated != null ? updated.equals(that.updated) : that.updated == null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each field is preceded by a string returned from one of the decode helpers, the
        // superclass text comes last, and a quote character follows the message.
        builder.append(ParamBuilder.xorDecode(""))
                .append(active)
                .append(AltazoApiCall.decode(""))
                .append(assignmentStatusId)
                .append(ParamBuilder.xorDecode(""))
                .append(closure)
                .append(AltazoApiCall.decode(""))
                .append(connection)
                .append(ParamBuilder.xorDecode(""))
                .append(created)
                .append(AltazoApiCall.decode(""))
                .append(followUp)
                .append(ParamBuilder.xorDecode(""))
                .append(message)
                .append('\'')
                .append(AltazoApiCall.decode(""))
                .append(method)
                .append(ParamBuilder.xorDecode(""))
                .append(notification)
                .append(AltazoApiCall.decode(""))
                .append(status)
                .append(ParamBuilder.xorDecode(""))
                .append(toDo)
                .append(AltazoApiCall.decode(""))
                .append(updated)
                .append(ParamBuilder.xorDecode(""))
                .append(super.toString());
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Starting from the superclass hash keeps this consistent with equals, which also requires
        // the superclass fields to match. A null field adds 0, so with every field null the result
        // is super.hashCode() multiplied by 31 twelve times, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (assignmentStatusId != null ? assignmentStatusId.hashCode() : 0);
        result = 31 * result + (closure != null ? closure.hashCode() : 0);
        result = 31 * result + (connection != null ? connection.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (followUp != null ? followUp.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (method != null ? method.hashCode() : 0);
        result = 31 * result + (notification != null ? notification.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (toDo != null ? toDo.hashCode() : 0);
        result = 31 * result + (updated != null ? updated.hashCode() : 0);
        return result;
    }

    /****************************************************/
    // Getters and Setters: Access to Underlying Values
    /****************************************************/
    public Boolean isActive() {
        // Reads go through inherited helpers, but the setters store raw values, so equals,
        // hashCode and parcelling see what was set, not what a getter returns.
        return internalGetBoolean(active);
    }

    public void setActive(final Boolean active) {
        this.active = active;
    }

    public Long getAssignmentStatusId() {
        return internalGetId(assignmentStatusId);
    }

    public void setAssignmentStatusId(final Long assignmentStatusId) {
        this.assignmentStatusId = assignmentStatusId;
    }

    public AssignmentClosureType getClosure() {
        // The enum's own NULL constant is the second argument to the shared helper.
        return internalGetEnum(closure, AssignmentClosureType.NULL);
    }

    public void setClosure(final AssignmentClosureType closure) {
        this.closure = closure;
    }

    public AssignmentConnectionType getConnection() {
        return internalGetEnum(connection, AssignmentConnectionType.NULL);
    }

    public void setConnection(final AssignmentConnectionType connection) {
        this.connection = connection;
    }

    public Long getCreated() {
        return internalGetTimestamp(created);
    }

    public void setCreated(final Long created) {
        this.created = created;
    }

    public Long getFollowUp() {
        return internalGetLong(followUp);
    }

    public void setFollowUp(final Long followUp) {
        this.followUp = followUp;
    }

    public String getMessage() {
        return internalGetString(message);
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public AssignmentMethodType getMethod() {
        return internalGetEnum(method, AssignmentMethodType.NULL);
    }

    public void setMethod(final AssignmentMethodType method) {
        this.method = method;
    }

    public ScheduledNotificationShortResponse getNotification() {
        // The nested type's Class object is passed to the helper along with the stored reference.
        return internalGetCustomObj(notification, ScheduledNotificationShortResponse.class);
    }

    public void setNotification(final ScheduledNotificationShortResponse notification) {
        this.notification = notification;
    }

    public AssignmentStatusType getStatus() {
        return internalGetEnum(status, AssignmentStatusType.NULL);
    }

    public void setStatus(final AssignmentStatusType status) {
        this.status = status;
    }

    public AssignmentToDoType getToDo() {
        return internalGetEnum(toDo, AssignmentToDoType.NULL);
    }

    public void setToDo(final AssignmentToDoType toDo) {
        this.toDo = toDo;
    }

    public Long getUpdated() {
        return internalGetTimestamp(updated);
    }

    public void setUpdated(final Long updated) {
        this.updated = updated;
    }
}
