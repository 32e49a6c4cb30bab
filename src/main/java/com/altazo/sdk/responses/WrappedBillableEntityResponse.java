/*
 * Pairs one billable entity result with a type string on top of the inherited response state and
 * supports Android parceling and Java serialization. writeToParcel stores superclass state, item
 * and type in that order, and the Parcel constructor reads them back the same way. equals requires
 * the exact runtime class plus matching superclass state, item and type, and hashCode mixes those
 * same parts.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.playfield.session.StopWatch;

import java.io.Serializable;

public class WrappedBillableEntityResponse extends com.altazo.sdk.responses.AltazoResponse implements Serializable, Parcelable {

   /**
    * Fixes the serialization version; altering it breaks reading of instances serialized before
    * the change.
    */
   private static final long serialVersionUID = -2950528033652215051L;

   public static final Parcelable.Creator<WrappedBillableEntityResponse> CREATOR = new Creator<WrappedBillableEntityResponse>() {
      public WrappedBillableEntityResponse createFromParcel(Parcel from) {
         return new WrappedBillableEntityResponse(from);
      }

      public WrappedBillableEntityResponse[] newArray(int size) {
         return new WrappedBillableEntityResponse[size];
      }
   };


   protected BillableEntityResponse item;
   protected String type;

   public WrappedBillableEntityResponse() {
   }

   protected WrappedBillableEntityResponse(Parcel in) {
      super(in);
      item = in.readParcelable(BillableEntityResponse.class.getClassLoader());
      // Type must be read after the item, because it was written after it.
      type = in.readString();
   }

   public WrappedBillableEntityResponse(WrappedBillableEntityResponse from) {
      super(from);
      item = from.item;
      type = from.type;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      // Passing 0 rather than flags means the caller's flags are not forwarded to the item.
      parcel.writeParcelable(item, 0);
      parcel.writeString(type);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      if (!super.equals(o)) return false;

      WrappedBillableEntityResponse that = (WrappedBillableEntityResponse) o;

      if (item != null ? !item.equals(that.item) : that.item != null) return false;
      // Null-safe comparison: two null types are equal, while a null and a non-null type are not.
      return type != null ? type.equals(that.type) : that.type == null;

   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder();
      sb.append(StopWatch.decode(""));
      sb.append(item);
      sb.append(PFMessageInputStream.decode("")).append(type).append('\'');
      sb.append(StopWatch.decode("")).append(super.toString());
      return sb.toString();
   }

   public int hashCode() {
      // Example: superclass hash 2, item hash 5 and type hash 3 give 31 * 2 + 5 = 67, then 31 * 67
      // + 3 = 2080.
      int result = super.hashCode();
      result = 31 * result + (item != null ? item.hashCode() : 0);
      result = 31 * result + (type != null ? type.hashCode() : 0);
      return result;
   }


   public BillableEntityResponse getItem() {
      return internalGetCustomObj(item, BillableEntityResponse.class);
   }

   public void setItem(final BillableEntityResponse item) {
      this.item = item;
   }

   public String getType() {
      return internalGetString(type);
   }

   public void setType(final String type) {
      this.type = type;
   }

}
