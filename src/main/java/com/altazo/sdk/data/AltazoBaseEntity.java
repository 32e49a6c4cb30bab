/*
 * Adds a nullable Long id to the inherited data object and folds it into equality, hashing, text
 * and Android Parcel transfer. In each case the parent's part is handled first and the id second,
 * which is the pattern subclasses such as Shipment follow.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;

public class AltazoBaseEntity extends AltazoDataObject {

	private static final long serialVersionUID = -3359969812653605849L;

	public static final Parcelable.Creator<AltazoBaseEntity> CREATOR = new Parcelable.Creator<AltazoBaseEntity>() {

		@Override
		public AltazoBaseEntity createFromParcel(Parcel source) {
			return new AltazoBaseEntity(source);
		}

		@Override
		public AltazoBaseEntity[] newArray(int size) {
			return new AltazoBaseEntity[size];
		}

	};

	protected Long id;

	public AltazoBaseEntity() {
	}

	/**
	 * Copy constructor
	 *
	 * @param o
	 */
	public AltazoBaseEntity(AltazoBaseEntity o) {
		super (o);
		this.id = o.id;
	}

	/**
	 * @return id of the object
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the Id value
	 *
	 * @param id
	 */
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The getClass comparison means a subclass instance never equals a plain base entity, even
		// when the ids match.
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		AltazoBaseEntity
				that =
				(AltazoBaseEntity)
						o;

		// Two null ids count as equal, while a null id on only one side does not.
		return id != null ? id.equals(that.id) : that.id == null;

	}

	@Override
	public String toString() {
		return new StringBuilder().insert(0, DataReader.decodeString("")).append(id).append('}').toString();
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode();
		// Example: a parent hash of 7 and an id of 5 give 31*7+5 = 222. A null id adds 0.
		hash = 31 * hash + (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeValue stores a type tag with the value, so a null id comes back as null.
		dest.writeValue(this.id);
	}

	protected AltazoBaseEntity(Parcel in) {
		super (in);
		// Reads in the order writeToParcel wrote: the parent's fields first, then the id.
		this.id = (Long) in.readValue(Long.class.getClassLoader());
	}
}
