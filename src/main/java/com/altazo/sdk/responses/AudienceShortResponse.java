package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.data.AltazoDataObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Short form of an audience; holds only the highest-level information of an audience
 */
public class AudienceShortResponse extends AltazoDataObject implements Parcelable {
  /**
   * Reference for the {@link Parcelable.Creator} interface that allows creation of a copy of AudienceShortResponse objects
   */
  public static final Creator<AudienceShortResponse> CREATOR = new Creator<AudienceShortResponse>() {
    public AudienceShortResponse createFromParcel(Parcel source) {
      return new AudienceShortResponse(source);
    }

    public AudienceShortResponse[] newArray(int size) {
      return new AudienceShortResponse[size];
    }
  };
  /**
   * Unique identifier for the objects serialization
   */
  private static final long serialVersionUID = -1172735621293617631L;
  /**
   * Whether this audience is active
   */
  @Since(3.04)
  protected Boolean active;
  /**
   * Type of the audience
   */
  @Since(3.16)
  protected String audienceType;
  /**
   * Extended description of the audience
   */
  @Since(3.03)
  protected String description;
  /**
   * Unique identifier for the object
   */
  protected Long id;
  /**
   * Latitude of the center of the audience
   */
  protected Double latitude;
  /**
   * Longitude of the center of the audience
   */
  protected Double longitude;
  /**
   * Denotes the user-friendly name of the audience (vs. the unique identifier)
   */
  protected String name;
  /**
   * Radius around the center of the audience
   */
  protected Double radius;
  /**
   * Tags associated with the audience
   */
  @Since(3.15)
  protected String searchTags;
  /**
   * Denotes whether suggestions are sent for this audience
   */
  @Since(3.03)
  protected Boolean sendSuggestion;
  /**
   * Total associated accounts
   */
  @Since(3.16)
  protected Long accountCount;
  /**
   * Mapping of each type of album to its corresponding count
   */
  @Since(3.16)
  protected Map<String, Long> albumTypesCounts = new HashMap<String, Long>();

  /**
   * Default constructor (no argument)
   */
  public AudienceShortResponse() {
    super();
  }

  /**
   * Parcel constructor (constructs from {@link Parcelable} interface); use the Android CREATOR member object to access the creation interface ex.: <code>stateObj = CREATOR.createFromParcel(Parcel)</code>
   *
   * @param p Parcel that holds the object information to reconstruct or restore
   */
  protected AudienceShortResponse(Parcel p) {
    super(p);

    active = (Boolean) p.readValue(Boolean.class.getClassLoader());
    audienceType = p.readString();
    description = p.readString();
    id = (Long) p.readValue(Long.class.getClassLoader());
    latitude = (Double) p.readValue(Double.class.getClassLoader());
    longitude = (Double) p.readValue(Double.class.getClassLoader());
    name = p.readString();
    radius = (Double) p.readValue(Double.class.getClassLoader());
    searchTags = p.readString();
    sendSuggestion = (Boolean) p.readValue(Boolean.class.getClassLoader());
    accountCount = (Long) p.readValue(Long.class.getClassLoader());

    final int count = p.readInt();
    albumTypesCounts = new HashMap<String, Long>(count);
    for (int i = 0; i < count; ++i) {
      albumTypesCounts.put(p.readString(), (Long) p.readValue(Long.class.getClassLoader()));
    }
  }

  /**
   * Constructs an object from an existing object; used for cloning and synchronization
   *
   * @param copyFrom Object to copy from; must be both a valid, non-null value
   */
  public AudienceShortResponse(AudienceShortResponse copyFrom) {
    super(copyFrom);
    this.active = copyFrom.active;
    this.audienceType = copyFrom.audienceType;
    this.description = copyFrom.description;;
    this.id = copyFrom.id;
    this.latitude = copyFrom.latitude;
    this.longitude = copyFrom.longitude;
    this.name = copyFrom.name;
    this.radius = copyFrom.radius;
    this.searchTags = copyFrom.searchTags;
    this.sendSuggestion = copyFrom.sendSuggestion;
    this.accountCount = copyFrom.accountCount;
    this.albumTypesCounts = copyFrom.albumTypesCounts;
  }

  /**
   * Describes the kinds of special objects contained in this Parcelable's marshaled representation; since it does not have any special objects, returns hashcode
   *
   * @return value (hashcode) describing the object
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Flatten this object in to a Parcel
   *
   * @param dest  The Parcel in which the object should be written
   * @param flags Additional flags about how the object should be written: Either 0 or PARCELABLE_WRITE_RETURN_VALUE
   */
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);

    dest.writeValue(active);
    dest.writeString(audienceType);
    dest.writeString(description);
    dest.writeValue(id);
    dest.writeValue(latitude);
    dest.writeValue(longitude);
    dest.writeString(name);
    dest.writeValue(radius);
    dest.writeString(searchTags);
    dest.writeValue(sendSuggestion);
    dest.writeValue(accountCount);

    dest.writeInt(albumTypesCounts.size());
    for (Map.Entry<String, Long> e : albumTypesCounts.entrySet()) {
      dest.writeString(e.getKey());
      dest.writeValue(e.getValue());
    }
  }

  /**
   * @return the accountCount
   */
  public Long getAccountCount() {
    return internalGetCountLong(new AtomicReference<Long>(accountCount));
  }

  /**
   * @param accountCount the accountCount to set
   */
  public void setAccountCount(Long accountCount) {
    this.accountCount = accountCount;
  }

  /**
   * @return the active
   */
  public Boolean getActive() {
    return internalGetBoolean(new AtomicReference<Boolean>(active));
  }

  /**
   * @param active the active to set
   */
  public void setActive(Boolean active) {
    this.active = active;
  }

  /**
   * Returns each album type with the total number of albums of that type
   */
  public Map<String, Long> getAlbumTypesCounts() {
    return internalGetMap(new AtomicReference<Map<String, Long>>(albumTypesCounts));
  }

  /**
   * @param albumTypesCounts the albumTypesCounts to set
   */
  public void setAlbumTypesCounts(Map<String, Long> albumTypesCounts) {
    this.albumTypesCounts = albumTypesCounts;
  }

  /**
   * @return the audienceType
   */
  public String getAudienceType() {
    return internalGetString(new AtomicReference<String>(audienceType));
  }

  /**
   * @param audienceType the audienceType to set
   */
  public void setAudienceType(String audienceType) {
    this.audienceType = audienceType;
  }

  /**
   * @return the description
   */
  public String getDescription() {
    return internalGetString(new AtomicReference<String>(description));
  }

  /**
   * @param description the description to set
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * @return the id
   */
  public Long getId() {
    return internalGetId(new AtomicReference<Long>(id));
  }

  /**
   * @param id the id to set
   */
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * @return the latitude
   */
  public Double getLatitude() {
    return internalGetDouble(new AtomicReference<Double>(latitude));
  }

  /**
   * @param latitude the latitude to set
   */
  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  /**
   * @return the longitude
   */
  public Double getLongitude() {
    return internalGetDouble(new AtomicReference<Double>(longitude));
  }

  /**
   * @param longitude the longitude to set
   */
  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  /**
   * @return the name
   */
  public String getName() {
    return internalGetString(new AtomicReference<String>(name));
  }

  /**
   * @param name the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @return the radius
   */
  public Double getRadius() {
    return internalGetDouble(new AtomicReference<Double>(radius), 0.0D);
  }

  /**
   * @param radius the radius to set
   */
  public void setRadius(Double radius) {
    this.radius = radius;
  }

  /**
   * @return the searchTags
   */
  public String getSearchTags() {
    return internalGetString(new AtomicReference<String>(searchTags));
  }

  /**
   * @param searchTags the searchTags to set
   */
  public void setSearchTags(String searchTags) {
    this.searchTags = searchTags;
  }

  /**
   * @return the sendSuggestion
   */
  public Boolean getSendSuggestion() {
    return internalGetBoolean(new AtomicReference<Boolean>(sendSuggestion));
  }

  /**
   * @param sendSuggestion the sendSuggestion to set
   */
  public void setSendSuggestion(Boolean sendSuggestion) {
    this.sendSuggestion = sendSuggestion;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (active != null ? active.hashCode() : 0);
    result = 31 * result + (audienceType != null ? audienceType.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (id != null ? id.hashCode() : 0);
    result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
    result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (radius != null ? radius.hashCode() : 0);
    result = 31 * result + (searchTags != null ? searchTags.hashCode() : 0);
    result = 31 * result + (sendSuggestion != null ? sendSuggestion.hashCode() : 0);
    result = 31 * result + (accountCount != null ? accountCount.hashCode() : 0);
    result = 31 * result + (albumTypesCounts != null ? albumTypesCounts.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    AudienceShortResponse that = (AudienceShortResponse) o;

    if (active != null ? !active.equals(that.active) : that.active != null) return false;
    if (audienceType != null ? !audienceType.equals(that.audienceType) : that.audienceType != null) return false;
    if (description != null ? !description.equals(that.description) : that.description != null) return false;
    if (id != null ? !id.equals(that.id) : that.id != null) return false;
    if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
    if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (radius != null ? !radius.equals(that.radius) : that.radius != null) return false;
    if (searchTags != null ? !searchTags.equals(that.searchTags) : that.searchTags != null) return false;
    if (sendSuggestion != null ? !sendSuggestion.equals(that.sendSuggestion) : that.sendSuggestion != null) return false;
    if (accountCount != null ? !accountCount.equals(that.accountCount) : that.accountCount != null) return false;
    return albumTypesCounts != null ? albumTypesCounts.equals(that.albumTypesCounts) : that.albumTypesCounts == null;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("");
    sb.append(PFEvent.decodeXorString("")).append(active);
    sb.append(DataReader.decodeString("")).append(audienceType).append('\'');
    sb.append(PFEvent.decodeXorString("")).append(description).append('\'');
    sb.append(DataReader.decodeString("")).append(id);
    sb.append(PFEvent.decodeXorString("")).append(latitude);
    sb.append(DataReader.decodeString("")).append(longitude);
    sb.append(PFEvent.decodeXorString("")).append(name).append('\'');
    sb.append(DataReader.decodeString("")).append(radius);
    sb.append(PFEvent.decodeXorString("")).append(searchTags).append('\'');
    sb.append(DataReader.decodeString("")).append(sendSuggestion);
    sb.append(PFEvent.decodeXorString("")).append(accountCount);
    sb.append(DataReader.decodeString("")).append(albumTypesCounts);
    sb.append(PFEvent.decodeXorString("")).append(super.toString());
    return sb.toString();
  }
}
