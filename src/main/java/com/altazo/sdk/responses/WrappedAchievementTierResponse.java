/*
 * Wraps an achievement tier result and its type string around the inherited response fields so the
 * bundle can be parceled, serialized, compared and printed. writeToParcel and the Parcel
 * constructor must stay mirror images: superclass first, then item, then type. Getters pass fields
 * through inherited helpers; setters do not.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.helpers.FieldMapper;

import java.io.Serializable;

public class WrappedAchievementTierResponse extends com.altazo.sdk.responses.AltazoResponse implements Serializable, Parcelable {

   private static final long serialVersionUID = -79862383121439173L;

   /**
    * newArray only sizes the array; every slot starts null until Android fills it.
    */
   public static final Parcelable.Creator<WrappedAchievementTierResponse> CREATOR = new Creator<WrappedAchievementTierResponse>() {
      public WrappedAchievementTierResponse createFromParcel(Parcel from) {
         return new WrappedAchievementTierResponse(from);
      }

      public WrappedAchievementTierResponse[] newArray(int size) {
         return new WrappedAchievementTierResponse[size];
      }
   };


   protected AchievementTierResponse item;
   protected String type;

   public WrappedAchievementTierResponse() {
   }

   protected WrappedAchievementTierResponse(Parcel in) {
      super(in);
      // A null item written earlier is read back as null, so item may be null after unparceling.
      item = in.readParcelable(AchievementTierResponse.class.getClassLoader());
      type = in.readString();
   }

   public WrappedAchievementTierResponse(WrappedAchievementTierResponse from) {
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
      if (!(o instanceof WrappedAchievementTierResponse)) return false;
      // Returns false before any field comparison when the superclass state differs, so item and
      // type are compared only for otherwise equal responses.
      if (!super.equals(o)) return false;

      WrappedAchievementTierResponse that = (WrappedAchievementTierResponse) o;

      // Null-safe: two null items count as equal, but a null and a non-null item never do.
      if (item != null ? !item.equals(that.item) : that.item != null) return false;
      return type != null ? type.equals(that.type) : that.type == null;

   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder();
      sb.append(StopWatch.decode(""));
      sb.append(item);
      sb.append(FieldMapper.decode("")).append(type).append('\'');
      sb.append(StopWatch.decode("")).append(super.toString());
      return sb.toString();
   }

   public int hashCode() {
      int result = super.hashCode();
      // Nulls add 0, so an object whose item and type are both null hashes to 31 * 31 * the
      // superclass hash, for example 961 for a superclass hash of 1.
      result = 31 * result + (item != null ? item.hashCode() : 0);
      result = 31 * result + (type != null ? type.hashCode() : 0);
      return result;
   }


   public AchievementTierResponse getItem() {
      return AltazoDataObject.internalGetCustomObj(item, AchievementTierResponse.class);
   }

   public void setItem(final AchievementTierResponse item) {
      this.item = item;
   }

   public String getType() {
      // Type reads also go through an inherited helper rather than returning the field as it is.
      return internalGetString(type);
   }

   public void setType(final String type) {
      this.type = type;
   }

}
