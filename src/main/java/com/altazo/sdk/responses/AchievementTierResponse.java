/*
 * Holds one achievement tier as received from the service: a goal count, timestamps, text fields,
 * an icon, an audience list, and ids that tie the tier to a game, level, mission, pack, game
 * object and group album. An instance is built empty, copied field by field, or rebuilt from an
 * Android Parcel by the protected constructor that CREATOR calls. writeToParcel must write the
 * fields after the superclass part in exactly the order that constructor reads them. Most getters
 * pass the raw field, wrapped in a new AtomicReference, to inherited helpers, while the audiences
 * and goal rank type getters fill a null field in place under the instance lock. equals and
 * hashCode cover the same fields, plus the superclass state.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.enums.AchievementTierType;
import com.altazo.utils.ThreadPooler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The AltazoSimpleResponse state is handled first in the copy constructor, the Parcel constructor,
 * writeToParcel, equals and hashCode, so this class's fields always follow the superclass data.
 */
public class AchievementTierResponse extends AltazoSimpleResponse implements Serializable, Parcelable {
  protected Long goalCount;
  @Since(3.15)
  protected Long created;
  protected String description;
  protected Long achievementTierId;
  protected String title;
  @Since(3.15)
  protected Long updated;
  @Since(3.13)
  protected Long gameId;
  @Since(3.13)
  protected Long gameLevelId;
  @Since(3.13)
  protected Long missionId;
  @Since(3.13)
  protected Long packId;
  @Since(3.13)
  protected Long gameObjectId;
  @Since(3.15)
  protected String goalRankType;
  @Since(3.15)
  protected Long groupAlbumId;
  @Since(3.15)
  protected String metaData;
  protected AssetShortResponse icon;
  @Since(3.15)
  protected List<AudienceShortResponse> audiences;
  /**
   * Goes into a Parcel as its ordinal rather than its name, so reading it back depends on the enum
   * keeping the same constant order.
   */
  @Since(3.15)
  protected com.altazo.sdk.enums.AchievementTierType tierType;

  public AchievementTierResponse() {
  }

  /**
   * Shallow copy: the boxed values and strings are immutable, but icon and the audiences list are
   * shared by reference with val.
   */
  public AchievementTierResponse(AchievementTierResponse val) {
    super(val);
    this.goalCount = val.goalCount;
    this.created = val.created;
    this.description = val.description;
    this.achievementTierId = val.achievementTierId;
    this.title = val.title;
    this.updated = val.updated;
    this.gameId = val.gameId;
    this.gameLevelId = val.gameLevelId;
    this.missionId = val.missionId;
    this.packId = val.packId;
    this.gameObjectId = val.gameObjectId;
    this.goalRankType = val.goalRankType;
    this.groupAlbumId = val.groupAlbumId;
    this.metaData = val.metaData;
    this.icon = val.icon;
    // Both objects now point to the same list, so adding to getAudiences() on one shows up in the
    // other.
    this.audiences = val.audiences;
    this.tierType = val.tierType;
  }

  /**
   * Reads the fields in the same order writeToParcel writes them. That order is alphabetical
   * except for title, updated, goalRankType and audiences at the end, so any new field must be
   * added at the same position in both methods.
   */
  protected AchievementTierResponse(Parcel in) {
    super(in);
    this.achievementTierId = (Long) in.readValue(Long.class.getClassLoader());
    this.created = (Long) in.readValue(Long.class.getClassLoader());
    this.description = in.readString();
    this.gameId = (Long) in.readValue(Long.class.getClassLoader());
    this.gameLevelId = (Long) in.readValue(Long.class.getClassLoader());
    this.gameObjectId = (Long) in.readValue(Long.class.getClassLoader());
    this.goalCount = (Long) in.readValue(Long.class.getClassLoader());
    this.groupAlbumId = (Long) in.readValue(Long.class.getClassLoader());
    this.icon = in.readParcelable(AssetShortResponse.class.getClassLoader());
    this.metaData = in.readString();
    this.missionId = (Long) in.readValue(Long.class.getClassLoader());
    this.packId = (Long) in.readValue(Long.class.getClassLoader());
    // Ordinal written by writeToParcel; -1 stands for no tier type.
    int tmpTierType = in.readInt();
    // A value of 2, for example, becomes values()[2]. Any other negative number or any index past
    // the last constant throws ArrayIndexOutOfBoundsException.
    this.tierType = tmpTierType == -1 ? null : com.altazo.sdk.enums.AchievementTierType.values()[tmpTierType];
    this.title = in.readString();
    this.updated = (Long) in.readValue(Long.class.getClassLoader());
    this.goalRankType = in.readString();
    // writeTypedList writes a null list as -1, and createTypedArrayList returns null for it, so a
    // null audiences field stays null through the round trip.
    this.audiences = in.createTypedArrayList(AudienceShortResponse.CREATOR);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Uses an exact class match, so an instance of a subclass never equals an instance of this
    // class.
    if (getClass() != obj.getClass())
      return false;
    // Superclass fields are compared first, and a mismatch there ends the check before any field
    // here is read.
    if (!super.equals(obj)) {
      return false;
    }

    AchievementTierResponse other = (AchievementTierResponse) obj;
    // Compares the raw fields, not the getter results. A null audiences field is therefore unequal
    // to an empty list until getAudiences() has filled it in.
    if (this.achievementTierId == null) {
      if (other.achievementTierId != null)
        return false;
    } else if (!achievementTierId.equals(other.achievementTierId))
      return false;
    if (this.created == null) {
      if (other.created != null)
        return false;
    } else if (!created.equals(other.created))
      return false;
    if (this.description == null) {
      if (other.description != null)
        return false;
    } else if (!description.equals(other.description))
      return false;
    if (this.gameId == null) {
      if (other.gameId != null)
        return false;
    } else if (!gameId.equals(other.gameId))
      return false;
    if (this.gameLevelId == null) {
      if (other.gameLevelId != null)
        return false;
    } else if (!gameLevelId.equals(other.gameLevelId))
      return false;
    if (this.gameObjectId == null) {
      if (other.gameObjectId != null)
        return false;
    } else if (!gameObjectId.equals(other.gameObjectId))
      return false;
    if (this.goalCount == null) {
      if (other.goalCount != null)
        return false;
    } else if (!goalCount.equals(other.goalCount))
      return false;
    if (this.groupAlbumId == null) {
      if (other.groupAlbumId != null)
        return false;
    } else if (!groupAlbumId.equals(other.groupAlbumId))
      return false;
    if (this.icon == null) {
      if (other.icon != null)
        return false;
    } else if (!icon.equals(other.icon))
      return false;
    if (this.metaData == null) {
      if (other.metaData != null)
        return false;
    } else if (!metaData.equals(other.metaData))
      return false;
    if (this.missionId == null) {
      if (other.missionId != null)
        return false;
    } else if (!missionId.equals(other.missionId))
      return false;
    if (this.packId == null) {
      if (other.packId != null)
        return false;
    } else if (!packId.equals(other.packId))
      return false;
    // Enum constants are singletons, so a reference comparison is enough, and it also treats two
    // null values as equal.
    if (tierType != other.tierType) {
      return false;
    }
    if (this.title == null) {
      if (other.title != null)
        return false;
    } else if (!title.equals(other.title))
      return false;
    if (this.updated == null) {
      if (other.updated != null)
        return false;
    } else if (!updated.equals(other.updated))
      return false;
    if (this.goalRankType == null) {
      if (other.goalRankType != null)
        return false;
    } else if (!goalRankType.equals(other.goalRankType))
      return false;
    // audiences is the last field, so its comparison decides the result once every earlier field
    // has matched.
    if (this.audiences == null) {
      return other.audiences == null;
    } else
      return audiences.equals(other.audiences);
  }

  @Override
  public String toString() {
    // Joins the fields in parcel order, with separator text from the decode calls between them and
    // quote characters after the string fields. The superclass text comes last.
    return StopWatch.decode("")
        + this.achievementTierId
        + ThreadPooler.decode("")
        + this.created
        + StopWatch.decode("")
        + this.description
        + '\''
        + ThreadPooler.decode("")
        + this.gameId
        + StopWatch.decode("")
        + this.gameLevelId
        + ThreadPooler.decode("")
        + this.gameObjectId
        + StopWatch.decode("")
        + this.goalCount
        + ThreadPooler.decode("")
        + this.groupAlbumId
        + StopWatch.decode("")
        + this.icon
        + ThreadPooler.decode("")
        + this.metaData
        + '\''
        + StopWatch.decode("")
        + this.missionId
        + ThreadPooler.decode("")
        + this.packId
        + StopWatch.decode("")
        + this.tierType
        + ThreadPooler.decode("")
        + this.title
        + '\''
        + StopWatch.decode("")
        + this.updated
        + ThreadPooler.decode("")
        + this.goalRankType
        + '\''
        + StopWatch.decode("")
        + this.audiences
        + ThreadPooler.decode("")
        + super.toString();
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeValue(this.achievementTierId);
    dest.writeValue(this.created);
    dest.writeString(this.description);
    dest.writeValue(this.gameId);
    dest.writeValue(this.gameLevelId);
    dest.writeValue(this.gameObjectId);
    dest.writeValue(this.goalCount);
    dest.writeValue(this.groupAlbumId);
    // writeParcelable records the icon's class name before its contents, so the reader's
    // readParcelable can recreate it. A null icon is written as a null marker.
    dest.writeParcelable(this.icon, flags);
    dest.writeString(this.metaData);
    dest.writeValue(this.missionId);
    dest.writeValue(this.packId);
    // -1 marks a missing tier type
    dest.writeInt(this.tierType == null ? -1 : this.tierType.ordinal());
    dest.writeString(this.title);
    dest.writeValue(this.updated);
    dest.writeString(this.goalRankType);
    dest.writeTypedList(this.audiences);
  }

  public Long getAchievementTierId() {
    // Wrapping the field in a fresh AtomicReference means the helper cannot reassign
    // achievementTierId itself. The helper receives only a snapshot of the current value.
    return internalGetId(new AtomicReference<>(achievementTierId));
  }

  public void setAchievementTierId(Long achievementTierId) {
    this.achievementTierId = achievementTierId;
  }

  /**
   * Lazily replaces a null list with a new empty ArrayList and keeps it in the field. The lock
   * stops two threads from each installing a different list. Later writes by setAudiences are
   * visible because it takes the same lock.
   */
  public synchronized List<AudienceShortResponse> getAudiences() {
    if (audiences == null) {
      audiences = new ArrayList<AudienceShortResponse>();
    }
    return audiences;
  }

  public synchronized void setAudiences(List<AudienceShortResponse> audiences) {
    this.audiences = audiences;
  }

  public Long getCreated() {
    // Timestamps go through a separate helper from ids, and both created and updated use it.
    return internalGetTimestamp(new AtomicReference<>(created));
  }

  public void setCreated(Long created) {
    this.created = created;
  }

  public String getDescription() {
    return internalGetString(new AtomicReference<>(description));
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Long getGameId() {
    return internalGetId(new AtomicReference<>(gameId));
  }

  public void setGameId(Long gameId) {
    this.gameId = gameId;
  }

  public Long getGameLevelId() {
    return internalGetId(new AtomicReference<>(gameLevelId));
  }

  public void setGameLevelId(Long gameLevelId) {
    this.gameLevelId = gameLevelId;
  }

  public Long getGameObjectId() {
    return internalGetId(new AtomicReference<>(gameObjectId));
  }

  public void setGameObjectId(Long gameObjectId) {
    this.gameObjectId = gameObjectId;
  }

  public Long getGoalCount() {
    // Uses the Long count helper, unlike the id fields.
    return internalGetCountLong(new AtomicReference<>(goalCount));
  }

  public void setGoalCount(Long goalCount) {
    this.goalCount = goalCount;
  }

  /**
   * Like getAudiences, stores a blank string into the field on first read of a null, so equals and
   * hashCode see the changed field afterwards.
   */
  public synchronized String getGoalRankType() {
    if (goalRankType == null) {
      goalRankType = "";
    }
    return goalRankType;
  }

  public synchronized void setGoalRankType(String goalRankType) {
    this.goalRankType = goalRankType;
  }

  public Long getGroupAlbumId() {
    return internalGetId(new AtomicReference<>(groupAlbumId));
  }

  public void setGroupAlbumId(Long groupAlbumId) {
    this.groupAlbumId = groupAlbumId;
  }

  public com.altazo.sdk.responses.AssetShortResponse getIcon() {
    // The class argument tells the helper which type to work with for the icon.
    return internalGetCustomObj(new AtomicReference<>(icon), AssetShortResponse.class);
  }

  public void setIcon(com.altazo.sdk.responses.AssetShortResponse icon) {
    this.icon = icon;
  }

  public String getMetaData() {
    return internalGetString(new AtomicReference<>(metaData));
  }

  public void setMetaData(String metaData) {
    this.metaData = metaData;
  }

  public Long getMissionId() {
    return internalGetId(new AtomicReference<>(missionId));
  }

  public void setMissionId(Long missionId) {
    this.missionId = missionId;
  }

  public Long getPackId() {
    return internalGetId(new AtomicReference<>(packId));
  }

  public void setPackId(Long packId) {
    this.packId = packId;
  }

  public com.altazo.sdk.enums.AchievementTierType getTierType() {
    // Passes the NULL enum constant together with the field to the inherited enum helper.
    return internalGetEnum(new AtomicReference<>(tierType), com.altazo.sdk.enums.AchievementTierType.NULL);
  }

  public void setTierType(AchievementTierType tierType) {
    this.tierType = tierType;
  }

  public String getTitle() {
    return internalGetString(new AtomicReference<>(title));
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Long getUpdated() {
    return internalGetTimestamp(new AtomicReference<>(updated));
  }

  public void setUpdated(Long updated) {
    this.updated = updated;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field's hash, with 0 for a null field. For
    // example, with a superclass hash h, achievementTierId 5 and created 7, the second step gives
    // 31*h+5 and the third gives 31*(31*h+5)+7.
    int result = super.hashCode();
    result = 31 * result + (achievementTierId != null ? achievementTierId.hashCode() : 0);
    result = 31 * result + (created != null ? created.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (gameId != null ? gameId.hashCode() : 0);
    result = 31 * result + (gameLevelId != null ? gameLevelId.hashCode() : 0);
    result = 31 * result + (gameObjectId != null ? gameObjectId.hashCode() : 0);
    result = 31 * result + (goalCount != null ? goalCount.hashCode() : 0);
    result = 31 * result + (groupAlbumId != null ? groupAlbumId.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
    result = 31 * result + (missionId != null ? missionId.hashCode() : 0);
    result = 31 * result + (packId != null ? packId.hashCode() : 0);
    result = 31 * result + (tierType != null ? tierType.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (updated != null ? updated.hashCode() : 0);
    result = 31 * result + (goalRankType != null ? goalRankType.hashCode() : 0);
    result = 31 * result + (audiences != null ? audiences.hashCode() : 0);

    return result;
  }

  /**
   * Android looks up this public static CREATOR field to rebuild instances from a Parcel. It
   * delegates to the protected Parcel constructor.
   */
  public static final Parcelable.Creator<AchievementTierResponse> CREATOR = new Parcelable.Creator<AchievementTierResponse>() {
    @Override
    public AchievementTierResponse createFromParcel(Parcel source) {
      return new AchievementTierResponse(source);
    }

    @Override
    public AchievementTierResponse[] newArray(int size) {
      return new AchievementTierResponse[size];
    }
  };

  /**
   * Java serialization checks this id, so changing it makes streams written with the old id fail
   * to deserialize.
   */
  private static final long serialVersionUID = 8294368312531465702L;
}
