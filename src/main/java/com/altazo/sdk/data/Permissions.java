/*
 * Holds four nullable Boolean flags for add, delete, read and write on top of a simple response.
 * The setters store values as given, and the can* getters pass each raw flag to the inherited
 * internalGetBoolean helper. Equality, hashing and the text form combine the four flags with the
 * parent's state. Parcel transfer carries only the four flags, which are written and read back in
 * the same fixed order.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.loader.ResponseWrapper;
import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;

public class Permissions extends AltazoSimpleResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = 6422047482275067017L;

	/**
	 * Android uses this to rebuild a Permissions from a Parcel through the private Parcel
	 * constructor.
	 */
	public static Parcelable.Creator<Permissions> CREATOR = new Parcelable.Creator<Permissions>() {

		@Override
		public Permissions createFromParcel(Parcel source) {
			return new Permissions(source);
		}

		@Override
		public Permissions[] newArray(int size) {
			return new Permissions[size];
		}

	};
	protected Boolean add;

	protected Boolean delete;

	protected Boolean read;

	protected Boolean write;

	public Permissions() {
	}

	/**
	 * Reads the flags in the order writeToParcel wrote them: add, delete, read, write. Changing
	 * the order on one side only would put values into the wrong flags. No parent state is read
	 * here, matching the writer.
	 */
	private Permissions(Parcel in) {
		this.add = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.delete = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.read = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.write = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	/**
	 * Copy constructor
	 *
	 * @param permissions
	 */
	public Permissions(Permissions permissions) {
		super (permissions);
		this.add = permissions.add;
		this.delete = permissions.delete;
		this.read = permissions.read;
		this.write = permissions.write;

	}

	/**
	 * @return true if can add
	 */
	public Boolean canAdd() {
		// Passes the raw, possibly null field to the inherited helper instead of returning it
		// directly. The other three can* getters follow the same pattern.
		return internalGetBoolean(add);
	}

	/**
	 * @return true if can delete
	 */
	public Boolean canDelete() {
		return internalGetBoolean(delete);
	}

	/**
	 * @return true if can read
	 */
	public Boolean canRead() {
		return internalGetBoolean(read);
	}

	/**
	 * @return true if can write
	 */
	public Boolean canWrite() {
		return internalGetBoolean(write);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue tags each value, so a null flag stays null after a round trip instead of
		// becoming false.
		dest.writeValue(this.add);
		dest.writeValue(this.delete);
		dest.writeValue(this.read);
		dest.writeValue(this.write);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof accepts subclass instances here, unlike the getClass check in
		// AltazoBaseEntity. super.equals still has to agree.
		if (!(o instanceof Permissions)) return false;
		if (!super.equals(o)) return false;

		Permissions
				that =
				(Permissions)
						o;

		// For each flag, null on both sides is a match, null on one side only is a mismatch, and
		// otherwise Boolean.equals decides.
		if (add != null ? !add.equals(that.add) : that.add != null) return false;
		if (delete != null ? !delete.equals(that.delete) : that.delete != null) return false;
		if (read != null ? !read.equals(that.read) : that.read != null) return false;
		if (write != null ? !write.equals(that.write) : that.write != null) return false;

		return true;
	}

	@Override
	public String toString() {
		return new StringBuilder().insert(0, PFEvent.decodeXorString("")).append(add).append(ResponseWrapper.decodeString("")).append(delete).append(PFEvent.decodeXorString("")).append(read).append(ResponseWrapper.decodeString("")).append(write).append(PFEvent.decodeXorString("")).append(super
				.toString()).toString();
	}

	@Override
	public int hashCode() {
		int hash = super.hashCode();
		// Each flag folds in as 31*hash plus its hash: TRUE hashes to 1231, FALSE to 1237 and null
		// to 0. With a parent hash of 0 and only add set to true, the result is 1231*31^3 =
		// 36672721.
		hash = 31 * hash + (add != null ? add.hashCode() : 0);
		hash = 31 * hash + (delete != null ? delete.hashCode() : 0);
		hash = 31 * hash + (read != null ? read.hashCode() : 0);
		hash = 31 * hash + (write != null ? write.hashCode() : 0);
		return hash;
	}

	/**
	 * Sets the add permission
	 *
	 * @param add
	 */
	public void setAdd(Boolean add) {
		// Null is accepted and stored as is, and it also survives parceling as null.
		this.add = add;
	}

	/**
	 * Sets the delete permission
	 *
	 * @param delete
	 */
	public void setDelete(Boolean delete) {
		this.delete = delete;
	}

	/**
	 * Sets the read permission
	 *
	 * @param read
	 */
	public void setRead(Boolean read) {
		this.read = read;
	}

	/**
	 * Sets the write permission
	 *
	 * @param write
	 */
	public void setWrite(Boolean write) {
		this.write = write;
	}
}
