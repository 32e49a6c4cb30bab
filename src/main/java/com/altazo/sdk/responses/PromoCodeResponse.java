/*
 * Holds an id, a name, a code, a PromoType, an integer value, start and end timestamps and an
 * active flag on top of AltazoResponse, parcelable for Android and serializable for Java. Boxed
 * fields travel through writeValue/readValue so nulls survive. The enum is encoded by hand as its
 * ordinal, with -1 for null, which ties the parcel format to the declaration order of PromoType's
 * constants. equals, hashCode and toString consult the parent first.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.enums.PromoType;

import java.io.Serializable;

public class PromoCodeResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -6692748390665940810L;

    protected Long promoId;
    protected String name;
    protected String code;
    protected PromoType promoType;
    protected Integer value;
    protected Long startDate;
    protected Long endDate;
    protected Boolean active;

    public static final Creator<PromoCodeResponse> CREATOR = new Creator<PromoCodeResponse>() {
        @Override
        public PromoCodeResponse createFromParcel(Parcel in) {
            return new PromoCodeResponse(in);
        }

        @Override
        public PromoCodeResponse[] newArray(int size) {
            return new PromoCodeResponse[size];
        }
    };

    public PromoCodeResponse() {
        super();
    }

    /**
     * Every field is an immutable type (Long, String, enum, Integer, Boolean), so the copy shares
     * nothing that either instance can mutate.
     */
    public PromoCodeResponse(PromoCodeResponse source) {
        super(source);
        this.promoId = source.promoId;
        this.name = source.name;
        this.code = source.code;
        this.promoType = source.promoType;
        this.value = source.value;
        this.startDate = source.startDate;
        this.endDate = source.endDate;
        this.active = source.active;
    }

    protected PromoCodeResponse(Parcel in) {
        super(in);
        this.promoId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.code = in.readString();
        // -1 marks a null promoType. Any other number is an index into PromoType.values() and must
        // equal the ordinal writeToParcel wrote. Reordering PromoType constants changes which
        // constant a number maps to, and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        int tmpPromoType = in.readInt();
        this.promoType = tmpPromoType == -1 ? null : PromoType.values()[tmpPromoType];
        this.value = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(promoId);
        dest.writeString(name);
        dest.writeString(code);
        // Writes the ordinal as a plain int (the third constant becomes 2, null becomes -1),
        // paired with the readInt in the Parcel constructor.
        dest.writeInt(promoType == null ? -1 : promoType.ordinal());
        dest.writeValue(value);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(active);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PromoCodeResponse that = (PromoCodeResponse) o;

        if (promoId != null ? !promoId.equals(that.promoId) : that.promoId != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (code != null ? !code.equals(that.code) : that.code != null)
            return false;
        // Enum constants are singletons, so an identity check is enough and handles null on either
        // side.
        if (promoType != that.promoType) return false;
        if (value != null ? !value.equals(that.value) : that.value != null)
            return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null)
            return false;
        return active != null ? active.equals(that.active) : that.active == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (promoId != null ? promoId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        // Enum hashCode is identity-based, so this part of the hash can differ between JVM runs,
        // unlike the ordinal used in the parcel.
        result = 31 * result + (promoType != null ? promoType.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (active != null ? active.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PromoCodeResponse{"
                + "promoId=" + promoId
                + ", name='" + name + '\''
                + ", code='" + code + '\''
                + ", promoType=" + promoType
                + ", value=" + value
                + ", startDate=" + startDate
                + ", endDate=" + endDate
                + ", active=" + active
                + "} " + super.toString();
    }

    public Long getPromoId() {
        return internalGetId(promoId);
    }

    public void setPromoId(Long promoId) {
        this.promoId = promoId;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return internalGetString(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Passes the raw field, which stays null until set, together with PromoType.NULL to
     * internalGetEnum.
     */
    public PromoType getPromoType() {
        return internalGetEnum(promoType, PromoType.NULL);
    }

    public void setPromoType(PromoType promoType) {
        this.promoType = promoType;
    }

    public Integer getValue() {
        return internalGetInteger(value);
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * Both dates are plain Long fields with no unit fixed in this class; their getters use
     * internalGetTimestamp where getPromoId uses internalGetId.
     */
    public Long getStartDate() {
        return internalGetTimestamp(startDate);
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return internalGetTimestamp(endDate);
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Boolean isActive() {
        return internalGetBoolean(active);
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
