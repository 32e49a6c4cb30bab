/*
 * Extends a biometric image record with one image-format string and carries it through copying,
 * equality, hashing, printing and Android parcels. writeToParcel writes the superclass data before
 * the format string, and the Parcel constructor reads them back in that same order.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.CompatibilityComparator;

public class FingerprintBiometricImage extends BiometricImage {

	private static final long serialVersionUID = -6287182175228825389L;
	protected String imageFormat;
	
	public FingerprintBiometricImage() {
		super();
	}
	
	public FingerprintBiometricImage(FingerprintBiometricImage source) {
		super(source);
		this.imageFormat = source.imageFormat;
	}
	
	public String getImageFormat() {
		// The raw field may stay null; the getter routes it through the inherited
		// internalGetString, while equals, hashCode and the parcel code use the raw field.
		return internalGetString(imageFormat, "");
	}
	
	public void setImageFormat(String imageFormat) {
		this.imageFormat = imageFormat;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// With instanceof, a subclass instance can compare equal when the superclass check passes
		// and the formats match.
		if (!(o instanceof FingerprintBiometricImage)) return false;
		if (!super.equals(o)) return false;

		FingerprintBiometricImage that = (FingerprintBiometricImage) o;

		return imageFormat != null ? imageFormat.equals(that.imageFormat) : that.imageFormat == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (imageFormat != null ? imageFormat.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(AltazoEndpoints.g("")).append(imageFormat).append('\'');
		sb.append(CompatibilityComparator.g("")).append(super.toString());
		return sb.toString();
	}
	
	public int describeContents() { return 0;}
	
	public void writeToParcel(Parcel dest, int flags) {
   		super.writeToParcel(dest, flags);
   		// writeString keeps null, so an unset format is still null after the round trip.
   		dest.writeString(imageFormat);
 	}
 	
 	protected FingerprintBiometricImage(Parcel in) {
 		super(in);
 		this.imageFormat = in.readString();
 	}
 	
 	public static final Parcelable.Creator<FingerprintBiometricImage> CREATOR = new Parcelable.Creator<FingerprintBiometricImage>() {
 		public FingerprintBiometricImage createFromParcel(Parcel source) {return new FingerprintBiometricImage(source);}
 		public FingerprintBiometricImage[] newArray(int size) {return new FingerprintBiometricImage[size];}
 	};
}
