/*
 * Carries an ad level's points together with action, info and type strings, on top of the
 * AltazoSimpleResponse state. An instance can be copied, rebuilt from a Parcel through CREATOR,
 * and written back by writeToParcel. Both parcel paths use the order superclass data, points,
 * action, info, type. Getters pass each raw field to an inherited helper, and equals and hashCode
 * compare the same four fields plus the superclass state.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;

import java.io.Serializable;

public class AdLevelDataResponse extends AltazoSimpleResponse implements
    Serializable, Parcelable {

  private static final long serialVersionUID = 5973071315389128250L;

  protected String action;
  protected String info;
  protected Long points;
  protected String type;

  public AdLevelDataResponse() {
    super();
  }

  /**
   * Field-by-field copy after the superclass copy. All four fields are immutable types, so the two
   * objects share nothing that can change.
   */
  public AdLevelDataResponse(AdLevelDataResponse val) {
    super(val);
    this.points = val.points;
    this.action = val.action;
    this.info = val.info;
    this.type = val.type;
  }

  /**
   * The read order must match writeToParcel: points first, then action, info and type.
   */
  protected AdLevelDataResponse(Parcel in) {
    super(in);
    this.points = (Long) in.readValue(Long.class.getClassLoader());
    this.action = in.readString();
    this.info = in.readString();
    this.type = in.readString();
  }

  @Override
  @SuppressWarnings("CheckInstanceAndCast")
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // instanceof also accepts subclasses, and it rejects null without a separate check.
    if (!(obj instanceof AdLevelDataResponse))
      return false;
    if (!super.equals(obj)) {
      return false;
    }
    AdLevelDataResponse other = (AdLevelDataResponse) obj;
    if (this.action == null) {
      if (other.action != null)
        return false;
    } else if (!action.equals(other.action))
      return false;
    if (this.info == null) {
      if (other.info != null)
        return false;
    } else if (!info.equals(other.info))
      return false;
    if (this.points == null) {
      if (other.points != null)
        return false;
    } else if (!points.equals(other.points))
      return false;
    // type is compared last, so its result is the method's result once the other fields have
    // matched.
    if (this.type == null) {
      return other.type == null;
    } else
      return type.equals(other.type);
  }

  @Override
  public String toString() {
    // Places points, action, info and type between decoded separator texts, quoting the strings,
    // and finishes with the superclass text.
    return DistanceComparator.decode("") + this.points +
        AltazoApiCall.decode("") + this.action + '\'' +
        DistanceComparator.decode("") + this.info + '\'' +
        AltazoApiCall.decode("") + this.type + '\'' +
        DistanceComparator.decode("") + super.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // writeValue stores a type tag with the value, so a null points field survives the round trip
    // as null.
    dest.writeValue(this.points);
    dest.writeString(this.action);
    dest.writeString(this.info);
    dest.writeString(this.type);
  }

  public String getAction() {
    return internalGetString(action);
  }

  public void setAction(String action) {
    this.action = action;
  }

  public String getInfo() {
    return internalGetString(info);
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public Long getPoints() {
    // points goes through the count helper, while the three strings use the string helper.
    return internalGetCount(points);
  }

  public void setPoints(Long points) {
    this.points = points;
  }

  public String getType() {
    return internalGetString(type);
  }

  public void setType(String type) {
    this.type = type;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order equals checks them, so equal objects produce equal
    // hashes.
    int result = super.hashCode();
    result = 31 * result + (action != null ? action.hashCode() : 0);
    result = 31 * result + (info != null ? info.hashCode() : 0);
    result = 31 * result + (points != null ? points.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);

    return result;
  }

  /**
   * The Android Parcelable mechanism needs this static factory to create instances and typed
   * arrays.
   */
  public static final Parcelable.Creator<AdLevelDataResponse> CREATOR = new Parcelable.Creator<AdLevelDataResponse>() {
    @Override
    public AdLevelDataResponse createFromParcel(Parcel source) {
      return new AdLevelDataResponse(source);
    }

    @Override
    public AdLevelDataResponse[] newArray(int size) {
      return new AdLevelDataResponse[size];
    }
  };
}
