/*
 * Holds one rule's two Long ids and six String fields and moves them through Android Parcels and
 * Java serialization. RuleListResponse parcels lists of these through the CREATOR defined here.
 * The Parcel constructor reads superclass data, then ruleId, ruleTypeId and the six strings, in
 * exactly the order writeToParcel writes them, which differs from declaration order. Getters route
 * ids through internalGetId and strings through internalGetString, while setters store values as
 * given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.comparators.CompatibilityComparator;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;

public class RuleResponse extends AltazoSimpleResponse implements Serializable, Parcelable {

    /**
     * Fixes the Java serialization stream version; changing it breaks deserialization of data
     * written with the old value.
     */
    private static final long serialVersionUID = 3545923964259839632L;

    /**
     * All fields are immutable Long or String values that may be null; each nullable case is
     * handled in the Parcel, equals and hashCode code.
     */
    protected String description;
    protected Long ruleId;
    protected String ruleTypeDescription;
    protected Long ruleTypeId;
    protected String ruleTypeTitle;
    protected String ruleValue;
    protected String ruleValueType;
    protected String title;

    public RuleResponse() {

    }

    /**
     * Because every field here is immutable, the copy's own fields are independent of the original
     * even though references are shared.
     */
    public RuleResponse(RuleResponse o) {
        super(o);
        ruleId = o.ruleId;
        ruleTypeId = o.ruleTypeId;
        description = o.description;
        ruleTypeDescription = o.ruleTypeDescription;
        ruleTypeTitle = o.ruleTypeTitle;
        ruleValue = o.ruleValue;
        ruleValueType = o.ruleValueType;
        title = o.title;
    }

    /**
     * The order is the two ids first, then description, ruleTypeDescription, ruleTypeTitle,
     * ruleValue, ruleValueType and title. It must mirror writeToParcel exactly, or each later
     * string lands in the wrong field.
     */
    protected RuleResponse(Parcel in) {
        super(in);
        ruleId = (Long) in.readValue(Long.class.getClassLoader());
        ruleTypeId = (Long) in.readValue(Long.class.getClassLoader());
        description = in.readString();
        ruleTypeDescription = in.readString();
        ruleTypeTitle = in.readString();
        this.ruleValue = in.readString();
        ruleValueType = in.readString();
        title = in.readString();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first, matching the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(ruleId);
        dest.writeValue(ruleTypeId);
        dest.writeString(description);
        dest.writeString(ruleTypeDescription);
        dest.writeString(ruleTypeTitle);
        dest.writeString(ruleValue);
        dest.writeString(ruleValueType);
        dest.writeString(title);
    }

    /**
     * Besides rebuilding single instances, this is what RuleListResponse passes to
     * createTypedArrayList to rebuild its items.
     */
    public static final Creator<RuleResponse> CREATOR = new Creator<RuleResponse>() {
        @Override
        public RuleResponse createFromParcel(Parcel in) {
            return new RuleResponse(in);
        }

        @Override
        public RuleResponse[] newArray(int size) {
            return new RuleResponse[size];
        }
    };

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances compare equal. The parent's fields are checked before
        // this class's.
        if (!(o instanceof RuleResponse)) return false;
        if (!super.equals(o)) return false;

        RuleResponse that = (RuleResponse) o;

        // Null-safe test: two null descriptions match, while a null against "x" makes the method
        // return false.
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (ruleId != null ? !ruleId.equals(that.ruleId) : that.ruleId != null) return false;
        if (ruleTypeDescription != null ? !ruleTypeDescription.equals(that.ruleTypeDescription) : that.ruleTypeDescription != null)
            return false;
        if (ruleTypeId != null ? !ruleTypeId.equals(that.ruleTypeId) : that.ruleTypeId != null)
            return false;
        if (ruleTypeTitle != null ? !ruleTypeTitle.equals(that.ruleTypeTitle) : that.ruleTypeTitle != null)
            return false;
        if (ruleValue != null ? !ruleValue.equals(that.ruleValue) : that.ruleValue != null)
            return false;
        if (ruleValueType != null ? !ruleValueType.equals(that.ruleValueType) : that.ruleValueType != null)
            return false;
        return title != null ? title.equals(that.title) : that.title == null;

    }

    @Override
    public String toString() {
        // Alternates unscrambleString results from CompatibilityComparator and Unsigned with the
        // field values. A quote character follows each String field directly, and super.toString()
        // comes last.
        return CompatibilityComparator.unscrambleString("") +
                ruleId +
                Unsigned.unscrambleString("") +
                ruleTypeId +
                CompatibilityComparator.unscrambleString("") +
                description + '\'' +
                Unsigned.unscrambleString("") +
                ruleTypeDescription + '\'' +
                CompatibilityComparator.unscrambleString("") +
                ruleTypeTitle + '\'' +
                Unsigned.unscrambleString("") +
                ruleValue + '\'' +
                CompatibilityComparator.unscrambleString("") +
                ruleValueType + '\'' +
                Unsigned.unscrambleString("") +
                title + '\'' +
                CompatibilityComparator.unscrambleString("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash. Example: super gives 2, description is null and ruleId is
        // 4L, so the first two steps give 31*2+0=62, then 31*62+4=1926. Each remaining null field
        // multiplies by 31, with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (ruleId != null ? ruleId.hashCode() : 0);
        result = 31 * result + (ruleTypeDescription != null ? ruleTypeDescription.hashCode() : 0);
        result = 31 * result + (ruleTypeId != null ? ruleTypeId.hashCode() : 0);
        result = 31 * result + (ruleTypeTitle != null ? ruleTypeTitle.hashCode() : 0);
        result = 31 * result + (ruleValue != null ? ruleValue.hashCode() : 0);
        result = 31 * result + (ruleValueType != null ? ruleValueType.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    // Getters, setters and methods

    public String getDescription() {
        return internalGetString(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getRuleId() {
        // Both ids go through internalGetId rather than being returned directly.
        return internalGetId(ruleId);
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleTypeDescription() {
        return internalGetString(ruleTypeDescription);
    }

    public void setRuleTypeDescription(String ruleTypeDescription) {
        this.ruleTypeDescription = ruleTypeDescription;
    }

    public Long getRuleTypeId() {
        return internalGetId(ruleTypeId);
    }

    public void setRuleTypeId(Long ruleTypeId) {
        this.ruleTypeId = ruleTypeId;
    }

    public String getRuleTypeTitle() {
        return internalGetString(ruleTypeTitle);
    }

    public void setRuleTypeTitle(String ruleTypeTitle) {
        this.ruleTypeTitle = ruleTypeTitle;
    }

    public String getRuleValue() {
        // Every String field uses internalGetString; the setters store the given value unchanged.
        return internalGetString(ruleValue);
    }

    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }

    public String getRuleValueType() {
        return internalGetString(ruleValueType);
    }

    public void setRuleValueType(String ruleValueType) {
        this.ruleValueType = ruleValueType;
    }

    public String getTitle() {
        return internalGetString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
