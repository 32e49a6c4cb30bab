/*
 * Adds these fields to AccountResponse: a list of short location responses and a separate count,
 * an employer summary, a delegate-access flag, a latitude and longitude with an update time, app
 * info and an assigned device id. Gson @Since annotations mark the version from which each newer
 * field is read or written. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Most getters wrap their field in a fresh AtomicReference before
 * handing it to an inherited internalGet helper. equals and hashCode extend the superclass
 * results.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.data.AltazoKeys;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A new field needs matching code in the copy constructor, the Parcel constructor, writeToParcel,
 * equals, hashCode and toString.
 */
public class EmployeeResponse extends AccountResponse implements Parcelable, Serializable {

    /**
     * Fixed version id for Java serialization; changing it breaks deserializing data written under
     * the old value.
     */
    private static final long serialVersionUID = 8487651398231445664L;

    protected List<RetailerLocationShortResponse> locations;

    @Since(3.16)
    protected AccountMiniResponse employer;

    @Since(3.15)
    protected Boolean hasDelegateAccess;

    @Since(3.15)
    protected Double latitude;

    @Since(3.15)
    protected Double longitude;

    @Since(3.15)
    protected Long locationLastUpdated;

    @Since(3.15)
    protected AppInfoResponse appInfo;

    /**
     * Stored independently of locations: nothing here keeps it equal to the size of that list.
     */
    protected Integer locationCount;
    @Since(3.16)
    protected String assignedDeviceId;

    public List<RetailerLocationShortResponse> getLocations() {
        // The helper receives a new AtomicReference holding the list, so anything it stores into
        // that reference leaves the field itself unchanged; the same holds for every getter below
        // that wraps its field.
        return internalGetList(new AtomicReference(locations));
    }

    public void setLocations(List<RetailerLocationShortResponse> locations) {
        this.locations = locations;
    }

    public EmployeeResponse() {
        super();
    }

    /**
     * Copy constructor
     * 
     * @param attrs
     */
    public EmployeeResponse(EmployeeResponse attrs) {
        // Shallow copy: the locations list, appInfo and employer are shared with attrs, so
        // changing the list through one object shows in the other.
        super(attrs);
        this.appInfo = attrs.appInfo;
        this.employer = attrs.employer;
        this.hasDelegateAccess = attrs.hasDelegateAccess;
        this.latitude = attrs.latitude;
        this.locationCount = attrs.locationCount;
        this.locationLastUpdated = attrs.locationLastUpdated;
        this.locations = attrs.locations;
        this.longitude = attrs.longitude;
        this.assignedDeviceId = attrs.assignedDeviceId;
    }

    /**
     * Constructor for deserializing objects received from internal classes
     * 
     * @param in
     */
    protected EmployeeResponse(Parcel in) {
        super(in);
        // createTypedArrayList pairs with writeTypedList, which marks a null list so that it reads
        // back as null, and rebuilds each element through the element type's CREATOR.
        locations = in.createTypedArrayList(RetailerLocationShortResponse.CREATOR);
        hasDelegateAccess = (Boolean) in.readValue(Boolean.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        locationLastUpdated = (Long) in.readValue(Long.class.getClassLoader());
        // readParcelable pairs with writeParcelable, which records the concrete class name; the
        // class loader passed here is used to find that class, and a null written object reads
        // back as null.
        appInfo = in.readParcelable(AppInfoResponse.class.getClassLoader());
        locationCount = (Integer) in.readValue(Integer.class.getClassLoader());
        employer = in.readParcelable(AccountMiniResponse.class.getClassLoader());
        assignedDeviceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the superclass data, the write order must match the Parcel constructor: locations,
        // hasDelegateAccess, latitude, longitude, locationLastUpdated, appInfo, locationCount,
        // employer, assignedDeviceId.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(locations);
        dest.writeValue(hasDelegateAccess);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(locationLastUpdated);
        dest.writeParcelable(appInfo, flags);
        dest.writeValue(locationCount);
        dest.writeParcelable(employer, flags);
        dest.writeString(assignedDeviceId);
    }

    /**
     * Appends each own field between labels from two alternating helper calls. Only
     * assignedDeviceId is closed with a single quote, and the superclass's toString() comes last.
     */
    @Override
    public String toString() {
        return new StringBuilder(AltazoKeys.unscramble("")).append(appInfo).append(DataReader.decodeString("")).append(employer).append(AltazoKeys.unscramble(""))
                .append(hasDelegateAccess).append(DataReader.decodeString("")).append(latitude).append(AltazoKeys.unscramble("")).append(locationCount).append(DataReader.decodeString(""))
                .append(locationLastUpdated).append(AltazoKeys.unscramble("")).append(locations).append(DataReader.decodeString("")).append(longitude).append(AltazoKeys.unscramble(""))
                .append(assignedDeviceId).append('\'').append(DataReader.decodeString("")).append(super.toString()).toString();
    }


    /**
     * Exact class match first, then superclass state, then each own field null-safely; the list
     * comparison is element by element and depends on order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o)) {
            return false;
        }

        EmployeeResponse that = (EmployeeResponse) o;

        if (appInfo != null ? !appInfo.equals(that.appInfo) : that.appInfo != null) {
            return false;
        }
        if (employer != null ? !employer.equals(that.employer) : that.employer != null) {
            return false;
        }
        if (hasDelegateAccess != null ? !hasDelegateAccess.equals(that.hasDelegateAccess)
                : that.hasDelegateAccess != null) {
            return false;
        }
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) {
            return false;
        }
        if (locationCount != null ? !locationCount.equals(that.locationCount)
                : that.locationCount != null) {
            return false;
        }
        if (locationLastUpdated != null ? !locationLastUpdated.equals(that.locationLastUpdated)
                : that.locationLastUpdated != null) {
            return false;
        }
        if (locations != null ? !locations.equals(that.locations) : that.locations != null) {
            return false;
        }
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) {
            return false;
        }
        return assignedDeviceId != null ? assignedDeviceId.equals(that.assignedDeviceId)
                : that.assignedDeviceId == null;
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode() and folds in nine own fields, with null adding 0; if all
        // nine are null, the result is super.hashCode() multiplied by 31 nine times, wrapping on
        // int overflow.
        int result = super.hashCode();
        result = 31 * result + (appInfo != null ? appInfo.hashCode() : 0);
        result = 31 * result + (employer != null ? employer.hashCode() : 0);
        result = 31 * result + (hasDelegateAccess != null ? hasDelegateAccess.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (locationCount != null ? locationCount.hashCode() : 0);
        result = 31 * result + (locationLastUpdated != null ? locationLastUpdated.hashCode() : 0);
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (assignedDeviceId != null ? assignedDeviceId.hashCode() : 0);
        return result;
    }

    public AppInfoResponse getAppInfo() {
        // The class token tells the helper which type it is handling for this nested object.
        return internalGetCustomObj(new AtomicReference(appInfo), com.altazo.sdk.responses.AppInfoResponse.class);
    }

    public void setAppInfo(AppInfoResponse appInfo) {
        this.appInfo = appInfo;
    }

    public AccountMiniResponse getEmployer() {
        return internalGetCustomObj(new AtomicReference(employer), AccountMiniResponse.class);
    }

    public void setEmployer(AccountMiniResponse employer) {
        this.employer = employer;
    }

    public Boolean getHasDelegateAccess() {
        return internalGetBoolean(new AtomicReference<Boolean>(hasDelegateAccess));
    }

    public void setHasDelegateAccess(Boolean hasDelegateAccess) {
        this.hasDelegateAccess = hasDelegateAccess;
    }

    public Double getLatitude() {
        // Passes Double.MIN_VALUE, the smallest positive double (about 4.9e-324), as the helper's
        // second argument; getLongitude passes the same value.
        return internalGetDouble(new AtomicReference<Double>(latitude), Double.valueOf(Double.MIN_VALUE));
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Integer getLocationCount() {
        // The count goes through internalGetCountInt rather than a general integer helper.
        return internalGetCountInt(new AtomicReference<>(locationCount));
    }

    public void setLocationCount(Integer locationCount) {
        this.locationCount = locationCount;
    }

    public Long getLocationLastUpdated() {
        // The update time is read through the timestamp helper and is stored as a boxed Long.
        return internalGetTimestamp(new AtomicReference<Long>(locationLastUpdated));
    }

    public void setLocationLastUpdated(Long locationLastUpdated) {
        this.locationLastUpdated = locationLastUpdated;
    }

    public Double getLongitude() {
        return internalGetDouble(new AtomicReference<Double>(longitude), Double.valueOf(Double.MIN_VALUE));
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAssignedDeviceId() {
        return internalGetString(new AtomicReference<String>(assignedDeviceId));
    }

    public void setAssignedDeviceId(String assignedDeviceId) {
        this.assignedDeviceId = assignedDeviceId;
    }

    /**
     * Android looks up this public static field by name; createFromParcel delegates to the
     * protected Parcel constructor, and newArray sizes the arrays used for parcelled arrays.
     */
    public static final Parcelable.Creator<EmployeeResponse> CREATOR = new Parcelable.Creator<EmployeeResponse>() {
        @Override
        public EmployeeResponse createFromParcel(Parcel source) {
            return new EmployeeResponse(source);
        }

        @Override
        public EmployeeResponse[] newArray(int size) {
            return new EmployeeResponse[size];
        }
    };
}
