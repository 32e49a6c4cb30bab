/*
 * Holds one availability record (an id, a date range, a day of week, a time range, a time zone and
 * a deleted flag) on top of the state kept by AltazoSimpleResponse, and moves it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel both handle the superclass
 * part first and then the eight fields in one fixed order, so the two must always change together.
 * Every getter passes its raw field through an inherited internalGet helper instead of returning
 * it directly, while setters store values as given, including null.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.api.ApiManager;

public class AvailabilityResponse extends AltazoSimpleResponse {

    private static final long serialVersionUID = 7899922018383821487L;

    /**
     * Fields are boxed so a value absent from the response can stay null; what a caller then sees
     * is decided by the inherited helper each getter calls.
     */
    protected Long availabilityId;

    protected Long startDate;

    protected Long endDate;

    protected Integer dayOfWeek;

    protected Long startTime;

    protected Long endTime;

    protected String timeZone;

    protected Boolean deleted;

    public AvailabilityResponse() {}

    /**
     * Copies superclass state through super(source), then each field by reference; Long, Integer,
     * String and Boolean are immutable, so the copy shares no mutable state with source.
     */
    public AvailabilityResponse(AvailabilityResponse source) {
        super(source);
        availabilityId = source.availabilityId;
        startDate = source.startDate;
        endDate = source.endDate;
        dayOfWeek = source.dayOfWeek;
        startTime = source.startTime;
        endTime = source.endTime;
        timeZone = source.timeZone;
        deleted = source.deleted;
    }

    /**
     * Reads in exactly the order writeToParcel writes: superclass part, availabilityId, startDate,
     * endDate, dayOfWeek, startTime, endTime, timeZone, deleted; readValue gives back null for a
     * field written as null, hence the boxed casts.
     */
    protected AvailabilityResponse(Parcel in) {
        super(in);
        availabilityId = (Long) in.readValue(Long.class.getClassLoader());
        startDate = (Long) in.readValue(Long.class.getClassLoader());
        endDate = (Long) in.readValue(Long.class.getClassLoader());
        dayOfWeek = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        endTime = (Long) in.readValue(Long.class.getClassLoader());
        // timeZone pairs readString with writeString; switching only one side to readValue or
        // writeValue would break the format and misalign deleted.
        timeZone = in.readString();
        deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<AvailabilityResponse> CREATOR = new Parcelable.Creator<AvailabilityResponse>() {
        @Override
        public AvailabilityResponse createFromParcel(Parcel in) {
            return new AvailabilityResponse(in);
        }

        @Override
        public AvailabilityResponse[] newArray(int size) {
            return new AvailabilityResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Superclass fields go first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, i);
        dest.writeValue(availabilityId);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        // writeValue prefixes each value with a type tag, which lets a null field survive the
        // round trip as null.
        dest.writeValue(dayOfWeek);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeString(timeZone);
        dest.writeValue(deleted);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison keeps a subclass instance from ever equalling a plain
        // AvailabilityResponse, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        AvailabilityResponse that = (AvailabilityResponse) o;
        // Each pair matches when both are null or equals holds; a null on only one side makes the
        // objects unequal.
        if (availabilityId != null ? !availabilityId.equals(that.availabilityId) : that.availabilityId != null)
            return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
        if (dayOfWeek != null ? !dayOfWeek.equals(that.dayOfWeek) : that.dayOfWeek != null) return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) return false;
        if (timeZone != null ? !timeZone.equals(that.timeZone) : that.timeZone != null) return false;
        return deleted != null ? deleted.equals(that.deleted) : that.deleted == null;
    }

    @Override
    public int hashCode() {
        // Folds the eight fields with multiplier 31, null counting as 0; with only dayOfWeek = 3
        // set the steps give 3, 93, 2883, 89373 and finally 2770563.
        int result = availabilityId != null ? availabilityId.hashCode() : 0;
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (dayOfWeek != null ? dayOfWeek.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        result = 31 * result + (deleted != null ? deleted.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Interleaves decoded label strings with each field value and ends with the superclass
        // toString; null fields print as null.
        return ApiManager.decodeString("")
                + availabilityId
                + PFMessageInputStream.decodeXorString("")
                + startDate
                + ApiManager.decodeString("")
                + endDate
                + PFMessageInputStream.decodeXorString("")
                + dayOfWeek
                + ApiManager.decodeString("")
                + startTime
                + PFMessageInputStream.decodeXorString("")
                + endTime
                + ApiManager.decodeString("")
                + timeZone
                + '\''
                + PFMessageInputStream.decodeXorString("")
                + deleted
                + ApiManager.decodeString("")
                + super.toString();
    }

    public Long getAvailabilityId() {
        // The id goes through the inherited internalGetId, so what a caller sees for a null id
        // depends on that helper.
        return internalGetId(availabilityId);
    }

    public void setAvailabilityId(Long availabilityId) {
        this.availabilityId = availabilityId;
    }

    public Integer getDayOfWeek() {
        // dayOfWeek and deleted are the only getters here that hand an explicit second value to
        // their helper, -1 here and false below.
        return internalGetInteger(dayOfWeek, -1);
    }

    public void setDayOfWeek(Integer dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public Long getEndDate() {
        // startDate, endDate, startTime and endTime all share internalGetTimestamp, so a change to
        // that helper affects all four at once.
        return internalGetTimestamp(endDate);
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Long getEndTime() {
        return internalGetTimestamp(endTime);
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getStartDate() {
        return internalGetTimestamp(startDate);
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getStartTime() {
        return internalGetTimestamp(startTime);
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getTimeZone() {
        return internalGetString(timeZone);
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Boolean isDeleted() {
        // Returns a boxed Boolean, not a primitive, even though it is named like a boolean test.
        return internalGetBoolean(deleted, false);
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
}
