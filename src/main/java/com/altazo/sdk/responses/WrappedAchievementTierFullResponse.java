/*
 * Holds one full achievement tier result with a type label, extending the shared response state
 * and flattening into an Android parcel in a fixed order: superclass data, item, type. The Parcel
 * constructor reverses writeToParcel, and CREATOR ties that constructor to Android's unparceling.
 * Equality and hashing both combine the superclass result with item and type.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.data.AltazoDataObject;
import com.altazo.sdk.helpers.FieldMapper;

public class WrappedAchievementTierFullResponse extends com.altazo.sdk.responses.AltazoResponse {

   /**
    * Pins the serialized form's version; changing it makes previously serialized instances fail to
    * deserialize.
    */
   private static final long serialVersionUID = -79862383121439173L;

   public static final Parcelable.Creator<WrappedAchievementTierFullResponse> CREATOR = new Creator<WrappedAchievementTierFullResponse>() {
      public WrappedAchievementTierFullResponse createFromParcel(Parcel from) {
         return new WrappedAchievementTierFullResponse(from);
      }

      public WrappedAchievementTierFullResponse[] newArray(int size) {
         return new WrappedAchievementTierFullResponse[size];
      }
   };


   protected AchievementTierFullResponse item;
   protected String type;

   public WrappedAchievementTierFullResponse() {
   }

   protected WrappedAchievementTierFullResponse(Parcel in) {
      super(in);
      // The item's own class loader is passed so the class name stored in the parcel can be
      // resolved to its type.
      item = in.readParcelable(AchievementTierFullResponse.class.getClassLoader());
      type = in.readString();
   }

   public WrappedAchievementTierFullResponse(WrappedAchievementTierFullResponse from) {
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
      // The item is written with flags 0, whatever flags the caller passed in.
      parcel.writeParcelable(item, 0);
      parcel.writeString(type);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof WrappedAchievementTierFullResponse)) return false;
      if (!super.equals(o)) return false;

      WrappedAchievementTierFullResponse that = (WrappedAchievementTierFullResponse) o;

      if (item != null ? !item.equals(that.item) : that.item != null) return false;
      return type != null ? type.equals(that.type) : that.type == null;

   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder();
      // Output order is text from a decode helper, the item, more helper text, the type followed
      // by a closing single quote, then helper text and the superclass string.
      sb.append(FieldMapper.decode(""));
      sb.append(item);
      sb.append(PFLog.decode("")).append(type).append('\'');
      sb.append(FieldMapper.decode("")).append(super.toString());
      return sb.toString();
   }

   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (item != null ? item.hashCode() : 0);
      result = 31 * result + (type != null ? type.hashCode() : 0);
      return result;
   }


   public AchievementTierFullResponse getItem() {
      // Reads go through a static helper on AltazoDataObject with the class token, while setItem
      // stores the argument directly.
      return AltazoDataObject.internalGetCustomObj(item, AchievementTierFullResponse.class);
   }

   public void setItem(final AchievementTierFullResponse item) {
      this.item = item;
   }

   public String getType() {
      return internalGetString(type);
   }

   public void setType(final String type) {
      this.type = type;
   }
}
