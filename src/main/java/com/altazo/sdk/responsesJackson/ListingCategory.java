/*
 * Models one listing category (favourite flag, favourite id, id, name and parent id) as a response
 * object that can be copied, compared, hashed, printed and sent through an Android Parcel. A
 * Parcel has no field names, so writeToParcel and the private Parcel constructor used by CREATOR
 * must list the five fields in the same order. The wrapper fields go through writeValue and
 * readValue so that a null survives the round trip. Getters pass each field through the parent's
 * internalGet helpers, while setters store values unchanged.
 */
package com.altazo.sdk.responsesJackson;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.io.Serializable;

public class ListingCategory extends AltazoSimpleResponse implements Serializable, Parcelable {
	private static final long serialVersionUID = -3172371073452689504L;

	public static Creator<ListingCategory> CREATOR = new Creator<ListingCategory>() {
		@Override
		public ListingCategory createFromParcel(Parcel source) {
			return new ListingCategory(source);
		}

		@Override
		public ListingCategory[] newArray(int size) {
			return new ListingCategory[size];
		}
	};
	
    protected Boolean favorite;
    protected Long favoriteId;
    protected Long id;
    protected String name;
    protected Long parent_id;
    
    /**
	 * Creates a new model instance
	 */
	public ListingCategory() {
		super();
	}
	
	public ListingCategory(final ListingCategory copyFrom) {
		super(copyFrom);
		// Every copied field is an immutable Boolean, Long or String, so sharing references with
		// the source still gives an independent copy.
		this.favorite = copyFrom.favorite;
		this.favoriteId = copyFrom.favoriteId;
		this.id = copyFrom.id;
		this.name = copyFrom.name;
		this.parent_id = copyFrom.parent_id;
	}
	
	private ListingCategory(Parcel in) {
		// Reads must follow writeToParcel's order exactly: favorite, favoriteId, id, name,
		// parent_id. Reordering either side assigns values to the wrong fields or makes a cast
		// fail.
		favorite = (Boolean)in.readValue(Boolean.class.getClassLoader());
		favoriteId = (Long)in.readValue(Long.class.getClassLoader());
		id = (Long)in.readValue(Long.class.getClassLoader());
		name = in.readString();
		parent_id = (Long)in.readValue(Long.class.getClassLoader());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(favorite);
		dest.writeValue(favoriteId);
		dest.writeValue(id);
		dest.writeString(name);
		dest.writeValue(parent_id);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ListingCategory)) return false;
		if (!super.equals(o)) return false;
		ListingCategory that = (ListingCategory) o;
		// Each field is compared null-safely: two nulls match, but a null and a non-null value do
		// not.
		if (favorite != null ? !favorite.equals(that.favorite) : that.favorite != null)
			return false;
		if (favoriteId != null ? !favoriteId.equals(that.favoriteId) : that.favoriteId != null)
			return false;
		if (id != null ? !id.equals(that.id) : that.id != null)
			return false;
		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		if (parent_id != null ? !parent_id.equals(that.parent_id) : that.parent_id != null)
			return false;

		return true;
	}

	@Override
	public String toString() {
		// Joins every field with separators taken from the decode calls, adds an apostrophe after
		// name, and appends the parent's text.
		return PFMessageInputStream.decode("") +
            favorite + PFEvent.decode("") +
            favoriteId + PFMessageInputStream.decode("") +
            id + PFEvent.decode("") +
            parent_id + PFMessageInputStream.decode("") +
            name + '\'' + PFEvent.decode("") +
            super.toString();
	}

	/**
	 * the id of the favorite entry for this category
	 */
	public Long getFavoriteId() {
		return internalGetLong(favoriteId);
	}

	public void setFavoriteId(Long favoriteId) {
		this.favoriteId = favoriteId;
	}

	/**
	 * the id of this category
	 */
	public Long getId() {
		return internalGetLong(id);
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Name of this category
	 */
	public String getName() {
		return internalGetString(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * the parent_id, if is a sub-category
	 */
	public Long getParent_id() {
		return internalGetLong(parent_id);
	}

	public void setParent_id(Long parent_id) {
		this.parent_id = parent_id;
	}
	
	@Override
	public int hashCode() {
		int temp = super.hashCode();
		// Applies the 31-multiplier fold in the same field order that equals uses. For example,
		// with a parent hash of 1 and only id=5 set, the steps give 31, 961, 29796, 923676 and
		// finally 28633956.
		temp = 31*temp + (favorite!= null ? favorite.hashCode() : 0);
		temp = 31*temp + (favoriteId!= null ? favoriteId.hashCode() : 0);
		temp = 31*temp + (id!= null ? id.hashCode() : 0);
		temp = 31*temp + (name!= null ? name.hashCode() : 0);
		temp = 31*temp + (parent_id!= null ? parent_id.hashCode() : 0);
		return temp;
	}
	
	/**
	 * Returns true if the user has favorited this category
	 */
	public Boolean isFavorite() {
		// Named like a boolean accessor but returns the Boolean wrapper that internalGetBoolean
		// produces from the raw field.
		return internalGetBoolean(favorite);
	}
	
	public void setFavorite(Boolean f) {
		this.favorite = f;
	}
	
}
