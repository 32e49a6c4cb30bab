/*
 * Holds one event's fields as nullable boxed numbers, booleans and strings, and moves them through
 * three paths: a copy constructor, an Android Parcel round trip and Java serialization. The Parcel
 * constructor reads the superclass data and then all 23 fields in exactly the order writeToParcel
 * writes them, strings through readString and the rest through readValue, so both null and set
 * values survive. Equality, hashing and toString cover the same 23 fields after the superclass
 * part. A new field therefore has to be added to the copy constructor, both Parcel methods,
 * equals, hashCode and toString together to keep them in step.
 */
package com.altazo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One analytic event as it is queued, stored and sent in a batch. The getters hand back
 * null for a value that was never set, so that it is stored and sent as absent.
 */
public class AnalyticShortResponse extends AltazoDataObject implements Serializable, Parcelable {

    /**
     * Java serialization checks this value on reading, so changing it makes events serialized
     * before the change unreadable, throwing InvalidClassException.
     */
    private static final long serialVersionUID = -6065512685463908227L;

    /**
     * All fields are boxed or String rather than primitive so that null can mark a value as unset;
     * a primitive would always carry 0 or false.
     */
    protected String tag;
    protected Long customId;
    protected String customType;
    protected String customMessage;
    protected String customMessage2;
    protected Long customLong;
    protected Long customLong2;
    protected Double customValue;
    protected Double customValue2;
    protected Long clientTime;
    protected Double latitude;
    protected Double longitude;
    protected Double altitude;
    /**
     * Boolean rather than boolean, so it has three states: true, false and unset.
     */
    protected Boolean backgroundEvent;
    protected Boolean updateRanking;
    protected Long achievementIncrement;
    protected String city;
    protected String state;
    protected String zip;
    protected String country;
    protected String locationDescription;
    protected String token;
    protected String aggregateColumn;

    /**
     * Android uses CREATOR to rebuild events from a Parcel and to size arrays of them, and
     * AnalyticListResponse passes it to createTypedArrayList to read its item list.
     */
    public static final Creator<AnalyticShortResponse> CREATOR = new Creator<AnalyticShortResponse>() {
        @Override
        public AnalyticShortResponse createFromParcel(Parcel in) {
            return new AnalyticShortResponse(in);
        }

        @Override
        public AnalyticShortResponse[] newArray(int size) {
            return new AnalyticShortResponse[size];
        }
    };

    public AnalyticShortResponse() {
        super();
    }

    /**
     * Field-by-field copy; since String, Long, Double and Boolean are immutable, sharing the
     * references gives a copy whose changes through setters never reach the source.
     */
    public AnalyticShortResponse(AnalyticShortResponse source) {
        super(source);
        this.tag = source.tag;
        this.customId = source.customId;
        this.customType = source.customType;
        this.customMessage = source.customMessage;
        this.customMessage2 = source.customMessage2;
        this.customLong = source.customLong;
        this.customLong2 = source.customLong2;
        this.customValue = source.customValue;
        this.customValue2 = source.customValue2;
        this.clientTime = source.clientTime;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
        this.altitude = source.altitude;
        this.backgroundEvent = source.backgroundEvent;
        this.updateRanking = source.updateRanking;
        this.achievementIncrement = source.achievementIncrement;
        this.city = source.city;
        this.state = source.state;
        this.zip = source.zip;
        this.country = source.country;
        this.locationDescription = source.locationDescription;
        this.token = source.token;
        this.aggregateColumn = source.aggregateColumn;
    }

    /**
     * Must read in the same order and with the same kind of call as writeToParcel writes; reading
     * a field with readString where writeValue wrote it would shift every later field.
     */
    protected AnalyticShortResponse(Parcel in) {
        super(in);
        this.tag = in.readString();
        // readValue reads the type tag that writeValue put first, so a null written for customId
        // comes back as null rather than 0.
        this.customId = (Long) in.readValue(Long.class.getClassLoader());
        this.customType = in.readString();
        this.customMessage = in.readString();
        this.customMessage2 = in.readString();
        this.customLong = (Long) in.readValue(Long.class.getClassLoader());
        this.customLong2 = (Long) in.readValue(Long.class.getClassLoader());
        this.customValue = (Double) in.readValue(Double.class.getClassLoader());
        this.customValue2 = (Double) in.readValue(Double.class.getClassLoader());
        this.clientTime = (Long) in.readValue(Long.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.altitude = (Double) in.readValue(Double.class.getClassLoader());
        this.backgroundEvent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.updateRanking = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.achievementIncrement = (Long) in.readValue(Long.class.getClassLoader());
        // From here on the seven location and trailing text fields mirror the seven writeString
        // calls at the end of writeToParcel.
        this.city = in.readString();
        this.state = in.readString();
        this.zip = in.readString();
        this.country = in.readString();
        this.locationDescription = in.readString();
        this.token = in.readString();
        this.aggregateColumn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first because the Parcel constructor calls super(in) before reading
        // any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeString(tag);
        // writeValue rather than writeLong, since writeLong takes a primitive and cannot carry
        // null; writeValue also stores a type tag, costing a few more bytes per field.
        dest.writeValue(customId);
        dest.writeString(customType);
        dest.writeString(customMessage);
        dest.writeString(customMessage2);
        dest.writeValue(customLong);
        dest.writeValue(customLong2);
        dest.writeValue(customValue);
        dest.writeValue(customValue2);
        dest.writeValue(clientTime);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(altitude);
        // Booleans go through writeValue as well, keeping the unset state that a plain int or
        // boolean write would lose.
        dest.writeValue(backgroundEvent);
        dest.writeValue(updateRanking);
        dest.writeValue(achievementIncrement);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zip);
        dest.writeString(country);
        dest.writeString(locationDescription);
        dest.writeString(token);
        dest.writeString(aggregateColumn);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Exact class match, not instanceof, so a subclass instance never equals an
        // AnalyticShortResponse even with the same fields, which keeps equals symmetric.
        if (!super.equals(o)) return false;

        AnalyticShortResponse that = (AnalyticShortResponse) o;

        // Each field check treats two nulls as equal and a null against a set value as different;
        // the first mismatch returns false.
        if (tag != null ? !tag.equals(that.tag) : that.tag != null)
            return false;
        if (customId != null ? !customId.equals(that.customId) : that.customId != null)
            return false;
        if (customType != null ? !customType.equals(that.customType) : that.customType != null)
            return false;
        if (customMessage != null ? !customMessage.equals(that.customMessage) : that.customMessage != null)
            return false;
        if (customMessage2 != null ? !customMessage2.equals(that.customMessage2) : that.customMessage2 != null)
            return false;
        if (customLong != null ? !customLong.equals(that.customLong) : that.customLong != null)
            return false;
        if (customLong2 != null ? !customLong2.equals(that.customLong2) : that.customLong2 != null)
            return false;
        // Doubles compare by Double.equals, so NaN matches NaN while 0.0 and -0.0 count as
        // different values; the same holds for the two other Double pairs and the coordinates
        // below.
        if (customValue != null ? !customValue.equals(that.customValue) : that.customValue != null)
            return false;
        if (customValue2 != null ? !customValue2.equals(that.customValue2) : that.customValue2 != null)
            return false;
        if (clientTime != null ? !clientTime.equals(that.clientTime) : that.clientTime != null)
            return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        if (altitude != null ? !altitude.equals(that.altitude) : that.altitude != null)
            return false;
        if (backgroundEvent != null ? !backgroundEvent.equals(that.backgroundEvent) : that.backgroundEvent != null)
            return false;
        if (updateRanking != null ? !updateRanking.equals(that.updateRanking) : that.updateRanking != null)
            return false;
        if (achievementIncrement != null ? !achievementIncrement.equals(that.achievementIncrement) : that.achievementIncrement != null)
            return false;
        if (city != null ? !city.equals(that.city) : that.city != null)
            return false;
        if (state != null ? !state.equals(that.state) : that.state != null)
            return false;
        if (zip != null ? !zip.equals(that.zip) : that.zip != null)
            return false;
        if (country != null ? !country.equals(that.country) : that.country != null)
            return false;
        if (locationDescription != null ? !locationDescription.equals(that.locationDescription) : that.locationDescription != null)
            return false;
        if (token != null ? !token.equals(that.token) : that.token != null)
            return false;
        // The last field's comparison is returned directly instead of through an if.
        return aggregateColumn != null ? aggregateColumn.equals(that.aggregateColumn) : that.aggregateColumn == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash so objects that pass the super.equals check and match
        // field by field also get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        // Example: customId 5L hashes as (int)(5 ^ (5 >>> 32)) = 5, so with a superclass hash of 0
        // and tag null the result here is 31*0 + 5 = 5.
        result = 31 * result + (customId != null ? customId.hashCode() : 0);
        result = 31 * result + (customType != null ? customType.hashCode() : 0);
        result = 31 * result + (customMessage != null ? customMessage.hashCode() : 0);
        result = 31 * result + (customMessage2 != null ? customMessage2.hashCode() : 0);
        result = 31 * result + (customLong != null ? customLong.hashCode() : 0);
        result = 31 * result + (customLong2 != null ? customLong2.hashCode() : 0);
        result = 31 * result + (customValue != null ? customValue.hashCode() : 0);
        result = 31 * result + (customValue2 != null ? customValue2.hashCode() : 0);
        result = 31 * result + (clientTime != null ? clientTime.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (altitude != null ? altitude.hashCode() : 0);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so an unset flag, counted as 0,
        // hashes differently from both.
        result = 31 * result + (backgroundEvent != null ? backgroundEvent.hashCode() : 0);
        result = 31 * result + (updateRanking != null ? updateRanking.hashCode() : 0);
        result = 31 * result + (achievementIncrement != null ? achievementIncrement.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (zip != null ? zip.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (locationDescription != null ? locationDescription.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        // Overflow in the 31 * result steps wraps around silently, as int arithmetic does, and
        // does not affect correctness of the hash.
        result = 31 * result + (aggregateColumn != null ? aggregateColumn.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, and a null string field prints
        // as null inside the quotes, the same as a string holding the text null.
        return "AnalyticShortResponse{"
                + "tag='" + tag + '\''
                + ", customId=" + customId
                + ", customType='" + customType + '\''
                + ", customMessage='" + customMessage + '\''
                + ", customMessage2='" + customMessage2 + '\''
                + ", customLong=" + customLong
                + ", customLong2=" + customLong2
                + ", customValue=" + customValue
                + ", customValue2=" + customValue2
                + ", clientTime=" + clientTime
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", altitude=" + altitude
                + ", backgroundEvent=" + backgroundEvent
                + ", updateRanking=" + updateRanking
                + ", achievementIncrement=" + achievementIncrement
                + ", city='" + city + '\''
                + ", state='" + state + '\''
                + ", zip='" + zip + '\''
                + ", country='" + country + '\''
                + ", locationDescription='" + locationDescription + '\''
                + ", token='" + token + '\''
                + ", aggregateColumn='" + aggregateColumn + '\''
                + "} " + super.toString();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getCustomId() {
        return customId;
    }

    public void setCustomId(Long customId) {
        this.customId = customId;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public String getCustomMessage2() {
        return customMessage2;
    }

    public void setCustomMessage2(String customMessage2) {
        this.customMessage2 = customMessage2;
    }

    public Long getCustomLong() {
        return customLong;
    }

    public void setCustomLong(Long customLong) {
        this.customLong = customLong;
    }

    public Long getCustomLong2() {
        return customLong2;
    }

    public void setCustomLong2(Long customLong2) {
        this.customLong2 = customLong2;
    }

    public Double getCustomValue() {
        return customValue;
    }

    public void setCustomValue(Double customValue) {
        this.customValue = customValue;
    }

    public Double getCustomValue2() {
        return customValue2;
    }

    public void setCustomValue2(Double customValue2) {
        this.customValue2 = customValue2;
    }

    /**
     * No unit or conversion is applied; the value is returned exactly as given to setClientTime.
     */
    public Long getClientTime() {
        return clientTime;
    }

    public void setClientTime(Long clientTime) {
        this.clientTime = clientTime;
    }

    /**
     * Latitude, longitude and altitude are stored independently; none is range-checked or required
     * together with the others.
     */
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    /**
     * Returns the boxed Boolean, so a caller writing if (event.isBackgroundEvent()) gets a
     * NullPointerException when the flag was never set.
     */
    public Boolean isBackgroundEvent() {
        return backgroundEvent;
    }

    public void setBackgroundEvent(Boolean backgroundEvent) {
        this.backgroundEvent = backgroundEvent;
    }

    /**
     * Also boxed; Boolean.TRUE.equals(getUpdateRanking()) tests the flag without unboxing when it
     * may be unset.
     */
    public Boolean getUpdateRanking() {
        return updateRanking;
    }

    public void setUpdateRanking(Boolean updateRanking) {
        this.updateRanking = updateRanking;
    }

    public Long getAchievementIncrement() {
        return achievementIncrement;
    }

    public void setAchievementIncrement(Long achievementIncrement) {
        this.achievementIncrement = achievementIncrement;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stored as given; the token also takes part in equals and hashCode, so two events differing
     * only in token are unequal.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getAggregateColumn() {
        return aggregateColumn;
    }

    /**
     * aggregateColumn is the last field written to and read from the Parcel, so a field added
     * after it must come after it in both Parcel methods as well.
     */
    public void setAggregateColumn(String aggregateColumn) {
        this.aggregateColumn = aggregateColumn;
    }
}
