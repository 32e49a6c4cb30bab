/*
 * Carries the data for one invite: a token and URL, the invite and welcome texts, and optional ids
 * that tie it to an offer, offer location, album, album contest, mission or retailer location. It
 * moves through Android Parcels, Java serialization and Gson, and @Since marks which fields a Gson
 * instance set to an older version leaves out. writeToParcel and the Parcel constructor must
 * handle the parent's fields first and then the ten own fields in one fixed order. Each getter
 * passes its raw field through an inherited helper, internalGetId for ids and internalGetString
 * for texts, while setters store values as given, null included.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.MachTimer;
import com.altazo.utils.ThreadPooler;

import java.io.Serializable;

public class InviteResponse
  extends AltazoResponse
  implements Parcelable, Serializable
{
  private static final long serialVersionUID = 8957981849666261565L;
  
  /**
   * Leaves every own field null until it is set.
   */
  public InviteResponse() {}
  
  /**
   * Copies all ten field references. The values are Strings and Longs, which cannot be changed in
   * place, so the copy stays independent of the source.
   */
  public InviteResponse(InviteResponse response)
  {
    super(response);
    this.offerId = response.offerId;
    this.offerLocationId = response.offerLocationId;
    this.token = response.token;
    this.url = response.url;
    this.inviteText = response.inviteText;
    this.welcomeText = response.welcomeText;
    this.albumId = response.albumId;
    this.albumContestId = response.albumContestId;
    this.missionId = response.missionId;
    this.retailerLocationId = response.retailerLocationId;
  }
  
  public String toString()
  {
    // Appends the fields in the same order writeToParcel uses, puts a closing single quote after
    // each string field, and ends with the parent's toString.
    return new StringBuilder().insert(0, ThreadPooler.decode("")).append(this.offerId).append(MachTimer.decode(""))
      .append(this.offerLocationId).append(ThreadPooler.decode(""))
      .append(this.token).append('\'').append(MachTimer.decode(""))
      .append(this.url).append('\'').append(ThreadPooler.decode(""))
      .append(this.inviteText).append('\'').append(MachTimer.decode(""))
      .append(this.welcomeText).append('\'').append(ThreadPooler.decode(""))
      .append(this.albumId).append(MachTimer.decode("")).append(this.albumContestId)
      .append(ThreadPooler.decode("")).append(this.missionId).append(MachTimer.decode(""))
      .append(this.retailerLocationId).append(ThreadPooler.decode(""))
      .append(super.toString()).toString();
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    // An exact class match is required, so a subclass never equals this type even with identical
    // fields.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    o = (InviteResponse)o;
    // Each check treats two nulls as equal and a null against a value as unequal. Fields are
    // compared in the same order hashCode uses.
    if (this.offerId != null ? !this.offerId.equals(((InviteResponse)o).offerId) : ((InviteResponse)o).offerId != null) {
      return false;
    }
    if (this.offerLocationId != null ? !this.offerLocationId.equals(((InviteResponse)o).offerLocationId) : ((InviteResponse)o).offerLocationId != null) {
      return false;
    }
    if (this.token != null ? !this.token.equals(((InviteResponse)o).token) : ((InviteResponse)o).token != null) {
      return false;
    }
    if (this.url != null ? !this.url.equals(((InviteResponse)o).url) : ((InviteResponse)o).url != null) {
      return false;
    }
    if (this.inviteText != null ? !this.inviteText.equals(((InviteResponse)o).inviteText) : ((InviteResponse)o).inviteText != null) {
      return false;
    }
    if (this.welcomeText != null ? !this.welcomeText.equals(((InviteResponse)o).welcomeText) : ((InviteResponse)o).welcomeText != null) {
      return false;
    }
    if (this.albumId != null ? !this.albumId.equals(((InviteResponse)o).albumId) : ((InviteResponse)o).albumId != null) {
      return false;
    }
    if (this.albumContestId != null ? !this.albumContestId.equals(((InviteResponse)o).albumContestId) : ((InviteResponse)o).albumContestId != null) {
      return false;
    }
    if (this.missionId != null ? !this.missionId.equals(((InviteResponse)o).missionId) : ((InviteResponse)o).missionId != null) {
      return false;
    }
    return this.retailerLocationId != null ? this.retailerLocationId.equals(((InviteResponse)o).retailerLocationId) : ((InviteResponse)o).retailerLocationId == null;
  }
  
  public int hashCode()
  {
    // Combines the parent hash and the ten fields with multiplier 31, using 0 for null. With a
    // parent hash of 0 and only retailerLocationId set to 7, every earlier step stays 0 and the
    // result is 31 * 0 + 7 = 7.
    int i = super.hashCode();
    i = 31 * i + (this.offerId != null ? this.offerId.hashCode() : 0);
    i = 31 * i + (this.offerLocationId != null ? this.offerLocationId.hashCode() : 0);
    i = 31 * i + (this.token != null ? this.token.hashCode() : 0);
    i = 31 * i + (this.url != null ? this.url.hashCode() : 0);
    i = 31 * i + (this.inviteText != null ? this.inviteText.hashCode() : 0);
    i = 31 * i + (this.welcomeText != null ? this.welcomeText.hashCode() : 0);
    i = 31 * i + (this.albumId != null ? this.albumId.hashCode() : 0);
    i = 31 * i + (this.albumContestId != null ? this.albumContestId.hashCode() : 0);
    i = 31 * i + (this.missionId != null ? this.missionId.hashCode() : 0);
    return 31 * i + (this.retailerLocationId != null ? this.retailerLocationId.hashCode() : 0);
  }
  
  public Long getOfferId()
  {
    // internalGetId receives the raw value, which is null until it is set or unparceled with a
    // value.
    return internalGetId(this.offerId);
  }
  
  public void setOfferId(Long offerId)
  {
    this.offerId = offerId;
  }
  
  public Long getOfferLocationId()
  {
    return internalGetId(this.offerLocationId);
  }
  
  public void setOfferLocationId(Long offerLocationId)
  {
    this.offerLocationId = offerLocationId;
  }
  
  public String getToken()
  {
    // Strings go through internalGetString rather than being returned directly.
    return internalGetString(this.token);
  }
  
  public void setToken(String token)
  {
    this.token = token;
  }
  
  public String getUrl()
  {
    return internalGetString(this.url);
  }
  
  public void setUrl(String url)
  {
    this.url = url;
  }
  
  public String getInviteText()
  {
    return internalGetString(this.inviteText);
  }
  
  public void setInviteText(String inviteText)
  {
    this.inviteText = inviteText;
  }
  
  public String getWelcomeText()
  {
    return internalGetString(this.welcomeText);
  }
  
  public void setWelcomeText(String welcomeText)
  {
    this.welcomeText = welcomeText;
  }
  
  public Long getAlbumId()
  {
    return internalGetId(this.albumId);
  }
  
  public void setAlbumId(Long albumId)
  {
    this.albumId = albumId;
  }
  
  public Long getAlbumContestId()
  {
    return internalGetId(this.albumContestId);
  }
  
  public void setAlbumContestId(Long albumContestId)
  {
    this.albumContestId = albumContestId;
  }
  
  public Long getMissionId()
  {
    return internalGetId(this.missionId);
  }
  
  public void setMissionId(Long missionId)
  {
    this.missionId = missionId;
  }
  
  public Long getRetailerLocationId()
  {
    return internalGetId(this.retailerLocationId);
  }
  
  public void setRetailerLocationId(Long retailerLocationId)
  {
    this.retailerLocationId = retailerLocationId;
  }
  
  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Longs use writeValue so that a null id survives the round trip, and writeString also keeps
   * null strings. This order is the contract the Parcel constructor relies on.
   */
  public void writeToParcel(Parcel psrc, int flags)
  {
    super.writeToParcel(psrc, flags);
    psrc.writeValue(this.offerId);
    psrc.writeValue(this.offerLocationId);
    psrc.writeString(this.token);
    psrc.writeString(this.url);
    psrc.writeString(this.inviteText);
    psrc.writeString(this.welcomeText);
    psrc.writeValue(this.albumId);
    psrc.writeValue(this.albumContestId);
    psrc.writeValue(this.missionId);
    psrc.writeValue(this.retailerLocationId);
  }
  
  /**
   * Must read exactly what writeToParcel wrote, in the same order. Swapping two Long reads would
   * silently swap their ids, because both have the same type and nothing fails.
   */
  protected InviteResponse(Parcel editable)
  {
    super(editable);
    this.offerId = ((Long)editable.readValue(Long.class.getClassLoader()));
    this.offerLocationId = ((Long)editable.readValue(Long.class.getClassLoader()));
    this.token = editable.readString();
    this.url = editable.readString();
    this.inviteText = editable.readString();
    this.welcomeText = editable.readString();
    this.albumId = ((Long)editable.readValue(Long.class.getClassLoader()));
    this.albumContestId = ((Long)editable.readValue(Long.class.getClassLoader()));
    this.missionId = ((Long)editable.readValue(Long.class.getClassLoader()));
    this.retailerLocationId = ((Long)editable.readValue(Long.class.getClassLoader()));
  }
  
  /**
   * Android looks up this public static field by name when recreating InviteResponse objects from
   * a Parcel.
   */
  public static final Parcelable.Creator<InviteResponse> CREATOR = new Parcelable.Creator<InviteResponse>()
  {
    public InviteResponse createFromParcel(Parcel parcel)
    {
      return new InviteResponse(parcel);
    }
    
    public InviteResponse[] newArray(int size)
    {
      return new InviteResponse[size];
    }
  };
  /**
   * Gson leaves out the two offer ids when it is set to a version below 3.04.
   */
  @Since(3.04D)
  protected Long offerId;
  @Since(3.04D)
  protected Long offerLocationId;
  protected String token;
  protected String url;
  /**
   * Gson skips these six fields at versions below 3.15.
   */
  @Since(3.15D)
  protected String inviteText;
  @Since(3.15D)
  protected String welcomeText;
  @Since(3.15D)
  protected Long albumId;
  @Since(3.15D)
  protected Long albumContestId;
  @Since(3.15D)
  protected Long missionId;
  @Since(3.15D)
  protected Long retailerLocationId;
}
