/*
 * Models one interest entry, made up of an id, its text and an attached short asset, carried
 * through Parcel, Java serialization and Gson. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them, after the parent's own fields. equals and hashCode cover asset,
 * interest and interestId together with the parent's state. getAsset fills in a default asset when
 * none is set, so callers always get an object back.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;

public class InterestResponse extends AltazoResponse
  implements Parcelable, Serializable
{
  private static final long serialVersionUID = -3380081231125851068L;
  
  /**
   * Leaves all three fields null until they are set.
   */
  public InterestResponse() {}
  
  protected InterestResponse(Parcel editable)
  {
    super(editable);
    this.asset = ((AssetShortResponse)editable.readParcelable(AssetShortResponse.class.getClassLoader()));
    this.interestId = ((Long)editable.readValue(Long.class.getClassLoader()));
    this.interest = editable.readString();
  }
  
  public InterestResponse(InterestResponse response)
  {
    super(response);
    this.asset = response.asset;
    this.interestId = response.interestId;
    this.interest = response.interest;
  }
  
  /**
   * Gson skips this field when it is configured with a version below 1.5.
   */
  @Since(1.5D)
  protected AssetShortResponse asset;
  protected Long interestId;
  protected String interest;
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel psrc, int pdest)
  {
    super.writeToParcel(psrc, pdest);
    // Written as a nullable Parcelable, so the reader must use readParcelable with a class loader
    // that can find AssetShortResponse.
    psrc.writeParcelable(this.asset, 0);
    psrc.writeValue(this.interestId);
    psrc.writeString(this.interest);
  }
  
  public static final Parcelable.Creator<InterestResponse> CREATOR = new Parcelable.Creator<InterestResponse>()
  {
    public InterestResponse createFromParcel(Parcel parcel)
    {
      return new InterestResponse(parcel);
    }
    
    public InterestResponse[] newArray(int size)
    {
      return new InterestResponse[size];
    }
  };
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // Uses instanceof rather than an exact-class check, so a subclass instance can compare equal
    // when its fields match.
    if (!(o instanceof InterestResponse)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    o = (InterestResponse)o;
    if (this.asset != null ? !this.asset.equals(((InterestResponse)o).asset) : ((InterestResponse)o).asset != null) {
      return false;
    }
    if (this.interest != null ? !this.interest.equals(((InterestResponse)o).interest) : ((InterestResponse)o).interest != null) {
      return false;
    }
    return this.interestId != null ? this.interestId.equals(((InterestResponse)o).interestId) : ((InterestResponse)o).interestId == null;
  }
  
  public String toString()
  {
    return new StringBuilder().insert(0, AltazoApiCall.decode("")).append(this.asset).append(ResponseWrapper.decode(""))
      .append(this.interestId).append(AltazoApiCall.decode(""))
      .append(this.interest).append('\'').append(ResponseWrapper.decode(""))
      .append(super.toString()).toString();
  }
  
  /**
   * Uses the same three fields as equals, so objects that are equal always produce the same hash.
   */
  public int hashCode()
  {
    int i = super.hashCode();
    i = 31 * i + (this.asset != null ? this.asset.hashCode() : 0);
    i = 31 * i + (this.interest != null ? this.interest.hashCode() : 0);
    return 31 * i + (this.interestId != null ? this.interestId.hashCode() : 0);
  }
  
  /**
   * On the first call with no asset set, this creates an AssetResponse and stores it. It therefore
   * never returns null, and later calls return that same instance until setAsset replaces it.
   */
  public AssetShortResponse getAsset()
  {
    if (this.asset == null) {
      this.asset = new AssetResponse();
    }
    return this.asset;
  }
  
  public void setAsset(AssetShortResponse asset)
  {
    this.asset = asset;
  }
  
  public String getInterest()
  {
    return internalGetString(this.interest);
  }
  
  public void setInterest(String interest)
  {
    this.interest = interest;
  }
  
  /**
   * Goes through the inherited internalGetId instead of returning the raw nullable field.
   */
  public Long getInterestId()
  {
    return internalGetId(this.interestId);
  }
  
  /**
   * Takes a primitive long that is boxed on assignment, so this setter cannot clear the id back to
   * null.
   */
  public void setInterestId(long interestId)
  {
    this.interestId = interestId;
  }
}
