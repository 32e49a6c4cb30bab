/*
 * Couples one album result with a type string over the inherited response state, and moves that
 * pair through Android parcels in the order superclass data, item, type. Equality requires the
 * exact same runtime class, and hashing folds in the same three parts. Each getter hands its field
 * to an inherited helper inside a freshly made AtomicReference.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.support.unsigned.Unsigned;

import java.util.concurrent.atomic.AtomicReference;

public class WrappedAlbumResponse extends com.altazo.sdk.responses.AltazoResponse {

   private static final long serialVersionUID = -5703181826038021511L;

   public static final Parcelable.Creator<WrappedAlbumResponse> CREATOR = new Creator<WrappedAlbumResponse>() {
      public WrappedAlbumResponse createFromParcel(Parcel from) {
         return new WrappedAlbumResponse(from);
      }

      public WrappedAlbumResponse[] newArray(int size) {
         return new WrappedAlbumResponse[size];
      }
   };


   protected AlbumResponse item;
   protected String type;

   public WrappedAlbumResponse() {
   }

   protected WrappedAlbumResponse(Parcel in) {
      super(in);
      // Reads mirror writeToParcel; reordering either side would read the type from the wrong
      // place in the parcel.
      item = in.readParcelable(AlbumResponse.class.getClassLoader());
      type = in.readString();
   }

   public WrappedAlbumResponse(WrappedAlbumResponse from) {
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
      // The getClass comparison means a subclass instance never equals a plain
      // WrappedAlbumResponse, even with matching fields.
      if (o == null || getClass() != o.getClass()) return false;
      if (!super.equals(o)) return false;

      WrappedAlbumResponse that = (WrappedAlbumResponse) o;

      if (item != null ? !item.equals(that.item) : that.item != null) return false;
      return type != null ? type.equals(that.type) : that.type == null;

   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder();
      sb.append(PFEvent.decode(""));
      sb.append(item);
      sb.append(Unsigned.decode("")).append(type).append('\'');
      sb.append(PFEvent.decode("")).append(super.toString());
      return sb.toString();
   }

   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (item != null ? item.hashCode() : 0);
      result = 31 * result + (type != null ? type.hashCode() : 0);
      return result;
   }


   public AlbumResponse getItem() {
      // A new AtomicReference is made on every call, so anything the helper stores into it is
      // dropped afterwards and never reaches the item field.
      return internalGetCustomObj(new AtomicReference<>(item), AlbumResponse.class);
   }

   public void setItem(final AlbumResponse item) {
      this.item = item;
   }

   public String getType() {
      // Same per-call holder as getItem: a write into the holder does not reach the type field.
      return internalGetString(new AtomicReference<>(type));
   }

   public void setType(final String type) {
      this.type = type;
   }
   
}
