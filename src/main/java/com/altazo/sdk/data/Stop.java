/*
 * Holds one stop on a route: a location, an order index, six optional timestamps and a link to a
 * Route, on top of the state inherited from AltazoBaseEntity. A Stop can be built empty, copied
 * from another Stop, or rebuilt from an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the parent's data first and then these fields in one shared order. equals and
 * hashCode cover the parent's state plus every field declared here, so two stops match only when
 * all of them match.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.helpers.JsonHelp;

import java.util.Date;

public class Stop extends AltazoBaseEntity {

    private static final long serialVersionUID = -8912882983577305793L;

    protected Location location;
    protected Long orderIndex;
    protected Date startTime;
    protected Date endTime;
    protected Date desiredTime;
    protected Date estimatedArrivalTime;
    protected Date estimatedDepartureTime;
    protected Date actualTime;
    protected Route route;

    public Stop() { }

    /**
     * Copies references, not values, so the copy shares the same Location, Route and Date objects
     * with the source; changing a Date in place through one stop shows up in the other.
     */
    public Stop(Stop stop) {
        super(stop);

        location = stop.location;
        orderIndex = stop.orderIndex;
        startTime = stop.startTime;
        endTime = stop.endTime;
        desiredTime = stop.desiredTime;
        estimatedArrivalTime = stop.estimatedArrivalTime;
        estimatedDepartureTime = stop.estimatedDepartureTime;
        actualTime = stop.actualTime;
        route = stop.route;
    }

    public Location getLocation() {
        // Unlike the other getters here, which return the field as stored, this one passes the
        // field and the expected class through the parent's internalGetCustomObj.
        return internalGetCustomObj(this.location, Location.class);
    }

    public void setLocation(final Location location) {
        this.location = location;
    }
    public Long getOrderIndex() {
        return this.orderIndex;
    }

    public void setOrderIndex(final Long orderIndex) {
        this.orderIndex = orderIndex;
    }
    public Date getStartTime() {
        return this.startTime;
    }

    public void setStartTime(final Date startTime) {
        this.startTime = startTime;
    }
    public Date getEndTime() {
        return this.endTime;
    }

    public void setEndTime(final Date endTime) {
        this.endTime = endTime;
    }
    public Date getDesiredTime() {
        return this.desiredTime;
    }

    public void setDesiredTime(final Date desiredTime) {
        this.desiredTime = desiredTime;
    }
    public Date getEstimatedArrivalTime() {
        return this.estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(final Date estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }
    public Date getEstimatedDepartureTime() {
        return this.estimatedDepartureTime;
    }

    public void setEstimatedDepartureTime(final Date estimatedDepartureTime) {
        this.estimatedDepartureTime = estimatedDepartureTime;
    }
    public Date getActualTime() {
        return this.actualTime;
    }

    public void setActualTime(final Date actualTime) {
        this.actualTime = actualTime;
    }
    public Route getRoute() {
        return this.route;
    }

    public void setRoute(final Route route) {
        this.route = route;
    }

    /**
     * Determines if the class is equals to the one passed.
     * @param o The object being compared to
     * @return True if the classes are equal
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact runtime class match rather than instanceof, so an instance of a subclass is never
        // equal to an object whose class differs, and equals stays symmetric across the hierarchy.
        if (o == null || getClass() != o.getClass()) return false;
        // Parent state, such as the inherited id that toString prints, is compared before the
        // fields declared here.
        if (!super.equals(o)) return false;

        Stop stop = (Stop) o;

        // Each field is compared null-safely: two nulls match, a null and a non-null differ, and
        // otherwise the field's own equals decides; Date equality compares millisecond times.
        if (location != null ? !location.equals(stop.location) : stop.location != null)
            return false;
        if (orderIndex != null ? !orderIndex.equals(stop.orderIndex) : stop.orderIndex != null)
            return false;
        if (startTime != null ? !startTime.equals(stop.startTime) : stop.startTime != null)
            return false;
        if (endTime != null ? !endTime.equals(stop.endTime) : stop.endTime != null) return false;
        if (desiredTime != null ? !desiredTime.equals((stop.desiredTime)) : stop.desiredTime != null)
            return false;
        if (estimatedArrivalTime != null ? !estimatedArrivalTime.equals(stop.estimatedArrivalTime) : stop.estimatedArrivalTime != null)
            return false;
        if (estimatedDepartureTime != null ? !estimatedDepartureTime.equals((stop.estimatedDepartureTime)) : stop.estimatedDepartureTime != null)
            return false;
        if (actualTime != null ? !actualTime.equals(stop.actualTime) : stop.actualTime != null)
            return false;
        return route != null ? route.equals(stop.route) : stop.route == null;
    }

    /**
     * Generates hash code for the class
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Folds in the same nine fields that equals checks, multiplying by 31 at each step, with a
        // null field adding 0; for example, if every field here is null the result is
        // super.hashCode() multiplied by 31 nine times, and int overflow wraps silently.
        int result = super.hashCode();
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (orderIndex != null ? orderIndex.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (desiredTime != null ? desiredTime.hashCode() : 0);
        result = 31 * result + (estimatedArrivalTime != null ? estimatedArrivalTime.hashCode() : 0);
        result = 31 * result + (estimatedDepartureTime != null ? estimatedDepartureTime.hashCode() : 0);
        result = 31 * result + (actualTime != null ? actualTime.hashCode() : 0);
        result = 31 * result + (route != null ? route.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists id and then each field in declaration order using each value's own toString; a
        // null value appears as the text null.
        return JsonHelp.decodeString("") + id +
                CompatibilityComparator.decodeString("") + location +
                JsonHelp.decodeString("") + orderIndex +
                CompatibilityComparator.decodeString("") + startTime +
                JsonHelp.decodeString("") + endTime +
                CompatibilityComparator.decodeString("") + desiredTime +
                JsonHelp.decodeString("") + estimatedArrivalTime +
                CompatibilityComparator.decodeString("") + estimatedDepartureTime +
                JsonHelp.decodeString("") + actualTime +
                CompatibilityComparator.decodeString("") + route +
                '}';
    }

    /**
     * Required by Parcelable: createFromParcel rebuilds a Stop through the protected Parcel
     * constructor, and newArray allocates typed arrays for the framework.
     */
    public static final Parcelable.Creator<Stop> CREATOR = new Parcelable.Creator<Stop>() {
        @Override
        public Stop createFromParcel(Parcel source) {
            return new Stop(source);
        }

        @Override
        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, matching super(in) at the start of the Parcel constructor;
        // any reordering below must be mirrored there.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.location, flags);
        // writeValue records a type tag with the value, so a null orderIndex survives the round
        // trip, which writeLong could not do.
        dest.writeValue(this.orderIndex);
        // Dates are written as epoch milliseconds, with -1 standing for null; the reader maps -1
        // back to null, so a Date whose time is exactly -1 also comes back as null.
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
        dest.writeLong(this.desiredTime != null ? this.desiredTime.getTime() : -1);
        dest.writeLong(this.estimatedArrivalTime != null ? this.estimatedArrivalTime.getTime() : -1);
        dest.writeLong(this.estimatedDepartureTime != null ? this.estimatedDepartureTime.getTime() : -1);
        dest.writeLong(this.actualTime != null ? this.actualTime.getTime() : -1);
        dest.writeParcelable(this.route, flags);
    }

    protected Stop(Parcel in) {
        super(in);
        // Reads in exactly the write order: parent, location, orderIndex, the six timestamps, then
        // route; the class loaders let readParcelable and readValue resolve the stored types.
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.orderIndex = (Long) in.readValue(Long.class.getClassLoader());
        long tmpStartTime = in.readLong();
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        long tmpDesiredTime = in.readLong();
        this.desiredTime = tmpDesiredTime == -1 ? null : new Date(tmpDesiredTime);
        long tmpEstimatedArrivalTime = in.readLong();
        this.estimatedArrivalTime = tmpEstimatedArrivalTime == -1 ? null : new Date(tmpEstimatedArrivalTime);
        long tmpEstimatedDepartureTime = in.readLong();
        this.estimatedDepartureTime = tmpEstimatedDepartureTime == -1 ? null : new Date(tmpEstimatedDepartureTime);
        long tmpActualTime = in.readLong();
        this.actualTime = tmpActualTime == -1 ? null : new Date(tmpActualTime);
        this.route = in.readParcelable(Route.class.getClassLoader());
    }
}
