/*
 * Holds one located point as a mutable bean: latitude, longitude and altitude, a distance, planar
 * x/y, a floor-plan node, a short asset record, and identifiers and labels of the object placed
 * there. An instance is built empty, copied from another instance, or rebuilt from an Android
 * Parcel through CREATOR. The Parcel constructor reads the fields in exactly the order
 * writeToParcel wrote them, after the superclass's own data. equals and hashCode cover the same
 * fourteen fields plus the superclass state, so the two stay consistent. Getters pass each field
 * through an inherited internalGet helper, while setters store values unchanged.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.api.ApiManager;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public class GeoPointResponse extends AltazoSimpleResponse implements Serializable, Parcelable
{
    /**
     * A fixed serialVersionUID keeps Java-serialized streams readable across recompiles; changing
     * it makes earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -987096842227683455L;

    //---------------------------- Properties -----------------------------------------------------
    protected Double altitude;
    /**
     * Every field is a reference type and starts as null, so null is a legal state; equals,
     * hashCode and both parcel paths handle null for each field.
     */
    protected AssetShortResponse asset;
    protected Double distance;
    /**
     * Declared here but copied, read and written last, so parcel order follows writeToParcel, not
     * declaration order.
     */
    protected NodeRequest floorPlanPoint;
    protected Double latitude;
    protected String locatableDisplay;
    protected Long locatableId;
    protected String locatableObjectId;
    protected String locatableObjectName;
    protected String locationDescription;
    protected Double longitude;
    protected String objectId;
    protected Integer x;
    protected Integer y;

    //----------------------------== Constructor ===============================================
    public GeoPointResponse()
    {
        super();
    }

    /**
     * Shallow copy: asset and floorPlanPoint are shared references, so mutating either object
     * through one instance shows in the other, while the boxed numbers and Strings are immutable.
     */
    public GeoPointResponse(GeoPointResponse geoPointResponse)
    {
        super(geoPointResponse);
        this.altitude = geoPointResponse.altitude;
        this.asset = geoPointResponse.asset;
        this.distance = geoPointResponse.distance;
        this.latitude = geoPointResponse.latitude;
        this.locatableDisplay = geoPointResponse.locatableDisplay;
        this.locatableId = geoPointResponse.locatableId;
        this.locatableObjectId = geoPointResponse.locatableObjectId;
        this.locatableObjectName = geoPointResponse.locatableObjectName;
        this.locationDescription = geoPointResponse.locationDescription;
        this.longitude = geoPointResponse.longitude;
        this.objectId = geoPointResponse.objectId;
        this.x = geoPointResponse.x;
        this.y = geoPointResponse.y;
        this.floorPlanPoint = geoPointResponse.floorPlanPoint;
    }
    //------------------------------ Parcelable ---------------------------------------------------

    @Override
    public int describeContents()
    {
        // Zero declares that the flattened contents carry no file descriptors.
        return 0;
    }
    /**
     * Must read in the same sequence writeToParcel writes, starting with the superclass; reading
     * one field out of place shifts every later read and yields wrong values or cast failures.
     */
    protected GeoPointResponse(Parcel parcel) {
        super(parcel);
        // writeValue stores a type tag before the value, so a null written there comes back here
        // as null and the Double cast still succeeds.
        this.altitude = (Double) parcel.readValue(Double.class.getClassLoader());
        // readParcelable returns null when null was written; the class loader lets the Parcel find
        // the AssetShortResponse class by name.
        this.asset = (AssetShortResponse) parcel.readParcelable(AssetShortResponse.class.getClassLoader());
        this.distance = (Double) parcel.readValue(Double.class.getClassLoader());
        this.latitude = (Double) parcel.readValue(Double.class.getClassLoader());
        this.locatableDisplay = parcel.readString();
        this.locatableId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.locatableObjectId = parcel.readString();
        this.locatableObjectName = parcel.readString();
        this.locationDescription = parcel.readString();
        this.longitude = (Double) parcel.readValue(Double.class.getClassLoader());
        this.objectId = parcel.readString();
        this.x = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.y = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.floorPlanPoint = (NodeRequest) parcel.readParcelable(NodeRequest.class.getClassLoader());
    }

    /**
     * Superclass data goes first so the Parcel constructor's super(parcel) call consumes it before
     * this class's fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.altitude);
        dest.writeParcelable(this.asset, flags);
        dest.writeValue(this.distance);
        dest.writeValue(this.latitude);
        dest.writeString(this.locatableDisplay);
        dest.writeValue(this.locatableId);
        dest.writeString(this.locatableObjectId);
        dest.writeString(this.locatableObjectName);
        dest.writeString(this.locationDescription);
        dest.writeValue(this.longitude);
        dest.writeString(this.objectId);
        dest.writeValue(this.x);
        dest.writeValue(this.y);
        // Written last to match the final readParcelable in the Parcel constructor.
        dest.writeParcelable(this.floorPlanPoint, flags);
    }

    /**
     * Android locates this public static field named CREATOR by reflection when unparceling, so
     * its name and modifiers cannot change.
     */
    public static final Creator<GeoPointResponse> CREATOR = new Creator<GeoPointResponse>() {
        public GeoPointResponse createFromParcel(Parcel source) {
            return new GeoPointResponse(source);
        }

        // Returns an array of nulls that the framework fills with createFromParcel results.
        public GeoPointResponse[] newArray(int size) {
            return new GeoPointResponse[size];
        }
    };

    // ------------------------------ Overrides -----------------------------------------------------
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a GeoPointResponse, even
        // when every field matches, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GeoPointResponse that = (GeoPointResponse) o;

        // Double.equals compares bit patterns, so NaN equals NaN but 0.0 and -0.0 differ; a null
        // field matches only another null.
        if (altitude != null ? !altitude.equals(that.altitude) : that.altitude != null) return false;
        if (asset != null ? !asset.equals(that.asset) : that.asset != null) return false;
        if (distance != null ? !distance.equals(that.distance) : that.distance != null) return false;
        if (floorPlanPoint != null ? !floorPlanPoint.equals(that.floorPlanPoint) : that.floorPlanPoint != null) return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
        if (locatableDisplay != null ? !locatableDisplay.equals(that.locatableDisplay) : that.locatableDisplay != null)
            return false;
        if (locatableId != null ? !locatableId.equals(that.locatableId) : that.locatableId != null) return false;
        if (locatableObjectId != null ? !locatableObjectId.equals(that.locatableObjectId) : that.locatableObjectId != null)
            return false;
        if (locatableObjectName != null ? !locatableObjectName.equals(that.locatableObjectName) : that.locatableObjectName != null)
            return false;
        if (locationDescription != null ? !locationDescription.equals(that.locationDescription) : that.locationDescription != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) return false;
        if (objectId != null ? !objectId.equals(that.objectId) : that.objectId != null) return false;
        if (x != null ? !x.equals(that.x) : that.x != null) return false;
        return y != null ? y.equals(that.y) : that.y == null;
    }
    @Override
    public String toString()
    {
        // Concatenates the strings returned by ApiManager.decode and BluetoothLESettings.decode in
        // alternation with each field, then appends super.toString(); a null field prints as
        // "null".
        return ApiManager.decode("") + altitude + BluetoothLESettings.decode("") + asset + ApiManager.decode("") + distance + BluetoothLESettings.decode("") + floorPlanPoint + ApiManager.decode("") + latitude + BluetoothLESettings.decode("") + locatableDisplay + '\'' + ApiManager.decode("") + locatableId + BluetoothLESettings.decode("") + locatableObjectId + '\'' + ApiManager.decode("") + locatableObjectName + '\'' + BluetoothLESettings.decode("") + locationDescription + '\'' + ApiManager.decode("") + longitude + BluetoothLESettings.decode("") + objectId + '\'' + ApiManager.decode("") + x + BluetoothLESettings.decode("") + y + ApiManager.decode("") + super.toString();
    }

    // ------------------------------ Getters / Setters --------------------------------------------

    public Double getAltitude()
    {
        // Each getter wraps its field in a fresh AtomicReference and returns whatever the
        // inherited helper yields, rather than the raw field.
        return this.internalGetDouble(new AtomicReference<>(this.altitude));
    }

    public void setAltitude(final Double altitude)
    {
        // Stores the argument as-is, with no range check, and null is accepted.
        this.altitude = altitude;
    }

    public AssetShortResponse getAsset()
    {
        // The class token goes with the wrapped value, so the helper knows which type to return.
        return this.internalGetCustomObj(new AtomicReference<>(this.asset), AssetShortResponse.class);
    }

    public void setAsset(final AssetShortResponse asset)
    {
        this.asset = asset;
    }

    public Double getDistance()
    {
        return this.internalGetDouble(new AtomicReference<>(this.distance));
    }

    public void setDistance(final Double distance)
    {
        this.distance = distance;
    }

    public NodeRequest getFloorPlanPoint()
    {
        return this.internalGetCustomObj(new AtomicReference<>(this.floorPlanPoint), NodeRequest.class);
    }

    public void setFloorPlanPoint(final NodeRequest floorPlanPoint)
    {
        this.floorPlanPoint = floorPlanPoint;
    }

    public Double getLatitude()
    {
        return this.internalGetDouble(new AtomicReference<>(this.latitude));
    }

    public void setLatitude(final Double latitude)
    {
        this.latitude = latitude;
    }

    public String getLocatableDisplay()
    {
        return this.internalGetString(new AtomicReference<>(this.locatableDisplay));
    }

    public void setLocatableDisplay(final String locatableDisplay)
    {
        this.locatableDisplay = locatableDisplay;
    }

    public Long getLocatableId()
    {
        // Uses internalGetId rather than a numeric helper.
        return this.internalGetId(new AtomicReference<>(this.locatableId));
    }

    public void setLocatableId(final Long locatableId)
    {
        this.locatableId = locatableId;
    }

    public String getLocatableObjectId()
    {
        return this.internalGetString(new AtomicReference<>(this.locatableObjectId));
    }

    public void setLocatableObjectId(final String locatableObjectId)
    {
        this.locatableObjectId = locatableObjectId;
    }

    public String getLocatableObjectName()
    {
        return this.internalGetString(new AtomicReference<>(this.locatableObjectName));
    }

    public void setLocatableObjectName(final String locatableObjectName)
    {
        this.locatableObjectName = locatableObjectName;
    }

    public String getLocationDescription()
    {
        return this.internalGetString(new AtomicReference<>(this.locationDescription));
    }

    public void setLocationDescription(final String locationDescription)
    {
        this.locationDescription = locationDescription;
    }

    public Double getLongitude()
    {
        return this.internalGetDouble(new AtomicReference<>(this.longitude));
    }

    public void setLongitude(final Double longitude)
    {
        this.longitude = longitude;
    }

    public String getObjectId()
    {
        return this.internalGetString(new AtomicReference<>(this.objectId));
    }

    public void setObjectId(final String objectId)
    {
        this.objectId = objectId;
    }

    public Integer getX()
    {
        // x and y go through internalGetInteger, unlike the Double-based coordinates.
        return this.internalGetInteger(new AtomicReference<>(this.x));
    }

    public void setX(final Integer x)
    {
        this.x = x;
    }

    public Integer getY()
    {
        return this.internalGetInteger(new AtomicReference<>(this.y));
    }

    public void setY(final Integer y)
    {
        this.y = y;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the field's hash, or 0 for null; for example, with a
        // superclass hash of 0, every field null and y = 5, the result stays 0 until the last step
        // gives 31 * 0 + 5 = 5. int overflow wraps silently.
        int result = super.hashCode();
        result = 31 * result + (altitude != null ? altitude.hashCode() : 0);
        result = 31 * result + (asset != null ? asset.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + (floorPlanPoint != null ? floorPlanPoint.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (locatableDisplay != null ? locatableDisplay.hashCode() : 0);
        result = 31 * result + (locatableId != null ? locatableId.hashCode() : 0);
        result = 31 * result + (locatableObjectId != null ? locatableObjectId.hashCode() : 0);
        result = 31 * result + (locatableObjectName != null ? locatableObjectName.hashCode() : 0);
        result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (objectId != null ? objectId.hashCode() : 0);
        result = 31 * result + (x != null ? x.hashCode() : 0);
        result = 31 * result + (y != null ? y.hashCode() : 0);
        return result;
    }
}
