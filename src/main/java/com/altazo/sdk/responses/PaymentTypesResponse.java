/*
 * Holds the details of one payment method (card, bank account, points, crypto tokens, provider
 * profile ids and the owning account) and converts it between three forms. Gson maps the fields,
 * and its @Since annotations control which ones are used. Android Parcel transfer goes through
 * CREATOR and writeToParcel. Java serialization to files goes through the static saveObject,
 * getObject and deleteObject helpers, which are keyed by file name. Parcel reads and writes must
 * keep the same field order, with the superclass part first. Getters are synchronized and store a
 * default in place of null, so reading a value can change what equals, hashCode, toString and a
 * later parcel see.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.PaymentMethodProvider;
import com.altazo.sdk.helpers.LogCat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every override here calls the superclass first: copy constructor, parcel constructor,
 * writeToParcel, equals, hashCode and toString all start with or include the AltazoResponse part,
 * so inherited state travels and compares along with the fields declared here.
 */
public class PaymentTypesResponse extends AltazoResponse implements Serializable, Parcelable {
    /**
     * Android finds this public static field by the name CREATOR when rebuilding an instance from
     * a Parcel. createFromParcel hands off to the protected Parcel constructor, so the read order
     * is defined there and must mirror writeToParcel.
     */
    public static final Creator<PaymentTypesResponse> CREATOR = new Creator<PaymentTypesResponse>() {
        @Override
        public PaymentTypesResponse createFromParcel(Parcel in) {
            return new PaymentTypesResponse(in);
        }

        @Override
        public PaymentTypesResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which Parcel fills when
            // it reads typed arrays of this class.
            return new PaymentTypesResponse[size];
        }
    };
    /**
     * Files written by saveObject can only be read back by getObject while this value matches the
     * class that reads them. A mismatch raises InvalidClassException, which getObject catches, and
     * it then returns null.
     */
    private static final long serialVersionUID = 5462337454373846471L;
    /**
     * Serves as the log tag in getObject and as the file name in all three file helpers whenever
     * the key passed in is null or empty.
     */
    private static final String TAG = "";
    protected AccountShortResponse account;
    /**
     * Gson's Since rule: when the Gson instance is built with setVersion below 3.16, this field is
     * skipped both when parsing and when writing JSON. With no version set, Gson uses it as usual.
     */
    @Since(3.16)
    protected String accountName;
    @Since(3.16)
    protected String accountNumber;
    @Since(2.2)
    protected String address;
    @Since(3.16)
    protected String balanceUnit;
    @Since(3.16)
    protected String bankName;
    @Since(2.2)
    protected String city;
    @Since(2.2)
    protected String creditCardExpirationMonth;
    @Since(2.2)
    protected String creditCardExpirationYear;
    protected String creditCardNumber;
    protected Boolean creditCardOnFile;
    /**
     * Parceled as a typed list through CryptoTokenResponse.CREATOR, so every element must be a
     * CryptoTokenResponse.
     */
    @Since(3.16)
    protected List<CryptoTokenResponse> cryptoTokens;
    /**
     * Parceled with writeSerializable rather than as a double, so the exact unscaled value and
     * scale survive the round trip. This matters because BigDecimal.equals compares scale too.
     */
    @Since(3.16)
    protected BigDecimal currentBalance;
    @Since(2.2)
    protected String firstName;
    @Since(3.16)
    protected Boolean isDefaultPaymentMethod;
    @Since(2.2)
    protected String lastName;
    @Since(3.16)
    protected String metaData;
    @Since(3.04)
    protected Long paymentMethodId;
    @Since(3.16)
    protected String paymentMethodNickname;
    @Since(3.04)
    protected String phone;
    protected Double pointsAmount;
    @Since(1.0)
    protected Boolean pointsOnFile;
    @Since(2.2)
    protected String postalCode;
    /**
     * Travels through a Parcel as its ordinal, with -1 for null. See the parcel constructor for
     * what that means for the enum's declaration order.
     */
    @Since(3.04)
    protected PaymentMethodProvider provider;
    @Since(3.16)
    protected String providerCustomerProfileId;
    @Since(3.16)
    protected String providerPaymentProfileId;
    @Since(3.16)
    protected String routingNumber;
    @Since(2.2)
    protected String state;
    @Since(3.16)
    protected String taxId;
    @Since(3.15)
    protected Boolean validated;

    /**
     * All fields start null. Gson can use this constructor to create an instance before filling
     * fields, and the getters supply defaults on first read.
     */
    public PaymentTypesResponse() {
    }

    /**
     * Copies references, not contents. The account object, the cryptoTokens list and the
     * BigDecimal are shared with the source, so adding a token through one instance's
     * getCryptoTokens list shows in the other.
     */
    public PaymentTypesResponse(PaymentTypesResponse response) {
        super(response);
        this.account = response.account;
        this.accountName = response.accountName;
        this.accountNumber = response.accountNumber;
        this.address = response.address;
        this.balanceUnit = response.balanceUnit;
        this.bankName = response.bankName;
        this.city = response.city;
        this.creditCardExpirationMonth = response.creditCardExpirationMonth;
        this.creditCardExpirationYear = response.creditCardExpirationYear;
        this.creditCardNumber = response.creditCardNumber;
        this.creditCardOnFile = response.creditCardOnFile;
        this.cryptoTokens = response.cryptoTokens;
        this.currentBalance = response.currentBalance;
        this.firstName = response.firstName;
        this.isDefaultPaymentMethod = response.isDefaultPaymentMethod;
        this.lastName = response.lastName;
        this.paymentMethodId = response.paymentMethodId;
        this.paymentMethodNickname = response.paymentMethodNickname;
        this.phone = response.phone;
        this.pointsAmount = response.pointsAmount;
        this.pointsOnFile = response.pointsOnFile;
        this.postalCode = response.postalCode;
        this.provider = response.provider;
        this.routingNumber = response.routingNumber;
        this.state = response.state;
        this.taxId = response.taxId;
        this.validated = response.validated;
        this.providerCustomerProfileId = response.providerCustomerProfileId;
        this.providerPaymentProfileId = response.providerPaymentProfileId;
        this.metaData = response.metaData;
    }

    /**
     * Reads in exactly the order writeToParcel writes, starting with the superclass part. Moving,
     * adding or dropping one read without the matching write shifts every later value into the
     * wrong field or type.
     */
    protected PaymentTypesResponse(Parcel in) {
        super(in);
        // The class loader is passed so Parcel can find AccountShortResponse when it instantiates
        // the nested object.
        this.account = (AccountShortResponse) in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.accountName = in.readString();
        this.accountNumber = in.readString();
        this.address = in.readString();
        this.balanceUnit = in.readString();
        this.bankName = in.readString();
        this.city = in.readString();
        this.creditCardExpirationMonth = in.readString();
        this.creditCardExpirationYear = in.readString();
        this.creditCardNumber = in.readString();
        // readValue gives back null when null was written, because writeValue stores a type tag
        // ahead of each value. The cast depends on that tag naming Boolean.
        this.creditCardOnFile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // When writeTypedList was given null, this returns null rather than an empty list, so a
        // null list round-trips unchanged.
        this.cryptoTokens = in.createTypedArrayList(CryptoTokenResponse.CREATOR);
        // Returns null when writeSerializable was given null.
        this.currentBalance = (BigDecimal) in.readSerializable();
        this.firstName = in.readString();
        this.isDefaultPaymentMethod = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.lastName = in.readString();
        this.metaData = in.readString();
        this.paymentMethodId = (Long) in.readValue(Long.class.getClassLoader());
        this.paymentMethodNickname = in.readString();
        this.phone = in.readString();
        this.pointsAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.pointsOnFile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.postalCode = in.readString();
        // -1 stands for a null provider. Any other number indexes values(), so a written ordinal
        // of 3 reads back as values()[3]. Reordering the enum's constants changes which constant a
        // number maps to, and a number past the last constant throws
        // ArrayIndexOutOfBoundsException.
        int tmpProvider = in.readInt();
        this.provider = tmpProvider == -1 ? null : PaymentMethodProvider.values()[tmpProvider];
        this.providerCustomerProfileId = in.readString();
        this.providerPaymentProfileId = in.readString();
        this.routingNumber = in.readString();
        this.state = in.readString();
        this.taxId = in.readString();
        this.validated = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Looks through the regular files directly inside dir for one whose name equals the key, or
     * TAG when the key is null or empty. It deletes the first match and returns File.delete's
     * result. It returns false when dir does not exist or no file matches. A subdirectory with
     * that name is passed over because of the isFile check.
     */
    public static boolean deleteObject(File dir, String key) {
        if (dir.exists()) {
            File[] files = dir.listFiles();

            if (files == null) {
                return true;
            }

            // Counts down: the pre-decrement makes the first index length - 1, and the loop ends
            // after index 0.
            for (int i = files.length; --i >= 0; ) {
                key = TextUtils.isEmpty(key) ? TAG : key;

                if (files[i].isFile() && files[i].getName().equals(key)) {
                    return files[i].delete();
                }
            }
        }

        return false;
    }

    /**
     * Reads one Java-serialized object from dir/key, with TAG standing in for a null or empty key.
     * Any failure ends in null: a missing file, a broken stream, a serialVersionUID mismatch, or a
     * stored object of another type (ClassCastException). All of these are caught by the single
     * catch.
     */
    public static PaymentTypesResponse getObject(File dir, String key) {
        PaymentTypesResponse obj = null;
        key = TextUtils.isEmpty(key) ? TAG : key;
        File f = new File(dir, key);
        FileInputStream fileIn = null;
        ObjectInputStream in = null;

        try {
            fileIn = new FileInputStream(f);
            in = new ObjectInputStream(fileIn);
            obj = (PaymentTypesResponse) in.readObject();
        } catch (Exception ex) {
            String msg = ex.getMessage();

            // Logs only when SDK logging is switched on and the exception carries a non-empty
            // message. Otherwise the failure is silent, and the caller sees only the null result.
            if (Altazo.getInstance().isLogEnabled() && !TextUtils.isEmpty(msg)) {
                LogCat.d(TAG, msg, ex);
            }
        } finally {
            // Errors while closing are swallowed, so a successfully read object is still returned.
            try {
                if (fileIn != null) {
                    fileIn.close();
                }

                if (in != null) {
                    in.close();
                }
            } catch (Exception ex) {
                // fail silently
            }
        }

        return obj;
    }

    /**
     * Writes the object with Java serialization to dir/key, with TAG for a null or empty key,
     * creating dir first when needed. FileOutputStream truncates an existing file, so a previous
     * save under the same key is replaced. The method returns true only when writeObject
     * completed. It returns false when the directory cannot be created or writing throws. A null
     * object is written as a null reference, which getObject later reads back as null.
     */
    public static boolean saveObject(PaymentTypesResponse object, File dir, String key) {
        boolean success = false;

        // An existing directory is used as is. Otherwise mkdirs must create it, including any
        // missing parents, or nothing is written.
        if (dir.exists() || (!dir.exists() && dir.mkdirs())) {
            key = TextUtils.isEmpty(key) ? TAG : key;
            File f = new File(dir, key);

            FileOutputStream fileOut = null;
            ObjectOutputStream out = null;

            try {
                fileOut = new FileOutputStream(f);
                out = new ObjectOutputStream(fileOut);
                out.writeObject(object);
                // Set only after writeObject returns, so an exception during writing leaves the
                // result false.
                success = true;
            } catch (Exception ex) {
                // delete the partially written file if an error occurred
                try {
                    // Both streams are closed before the delete so no open stream still holds the
                    // partly written file when it is removed.
                    if (out != null) {
                        out.close();
                    }

                    if (fileOut != null) {
                        fileOut.close();
                    }

                    f.delete();
                } catch (Exception ex1) {
                    // fail silently
                }
            } finally {
                // Runs after both the success and the failure path, closing whatever streams were
                // opened. Close errors are dropped here as well.
                try {
                    if (out != null) {
                        out.close();
                    }

                    if (fileOut != null) {
                        fileOut.close();
                    }
                } catch (Exception ex) {
                    // fail silently
                }
            }
        }

        return success;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first, matching the super(in) call that the parcel constructor
        // makes before reading any field.
        super.writeToParcel(dest, flags);
        // The flags are passed on so the nested account is written under the same write rules as
        // this object.
        dest.writeParcelable(this.account, flags);
        dest.writeString(this.accountName);
        dest.writeString(this.accountNumber);
        dest.writeString(this.address);
        dest.writeString(this.balanceUnit);
        dest.writeString(this.bankName);
        dest.writeString(this.city);
        dest.writeString(this.creditCardExpirationMonth);
        dest.writeString(this.creditCardExpirationYear);
        dest.writeString(this.creditCardNumber);
        dest.writeValue(this.creditCardOnFile);
        // A null list is recorded as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.cryptoTokens);
        dest.writeSerializable(this.currentBalance);
        dest.writeString(this.firstName);
        dest.writeValue(this.isDefaultPaymentMethod);
        dest.writeString(this.lastName);
        dest.writeString(this.metaData);
        dest.writeValue(this.paymentMethodId);
        dest.writeString(this.paymentMethodNickname);
        dest.writeString(this.phone);
        dest.writeValue(this.pointsAmount);
        dest.writeValue(this.pointsOnFile);
        dest.writeString(this.postalCode);
        // A null provider becomes -1 and any other becomes its ordinal. Once getProvider has
        // stored PaymentMethodProvider.NULL, that constant's ordinal is written instead, so the
        // reader gets NULL back rather than null.
        dest.writeInt(this.provider == null ? -1 : this.provider.ordinal());
        dest.writeString(this.providerCustomerProfileId);
        dest.writeString(this.providerPaymentProfileId);
        dest.writeString(this.routingNumber);
        dest.writeString(this.state);
        dest.writeString(this.taxId);
        dest.writeValue(this.validated);
    }

    /**
     * Requires exactly the same runtime class, so an instance of a subclass never equals a plain
     * PaymentTypesResponse even with identical fields. After the superclass check, each field is
     * compared null-safely: null matches only null. So an instance whose paymentMethodId is still
     * null differs from one on which getPaymentMethodId() already stored -1L.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        PaymentTypesResponse that = (PaymentTypesResponse) o;

        if (this.account != null ? !this.account.equals(that.account) : that.account != null) {
            return false;
        }

        if (this.accountName != null ? !this.accountName.equals(that.accountName) : that.accountName != null) {
            return false;
        }

        if (this.accountNumber != null ? !this.accountNumber.equals(that.accountNumber) : that.accountNumber != null) {
            return false;
        }

        if (this.address != null ? !this.address.equals(that.address) : that.address != null) {
            return false;
        }

        if (this.balanceUnit != null ? !this.balanceUnit.equals(that.balanceUnit) : that.balanceUnit != null) {
            return false;
        }

        if (this.bankName != null ? !this.bankName.equals(that.bankName) : that.bankName != null) {
            return false;
        }

        if (this.city != null ? !this.city.equals(that.city) : that.city != null) {
            return false;
        }

        if (this.creditCardExpirationMonth != null ? !this.creditCardExpirationMonth.equals(that.creditCardExpirationMonth) : that.creditCardExpirationMonth != null) {
            return false;
        }

        if (this.creditCardExpirationYear != null ? !this.creditCardExpirationYear.equals(that.creditCardExpirationYear) : that.creditCardExpirationYear != null) {
            return false;
        }

        if (this.creditCardNumber != null ? !this.creditCardNumber.equals(that.creditCardNumber) : that.creditCardNumber != null) {
            return false;
        }

        if (this.creditCardOnFile != null ? !this.creditCardOnFile.equals(that.creditCardOnFile) : that.creditCardOnFile != null) {
            return false;
        }

        if (this.cryptoTokens != null ? !this.cryptoTokens.equals(that.cryptoTokens) : that.cryptoTokens != null) {
            return false;
        }

        // BigDecimal.equals also compares scale, so 1.0 and 1.00 count as different balances here.
        if (this.currentBalance != null ? !this.currentBalance.equals(that.currentBalance) : that.currentBalance != null) {
            return false;
        }

        if (this.firstName != null ? !this.firstName.equals(that.firstName) : that.firstName != null) {
            return false;
        }

        if (this.isDefaultPaymentMethod != null ? !this.isDefaultPaymentMethod.equals(that.isDefaultPaymentMethod) : that.isDefaultPaymentMethod != null) {
            return false;
        }

        if (this.lastName != null ? !this.lastName.equals(that.lastName) : that.lastName != null) {
            return false;
        }

        if (this.paymentMethodId != null ? !this.paymentMethodId.equals(that.paymentMethodId) : that.paymentMethodId != null) {
            return false;
        }

        if (this.paymentMethodNickname != null ? !this.paymentMethodNickname.equals(that.paymentMethodNickname) : that.paymentMethodNickname != null) {
            return false;
        }

        if (this.phone != null ? !this.phone.equals(that.phone) : that.phone != null) {
            return false;
        }

        // Double.equals compares bit patterns: NaN equals NaN, while 0.0 and -0.0 are unequal.
        if (this.pointsAmount != null ? !this.pointsAmount.equals(that.pointsAmount) : that.pointsAmount != null) {
            return false;
        }

        if (this.pointsOnFile != null ? !this.pointsOnFile.equals(that.pointsOnFile) : that.pointsOnFile != null) {
            return false;
        }

        if (this.postalCode != null ? !this.postalCode.equals(that.postalCode) : that.postalCode != null) {
            return false;
        }

        // Enum constants are singletons, so identity comparison is enough, and two nulls also
        // compare equal here.
        if (this.provider != that.provider) {
            return false;
        }

        if (this.routingNumber != null ? !this.routingNumber.equals(that.routingNumber) : that.routingNumber != null) {
            return false;
        }

        if (this.state != null ? !this.state.equals(that.state) : that.state != null) {
            return false;
        }

        if (this.taxId != null ? !this.taxId.equals(that.taxId) : that.taxId != null) {
            return false;
        }

        if (this.validated != null ? !this.validated.equals(that.validated) : that.validated != null) {
            return false;
        }

        if (this.providerCustomerProfileId != null ? !this.providerCustomerProfileId.equals(that.providerCustomerProfileId) : that.providerCustomerProfileId != null) {
            return false;
        }

        if (this.providerPaymentProfileId != null ? !this.providerPaymentProfileId.equals(that.providerPaymentProfileId) : that.providerPaymentProfileId != null) {
            return false;
        }

        // The last field's result is returned directly instead of through another if.
        return this.metaData != null ? this.metaData.equals(that.metaData) : that.metaData == null;
    }

    /**
     * Alternates label text produced by DataReader.decodeString and
     * PFMessageOutputStream.decodeXorString with each field value. String fields are followed by a
     * single quote character. Other fields are appended through their own toString, or as null,
     * and the superclass text comes last. Reading fields here does not go through the getters, so
     * no defaults are stored.
     */
    @Override
    public String toString() {
        // On an empty builder, insert at position 0 places the text exactly as append would.
        final StringBuilder sb = new StringBuilder().insert(0, DataReader.decodeString(""));
        sb.append(this.account);
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.accountName).append('\'');
        sb.append(DataReader.decodeString(""))
                .append(this.accountNumber).append('\'');
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.address).append('\'');
        sb.append(DataReader.decodeString(""))
                .append(this.balanceUnit).append('\'');
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.bankName).append('\'');
        sb.append(DataReader.decodeString(""))
                .append(this.city).append('\'');
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.creditCardExpirationMonth).append('\'');
        sb.append(DataReader.decodeString(""))
                .append(this.creditCardExpirationYear).append('\'');
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.creditCardNumber).append('\'');
        sb.append(DataReader.decodeString(""))
                .append(this.creditCardOnFile);
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.cryptoTokens);
        sb.append(DataReader.decodeString(""))
                .append(this.currentBalance);
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.firstName).append('\'');
        sb.append(DataReader.decodeString(""))
                .append(this.isDefaultPaymentMethod);
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.lastName).append('\'');
        sb.append(DataReader.decodeString(""))
                .append(this.metaData).append('\'');
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.paymentMethodId);
        sb.append(DataReader.decodeString(""))
                .append(this.paymentMethodNickname).append('\'');
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.phone).append('\'');
        sb.append(DataReader.decodeString(""))
                .append(this.pointsAmount);
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.pointsOnFile);
        sb.append(DataReader.decodeString(""))
                .append(this.postalCode).append('\'');
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.provider);
        sb.append(DataReader.decodeString(""))
                .append(this.providerCustomerProfileId).append('\'');
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.providerPaymentProfileId).append('\'');
        sb.append(DataReader.decodeString(""))
                .append(this.routingNumber).append('\'');
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.state).append('\'');
        sb.append(DataReader.decodeString(""))
                .append(this.taxId).append('\'');
        sb.append(PFMessageOutputStream.decodeXorString(""))
                .append(this.validated);
        // The superclass text is added after every field of this class.
        sb.append(DataReader.decodeString(""))
                .append(super.toString());

        return sb.toString();
    }

    /**
     * Uses the usual multiply-by-31 scheme over the same fields equals compares, so equal
     * instances get equal hashes. A null field adds 0. For example, with a super hash of 7, a null
     * account and accountName "a" (hash 97), the steps are 31*7+0 = 217, then 31*217+97 = 6824.
     * The int overflows silently as more fields are mixed in.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (31 * result) + (this.account != null ? this.account.hashCode() : 0);
        result = (31 * result) + (this.accountName != null ? this.accountName.hashCode() : 0);
        result = (31 * result) + (this.accountNumber != null ? this.accountNumber.hashCode() : 0);
        result = (31 * result) + (this.address != null ? this.address.hashCode() : 0);
        result = (31 * result) + (this.balanceUnit != null ? this.balanceUnit.hashCode() : 0);
        result = (31 * result) + (this.bankName != null ? this.bankName.hashCode() : 0);
        result = (31 * result) + (this.city != null ? this.city.hashCode() : 0);
        result = (31 * result) + (this.creditCardExpirationMonth != null ? this.creditCardExpirationMonth.hashCode() : 0);
        result = (31 * result) + (this.creditCardExpirationYear != null ? this.creditCardExpirationYear.hashCode() : 0);
        result = (31 * result) + (this.creditCardNumber != null ? this.creditCardNumber.hashCode() : 0);
        result = (31 * result) + (this.creditCardOnFile != null ? this.creditCardOnFile.hashCode() : 0);
        result = (31 * result) + (this.cryptoTokens != null ? this.cryptoTokens.hashCode() : 0);
        result = (31 * result) + (this.currentBalance != null ? this.currentBalance.hashCode() : 0);
        result = (31 * result) + (this.firstName != null ? this.firstName.hashCode() : 0);
        result = (31 * result) + (this.isDefaultPaymentMethod != null ? this.isDefaultPaymentMethod.hashCode() : 0);
        result = (31 * result) + (this.lastName != null ? this.lastName.hashCode() : 0);
        result = (31 * result) + (this.paymentMethodId != null ? this.paymentMethodId.hashCode() : 0);
        result = (31 * result) + (this.paymentMethodNickname != null ? this.paymentMethodNickname.hashCode() : 0);
        result = (31 * result) + (this.phone != null ? this.phone.hashCode() : 0);
        result = (31 * result) + (this.pointsAmount != null ? this.pointsAmount.hashCode() : 0);
        result = (31 * result) + (this.pointsOnFile != null ? this.pointsOnFile.hashCode() : 0);
        result = (31 * result) + (this.postalCode != null ? this.postalCode.hashCode() : 0);
        // An enum's hashCode is its identity hash, so this part can differ between processes. The
        // result should not be stored and compared across runs.
        result = (31 * result) + (this.provider != null ? this.provider.hashCode() : 0);
        result = (31 * result) + (this.routingNumber != null ? this.routingNumber.hashCode() : 0);
        result = (31 * result) + (this.state != null ? this.state.hashCode() : 0);
        result = (31 * result) + (this.taxId != null ? this.taxId.hashCode() : 0);
        result = (31 * result) + (this.validated != null ? this.validated.hashCode() : 0);
        result = (31 * result) + (this.providerCustomerProfileId != null ? this.providerCustomerProfileId.hashCode() : 0);
        result = (31 * result) + (this.providerPaymentProfileId != null ? this.providerPaymentProfileId.hashCode() : 0);
        result = (31 * result) + (this.metaData != null ? this.metaData.hashCode() : 0);

        return result;
    }

    /**
     * Creates and stores an empty AccountShortResponse when none is set, so callers can chain
     * calls without a null check. Because the object is stored, equals, hashCode and the next
     * parcel will include it.
     */
    public synchronized AccountShortResponse getAccount() {
        if (this.account == null) {
            this.account = new AccountShortResponse();
        }

        return this.account;
    }

    public synchronized void setAccount(final AccountShortResponse account) {
        this.account = account;
    }

    /**
     * Like every String getter below, this stores an empty string in place of null, so a later
     * equals against an instance still holding null returns false. The setter can put null back.
     */
    public synchronized String getAccountName() {
        if (this.accountName == null) {
            this.accountName = "";
        }

        return this.accountName;
    }

    public synchronized void setAccountName(final String accountName) {
        this.accountName = accountName;
    }

    public synchronized String getAccountNumber() {
        if (this.accountNumber == null) {
            this.accountNumber = "";
        }

        return this.accountNumber;
    }

    public synchronized void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public synchronized String getAddress() {
        if (this.address == null) {
            this.address = "";
        }

        return this.address;
    }

    public synchronized void setAddress(final String address) {
        this.address = address;
    }

    public synchronized String getBalanceUnit() {
        if (this.balanceUnit == null) {
            this.balanceUnit = "";
        }

        return this.balanceUnit;
    }

    public synchronized void setBalanceUnit(final String balanceUnit) {
        this.balanceUnit = balanceUnit;
    }

    public synchronized String getBankName() {
        if (this.bankName == null) {
            this.bankName = "";
        }

        return this.bankName;
    }

    public synchronized void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public synchronized String getCity() {
        if (this.city == null) {
            this.city = "";
        }

        return this.city;
    }

    public synchronized void setCity(final String city) {
        this.city = city;
    }

    public synchronized String getCreditCardExpirationMonth() {
        if (this.creditCardExpirationMonth == null) {
            this.creditCardExpirationMonth = "";
        }

        return this.creditCardExpirationMonth;
    }

    public synchronized void setCreditCardExpirationMonth(final String creditCardExpirationMonth) {
        this.creditCardExpirationMonth = creditCardExpirationMonth;
    }

    public synchronized String getCreditCardExpirationYear() {
        if (this.creditCardExpirationYear == null) {
            this.creditCardExpirationYear = "";
        }

        return this.creditCardExpirationYear;
    }

    public synchronized void setCreditCardExpirationYear(final String creditCardExpirationYear) {
        this.creditCardExpirationYear = creditCardExpirationYear;
    }

    public synchronized String getCreditCardNumber() {
        if (this.creditCardNumber == null) {
            this.creditCardNumber = "";
        }

        return this.creditCardNumber;
    }

    public synchronized void setCreditCardNumber(final String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    /**
     * Stores a new ArrayList when none is set, so adding to the returned list changes this
     * instance directly.
     */
    public synchronized List<CryptoTokenResponse> getCryptoTokens() {
        if (this.cryptoTokens == null) {
            this.cryptoTokens = new ArrayList<>();
        }

        return this.cryptoTokens;
    }

    public synchronized void setCryptoTokens(final List<CryptoTokenResponse> cryptoTokens) {
        this.cryptoTokens = cryptoTokens;
    }

    /**
     * The default -1 has scale 0. It is equal by compareTo but not by equals to new
     * BigDecimal("-1.00").
     */
    public synchronized BigDecimal getCurrentBalance() {
        if (this.currentBalance == null) {
            this.currentBalance = new BigDecimal(-1);
        }

        return this.currentBalance;
    }

    public synchronized void setCurrentBalance(final BigDecimal currentBalance) {
        this.currentBalance = currentBalance;
    }

    public synchronized String getFirstName() {
        if (this.firstName == null) {
            this.firstName = "";
        }

        return this.firstName;
    }

    public synchronized void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public synchronized String getLastName() {
        if (this.lastName == null) {
            this.lastName = "";
        }

        return this.lastName;
    }

    public synchronized void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public synchronized String getMetaData() {
        if (this.metaData == null) {
            this.metaData = "";
        }

        return this.metaData;
    }

    public synchronized void setMetaData(final String metaData) {
        this.metaData = metaData;
    }

    /**
     * Stores -1L as the default when no id is set, so callers always get a non-null Long.
     */
    public synchronized Long getPaymentMethodId() {
        if (this.paymentMethodId == null) {
            this.paymentMethodId = -1L;
        }

        return this.paymentMethodId;
    }

    public synchronized void setPaymentMethodId(final Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public synchronized String getPaymentMethodNickname() {
        if (this.paymentMethodNickname == null) {
            this.paymentMethodNickname = "";
        }

        return this.paymentMethodNickname;
    }

    public synchronized void setPaymentMethodNickname(final String paymentMethodNickname) {
        this.paymentMethodNickname = paymentMethodNickname;
    }

    public synchronized String getPhone() {
        if (this.phone == null) {
            this.phone = "";
        }

        return this.phone;
    }

    public synchronized void setPhone(final String phone) {
        this.phone = phone;
    }

    /**
     * Stores -1.0 as the default when no amount is set.
     */
    public synchronized Double getPointsAmount() {
        if (this.pointsAmount == null) {
            this.pointsAmount = -1D;
        }

        return this.pointsAmount;
    }

    public synchronized void setPointsAmount(final Double pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public synchronized String getPostalCode() {
        if (this.postalCode == null) {
            this.postalCode = "";
        }

        return this.postalCode;
    }

    public synchronized void setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Stores PaymentMethodProvider.NULL when no provider is set, so callers get a constant instead
     * of null. After this call, writeToParcel writes that constant's ordinal rather than -1.
     */
    public synchronized PaymentMethodProvider getProvider() {
        if (this.provider == null) {
            this.provider = PaymentMethodProvider.NULL;
        }

        return this.provider;
    }

    public synchronized void setProvider(final PaymentMethodProvider provider) {
        this.provider = provider;
    }

    public synchronized String getProviderCustomerProfileId() {
        if (this.providerCustomerProfileId == null) {
            this.providerCustomerProfileId = "";
        }

        return this.providerCustomerProfileId;
    }

    public synchronized void setProviderCustomerProfileId(final String providerCustomerProfileId) {
        this.providerCustomerProfileId = providerCustomerProfileId;
    }

    public synchronized String getProviderPaymentProfileId() {
        if (this.providerPaymentProfileId == null) {
            this.providerPaymentProfileId = "";
        }

        return this.providerPaymentProfileId;
    }

    public synchronized void setProviderPaymentProfileId(final String providerPaymentProfileId) {
        this.providerPaymentProfileId = providerPaymentProfileId;
    }

    public synchronized String getRoutingNumber() {
        if (this.routingNumber == null) {
            this.routingNumber = "";
        }

        return this.routingNumber;
    }

    public synchronized void setRoutingNumber(final String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public synchronized String getState() {
        if (this.state == null) {
            this.state = "";
        }

        return this.state;
    }

    public synchronized void setState(final String state) {
        this.state = state;
    }

    public synchronized String getTaxId() {
        if (this.taxId == null) {
            this.taxId = "";
        }

        return this.taxId;
    }

    public synchronized void setTaxId(final String taxId) {
        this.taxId = taxId;
    }

    /**
     * Like the other Boolean getters below, this stores false when the field is null, so the
     * returned Boolean is never null and later comparisons see false, not null.
     */
    public synchronized Boolean isCreditCardOnFile() {
        if (this.creditCardOnFile == null) {
            this.creditCardOnFile = false;
        }

        return this.creditCardOnFile;
    }

    public synchronized Boolean isDefaultPaymentMethod() {
        if (this.isDefaultPaymentMethod == null) {
            this.isDefaultPaymentMethod = false;
        }

        return this.isDefaultPaymentMethod;
    }

    public synchronized Boolean isPointsOnFile() {
        if (this.pointsOnFile == null) {
            this.pointsOnFile = false;
        }

        return this.pointsOnFile;
    }

    public synchronized Boolean isValidated() {
        if (this.validated == null) {
            this.validated = false;
        }

        return this.validated;
    }

    public synchronized void setCreditCardOnFile(final Boolean creditCardOnFile) {
        this.creditCardOnFile = creditCardOnFile;
    }

    /**
     * The method name differs from the isDefaultPaymentMethod field, but Gson maps JSON by field
     * name, so this naming does not affect parsing.
     */
    public synchronized void setDefaultPaymentMethod(final Boolean defaultPaymentMethod) {
        this.isDefaultPaymentMethod = defaultPaymentMethod;
    }

    public synchronized void setPointsOnFile(final Boolean pointsOnFile) {
        this.pointsOnFile = pointsOnFile;
    }

    public synchronized void setValidated(final Boolean validated) {
        this.validated = validated;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
