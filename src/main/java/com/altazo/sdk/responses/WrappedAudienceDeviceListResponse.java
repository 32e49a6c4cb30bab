/*
 * Wraps a list of audience device results with a type string over the inherited response state.
 * The list is flattened element by element with writeTypedList and rebuilt with
 * createTypedArrayList using the element type's CREATOR, so no class name is written per element.
 * Reads and writes keep the order superclass state, list, type, and equality needs the exact
 * runtime class.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;

import java.util.List;

public class WrappedAudienceDeviceListResponse extends com.altazo.sdk.responses.AltazoResponse {

   private static final long serialVersionUID = -5138252958316366669L;

   public static final Parcelable.Creator<WrappedAudienceDeviceListResponse> CREATOR = new Creator<WrappedAudienceDeviceListResponse>() {
      public WrappedAudienceDeviceListResponse createFromParcel(Parcel from) {
         return new WrappedAudienceDeviceListResponse(from);
      }

      public WrappedAudienceDeviceListResponse[] newArray(int size) {
         return new WrappedAudienceDeviceListResponse[size];
      }
   };


   /**
    * Element order matters: List equality and hashing compare and combine elements position by
    * position.
    */
   protected List<AudienceDeviceResponse> item;
   protected String type;

   public WrappedAudienceDeviceListResponse() {
   }

   protected WrappedAudienceDeviceListResponse(Parcel in) {
      super(in);
      // Returns a new ArrayList; a null list written by writeTypedList comes back as null rather
      // than empty.
      item = in.createTypedArrayList(AudienceDeviceResponse.CREATOR);
      type = in.readString();
   }

   public WrappedAudienceDeviceListResponse(WrappedAudienceDeviceListResponse from) {
      super(from);
      // The copy shares the same list object, so adding or removing elements through one wrapper
      // changes the other.
      item = from.item;
      type = from.type;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeTypedList(item);
      parcel.writeString(type);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      if (!super.equals(o)) return false;

      WrappedAudienceDeviceListResponse that = (WrappedAudienceDeviceListResponse) o;

      if (item != null ? !item.equals(that.item) : that.item != null) return false;
      return type != null ? type.equals(that.type) : that.type == null;

   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder();
      sb.append(TimedObjectHolder.decode(""));
      sb.append(item);
      sb.append(PFPortableData.decode("")).append(type).append('\'');
      sb.append(TimedObjectHolder.decode("")).append(super.toString());
      return sb.toString();
   }

   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (item != null ? item.hashCode() : 0);
      result = 31 * result + (type != null ? type.hashCode() : 0);
      return result;
   }


   public List<AudienceDeviceResponse> getItem() {
      // Reads go through the inherited list helper, while setItem keeps the exact list passed in.
      return internalGetList(item);
   }

   public void setItem(final List<AudienceDeviceResponse> item) {
      this.item = item;
   }

   public String getType() {
      return internalGetString(type);
   }

   public void setType(final String type) {
      this.type = type;
   }
   
}
