/*
 * Carries a payment request: an application key, a client payment id, a minimum age, an invoice,
 * biometric data, order items and whether billing was accepted. Each getter passes its field
 * through an inherited AltazoDataObject internalGet helper, with false given as the explicit
 * default for acceptedBilling. Parcelling writes the superclass state first and then the seven
 * fields in declaration order. The Parcel constructor must read them back in that same sequence.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.helpers.JsonHelp;

import java.util.List;

public class PaymentRequest extends AltazoDataObject {
    private static final long serialVersionUID = -5604538732630618609L;
    protected String appKey;
    protected String clientPaymentId;
    protected Integer minAgeYears;
    protected Invoice invoice;
    protected BiometricRequest biometrics;
    protected List<OrderItemRequest> orderItems;
    /**
     * Starts as false, but setAcceptedBilling still accepts null. getAcceptedBilling then hands
     * false to internalGetBoolean as the default.
     */
    protected Boolean acceptedBilling = Boolean.valueOf(false);

    public PaymentRequest() {
    }

    /**
     * Shallow copy. The invoice, the biometrics object and the orderItems list are the same
     * instances as in the source, so mutating one through either request is seen by both.
     */
    public PaymentRequest(PaymentRequest paymentRequest) {
        super(paymentRequest);
        this.appKey = paymentRequest.appKey;
        this.clientPaymentId = paymentRequest.clientPaymentId;
        this.minAgeYears = paymentRequest.minAgeYears;
        this.invoice = paymentRequest.invoice;
        this.biometrics = paymentRequest.biometrics;
        this.orderItems = paymentRequest.orderItems;
        this.acceptedBilling = paymentRequest.acceptedBilling;
    }

    /**
     * Reads in the exact order writeToParcel writes, after the superclass has consumed its own
     * part of the parcel.
     */
    protected PaymentRequest(Parcel in) {
        super(in);
        this.appKey = in.readString();
        this.clientPaymentId = in.readString();
        // readValue pairs with writeValue, so a null minAgeYears comes back as null rather than 0.
        this.minAgeYears = (Integer)in.readValue(Integer.class.getClassLoader());
        this.invoice = (Invoice)in.readParcelable(Invoice.class.getClassLoader());
        this.biometrics = (BiometricRequest)in.readParcelable(BiometricRequest.class.getClassLoader());
        // Rebuilds each element through OrderItemRequest.CREATOR. It returns null when
        // writeTypedList was given a null list, so a null list stays distinct from an empty one.
        this.orderItems = in.createTypedArrayList(OrderItemRequest.CREATOR);
        this.acceptedBilling = (Boolean)in.readValue(Boolean.class.getClassLoader());
    }

    public String getAppKey() {
        return internalGetString(this.appKey);
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getClientPaymentId() {
        return internalGetString(this.clientPaymentId);
    }

    public void setClientPaymentId(String clientPaymentId) {
        this.clientPaymentId = clientPaymentId;
    }

    public Integer getMinAgeYears() {
        return internalGetInteger(this.minAgeYears);
    }

    public void setMinAgeYears(Integer minAgeYears) {
        this.minAgeYears = minAgeYears;
    }

    /**
     * The Class argument tells internalGetCustomObj which type to produce for the stored invoice.
     */
    public Invoice getInvoice() {
        return internalGetCustomObj(this.invoice, Invoice.class);
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    /**
     * Accessor pair for the biometrics field. The method name differs from the field name.
     */
    public BiometricRequest getBiometricData() {
        return internalGetCustomObj(this.biometrics, BiometricRequest.class);
    }

    public void setBiometricData(BiometricRequest biometrics) {
        this.biometrics = biometrics;
    }

    /**
     * Returns the list through internalGetList. Whether that is the stored list itself depends on
     * that helper, so callers should not assume they may mutate the result.
     */
    public List<OrderItemRequest> getOrderItems() {
        return internalGetList(this.orderItems);
    }

    public void setOrderItems(List<OrderItemRequest> orderItems) {
        this.orderItems = orderItems;
    }

    public Boolean getAcceptedBilling() {
        return internalGetBoolean(this.acceptedBilling, Boolean.valueOf(false));
    }

    public void setAcceptedBilling(Boolean acceptedBilling) {
        this.acceptedBilling = acceptedBilling;
    }

    /**
     * Compares the seven declared fields only; AltazoDataObject state is not part of the
     * comparison. Invoice and biometrics rely on their own equals. orderItems uses List.equals, so
     * the same items in a different order make requests unequal. A null field matches only a null
     * field.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
			            return true;
			        } else if(!(o instanceof PaymentRequest)) {
			            return false;
			        } else {
			            PaymentRequest that = (PaymentRequest)o;
			            if(this.appKey != null) {
				                if(!this.appKey.equals(that.appKey)) {
					                    return false;
					                }
				            } else if(that.appKey != null) {
				                return false;
				            }

				            if(this.clientPaymentId != null) {
				                if(!this.clientPaymentId.equals(that.clientPaymentId)) {
				                    return false;
				                }
				            } else if(that.clientPaymentId != null) {
				                return false;
				            }

				            if(this.minAgeYears != null) {
				                if(!this.minAgeYears.equals(that.minAgeYears)) {
				                    return false;
				                }
				            } else if(that.minAgeYears != null) {
				                return false;
				            }

				            if(this.invoice != null) {
				                if(!this.invoice.equals(that.invoice)) {
				                    return false;
				                }
				            } else if(that.invoice != null) {
				                return false;
				            }

				            if(this.biometrics != null) {
				                if(!this.biometrics.equals(that.biometrics)) {
				                    return false;
				                }
				            } else if(that.biometrics != null) {
				                return false;
				            }

				            if(this.orderItems != null) {
				                if(!this.orderItems.equals(that.orderItems)) {
				                    return false;
				                }
				            } else if(that.orderItems != null) {
				                return false;
				            }

				            if(this.acceptedBilling != null) {
				                if(!this.acceptedBilling.equals(that.acceptedBilling)) {
				                    return false;
				                }
				            } else if(that.acceptedBilling != null) {
				                return false;
				            }

				            return true;
				        }

    }

    /**
     * Hashes the same seven fields equals compares, in the same order, with null counted as 0.
     */
    @Override
    public int hashCode() {
		        int result = this.appKey != null?this.appKey.hashCode():0;
		        result = 31 * result + (this.clientPaymentId != null?this.clientPaymentId.hashCode():0);
		        result = 31 * result + (this.minAgeYears != null?this.minAgeYears.hashCode():0);
		        result = 31 * result + (this.invoice != null?this.invoice.hashCode():0);
		        result = 31 * result + (this.biometrics != null?this.biometrics.hashCode():0);
		        result = 31 * result + (this.orderItems != null?this.orderItems.hashCode():0);
		        result = 31 * result + (this.acceptedBilling != null?this.acceptedBilling.hashCode():0);
		        return result;

		    }

    @Override
    public String toString() {
        // Field labels come from alternating JsonHelp.g and TimedObjectHolder.g fragments.
        // super.toString() is appended last, and null fields print as null.
        return JsonHelp.g("") + this.appKey + '\'' + TimedObjectHolder.g("") + this.clientPaymentId + '\'' + JsonHelp.g("") + this.minAgeYears + TimedObjectHolder.g("") + this.invoice + JsonHelp.g("") + this.biometrics + TimedObjectHolder.g("") + this.orderItems + JsonHelp.g("") + this.acceptedBilling + TimedObjectHolder.g("") + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue for minAgeYears and acceptedBilling keeps null distinct from a value.
     * writeParcelable and writeTypedList also accept null. The invoice and biometrics objects are
     * written with the same flags this method received.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.appKey);
        dest.writeString(this.clientPaymentId);
        dest.writeValue(this.minAgeYears);
        dest.writeParcelable(this.invoice, flags);
        dest.writeParcelable(this.biometrics, flags);
        dest.writeTypedList(this.orderItems);
        dest.writeValue(this.acceptedBilling);
    }

    /**
     * Android's Parcel uses this CREATOR to rebuild PaymentRequest instances and arrays. It
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PaymentRequest> CREATOR = new Parcelable.Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel source) {
            return new PaymentRequest(source);
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };
}
