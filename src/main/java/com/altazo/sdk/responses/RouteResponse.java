/*
 * Holds the full detail of a route on top of the fields inherited from RouteShortResponse, and
 * moves it between Android components through Parcel and through Java serialization. The Parcel
 * constructor, reached through CREATOR, reads the fields in exactly the order writeToParcel writes
 * them, each after the superclass's own block, so the two methods and the superclass must change
 * together. equals, hashCode and toString each cover all eighteen added fields and fold in the
 * superclass result. Getters pass each field through an inherited helper picked by the field's
 * kind, while setters store the value as given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.FieldDetails;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;
import java.util.List;

public class RouteResponse extends com.altazo.sdk.responses.RouteShortResponse implements Parcelable, Serializable
{
    /**
     * Java serialization compares this value on read, so keeping it fixed lets existing serialized
     * instances load after compatible field changes.
     */
    private static final long serialVersionUID = 7574860410430081080L;

    /**
     * Every field here is a boxed or reference type and may be null; writeValue, writeString,
     * writeTypedList and writeParcelable all carry null through a parcel round trip, so null means
     * absent on both sides.
     */
    protected Long started;
    protected List<NoteResponse> notes;
    /**
     * Stored apart from notes; nothing in this class keeps it equal to notes.size(), so the count
     * and the list can disagree.
     */
    protected Long notesCount;
    protected List<PassengerResponse> passengers;
    protected List<DirectionRouteResponse> directions;
    protected Long directionsCount;
    protected String polyline;
    protected String multiPolyline;
    protected String glympseToken;
    protected String stops;
    protected RetailerLocationResponse retailerLocation;
    protected PromoCodeResponse promoCode;
    protected AccountShortResponse driver;
    protected AccountShortResponse concierge;
    protected Boolean featured;
    protected Long availableSeats;
    protected AssetShortResponse image;
    protected String timeZone;

    /**
     * Makes a shallow copy: the lists and nested response objects are the same instances as in the
     * original, so adding to notes through one instance is seen through the other.
     */
    public RouteResponse(RouteResponse original)
    {
        super(original);
        this.started = original.started;
        this.notes = original.notes;
        this.notesCount = original.notesCount;
        this.passengers = original.passengers;
        this.directions = original.directions;
        this.directionsCount = original.directionsCount;
        this.polyline = original.polyline;
        this.multiPolyline = original.multiPolyline;
        this.glympseToken = original.glympseToken;
        this.stops = original.stops;
        this.retailerLocation = original.retailerLocation;
        this.promoCode = original.promoCode;
        this.driver = original.driver;
        this.concierge = original.concierge;
        this.featured = original.featured;
        this.availableSeats = original.availableSeats;
        this.image = original.image;
        this.timeZone = original.timeZone;
    }

    /**
     * Leaves every field declared here null.
     */
    public RouteResponse()
    {
        super();
    }

    /**
     * Must read in the same order and with the same method per field as writeToParcel writes; a
     * parcel has no field names, so one step out of place shifts every later field.
     */
    protected RouteResponse(Parcel in)
    {
        // Consumes the superclass block first, matching super.writeToParcel at the start of
        // writeToParcel.
        super(in);
        // readValue reads the type tag written by writeValue, so a null Long comes back as null;
        // if the order drifts, the cast fails with ClassCastException or a wrong value is read
        // silently.
        this.started = (Long) in.readValue(Long.class.getClassLoader());
        // Uses NoteResponse.CREATOR to rebuild each element, and returns null when writeTypedList
        // was given a null list.
        this.notes = in.createTypedArrayList(NoteResponse.CREATOR);
        this.notesCount = (Long) in.readValue(Long.class.getClassLoader());
        this.passengers = in.createTypedArrayList(PassengerResponse.CREATOR);
        this.directions = in.createTypedArrayList(DirectionRouteResponse.CREATOR);
        this.directionsCount = (Long) in.readValue(Long.class.getClassLoader());
        this.polyline = in.readString();
        this.multiPolyline = in.readString();
        this.glympseToken = in.readString();
        this.stops = in.readString();
        // readParcelable reads the stored class name and finds its creator through the given
        // loader; it returns null for a null written by writeParcelable.
        this.retailerLocation = in.readParcelable(RetailerLocationResponse.class.getClassLoader());
        this.promoCode = in.readParcelable(PromoCodeResponse.class.getClassLoader());
        // driver and concierge share a type, so swapping these two reads would swap the accounts
        // without any error.
        this.driver = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.concierge = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.featured = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.availableSeats = (Long) in.readValue(Long.class.getClassLoader());
        this.image = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.timeZone = in.readString();
    }

    /**
     * 0 because none of the written fields holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Superclass fields go first so the Parcel constructor's super(in) reads them back before
        // the fields below.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.started);
        dest.writeTypedList(this.notes);
        dest.writeValue(this.notesCount);
        dest.writeTypedList(this.passengers);
        dest.writeTypedList(this.directions);
        dest.writeValue(this.directionsCount);
        dest.writeString(this.polyline);
        dest.writeString(this.multiPolyline);
        dest.writeString(this.glympseToken);
        dest.writeString(this.stops);
        dest.writeParcelable(this.retailerLocation, flags);
        dest.writeParcelable(this.promoCode, flags);
        dest.writeParcelable(this.driver, flags);
        dest.writeParcelable(this.concierge, flags);
        dest.writeValue(this.featured);
        dest.writeValue(this.availableSeats);
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.timeZone);
    }

    /**
     * Android looks up this field by the exact name CREATOR when unmarshalling; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<RouteResponse> CREATOR = new Creator<RouteResponse>()
    {
        @Override
        public RouteResponse createFromParcel(Parcel source)
        {
            return new RouteResponse(source);
        }

        @Override
        public RouteResponse[] newArray(int size)
        {
            // Returns an array of nulls for the framework to fill.
            return new RouteResponse[size];
        }
    };

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Comparing exact classes means an instance of a subclass never equals a RouteResponse
        // even with identical fields, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        // Inherited fields are compared by RouteShortResponse before any field declared here.
        if (!super.equals(o))
            return false;

        final RouteResponse that = (RouteResponse) o;

        if (this.started != null ? !this.started.equals(that.started) : that.started != null)
            return false;
        // List.equals compares element by element in order, so the same notes in another order
        // make the routes unequal, and it depends on NoteResponse.equals.
        if (this.notes != null ? !this.notes.equals(that.notes) : that.notes != null)
            return false;
        if (this.notesCount != null ? !this.notesCount.equals(that.notesCount) : that.notesCount != null)
            return false;
        if (this.passengers != null ? !this.passengers.equals(that.passengers) : that.passengers != null)
            return false;
        if (this.directions != null ? !this.directions.equals(that.directions) : that.directions != null)
            return false;
        if (this.directionsCount != null ? !this.directionsCount.equals(that.directionsCount) : that.directionsCount != null)
            return false;
        if (this.polyline != null ? !this.polyline.equals(that.polyline) : that.polyline != null)
            return false;
        if (this.multiPolyline != null ? !this.multiPolyline.equals(that.multiPolyline) : that.multiPolyline != null)
            return false;
        if (this.glympseToken != null ? !this.glympseToken.equals(that.glympseToken) : that.glympseToken != null)
            return false;
        if (this.stops != null ? !this.stops.equals(that.stops) : that.stops != null)
            return false;
        if (this.retailerLocation != null ? !this.retailerLocation.equals(that.retailerLocation) : that.retailerLocation != null)
            return false;
        if (this.promoCode != null ? !this.promoCode.equals(that.promoCode) : that.promoCode != null)
            return false;
        if (this.driver != null ? !this.driver.equals(that.driver) : that.driver != null)
            return false;
        if (this.concierge != null ? !this.concierge.equals(that.concierge) : that.concierge != null)
            return false;
        if (this.featured != null ? !this.featured.equals(that.featured) : that.featured != null)
            return false;
        if (this.availableSeats != null ? !this.availableSeats.equals(that.availableSeats) : that.availableSeats != null)
            return false;
        if (this.image != null ? !this.image.equals(that.image) : that.image != null)
            return false;
        // The last field's comparison is the result itself: equal when both are null or equals
        // holds.
        return this.timeZone != null ? this.timeZone.equals(that.timeZone) : that.timeZone == null;

    }

    /**
     * Appends each field in declaration order with separator text from UNumber.decode and
     * FieldDetails.xorDecode, a closing quote after the string fields, lists and nested objects
     * through their own toString, and the superclass string last.
     */
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("");
        sb.append(UNumber.decode("")).append(this.started).append(FieldDetails.xorDecode(""));
        sb.append(this.notes).append(UNumber.decode(""));
        sb.append(this.notesCount).append(FieldDetails.xorDecode(""));
        sb.append(this.passengers).append(UNumber.decode("")).append(this.directions).append(FieldDetails.xorDecode(""));
        sb.append(this.directionsCount).append(UNumber.decode(""));
        sb.append(this.polyline).append('\'').append(FieldDetails.xorDecode(""));
        sb.append(this.multiPolyline).append('\'').append(UNumber.decode("")).append(this.glympseToken).append('\'').append(FieldDetails.xorDecode(""));
        sb.append(this.stops).append(UNumber.decode("")).append(this.retailerLocation).append(FieldDetails.xorDecode(""));
        sb.append(this.promoCode).append(UNumber.decode("")).append(this.driver).append(FieldDetails.xorDecode(""));
        sb.append(this.concierge).append(UNumber.decode(""));
        sb.append(this.featured).append(FieldDetails.xorDecode(""));
        sb.append(this.availableSeats).append(UNumber.decode(""));
        sb.append(this.image).append(FieldDetails.xorDecode(""));
        sb.append(this.timeZone).append('\'').append(UNumber.decode("")).append(super.toString());
        return sb.toString();
    }

    /**
     * Uses the same fields as equals so equal routes hash alike. Example: with super.hashCode() =
     * h, started = 5L and every other field null, the result is (31*h + 5) * 31^17, with int
     * overflow wrapping.
     */
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + (this.started != null ? this.started.hashCode() : 0);
        result = 31 * result + (this.notes != null ? this.notes.hashCode() : 0);
        result = 31 * result + (this.notesCount != null ? this.notesCount.hashCode() : 0);
        result = 31 * result + (this.passengers != null ? this.passengers.hashCode() : 0);
        result = 31 * result + (this.directions != null ? this.directions.hashCode() : 0);
        result = 31 * result + (this.directionsCount != null ? this.directionsCount.hashCode() : 0);
        result = 31 * result + (this.polyline != null ? this.polyline.hashCode() : 0);
        result = 31 * result + (this.multiPolyline != null ? this.multiPolyline.hashCode() : 0);
        result = 31 * result + (this.glympseToken != null ? this.glympseToken.hashCode() : 0);
        result = 31 * result + (this.stops != null ? this.stops.hashCode() : 0);
        result = 31 * result + (this.retailerLocation != null ? this.retailerLocation.hashCode() : 0);
        result = 31 * result + (this.promoCode != null ? this.promoCode.hashCode() : 0);
        result = 31 * result + (this.driver != null ? this.driver.hashCode() : 0);
        result = 31 * result + (this.concierge != null ? this.concierge.hashCode() : 0);
        result = 31 * result + (this.featured != null ? this.featured.hashCode() : 0);
        result = 31 * result + (this.availableSeats != null ? this.availableSeats.hashCode() : 0);
        result = 31 * result + (this.image != null ? this.image.hashCode() : 0);
        result = 31 * result + (this.timeZone != null ? this.timeZone.hashCode() : 0);
        return result;
    }

    /**
     * Uses internalGetLong, while the two count fields use internalGetCount, so the inherited
     * helpers may treat counts and plain numbers differently.
     */
    public Long getAvailableSeats()
    {
        return this.internalGetLong(this.availableSeats);
    }

    /**
     * Stores the reference as given; setters throughout do no copying or checking, so a caller's
     * list passed in stays shared with this object.
     */
    public void setAvailableSeats(Long availableSeats)
    {
        this.availableSeats = availableSeats;
    }

    /**
     * The class argument tells the inherited helper which type the nested object is.
     */
    public AccountShortResponse getConcierge()
    {
        return this.internalGetCustomObj(this.concierge, AccountShortResponse.class);
    }

    public void setConcierge(AccountShortResponse concierge)
    {
        this.concierge = concierge;
    }

    /**
     * Like the other list getters, passes the stored list through internalGetList rather than
     * returning the field directly.
     */
    public List<DirectionRouteResponse> getDirections()
    {
        return this.internalGetList(this.directions);
    }

    public void setDirections(List<DirectionRouteResponse> directions)
    {
        this.directions = directions;
    }

    /**
     * Reads the separately stored count, not directions.size().
     */
    public Long getDirectionsCount()
    {
        return this.internalGetCount(this.directionsCount);
    }

    public void setDirectionsCount(Long directionsCount)
    {
        this.directionsCount = directionsCount;
    }

    public AccountShortResponse getDriver()
    {
        return this.internalGetCustomObj(this.driver, AccountShortResponse.class);
    }

    public void setDriver(AccountShortResponse driver)
    {
        this.driver = driver;
    }

    public String getGlympseToken()
    {
        return this.internalGetString(this.glympseToken);
    }

    public void setGlympseToken(String glympseToken)
    {
        this.glympseToken = glympseToken;
    }

    /**
     * Routes the nested asset through the same helper as the other nested objects, with its class
     * passed in.
     */
    public AssetShortResponse getImage()
    {
        return this.internalGetCustomObj(this.image, AssetShortResponse.class);
    }

    public void setImage(AssetShortResponse image)
    {
        this.image = image;
    }

    public String getMultiPolyline()
    {
        return this.internalGetString(this.multiPolyline);
    }

    public void setMultiPolyline(String multiPolyline)
    {
        this.multiPolyline = multiPolyline;
    }

    /**
     * The returned value comes from internalGetList, so whether edits to it reach this object
     * depends on that helper.
     */
    public List<NoteResponse> getNotes()
    {
        return this.internalGetList(this.notes);
    }

    public void setNotes(List<NoteResponse> notes)
    {
        this.notes = notes;
    }

    /**
     * Reads the stored count through internalGetCount, independent of what getNotes returns.
     */
    public Long getNotesCount()
    {
        return this.internalGetCount(this.notesCount);
    }

    public void setNotesCount(Long notesCount)
    {
        this.notesCount = notesCount;
    }

    public List<PassengerResponse> getPassengers()
    {
        return this.internalGetList(this.passengers);
    }

    public void setPassengers(List<PassengerResponse> passengers)
    {
        this.passengers = passengers;
    }

    public String getPolyline()
    {
        return this.internalGetString(this.polyline);
    }

    public void setPolyline(String polyline)
    {
        this.polyline = polyline;
    }

    public PromoCodeResponse getPromoCode()
    {
        return this.internalGetCustomObj(this.promoCode, PromoCodeResponse.class);
    }

    public void setPromoCode(PromoCodeResponse promoCode)
    {
        this.promoCode = promoCode;
    }

    public RetailerLocationResponse getRetailerLocation()
    {
        return this.internalGetCustomObj(this.retailerLocation, RetailerLocationResponse.class);
    }

    public void setRetailerLocation(RetailerLocationResponse retailerLocation)
    {
        this.retailerLocation = retailerLocation;
    }

    /**
     * Shares the internalGetLong helper with getAvailableSeats.
     */
    public Long getStarted()
    {
        return this.internalGetLong(this.started);
    }

    public void setStarted(Long started)
    {
        this.started = started;
    }

    public String getStops()
    {
        return this.internalGetString(this.stops);
    }

    public void setStops(String stops)
    {
        this.stops = stops;
    }

    /**
     * The zone text is returned through internalGetString, like every other string getter here.
     */
    public String getTimeZone()
    {
        return this.internalGetString(this.timeZone);
    }

    public void setTimeZone(String timeZone)
    {
        this.timeZone = timeZone;
    }

    /**
     * Returns a boxed Boolean, so a caller that unboxes it in a condition depends on what
     * internalGetBoolean gives for a null field.
     */
    public Boolean isFeatured()
    {
        return this.internalGetBoolean(this.featured);
    }

    public void setFeatured(Boolean featured)
    {
        this.featured = featured;
    }
}
