package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.io.Serializable;

/**
 * Use the @FavoriteResponse object to get information about a
 * altazo favorite
 */
public class FavoriteResponse extends AltazoResponse implements Serializable, Parcelable {
// ------------------------------ FIELDS ------------------------------

private static final long serialVersionUID = 8871934832755089634L;

protected Long favoriteId;

//------------------------- CONSTRUCTOR -----------------------

/**
 * Create any empty Favorite Response
 */
public FavoriteResponse() {
	super();
}

/**
 * Create a favorite response from an existing favorite response
 * 
 * @param response
 *            the favorite response
 */
public FavoriteResponse(FavoriteResponse response) {
	super(response);
	this.favoriteId = response.favoriteId;
}

/**
 * Create a Favorite Response from a Parcel
 * 
 * @param in
 *            Parcel for the favorite response
 */
protected FavoriteResponse(Parcel in) {
	super(in);
	this.favoriteId = (Long) in.readValue(Long.class.getClassLoader());
}

//-------------------------- OVERRIDE METHODS -----------------------

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	super.writeToParcel(dest, flags);
	dest.writeValue(favoriteId);
}

/**
 * @see java.lang.Object#equals(Object)
 */
@Override
public boolean equals(Object o) {
	if (this == o) return true;
	if (!(o instanceof FavoriteResponse)) return false;
	if (!super.equals(o)) return false;

	FavoriteResponse that = (FavoriteResponse) o;

	return favoriteId != null ? favoriteId.equals(that.favoriteId) : that.favoriteId == null;
}

/**
 * @see java.lang.Object#toString()
 */
@Override
public String toString() {
	return AltazoTaskObjects.decodeString("") + favoriteId + BluetoothLESettings.decodeString("") + super.toString();
}

/**
 * @see java.lang.Object#hashCode()
 */
@Override
public int hashCode() {
	int result = super.hashCode();
	result = 31 * result + (favoriteId != null ? favoriteId.hashCode() : 0);
	return result;
}

public static final Parcelable.Creator<FavoriteResponse> CREATOR = new Parcelable.Creator<FavoriteResponse>() {
	public FavoriteResponse createFromParcel(Parcel in) {
		return new FavoriteResponse(in);
	}

	public FavoriteResponse[] newArray(int size) {
		return new FavoriteResponse[size];
	}
};

//-------------------------- GETTERS / SETTERS --------------------

/**
 * @return the favorite id
 */
public Long getFavoriteId() {
	return internalGetId(this.favoriteId);
}

public void setFavoriteId(Long favoriteId) {
	this.favoriteId = favoriteId;
}
}
