/*
 * Carries an application usage result plus a type string over the inherited response state.
 * Android rebuilds instances through CREATOR and the Parcel constructor, which read superclass
 * state, then item, then type, exactly as writeToParcel wrote them. equals demands the exact
 * runtime class and, like hashCode, uses the same three parts.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.support.unsigned.Unsigned;
import com.altazo.utils.ThreadPooler;

public class WrappedApplicationUsageResponse extends com.altazo.sdk.responses.AltazoResponse {

   private static final long serialVersionUID = -7331702336544229476L;

   public static final Parcelable.Creator<WrappedApplicationUsageResponse> CREATOR = new Creator<WrappedApplicationUsageResponse>() {
      public WrappedApplicationUsageResponse createFromParcel(Parcel from) {
         return new WrappedApplicationUsageResponse(from);
      }

      public WrappedApplicationUsageResponse[] newArray(int size) {
         return new WrappedApplicationUsageResponse[size];
      }
   };


   protected ApplicationUsageResponse item;
   protected String type;

   public WrappedApplicationUsageResponse() {
   }

   /**
    * The class loader of ApplicationUsageResponse lets readParcelable resolve the item's class
    * name written to the parcel.
    */
   protected WrappedApplicationUsageResponse(Parcel in) {
      super(in);
      item = in.readParcelable(ApplicationUsageResponse.class.getClassLoader());
      type = in.readString();
   }

   /**
    * Copies references only; the new wrapper and the source share one item object.
    */
   public WrappedApplicationUsageResponse(WrappedApplicationUsageResponse from) {
      super(from);
      item = from.item;
      type = from.type;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Superclass state goes first so the inherited Parcel constructor can read its part before item
    * and type.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeParcelable(item, 0);
      parcel.writeString(type);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      if (!super.equals(o)) return false;

      WrappedApplicationUsageResponse that = (WrappedApplicationUsageResponse) o;

      if (item != null ? !item.equals(that.item) : that.item != null) return false;
      return type != null ? type.equals(that.type) : that.type == null;

   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder();
      // Builds the text from decode helper output, the item, the type closed by a single quote,
      // and the superclass string, in that order.
      sb.append(ThreadPooler.decode(""));
      sb.append(item);
      sb.append(Unsigned.decode("")).append(type).append('\'');
      sb.append(ThreadPooler.decode("")).append(super.toString());
      return sb.toString();
   }

   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (item != null ? item.hashCode() : 0);
      result = 31 * result + (type != null ? type.hashCode() : 0);
      return result;
   }


   public ApplicationUsageResponse getItem() {
      // Reads pass the field and its class token to an inherited helper; setItem assigns directly.
      return internalGetCustomObj(item, ApplicationUsageResponse.class);
   }

   public void setItem(final ApplicationUsageResponse item) {
      this.item = item;
   }

   public String getType() {
      return internalGetString(type);
   }

   public void setType(final String type) {
      this.type = type;
   }
   
}
