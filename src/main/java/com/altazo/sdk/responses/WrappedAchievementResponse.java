/*
 * Attaches a type string to a single achievement result on top of the inherited response state,
 * and lets the pair travel through Android parcels and Java serialization. Parcel reading and
 * writing follow one fixed order: superclass state, then item, then type. equals and hashCode
 * cover the same three parts, so objects that compare equal also hash alike.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.api.ParamBuilder;

import java.io.Serializable;

public class WrappedAchievementResponse extends com.altazo.sdk.responses.AltazoResponse implements Serializable, Parcelable {

   private static final long serialVersionUID = -634345357306262608L;

   public static final Parcelable.Creator<WrappedAchievementResponse> CREATOR = new Creator<WrappedAchievementResponse>() {
      public WrappedAchievementResponse createFromParcel(Parcel from) {
         return new WrappedAchievementResponse(from);
      }

      public WrappedAchievementResponse[] newArray(int size) {
         return new WrappedAchievementResponse[size];
      }
   };


   protected AchievementResponse item;
   protected String type;

   public WrappedAchievementResponse() {
   }

   /**
    * Must read in the same order writeToParcel writes; a null item written there comes back here
    * as null.
    */
   protected WrappedAchievementResponse(Parcel in) {
      super(in);
      item = in.readParcelable(AchievementResponse.class.getClassLoader());
      type = in.readString();
   }

   /**
    * Shallow copy: both wrappers hold the same item object, so changes made inside it show through
    * either one.
    */
   public WrappedAchievementResponse(WrappedAchievementResponse from) {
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
      parcel.writeParcelable(item, 0);
      parcel.writeString(type);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      // instanceof, rather than an exact class check, lets a subclass instance compare equal when
      // all three parts match.
      if (!(o instanceof WrappedAchievementResponse)) return false;
      if (!super.equals(o)) return false;

      WrappedAchievementResponse that = (WrappedAchievementResponse) o;

      if (item != null ? !item.equals(that.item) : that.item != null) return false;
      return type != null ? type.equals(that.type) : that.type == null;

   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder();
      sb.append(TimedObjectHolder.decode(""));
      sb.append(item);
      sb.append(ParamBuilder.decode("")).append(type).append('\'');
      sb.append(TimedObjectHolder.decode("")).append(super.toString());
      return sb.toString();
   }

   public int hashCode() {
      int result = super.hashCode();
      // Example: with a superclass hash of 7 and a null item, result becomes 31 * 7 + 0 = 217, and
      // the next line gives 31 * 217 = 6727 plus the type's hash.
      result = 31 * result + (item != null ? item.hashCode() : 0);
      result = 31 * result + (type != null ? type.hashCode() : 0);
      return result;
   }


   public AchievementResponse getItem() {
      return internalGetCustomObj(item, AchievementResponse.class);
   }

   public void setItem(final AchievementResponse item) {
      this.item = item;
   }

   public String getType() {
      return internalGetString(type);
   }

   public void setType(final String type) {
      this.type = type;
   }
}
