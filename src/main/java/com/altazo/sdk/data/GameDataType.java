/*
 * Adds an Action value to the inherited response data and carries it through copying, printing,
 * equality, hashing and Android parcels. In a parcel the action travels as its enum ordinal, so
 * the writer and the reader must see the same order of Action constants.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.enums.Action;
import com.altazo.sdk.loader.ResponseWrapper;
import com.altazo.sdk.responses.AltazoResponse;

import java.io.Serializable;

public class GameDataType extends AltazoResponse implements Serializable, Parcelable {
	
	private static final long serialVersionUID = 669792592551625174L;
	protected Action action;
	
	public GameDataType() {
		super();
	}

	public GameDataType(GameDataType source) {
		super(source);
		this.action = source.action;
	}

	public Action getAction() {
		// The stored field may be null; the getter passes it to the inherited internalGetEnum
		// together with Action.NULL.
		return internalGetEnum(action, Action.NULL);
	}

	public void setAction(Action action) {
		this.action = action;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(ParamBuilder.g("")).append(action);
		sb.append(ResponseWrapper.g("")).append(super.toString());
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof GameDataType)) return false;
		if (!super.equals(o)) return false;

		GameDataType that = (GameDataType) o;

		// Enum constants are singletons, so == is enough here, and it also treats two nulls as
		// equal.
		return action == that.action;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (action != null ? action.hashCode() : 0);
		return result;
	}
	
	public int describeContents() { return 0;}
	
	public void writeToParcel(Parcel dest, int flags) {
   		super.writeToParcel(dest, flags);
   		// Writes the ordinal, or -1 for null; for example, the third constant is written as 2 and
   		// read back as Action.values()[2], so inserting or reordering constants changes what a
   		// parcel decodes to.
   		dest.writeInt(action == null ? -1 : action.ordinal());
 	}

 	protected GameDataType(Parcel in) {
 		super(in);
 		int tmpAction = in.readInt();
 		this.action = tmpAction == -1 ? null : Action.values()[tmpAction];
 	}
 	
 	public static final Parcelable.Creator<GameDataType> CREATOR = new Parcelable.Creator<GameDataType>() {
 		public GameDataType createFromParcel(Parcel source) {return new GameDataType(source);}
 		public GameDataType[] newArray(int size) {return new GameDataType[size];}
 	};
}
