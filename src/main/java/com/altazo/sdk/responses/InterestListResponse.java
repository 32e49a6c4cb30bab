/*
 * Holds a list of InterestResponse items plus a count as a response object that can travel through
 * an Android Parcel or Java serialization. The Parcel constructor and writeToParcel must handle
 * the inherited fields first, then count, then items, in that order, or unparceling reads the
 * wrong values. equals and hashCode each start from the parent's result and then add count and
 * items.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.helpers.JsonHelp;

import java.util.ArrayList;
import java.util.List;

public class InterestListResponse
  extends AltazoResponse
{
  private static final long serialVersionUID = -5976586140336278132L;
  
  /**
   * Runs after the field initializer, so the default empty list is replaced by whatever list the
   * parcel holds. count is read as a boxed value, so a null written by writeValue comes back as
   * null.
   */
  protected InterestListResponse(Parcel editable)
  {
    super(editable);
    this.count = ((Integer)editable.readValue(Integer.class.getClassLoader()));
    this.items = editable.createTypedArrayList(InterestResponse.CREATOR);
  }
  
  /**
   * Copies references only: the new object and the source share one items list, so adding to one
   * list shows in the other.
   */
  public InterestListResponse(InterestListResponse response)
  {
    super(response);
    this.count = response.count;
    this.items = response.items;
  }
  
  protected List<InterestResponse> items = new ArrayList();
  protected Integer count;
  
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Android finds this public static field by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<InterestListResponse> CREATOR = new Parcelable.Creator<InterestListResponse>()
  {
    public InterestListResponse createFromParcel(Parcel parcel)
    {
      return new InterestListResponse(parcel);
    }
    
    public InterestListResponse[] newArray(int size)
    {
      return new InterestListResponse[size];
    }
  };
  
  public void writeToParcel(Parcel psrc, int pdest)
  {
    super.writeToParcel(psrc, pdest);
    psrc.writeValue(this.count);
    psrc.writeTypedList(this.items);
  }
  
  /**
   * Requires the exact same runtime class, so a subclass instance never equals a plain
   * InterestListResponse.
   */
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    o = (InterestListResponse)o;
    if (this.count != null ? !this.count.equals(((InterestListResponse)o).count) : ((InterestListResponse)o).count != null) {
      return false;
    }
    return this.items != null ? this.items.equals(((InterestListResponse)o).items) : ((InterestListResponse)o).items == null;
  }
  
  public String toString()
  {
    return new StringBuilder().insert(0, JsonHelp.decode("")).append(this.count).append(PFPortableData.decode(""))
      .append(this.items).append(JsonHelp.decode("")).append(super.toString())
      .toString();
  }
  
  /**
   * Uses the same fields as equals, with the usual multiplier 31. For example, a parent hash of 1,
   * count 5 and null items gives 31 * (31 * 1 + 5) + 0 = 1116.
   */
  public int hashCode()
  {
    int i = super.hashCode();
    i = 31 * i + (this.count != null ? this.count.hashCode() : 0);
    return 31 * i + (this.items != null ? this.items.hashCode() : 0);
  }
  
  public Integer getCount()
  {
    // Passes the raw field, which stays null until it is set or unparceled, through the inherited
    // internalGetCount rather than returning it directly.
    return internalGetCount(this.count);
  }
  
  public void setCount(Integer count)
  {
    this.count = count;
  }
  
  public List<InterestResponse> getItems()
  {
    // The list goes through the inherited internalGetList instead of being returned as stored.
    return internalGetList(this.items);
  }
  
  public void setItems(List<InterestResponse> items)
  {
    this.items = items;
  }
}
