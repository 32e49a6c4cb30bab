/*
 * Holds four status constants that resolve from their exact names and cross an Android Parcel as
 * their ordinal int. They report NULL as both default and null value through IAltazoEnum.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum IndexStatus implements IAltazoEnum, Parcelable {
		NEW,
		UPDATING,
		INDEXED,
		/**
		 * NULL is ordinal 3, after NEW 0, UPDATING 1 and INDEXED 2.
		 */
		NULL
		;

	// safely return enum type or null if does not exist!
	public static IndexStatus valueOfOrNull( String message ) {
		try{
			return valueOf(message);
		}catch(Exception e ){
			return null;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.ordinal());
	}

	public static Creator<IndexStatus> CREATOR = new Creator<IndexStatus>() {
		public IndexStatus createFromParcel(Parcel source) {
			// Any int outside 0 to 3 throws ArrayIndexOutOfBoundsException.
			return IndexStatus.values()[source.readInt()];
		}

		public IndexStatus[] newArray(int size) {
			return new IndexStatus[size];
		}
	};

	@Override
	public IndexStatus getDefaultValue() {
		return NULL;
	}

	@Override
	public IndexStatus getNullValue() {
		return NULL;
	}
}
