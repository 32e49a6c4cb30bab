/*
 * Lists payment information kinds that resolve from their exact names and cross an Android Parcel
 * as their ordinal int. They report NULL as both default and null value through IAltazoEnum.
 */
package com.altazo.sdk.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.interfaces.IAltazoEnum;

public enum PaymentInfoType implements IAltazoEnum, Parcelable {
		CREDIT_CARD,
		BANK_ACCOUNT,
        CRYPTO,
		/**
		 * NULL is ordinal 3, after CREDIT_CARD 0, BANK_ACCOUNT 1 and CRYPTO 2.
		 */
		NULL
		;

	// safely return enum type or null if does not exist!
	public static PaymentInfoType valueOfOrNull( String message ) {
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

	public static Creator<PaymentInfoType> CREATOR = new Creator<PaymentInfoType>() {
		public PaymentInfoType createFromParcel(Parcel source) {
			// An int outside 0 to 3 throws ArrayIndexOutOfBoundsException.
			return PaymentInfoType.values()[source.readInt()];
		}

		public PaymentInfoType[] newArray(int size) {
			return new PaymentInfoType[size];
		}
	};

	@Override
	public PaymentInfoType getDefaultValue() {
		return NULL;
	}

	@Override
	public PaymentInfoType getNullValue() {
		return NULL;
	}
}
