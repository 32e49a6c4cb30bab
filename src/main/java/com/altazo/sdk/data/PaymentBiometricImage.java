/*
 * Extends BiometricImage with a finger position, a type string that starts as
 * FINGERPRINT_LIVE_SCAN and a format string that starts empty. The getters pass these same
 * defaults, or BiometricPosition.UNKNOWN, to the inherited internalGet helpers, while the fields
 * themselves may be set to null. Parcelling writes the superclass state first and then these three
 * fields, and the Parcel constructor reads them back in that order after super(in).
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.enums.BiometricPosition;

public class PaymentBiometricImage extends BiometricImage {
    private static final long serialVersionUID = 9122811954760713906L;
    private BiometricPosition position;
    private String type = "FINGERPRINT_LIVE_SCAN";
    private String format = "";

    public PaymentBiometricImage() {
    }

    public PaymentBiometricImage(PaymentBiometricImage paymentBiometricImage) {
        super(paymentBiometricImage);
        this.position = paymentBiometricImage.position;
        this.type = paymentBiometricImage.type;
        this.format = paymentBiometricImage.format;
    }

    protected PaymentBiometricImage(Parcel in) {
        super(in);
        int tmpPosition = in.readInt();
        // Position travels as its enum ordinal, with -1 standing for null. Decoding indexes
        // BiometricPosition.values(), so reordering or inserting constants in that enum changes
        // which position an existing parcel decodes to.
        this.position = tmpPosition == -1?null: BiometricPosition.values()[tmpPosition];
        this.type = in.readString();
        this.format = in.readString();
    }

    @Override
    public BiometricPosition getPosition() {
        return internalGetEnum(this.position, BiometricPosition.UNKNOWN);
    }

    @Override
    public void setPosition(BiometricPosition position) {
        this.position = position;
    }

    public String getType() {
        return internalGetString(this.type, "FINGERPRINT_LIVE_SCAN");
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return internalGetString(this.format, "");
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Compares only the three fields declared here; inherited BiometricImage state is not
     * consulted. Position uses reference comparison, which is enough for enum constants and also
     * treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
			            return true;
			        } else if(!(o instanceof PaymentBiometricImage)) {
			            return false;
			        } else {
			            PaymentBiometricImage that = (PaymentBiometricImage)o;
			            if(this.position != that.position) {
            return false;
        } else {
            if(this.type != null) {
                if(!this.type.equals(that.type)) {
                    return false;
                }
            } else if(that.type != null) {
                return false;
            }

            if(this.format != null) {
                if(!this.format.equals(that.format)) {
                    return false;
                }
            } else if(that.format != null) {
                return false;
            }

            return true;
        }
			        }

    }

    /**
     * Hashes the same three fields equals compares, with null as 0.
     */
    @Override
    public int hashCode() {
		        int result = this.position != null?this.position.hashCode():0;
		        result = 31 * result + (this.type != null?this.type.hashCode():0);
		        result = 31 * result + (this.format != null?this.format.hashCode():0);
		        return result;

		    }

    @Override
    public String toString() {
        // Appends super.toString() last, so the subclass fields come before the inherited
        // description.
        return WrappedAddress.g("") + this.position + PFLog.g("") + this.type + '\'' + WrappedAddress.g("") + this.format + '\'' + PFLog.g("") + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Superclass data must be written first, matching super(in) at the start of the Parcel
     * constructor. The int for position must come before the two strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.position == null?-1:this.position.ordinal());
        dest.writeString(this.type);
        dest.writeString(this.format);
    }

    public static final Parcelable.Creator<PaymentBiometricImage> CREATOR = new Parcelable.Creator<PaymentBiometricImage>() {
        @Override
        public PaymentBiometricImage createFromParcel(Parcel source) {
            return new PaymentBiometricImage(source);
        }

        @Override
        public PaymentBiometricImage[] newArray(int size) {
            return new PaymentBiometricImage[size];
        }
    };
}
