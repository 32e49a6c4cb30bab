/*
 * Holds a summary of one route as thirteen nullable fields (Boolean flags, Long values, a name,
 * and nested program, trip span and vehicle objects) and moves it through Android Parcels and Java
 * serialization. The Parcel constructor and writeToParcel must stay in step: superclass data goes
 * first, then the thirteen fields in one fixed order, so a field added or moved has to change in
 * both places. Getters pass each raw field through an inherited internalGet helper chosen per kind
 * of value, while setters store what they are given. equals and hashCode compare field by field,
 * treating two nulls as a match.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;

public class RouteShortResponse extends AltazoResponse implements Parcelable, Serializable {

    /**
     * Fixes the Java serialization stream version; changing it makes streams written with the old
     * value fail to deserialize into this class.
     */
    private static final long serialVersionUID = -6712608922409810750L;

    /**
     * Boxed types let every field hold null, and the Parcel, equals and hashCode code below all
     * handle that case for each field.
     */
    protected Boolean active;
    protected Long approved;
    protected Long completed;
    protected Boolean enableOptimization;
    protected Long id;
    protected String name;
    protected Long optimizedDate;
    protected Long passengersCount;
    protected ProgramResponse program;
    protected Long scheduled;
    protected TripSpanResponse tripSpan;
    protected Boolean validRoute;
    protected VehicleShortResponse vehicle;

    /**
     * Leaves every field declared in this class null.
     */
    public RouteShortResponse() {

    }

    /**
     * Shallow copy: program, tripSpan and vehicle are shared references, so mutating a nested
     * object through the copy also changes it in the original. The Boolean, Long and String fields
     * are immutable, so sharing them is harmless.
     */
    public RouteShortResponse(RouteShortResponse o) {
        super(o);
        active = o.active;
        approved = o.approved;
        completed = o.completed;
        enableOptimization = o.enableOptimization;
        id = o.id;
        name = o.name;
        optimizedDate = o.optimizedDate;
        passengersCount = o.passengersCount;
        program = o.program;
        scheduled = o.scheduled;
        tripSpan = o.tripSpan;
        validRoute = o.validRoute;
        vehicle = o.vehicle;
    }

    /**
     * Must read in exactly the order writeToParcel writes, with super(in) first to consume the
     * parent's data. A mismatch shifts every later read onto the wrong value. readValue gives back
     * null wherever writeValue wrote null.
     */
    protected RouteShortResponse(Parcel in) {
        super(in);
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        approved = (Long) in.readValue(Long.class.getClassLoader());
        completed = (Long) in.readValue(Long.class.getClassLoader());
        enableOptimization = (Boolean) in.readValue(Boolean.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        optimizedDate = (Long) in.readValue(Long.class.getClassLoader());
        passengersCount = (Long) in.readValue(Long.class.getClassLoader());
        // readParcelable uses the nested type's class loader to find that type's CREATOR. A null
        // written by writeParcelable comes back as null.
        program = (ProgramResponse) in.readParcelable(ProgramResponse.class.getClassLoader());
        scheduled = (Long) in.readValue(Long.class.getClassLoader());
        tripSpan = (TripSpanResponse) in.readParcelable(TripSpanResponse.class.getClassLoader());
        validRoute = (Boolean) in.readValue(Boolean.class.getClassLoader());
        vehicle = (VehicleShortResponse) in.readParcelable(VehicleShortResponse.class.getClassLoader());
    }



    /**
     * Zero tells Android the parcelled data holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data is written first to match the super(in) call that starts the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(active);
        dest.writeValue(approved);
        dest.writeValue(completed);
        dest.writeValue(enableOptimization);
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(optimizedDate);
        dest.writeValue(passengersCount);
        // writeParcelable records the object's class name before its contents, which is what lets
        // readParcelable rebuild the right type or a null.
        dest.writeParcelable(program, flags);
        dest.writeValue(scheduled);
        dest.writeParcelable(tripSpan, flags);
        dest.writeValue(validRoute);
        dest.writeParcelable(vehicle, flags);
    }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays of this
     * class from a Parcel.
     */
    public static final Creator<RouteShortResponse> CREATOR = new Creator<RouteShortResponse>() {
        @Override
        public RouteShortResponse createFromParcel(Parcel in) {
            return new RouteShortResponse(in);
        }

        @Override
        public RouteShortResponse[] newArray(int size) {
            return new RouteShortResponse[size];
        }
    };

    /**
     * getClass() instead of instanceof means an instance of any subclass never equals a plain
     * RouteShortResponse. The parent's fields are checked before this class's.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        RouteShortResponse that = (RouteShortResponse) o;

        // Each test is null-safe: two nulls match, a null against a value does not. Example:
        // active is null and that.active is FALSE, so the ternary evaluates that.active != null as
        // true and the method returns false.
        if (active != null ? !active.equals(that.active) : that.active != null) {
            return false;
        }
        if (approved != null ? !approved.equals(that.approved) : that.approved != null) {
            return false;
        }
        if (completed != null ? !completed.equals(that.completed) : that.completed != null) {
            return false;
        }
        if (enableOptimization != null ? !enableOptimization.equals(that.enableOptimization) : that.enableOptimization != null) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (optimizedDate != null ? !optimizedDate.equals(that.optimizedDate) : that.optimizedDate != null) {
            return false;
        }
        if (passengersCount != null ? !passengersCount.equals(that.passengersCount) : that.passengersCount != null) {
            return false;
        }
        // The nested responses are compared through their own equals, so this result depends on
        // how those classes define equality.
        if (program != null ? !program.equals(that.program) : that.program != null) {
            return false;
        }
        if (scheduled != null ? !scheduled.equals(that.scheduled) : that.scheduled != null) {
            return false;
        }
        if (tripSpan != null ? !tripSpan.equals(that.tripSpan) : that.tripSpan != null) {
            return false;
        }
        if (validRoute != null ? !validRoute.equals(that.validRoute) : that.validRoute != null) {
            return false;
        }
        return vehicle != null ? vehicle.equals(that.vehicle) : that.vehicle == null;
    }

    /**
     * Interleaves the results of unscrambleString calls on two helper classes with each field's
     * value, then ends with super.toString(). Null fields print as "null" through string
     * concatenation, and nested objects print through their own toString.
     */
    @Override
    public String toString() {
        return AltazoTaskObjects.unscrambleString("") +
                active +
                UNumber.unscrambleString("") +
                approved +
                AltazoTaskObjects.unscrambleString("") +
                completed +
                UNumber.unscrambleString("") +
                enableOptimization +
                AltazoTaskObjects.unscrambleString("") +
                id +
                UNumber.unscrambleString("") +
                name + '\'' +
                AltazoTaskObjects.unscrambleString("") +
                optimizedDate +
                UNumber.unscrambleString("") +
                passengersCount +
                AltazoTaskObjects.unscrambleString("") +
                program +
                UNumber.unscrambleString("") +
                scheduled +
                AltazoTaskObjects.unscrambleString("") +
                tripSpan +
                UNumber.unscrambleString("") +
                validRoute +
                AltazoTaskObjects.unscrambleString("") +
                vehicle +
                UNumber.unscrambleString("") +
                super.toString();
    }

    /**
     * Uses only this class's fields, not super.hashCode(). It still agrees with equals, because
     * objects equal there have equal fields here. Example: with only approved = 5L set, result is
     * 0 after active and 5 after this second step. Each of the remaining eleven null fields then
     * multiplies it by 31, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        int result = active != null ? active.hashCode() : 0;
        result = 31 * result + (approved != null ? approved.hashCode() : 0);
        result = 31 * result + (completed != null ? completed.hashCode() : 0);
        result = 31 * result + (enableOptimization != null ? enableOptimization.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (optimizedDate != null ? optimizedDate.hashCode() : 0);
        result = 31 * result + (passengersCount != null ? passengersCount.hashCode() : 0);
        result = 31 * result + (program != null ? program.hashCode() : 0);
        result = 31 * result + (scheduled != null ? scheduled.hashCode() : 0);
        result = 31 * result + (tripSpan != null ? tripSpan.hashCode() : 0);
        result = 31 * result + (validRoute != null ? validRoute.hashCode() : 0);
        result = 31 * result + (vehicle != null ? vehicle.hashCode() : 0);
        return result;
    }

    // Getters, setters and methods

    public Long getApproved() {
        // Returns the field through the inherited internalGetLong helper rather than directly; the
        // setter below stores the value unchanged.
        return internalGetLong(approved);
    }

    public void setApproved(Long approved) {
        this.approved = approved;
    }

    public Long getCompleted() {
        return internalGetLong(completed);
    }

    public void setCompleted(Long completed) {
        this.completed = completed;
    }

    public Long getId() {
        // id goes through internalGetId rather than internalGetLong, even though both fields are
        // Long.
        return internalGetId(id);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getOptimizedDate() {
        // optimizedDate has its own helper, internalGetTimestamp, unlike the other Long fields.
        return internalGetTimestamp(optimizedDate);
    }

    public void setOptimizedDate(Long optimizedDate) {
        this.optimizedDate = optimizedDate;
    }

    public Long getPassengersCount() {
        // The count goes through internalGetCount.
        return internalGetCount(passengersCount);
    }

    public void setPassengersCount(Long passengersCount) {
        this.passengersCount = passengersCount;
    }

    public ProgramResponse getProgram() {
        // Nested objects go through internalGetCustomObj, which takes the expected class as a
        // second argument.
        return internalGetCustomObj(program, ProgramResponse.class);
    }

    public void setProgram(ProgramResponse program) {
        this.program = program;
    }

    public Long getScheduled() {
        return internalGetLong(scheduled);
    }

    public void setScheduled(Long scheduled) {
        this.scheduled = scheduled;
    }

    public TripSpanResponse getTripSpan() {
        return internalGetCustomObj(tripSpan, TripSpanResponse.class);
    }

    public void setTripSpan(TripSpanResponse tripSpan) {
        this.tripSpan = tripSpan;
    }

    public VehicleShortResponse getVehicle() {
        return internalGetCustomObj(vehicle, VehicleShortResponse.class);
    }

    public void setVehicle(VehicleShortResponse vehicle) {
        this.vehicle = vehicle;
    }

    public Boolean isActive() {
        // The flags use is-prefixed getters that return the boxed Boolean from internalGetBoolean.
        // Their setters are grouped after all three getters.
        return internalGetBoolean(active);
    }

    public Boolean isEnableOptimization() {
        return internalGetBoolean(enableOptimization);
    }

    public Boolean isValidRoute() {
        return internalGetBoolean(validRoute);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setEnableOptimization(Boolean enableOptimization) {
        this.enableOptimization = enableOptimization;
    }

    public void setValidRoute(Boolean validRoute) {
        this.validRoute = validRoute;
    }
}
