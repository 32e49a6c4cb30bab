/*
 * Holds one location on a route (address, coordinates, counts, flags, a list of notes and nested
 * partner, retailer, program, territory and picture objects) as a response model that can cross an
 * Android Parcel or Java serialization. The Parcel constructor and writeToParcel must handle the
 * superclass state first and then the fields in one shared order, and CREATOR connects that
 * constructor to Android's unparcelling. equals and hashCode work on the raw fields, while the
 * getters pass each field through an inherited internalGet helper of matching type. The copy
 * constructor shares references, so nested objects and the comments list are common to both
 * instances.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;
import java.util.List;

/**
 * Location Route Response
 *
 */
public class LocationRouteResponse extends AltazoSimpleResponse
    implements Parcelable, Serializable
{

  /**
   * Fixed so Java serialization stays compatible between builds; changing it makes instances
   * serialized earlier fail to deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = -7645305306231350926L;

  /**
   * Boxed types let each field stay null; the Parcel methods and equals both handle null for these
   * fields.
   */
  protected Boolean active;
  protected String address;
  protected String businesPhone;
  protected String city;
  /**
   * Must hold Parcelable NoteResponse items so that writeTypedList and
   * createTypedArrayList(NoteResponse.CREATOR) can round-trip the list.
   */
  protected List<NoteResponse> comments;
  protected Long commentsCount;
  protected Boolean destination;
  protected String groupingId;
  protected Double latitude;
  protected String locationDescription;
  protected Long locationId;
  protected String locationName;
  protected Double longitude;
  protected String name;
  protected PartnerLocationResponse partnerLocation;
  protected AssetShortResponse picture;
  protected ProgramResponse program;
  protected RetailerLocationResponse retailerLocation;

  protected String state;
  protected TerritoryResponse territory;
  protected String timeFramesAllowed;
  protected Long usageCount;
  protected String zipcode;


  public LocationRouteResponse()
  {
    super();
  }

  /**
   * Shallow copy: the comments list and the nested objects are shared with obj, so changing the
   * list through one instance shows in the other. obj must be non-null, because its fields are
   * read directly.
   */
  public LocationRouteResponse(final LocationRouteResponse obj)
  {
    super(obj);
    locationId = obj.locationId;
    name = obj.name;
    locationName = obj.locationName;
    longitude = obj.longitude;
    latitude = obj.latitude;
    locationDescription = obj.locationDescription;
    address = obj.address;
    city = obj.city;
    state = obj.state;
    zipcode = obj.zipcode;
    businesPhone = obj.businesPhone;
    picture = obj.picture;
    comments = obj.comments;
    commentsCount = obj.commentsCount;
    territory = obj.territory;
    retailerLocation = obj.retailerLocation;
    program = obj.program;
    groupingId = obj.groupingId;
    destination = obj.destination;
    timeFramesAllowed = obj.timeFramesAllowed;
    partnerLocation = obj.partnerLocation;
    usageCount = obj.usageCount;
    active = obj.active;
  }

  /**
   * Reads the superclass state first, then the fields in alphabetical order. This order must match
   * writeToParcel exactly, because a Parcel holds no field names and one mismatch shifts every
   * later read. readValue restores the boxed values, null included, that writeValue stored with a
   * type tag.
   */
  protected LocationRouteResponse(final Parcel in)
  {
    super(in);
    active = (Boolean) in.readValue(Boolean.class.getClassLoader());
    address = in.readString();
    businesPhone = in.readString();
    city = in.readString();
    // Rebuilds the list through NoteResponse.CREATOR; a null list written by writeTypedList comes
    // back as null, not as an empty list.
    comments = in.createTypedArrayList(NoteResponse.CREATOR);
    commentsCount = (Long) in.readValue(Long.class.getClassLoader());
    destination = (Boolean) in.readValue(Boolean.class.getClassLoader());
    groupingId = in.readString();
    latitude = (Double) in.readValue(Double.class.getClassLoader());
    locationDescription = in.readString();
    locationId = (Long) in.readValue(Long.class.getClassLoader());
    locationName = in.readString();
    longitude = (Double) in.readValue(Double.class.getClassLoader());
    name = in.readString();
    // Each nested object is read with its own class's loader, which lets the Parcel locate that
    // class and its CREATOR.
    partnerLocation = in.readParcelable(PartnerLocationResponse.class.getClassLoader());
    picture = in.readParcelable(AssetShortResponse.class.getClassLoader());
    program = in.readParcelable(ProgramResponse.class.getClassLoader());
    retailerLocation = in.readParcelable(RetailerLocationResponse.class.getClassLoader());
    state = in.readString();
    territory = in.readParcelable(TerritoryResponse.class.getClassLoader());
    timeFramesAllowed = in.readString();
    usageCount = (Long) in.readValue(Long.class.getClassLoader());
    zipcode = in.readString();
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Writes the superclass state first, then each field in the same alphabetical order the Parcel
   * constructor reads, so a new field must be added at the same position in both methods.
   * writeValue is used for the boxed numbers and booleans so that null survives the round trip.
   */
  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    super.writeToParcel(dest, flags);
    dest.writeValue(active);
    dest.writeString(address);
    dest.writeString(businesPhone);
    dest.writeString(city);
    dest.writeTypedList(comments);
    dest.writeValue(commentsCount);
    dest.writeValue(destination);
    dest.writeString(groupingId);
    dest.writeValue(latitude);
    dest.writeString(locationDescription);
    dest.writeValue(locationId);
    dest.writeString(locationName);
    dest.writeValue(longitude);
    dest.writeString(name);
    // flags is passed on so that nested objects are written in the same context as this one, for
    // example PARCELABLE_WRITE_RETURN_VALUE.
    dest.writeParcelable(partnerLocation, flags);
    dest.writeParcelable(picture, flags);
    dest.writeParcelable(program, flags);
    dest.writeParcelable(retailerLocation, flags);
    dest.writeString(state);
    dest.writeParcelable(territory, flags);
    dest.writeString(timeFramesAllowed);
    dest.writeValue(usageCount);
    dest.writeString(zipcode);
  }

  /**
   * Matches only an instance of exactly this class, because the getClass check rejects subclasses,
   * and only when its superclass state and all 23 fields are equal. Each field test counts two
   * nulls as equal and one null as unequal. The raw fields are compared, not the getter results.
   */
  @Override
  public boolean equals(final Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null || getClass() != o.getClass())
    {
      return false;
    }
    if (!super.equals(o))
    {
      return false;
    }

    final LocationRouteResponse that = (LocationRouteResponse) o;

    if (active != null ? !active.equals(that.active) : that.active != null)
    {
      return false;
    }
    if (address != null ? !address.equals(that.address) : that.address != null)
    {
      return false;
    }
    if (businesPhone != null ? !businesPhone.equals(that.businesPhone) : that.businesPhone != null)
    {
      return false;
    }
    if (city != null ? !city.equals(that.city) : that.city != null)
    {
      return false;
    }
    // List.equals compares elements in order, so the same notes in a different order make two
    // responses unequal.
    if (comments != null ? !comments.equals(that.comments) : that.comments != null)
    {
      return false;
    }
    if (commentsCount != null ? !commentsCount.equals(that.commentsCount) : that.commentsCount != null)
    {
      return false;
    }
    if (destination != null ? !destination.equals(that.destination) : that.destination != null)
    {
      return false;
    }
    if (groupingId != null ? !groupingId.equals(that.groupingId) : that.groupingId != null)
    {
      return false;
    }
    // Double.equals compares bit patterns, so NaN equals NaN, but 0.0 and -0.0 differ, unlike with
    // ==.
    if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
    {
      return false;
    }
    if (locationDescription != null ? !locationDescription.equals(that.locationDescription) : that.locationDescription != null)
    {
      return false;
    }
    if (locationId != null ? !locationId.equals(that.locationId) : that.locationId != null)
    {
      return false;
    }
    if (locationName != null ? !locationName.equals(that.locationName) : that.locationName != null)
    {
      return false;
    }
    if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
    {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null)
    {
      return false;
    }
    if (partnerLocation != null ? !partnerLocation.equals(that.partnerLocation) : that.partnerLocation != null)
    {
      return false;
    }
    if (picture != null ? !picture.equals(that.picture) : that.picture != null)
    {
      return false;
    }
    if (program != null ? !program.equals(that.program) : that.program != null)
    {
      return false;
    }
    if (retailerLocation != null ? !retailerLocation.equals(that.retailerLocation) : that.retailerLocation != null)
    {
      return false;
    }
    if (state != null ? !state.equals(that.state) : that.state != null)
    {
      return false;
    }
    if (territory != null ? !territory.equals(that.territory) : that.territory != null)
    {
      return false;
    }
    if (timeFramesAllowed != null ? !timeFramesAllowed.equals(that.timeFramesAllowed) : that.timeFramesAllowed != null)
    {
      return false;
    }
    if (usageCount != null ? !usageCount.equals(that.usageCount) : that.usageCount != null)
    {
      return false;
    }
    return zipcode != null ? zipcode.equals(that.zipcode) : that.zipcode == null;
  }

  /**
   * Appends each field between labels returned by the StringHelper and AltazoTaskObjects g
   * helpers, closes several string values with a quote character, and ends with the superclass's
   * toString. Inserting at 0 into the empty builder simply starts the text. Nested objects and the
   * list print through their own toString.
   */
  @Override
  public String toString()
  {
    return new StringBuilder()
        .insert(0, StringHelper.g(""))
        .append(active).append(AltazoTaskObjects.g("")).append(address).append('\'')
        .append(StringHelper.g(""))
        .append(businesPhone).append('\'').append(AltazoTaskObjects.g("")).append(city)
        .append('\'').append(StringHelper.g("")).append(comments)
        .append(AltazoTaskObjects.g("")).append(commentsCount)
        .append(StringHelper.g(""))
        .append(destination).append(AltazoTaskObjects.g("")).append(groupingId).append('\'')
        .append(StringHelper.g("")).append(latitude)
        .append(AltazoTaskObjects.g("")).append(locationDescription)
        .append('\'').append(StringHelper.g(""))
        .append(locationId).append(AltazoTaskObjects.g("")).append(locationName)
        .append('\'').append(StringHelper.g(""))
        .append(longitude).append(AltazoTaskObjects.g("")).append(name).append('\'')
        .append(StringHelper.g(""))
        .append(partnerLocation).append(AltazoTaskObjects.g("")).append(picture)
        .append(StringHelper.g("")).append(program)
        .append(AltazoTaskObjects.g("")).append(retailerLocation)
        .append(StringHelper.g("")).append(state).append('\'')
        .append(AltazoTaskObjects.g("")).append(territory)
        .append(StringHelper.g(""))
        .append(timeFramesAllowed).append('\'').append(AltazoTaskObjects.g(""))
        .append(usageCount).append(StringHelper.g(""))
        .append(zipcode).append('\'').append(AltazoTaskObjects.g("")).append(super.toString()).toString();
  }

  /**
   * Each getter returns what an inherited internalGet helper makes of the raw field, choosing the
   * helper by type: string, list, count, id, double, boolean or custom object. A getter's result
   * can therefore differ from the raw field that equals, hashCode and the Parcel methods use.
   */
  public String getAddress()
  {
    return internalGetString(address);
  }

  /**
   * Setters store the given value unchanged, null included, without checks.
   */
  public void setAddress(final String address)
  {
    this.address = address;
  }

  public String getBusinesPhone()
  {
    return internalGetString(businesPhone);
  }

  public void setBusinesPhone(final String businesPhone)
  {
    this.businesPhone = businesPhone;
  }

  public String getCity()
  {
    return internalGetString(city);
  }

  public void setCity(final String city)
  {
    this.city = city;
  }

  public List<NoteResponse> getComments()
  {
    return internalGetList(comments);
  }

  /**
   * Keeps the caller's list reference, so later changes the caller makes to that list show through
   * this object.
   */
  public void setComments(final List<NoteResponse> comments)
  {
    this.comments = comments;
  }

  public Long getCommentsCount()
  {
    return internalGetCount(commentsCount);
  }

  public void setCommentsCount(final Long commentsCount)
  {
    this.commentsCount = commentsCount;
  }

  public String getGroupingId()
  {
    return internalGetString(groupingId);
  }

  public void setGroupingId(final String groupingId)
  {
    this.groupingId = groupingId;
  }

  public Double getLatitude()
  {
    return internalGetDouble(latitude);
  }

  public void setLatitude(final Double latitude)
  {
    this.latitude = latitude;
  }

  public String getLocationDescription()
  {
    return internalGetString(locationDescription);
  }

  public void setLocationDescription(final String locationDescription)
  {
    this.locationDescription = locationDescription;
  }

  /**
   * The id goes through internalGetId, while the other Long fields use internalGetCount.
   */
  public Long getLocationId()
  {
    return internalGetId(locationId);
  }

  public void setLocationId(final Long locationId)
  {
    this.locationId = locationId;
  }

  public String getLocationName()
  {
    return internalGetString(locationName);
  }

  public void setLocationName(final String locationName)
  {
    this.locationName = locationName;
  }

  public Double getLongitude()
  {
    return internalGetDouble(longitude);
  }

  public void setLongitude(final Double longitude)
  {
    this.longitude = longitude;
  }

  public String getName()
  {
    return internalGetString(name);
  }

  public void setName(final String name)
  {
    this.name = name;
  }

  /**
   * The custom-object helper receives both the field and its expected class.
   */
  public PartnerLocationResponse getPartnerLocation()
  {
    return internalGetCustomObj(partnerLocation, PartnerLocationResponse.class);
  }

  public void setPartnerLocation(final PartnerLocationResponse partnerLocation)
  {
    this.partnerLocation = partnerLocation;
  }

  public AssetShortResponse getPicture()
  {
    return internalGetCustomObj(picture, AssetShortResponse.class);
  }

  public void setPicture(final AssetShortResponse picture)
  {
    this.picture = picture;
  }

  public ProgramResponse getProgram()
  {
    return internalGetCustomObj(program, ProgramResponse.class);
  }

  public void setProgram(final ProgramResponse program)
  {
    this.program = program;
  }

  public RetailerLocationResponse getRetailerLocation()
  {
    return internalGetCustomObj(retailerLocation, RetailerLocationResponse.class);
  }

  public void setRetailerLocation(final RetailerLocationResponse retailerLocation)
  {
    this.retailerLocation = retailerLocation;
  }

  public String getState()
  {
    return internalGetString(state);
  }

  public void setState(final String state)
  {
    this.state = state;
  }

  public TerritoryResponse getTerritory()
  {
    return internalGetCustomObj(territory, TerritoryResponse.class);
  }

  public void setTerritory(final TerritoryResponse territory)
  {
    this.territory = territory;
  }

  public String getTimeFramesAllowed()
  {
    return internalGetString(timeFramesAllowed);
  }

  public void setTimeFramesAllowed(final String timeFramesAllowed)
  {
    this.timeFramesAllowed = timeFramesAllowed;
  }

  public Long getUsageCount()
  {
    return internalGetCount(usageCount);
  }

  public void setUsageCount(final Long usageCount)
  {
    this.usageCount = usageCount;
  }

  public String getZipcode()
  {
    return internalGetString(zipcode);
  }

  public void setZipcode(final String zipcode)
  {
    this.zipcode = zipcode;
  }

  /**
   * Combines the field hashes with the 31-multiplier pattern, in the same order equals uses, with
   * null counting as 0. Example: if only zipcode is set, every earlier step yields 0, so the
   * result is zipcode.hashCode(). The superclass hash is not mixed in; objects that are equal
   * still hash alike, because equals checks these same fields.
   */
  @Override
  public int hashCode()
  {
    int result = active != null ? active.hashCode() : 0;
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (businesPhone != null ? businesPhone.hashCode() : 0);
    result = 31 * result + (city != null ? city.hashCode() : 0);
    result = 31 * result + (comments != null ? comments.hashCode() : 0);
    result = 31 * result + (commentsCount != null ? commentsCount.hashCode() : 0);
    result = 31 * result + (destination != null ? destination.hashCode() : 0);
    result = 31 * result + (groupingId != null ? groupingId.hashCode() : 0);
    result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
    result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
    result = 31 * result + (locationId != null ? locationId.hashCode() : 0);
    result = 31 * result + (locationName != null ? locationName.hashCode() : 0);
    result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (partnerLocation != null ? partnerLocation.hashCode() : 0);
    result = 31 * result + (picture != null ? picture.hashCode() : 0);
    result = 31 * result + (program != null ? program.hashCode() : 0);
    result = 31 * result + (retailerLocation != null ? retailerLocation.hashCode() : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (territory != null ? territory.hashCode() : 0);
    result = 31 * result + (timeFramesAllowed != null ? timeFramesAllowed.hashCode() : 0);
    result = 31 * result + (usageCount != null ? usageCount.hashCode() : 0);
    result = 31 * result + (zipcode != null ? zipcode.hashCode() : 0);
    return result;
  }

  /**
   * The boolean flags use is-prefixed getters and pass through internalGetBoolean.
   */
  public Boolean isActive()
  {
    return internalGetBoolean(active);
  }

  public Boolean isDestination()
  {
    return internalGetBoolean(destination);
  }

  public void setActive(final Boolean active)
  {
    this.active = active;
  }

  public void setDestination(final Boolean destination)
  {
    this.destination = destination;
  }

  /**
   * Android looks up this public static field by the name CREATOR to rebuild instances.
   * createFromParcel delegates to the protected Parcel constructor, and newArray supplies typed
   * arrays when arrays of this type are parcelled.
   */
  public static final Parcelable.Creator<LocationRouteResponse> CREATOR = new Creator<LocationRouteResponse>()
  {

    @Override
    public LocationRouteResponse createFromParcel(final Parcel source)
    {
      return new LocationRouteResponse(source);
    }

    @Override
    public LocationRouteResponse[] newArray(final int size)
    {
      return new LocationRouteResponse[size];
    }
  };

}
