/*
 * Holds ad statistics on top of the AltazoSimpleResponse state: action hits, image hits and a rate
 * stored as a Double. The copy, parcel, equals and hashCode paths each handle the superclass first
 * and then these three fields. The Parcel constructor reads ctRate, actionHits and imageHits in
 * the same order writeToParcel writes them.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.api.AltazoApiCall;

import java.io.Serializable;

public class AdStatResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

  private static final long serialVersionUID = 1475385257127426414L;

  protected Long actionHits;
  /**
   * A boxed Double, so it can be null, and it is compared with Double.equals rather than ==.
   */
  protected Double ctRate;
  protected Long imageHits;

  public AdStatResponse() {
    super();
  }

  /**
   * All three fields are immutable boxed values, so the copy shares no mutable state with val.
   */
  public AdStatResponse(AdStatResponse val) {
    super(val);
    this.ctRate = val.ctRate;
    this.actionHits = val.actionHits;
    this.imageHits = val.imageHits;
  }

  /**
   * ctRate is read first. Reordering these reads without changing writeToParcel would give each
   * field the value meant for another.
   */
  protected AdStatResponse(Parcel in) {
    super(in);
    this.ctRate = (Double) in.readValue(Double.class.getClassLoader());
    this.actionHits = (Long) in.readValue(Long.class.getClassLoader());
    this.imageHits = (Long) in.readValue(Long.class.getClassLoader());
  }

  @Override
  @SuppressWarnings("CheckInstanceAndCast")
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // Accepts subclass instances as well, and handles null through instanceof returning false.
    if (!(obj instanceof AdStatResponse))
      return false;
    if (!super.equals(obj)) {
      return false;
    }
    AdStatResponse other = (AdStatResponse) obj;
    if (this.actionHits == null) {
      if (other.actionHits != null)
        return false;
    } else if (!actionHits.equals(other.actionHits))
      return false;
    // Double.equals compares bit patterns, so two NaN rates count as equal while 0.0 and -0.0 do
    // not.
    if (this.ctRate == null) {
      if (other.ctRate != null)
        return false;
    } else if (!ctRate.equals(other.ctRate))
      return false;
    if (this.imageHits == null) {
      return other.imageHits == null;
    } else
      return imageHits.equals(other.imageHits);
  }

  @Override
  public String toString() {
    // Joins the rate and both hit counts with decoded separators, then appends the superclass
    // text.
    return AltazoApiCall.decode("") + this.ctRate +
        PFLogListener.decode("") + this.actionHits +
        AltazoApiCall.decode("") + this.imageHits +
        PFLogListener.decode("") + super.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // writeValue tags each boxed value with its type, so nulls and Double versus Long are
    // preserved when readValue reads them back.
    dest.writeValue(this.ctRate);
    dest.writeValue(this.actionHits);
    dest.writeValue(this.imageHits);
  }

  public Long getActionHits() {
    // Both hit counters use the Long helper, and ctRate uses the Double helper.
    return internalGetLong(actionHits);
  }

  public void setActionHits(Long actionHits) {
    this.actionHits = actionHits;
  }

  public Double getCtRate() {
    return internalGetDouble(ctRate);
  }

  public void setCtRate(Double ctRate) {
    this.ctRate = ctRate;
  }

  public Long getImageHits() {
    return internalGetLong(imageHits);
  }

  public void setImageHits(Long imageHits) {
    this.imageHits = imageHits;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, each combined with factor 31 and 0 for null.
    int result = super.hashCode();
    result = 31 * result + (actionHits != null ? actionHits.hashCode() : 0);
    result = 31 * result + (ctRate != null ? ctRate.hashCode() : 0);
    result = 31 * result + (imageHits != null ? imageHits.hashCode() : 0);

    return result;
  }

  /**
   * Android calls this CREATOR to rebuild the object from a Parcel through the protected
   * constructor.
   */
  public static final Parcelable.Creator<AdStatResponse> CREATOR = new Parcelable.Creator<AdStatResponse>() {
    @Override
    public AdStatResponse createFromParcel(Parcel source) {
      return new AdStatResponse(source);
    }

    @Override
    public AdStatResponse[] newArray(int size) {
      return new AdStatResponse[size];
    }
  };
}
