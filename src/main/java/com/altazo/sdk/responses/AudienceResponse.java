/*
 * Holds an audience record as the SDK returns it and lets Android pass it between components as a
 * Parcelable or through Java serialization. The Parcel constructor and writeToParcel must read and
 * write the same fields in the same order, each starting with the superclass part, or every later
 * field is read from the wrong position. Getters hand each field to inherited internalGet* helpers
 * rather than returning it directly. Visibility is stored as a raw string, with enum access built
 * on top of it.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.enums.AudienceVisibility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AudienceResponse extends AudienceShortResponse implements Parcelable, Serializable
{
  /**
   * Fixed so Java serialization can read back instances written earlier; changing it makes those
   * streams fail with InvalidClassException.
   */
  private static final long serialVersionUID = 5227075966159894498L;
  @Since(3.14)
  protected Long associateId;
  @Since(3.15)
  protected String associateDescription;
  @Since(3.14)
  protected String associateType;
  @Since(3.04)
  protected List<CategoryResponse> categories;
  @Since(3.16)
  protected List<CohortRegionResponse> cohortRegions;
  protected Long ownerId;

  protected List<AgeGroupResponse> ageGroups;
  protected List<ApplicationShortResponse> applications;
  protected List<AudienceDeviceResponse> devices;
  @Since(3.16)
  protected List<TrilaterationTypeResponse> trilaterationTypes;
  @Since(3.03)
  protected List<GeocodeLatLngResponse> locations;
  @Since(3.16)
  protected List<Long> groupedIds;
  protected String gameExperienceLevel;
  protected AudienceGender gender;
  @Since(3.16)
  protected String groupingId;
  @Since(3.16)
  protected String metaData;
  @Since(3.16)
  protected AccountShortResponse owner;
  /**
   * Kept as a String rather than an AudienceVisibility, so any value from the server is held even
   * if the enum has no constant for it.
   */
  @Since(3.16)
  protected String visibility;
  @Since(3.16)
  protected Boolean useOrder;
  
  /**
   * Leaves every field null, so Gson or the setters can fill it in.
   */
  public AudienceResponse() {}
  
  /**
   * Copies references, not contents: the two objects share the same list and owner instances, so
   * changing a list through one is visible through the other.
   */
  public AudienceResponse(AudienceResponse obj)
  {
    super(obj);
    this.ageGroups = obj.ageGroups;
    this.applications = obj.applications;
    this.associateDescription = obj.associateDescription;
    this.associateId = obj.associateId;
    this.associateType = obj.associateType;
    this.categories = obj.categories;
    this.cohortRegions = obj.cohortRegions;
    this.devices = obj.devices;
    this.gameExperienceLevel = obj.gameExperienceLevel;
    this.gender = obj.gender;
    this.groupedIds = obj.groupedIds;
    this.groupingId = obj.groupingId;
    this.locations = obj.locations;
    this.metaData = obj.metaData;
    this.owner = obj.owner;
    this.ownerId = obj.ownerId;
    this.trilaterationTypes = obj.trilaterationTypes;
    this.useOrder = obj.useOrder;
    this.visibility = obj.visibility;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them, starting with the superclass
   * part; adding a field means adding it at the same position in both methods.
   */
  protected AudienceResponse(Parcel in) {
    super(in);
    ageGroups = in.createTypedArrayList(AgeGroupResponse.CREATOR);
    applications = in.createTypedArrayList(ApplicationShortResponse.CREATOR);
    associateDescription = in.readString();
    // readValue pairs with writeValue and keeps null, so a missing id comes back as null rather
    // than 0.
    associateId = (Long) in.readValue(Long.class.getClassLoader());
    associateType = in.readString();
    categories = in.createTypedArrayList(CategoryResponse.CREATOR);
    cohortRegions = in.createTypedArrayList(CohortRegionResponse.CREATOR);
    devices = in.createTypedArrayList(AudienceDeviceResponse.CREATOR);
    gameExperienceLevel = in.readString();
    // -1 is the marker writeToParcel uses for a null gender; any other number is an ordinal, so
    // adding or reordering AudienceGender constants changes which gender an ordinal maps to.
    int tmpGender = in.readInt();
    gender = tmpGender == -1 ? null : AudienceGender.values()[tmpGender];
    // readList adds to an existing list, so one has to be created first; a null groupedIds written
    // by writeList comes back as an empty list, while the typed lists read with
    // createTypedArrayList come back null.
    groupedIds = new ArrayList<Long>();
    in.readList(groupedIds, Long.class.getClassLoader());
    groupingId = in.readString();
    locations = in.createTypedArrayList(GeocodeLatLngResponse.CREATOR);
    metaData = in.readString();
    // The class loader is needed so the Parcel can create the AccountShortResponse written by
    // writeParcelable.
    owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
    ownerId = (Long) in.readValue(Long.class.getClassLoader());
    trilaterationTypes = in.createTypedArrayList(TrilaterationTypeResponse.CREATOR);
    useOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
    visibility = in.readString();
  }

  /**
   * Android finds this public static field named CREATOR by reflection when unparceling, so the
   * name and modifiers must stay as they are.
   */
  public static final Creator<AudienceResponse> CREATOR = new Creator<AudienceResponse>() {
    @Override
    public AudienceResponse createFromParcel(Parcel in) {
      return new AudienceResponse(in);
    }

    @Override
    public AudienceResponse[] newArray(int size) {
      return new AudienceResponse[size];
    }
  };
  
  /**
   * Zero means the parceled data holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The superclass part is written first because the Parcel constructor calls super(in) before
    // reading its own fields.
    super.writeToParcel(dest, flags);
    dest.writeTypedList(ageGroups);
    dest.writeTypedList(applications);
    dest.writeString(associateDescription);
    dest.writeValue(associateId);
    dest.writeString(associateType);
    dest.writeTypedList(categories);
    dest.writeTypedList(cohortRegions);
    dest.writeTypedList(devices);
    dest.writeString(gameExperienceLevel);
    // Writes the enum as its ordinal, with -1 standing for null; for example, the third constant
    // is written as 2 and read back through values()[2].
    dest.writeInt(gender == null ? - 1 : gender.ordinal());
    // Untyped writeList stores each Long with a type tag, which the Parcel constructor reads back
    // with readList.
    dest.writeList(groupedIds);
    dest.writeString(groupingId);
    dest.writeTypedList(locations);
    dest.writeString(metaData);
    dest.writeParcelable(owner, flags);
    dest.writeValue(ownerId);
    dest.writeTypedList(trilaterationTypes);
    dest.writeValue(useOrder);
    dest.writeString(visibility);
  }
  
  /**
   * Starts from the superclass hash and folds in each field with the usual factor of 31, counting
   * a null field as 0; for example, if every field here is null the result is super.hashCode()
   * multiplied by 31 nineteen times.
   */
  @Override
  public int hashCode()
  {
    // Seeding with super.hashCode() keeps the result consistent with equals, which also checks the
    // superclass fields first.
    int result = super.hashCode();
    result = 31 * result + (this.ageGroups != null ? this.ageGroups.hashCode() : 0);
    result = 31 * result + (this.applications != null ? this.applications.hashCode() : 0);
    result = 31 * result + (this.associateDescription != null ? this.associateDescription.hashCode() : 0);
    result = 31 * result + (this.associateId != null ? this.associateId.hashCode() : 0);
    result = 31 * result + (this.associateType != null ? this.associateType.hashCode() : 0);
    result = 31 * result + (this.categories != null ? this.categories.hashCode() : 0);
    result = 31 * result + (this.cohortRegions != null ? this.cohortRegions.hashCode() : 0);
    result = 31 * result + (this.devices != null ? this.devices.hashCode() : 0);
    result = 31 * result + (this.gameExperienceLevel != null ? this.gameExperienceLevel.hashCode() : 0);
    result = 31 * result + (this.gender != null ? this.gender.hashCode() : 0);
    result = 31 * result + (this.groupedIds != null ? this.groupedIds.hashCode() : 0);
    result = 31 * result + (this.groupingId != null ? this.groupingId.hashCode() : 0);
    result = 31 * result + (this.locations != null ? this.locations.hashCode() : 0);
    result = 31 * result + (this.metaData != null ? this.metaData.hashCode() : 0);
    result = 31 * result + (this.owner != null ? this.owner.hashCode() : 0);
    result = 31 * result + (this.ownerId != null ? this.ownerId.hashCode() : 0);
    result = 31 * result + (this.trilaterationTypes != null ? this.trilaterationTypes.hashCode() : 0);
    result = 31 * result + (this.useOrder != null ? this.useOrder.hashCode() : 0);
    result = 31 * result + (this.visibility != null ? this.visibility.hashCode() : 0);
    return result;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals an
    // AudienceResponse, which keeps equals symmetric.
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    // Superclass fields must match before any field of this class is compared.
    if (!super.equals(obj)) {
      return false;
    }
    AudienceResponse that = (AudienceResponse)obj;
    // Lists are compared with List.equals, so element order and element equals both count; an
    // empty list does not equal null.
    if (this.ageGroups != null ? !this.ageGroups.equals(that.ageGroups) : that.ageGroups != null) {
      return false;
    }
    if (this.applications != null ? !this.applications.equals(that.applications) : that.applications != null) {
      return false;
    }
    if (this.associateDescription != null ? !this.associateDescription.equals(that.associateDescription) : that.associateDescription != null) {
      return false;
    }
    if (this.associateId != null ? !this.associateId.equals(that.associateId) : that.associateId != null) {
      return false;
    }
    if (this.associateType != null ? !this.associateType.equals(that.associateType) : that.associateType != null) {
      return false;
    }
    if (this.categories != null ? !this.categories.equals(that.categories) : that.categories != null) {
      return false;
    }
    if (this.cohortRegions != null ? !this.cohortRegions.equals(that.cohortRegions) : that.cohortRegions != null) {
      return false;
    }
    if (this.devices != null ? !this.devices.equals(that.devices) : that.devices != null) {
      return false;
    }
    if (this.gameExperienceLevel != null ? !this.gameExperienceLevel.equals(that.gameExperienceLevel) : that.gameExperienceLevel != null) {
      return false;
    }
    // Enum constants are singletons, so comparing with != is enough and also handles null on
    // either side.
    if (this.gender != that.gender) {
      return false;
    }
    if (this.groupedIds != null ? !this.groupedIds.equals(that.groupedIds) : that.groupedIds != null) {
      return false;
    }
    if (this.groupingId != null ? !this.groupingId.equals(that.groupingId) : that.groupingId != null) {
      return false;
    }
    if (this.locations != null ? !this.locations.equals(that.locations) : that.locations != null) {
      return false;
    }
    if (this.metaData != null ? !this.metaData.equals(that.metaData) : that.metaData != null) {
      return false;
    }
    if (this.owner != null ? !this.owner.equals(that.owner) : that.owner != null) {
      return false;
    }
    if (this.ownerId != null ? !this.ownerId.equals(that.ownerId) : that.ownerId != null) {
      return false;
    }
    if (this.trilaterationTypes != null ? !this.trilaterationTypes.equals(that.trilaterationTypes) : that.trilaterationTypes != null) {
      return false;
    }
    if (this.useOrder != null ? !this.useOrder.equals(that.useOrder) : that.useOrder != null) {
      return false;
    }
    // True only if visibility matches too, including both being null.
    return !(this.visibility != null ? !this.visibility.equals(that.visibility) : that.visibility != null);
  }
  
  /**
   * Builds a debug string of every field here, then appends the superclass text at the end.
   */
  @Override
  public String toString()
  {
    // The separator text comes from decode calls between the field values; quote characters close
    // the string-typed values.
    return new StringBuilder()
            .insert(0, CompatibilityComparator.decode(""))
            .append(this.ageGroups)
            .append(PFPortableData.decode(""))
            .append(this.applications)
            .append(CompatibilityComparator.decode(""))
            .append(this.associateDescription)
            .append('\'')
            .append(PFPortableData.decode(""))
            .append(this.associateId)
            .append(CompatibilityComparator.decode(""))
            .append(this.associateType)
            .append('\'')
            .append(PFPortableData.decode(""))
            .append(this.categories)
            .append(CompatibilityComparator.decode(""))
            .append(this.cohortRegions)
            .append(PFPortableData.decode(""))
            .append(this.devices)
            .append(CompatibilityComparator.decode(""))
            .append(this.gameExperienceLevel)
            .append('\'')
            .append(PFPortableData.decode(""))
            .append(this.gender)
            .append(CompatibilityComparator.decode(""))
            .append(this.groupedIds)
            .append(PFPortableData.decode(""))
            .append(this.groupingId)
            .append('\'')
            .append(CompatibilityComparator.decode(""))
            .append(this.locations)
            .append(PFPortableData.decode(""))
            .append(this.metaData)
            .append('\'')
            .append(CompatibilityComparator.decode(""))
            .append(this.owner)
            .append(PFPortableData.decode(""))
            .append(this.ownerId)
            .append(CompatibilityComparator.decode(""))
            .append(this.trilaterationTypes)
            .append(PFPortableData.decode(""))
            .append(this.useOrder)
            .append(CompatibilityComparator.decode(""))
            .append(this.visibility)
            .append('\'')
            .append(PFPortableData.decode(""))
            .append(super.toString())
            .toString();
  }
  
  /**
   * Like the other getters, passes the field to an inherited helper wrapped in an AtomicReference,
   * so what the caller receives comes from the helper rather than directly from the field.
   */
  public List<AgeGroupResponse> getAgeGroups()
  {
    return internalGetList(new AtomicReference<List<AgeGroupResponse>>(this.ageGroups));
  }
  
  public void setAgeGroups(List<AgeGroupResponse> _ageGroups)
  {
    ageGroups = _ageGroups;
  }
  
  public List<ApplicationShortResponse> getApplications()
  {
    return internalGetList(new AtomicReference<List<ApplicationShortResponse>>(this.applications));
  }
    
  public void setApplications(List<ApplicationShortResponse> _applications)
  {
    applications = _applications;
  }
  
  public String getAssociateDescription()
  {
    return internalGetString(new AtomicReference<String>(this.associateDescription));
  }
    
  public void setAssociateDescription(String _associateDescription)
  {
    associateDescription = _associateDescription;
  }
  
  public Long getAssociateId()
  {
    return internalGetId(new AtomicReference<Long>(this.associateId));
  }
    
  public void setAssociateId(Long _associateId)
  {
    associateId = _associateId;
  }
  
  public String getAssociateType()
  {
    return internalGetString(new AtomicReference<String>(this.associateType));
  }
  
  public void setAssociateType(String _associateType)
  {
    associateType = _associateType;
  }
  
  public List<CategoryResponse> getCategories()
  {
    return internalGetList(new AtomicReference<List<CategoryResponse>>(this.categories));
  }
  
  public void setCategories(List<CategoryResponse> _categories)
  {
    categories = _categories;
  }
  
  public List<CohortRegionResponse> getCohortRegions()
  {
    return internalGetList(new AtomicReference<List<CohortRegionResponse>>(this.cohortRegions));
  }
  
  public void setCohortRegions(List<CohortRegionResponse> _cohortRegions)
  {
    cohortRegions = _cohortRegions;
  }
  
  public List<AudienceDeviceResponse> getDevices()
  {
    return internalGetList(new AtomicReference<List<AudienceDeviceResponse>>(this.devices));
  }
  
  public void setDevices(List<AudienceDeviceResponse> _devices)
  {
    devices = _devices;
  }
  
  public String getGameExperienceLevel()
  {
    return internalGetString(new AtomicReference<String>(this.gameExperienceLevel));
  }
  
  public void setGameExperienceLevel(String _gameExperienceLevel)
  {
    gameExperienceLevel = _gameExperienceLevel;
  }
  
  public AudienceGender getGender()
  {
    // AudienceGender.NULL is passed to the helper as the fallback value for this field.
    return internalGetEnum(new AtomicReference<AudienceGender>(this.gender), AudienceGender.NULL);
  }
  
  public void setGender(AudienceGender _gender)
  {
    gender = _gender;
  }
  
  public List<Long> getGroupedIds()
  {
    return internalGetList(new AtomicReference<List<Long>>(this.groupedIds));
  }
  
  public void setGroupedIds(List<Long> _groupedIds)
  {
    groupedIds = _groupedIds;
  }
  
  public String getGroupingId()
  {
    return internalGetString(new AtomicReference<String>(this.groupingId));
  }
  
  public void setGroupingId(String _groupingId)
  {
    groupingId = _groupingId;
  }
  
  public List<GeocodeLatLngResponse> getLocations()
  {
    return internalGetList(new AtomicReference<List<GeocodeLatLngResponse>>(this.locations));
  }
  
  public void setLocations(List<GeocodeLatLngResponse> _locations)
  {
    locations = _locations;
  }
  
  public String getMetaData()
  {
    return internalGetString(new AtomicReference<String>(this.metaData));
  }
      
  public void setMetaData(String _metaData)
  {
    metaData = _metaData;
  }
  
  /**
   * The class object is passed along with the value so the helper knows which type to handle.
   */
  public AccountShortResponse getOwner() {
    return internalGetCustomObj(new AtomicReference<AccountShortResponse>(owner), AccountShortResponse.class);
  }
  
  public void setOwner(AccountShortResponse _owner) {
    owner = _owner;
  }
  
  public Long getOwnerId()
  {
    return internalGetId(new AtomicReference<Long>(this.ownerId));
  }
  
  public void setOwnerId(Long _ownerId)
  {
    ownerId = _ownerId;
  }
  
  public List<TrilaterationTypeResponse> getTrilaterationTypes()
  {
    return internalGetList(new AtomicReference<List<TrilaterationTypeResponse>>(this.trilaterationTypes));
  }
  
  public void setTrilaterationTypes(List<TrilaterationTypeResponse> _trilaterationTypes)
  {
    trilaterationTypes = _trilaterationTypes;
  }
  
  /**
   * Built on getVisibilityString, so a string that valueOfOrNull cannot match to any constant
   * still yields an AudienceVisibility through the NULL fallback given here.
   */
  public AudienceVisibility getVisibility()
  {
    return internalGetEnum(AudienceVisibility.valueOfOrNull(getVisibilityString()), AudienceVisibility.NULL);
  }
  
  /**
   * Stores the constant's name, so a null argument throws NullPointerException;
   * setVisibilityString(null) is the way to clear the field.
   */
  public void setVisibility(AudienceVisibility _visibility)
  {
    visibility = _visibility.name();
  }
  
  /**
   * Passes NULL's name to the helper as the fallback, which keeps string and enum access in step.
   */
  public String getVisibilityString()
  {
    return internalGetString(new AtomicReference<String>(this.visibility), AudienceVisibility.NULL.name());
  }
  
  public void setVisibilityString(String _visibility)
  {
    visibility = _visibility;
  }
  
  /**
   * Returns the boxed value from the helper, so callers unboxing it directly must allow for null.
   */
  public Boolean isUseOrder()
  {
    return internalGetBoolean(new AtomicReference<Boolean>(this.useOrder));
  }
  
  public void setUseOrder(Boolean _useOrder)
  {
    useOrder = _useOrder;
  }
}
