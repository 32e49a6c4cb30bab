/*
 * Carries one page of profile search results: a list of ProfileResponse items, plus a count, a
 * total count, a limit, a start offset and a more-results flag, on top of AltazoResponse state.
 * The object can be rebuilt from a Parcel, copied from another instance, compared, hashed and
 * printed, and each of these paths handles the parent state before its own fields. Getters pass
 * each field through an internalGet helper call instead of returning it directly. Setters store
 * their argument unchanged, including null.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.helpers.JsonHelp;

import java.util.ArrayList;
import java.util.List;

public class ProfileSearchResponse extends AltazoResponse{

    private static final long serialVersionUID = 9193511117085518751L;
    protected Integer count;
    @Since(3.03)
    protected Long countTotal;
    /**
     * The default constructor keeps this empty list; the Parcel and copy constructors overwrite
     * it.
     */
    protected List<ProfileResponse> items = new ArrayList<ProfileResponse>();
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;
    protected Boolean hasMoreResults;

    public static final Parcelable.Creator<ProfileSearchResponse> CREATOR = new Parcelable.Creator<ProfileSearchResponse>() {
        public ProfileSearchResponse createFromParcel(Parcel source) {
            return new ProfileSearchResponse(source);
        }

        public ProfileSearchResponse[] newArray(int size) {
            return new ProfileSearchResponse[size];
        }
    };

    public ProfileSearchResponse() {
    }

    /**
     * Read order must mirror writeToParcel: count, items, countTotal, hasMoreResults, limit,
     * start. Reordering one side alone would put values into the wrong fields or fail the casts.
     */
    protected ProfileSearchResponse(Parcel in) {
        super(in);
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        // A list written as null comes back as null here, replacing the initial empty list.
        this.items = in.createTypedArrayList(ProfileResponse.CREATOR);
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Shares the source's items list instead of copying it, so a change to one instance's list
     * shows in the other.
     */
    public ProfileSearchResponse(ProfileSearchResponse response) {
        super(response);
        this.count = response.count;
        this.items = response.items;
        this.countTotal = response.countTotal;
        this.hasMoreResults = response.hasMoreResults;
        this.limit = response.limit;
        this.start = response.start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeTypedList(items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain
        // ProfileSearchResponse.
        if (o == null || getClass() != o.getClass()) return false;

        if (!super.equals(o))
            return false;

        ProfileSearchResponse response = (ProfileSearchResponse) o;

        if (count != null ? !count.equals(response.count) : response.count != null) return false;
        if (items != null ? !items.equals(response.items) : response.items != null) return false;
        if (countTotal != null ? !countTotal.equals(response.countTotal) : response.countTotal != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(response.hasMoreResults) : response.hasMoreResults != null)
            return false;
        if (limit != null ? !limit.equals(response.limit) : response.limit != null) return false;
        return !(start != null ? !start.equals(response.start) : response.start != null);

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("");

        // Joins the fields in the order count, items, countTotal, hasMoreResults, limit, start,
        // with separators from two alternating decode helpers, and ends with the parent's text.
        sb.append(FieldMapper.decodeString(""))
                .append(count)
                .append(JsonHelp.decodeString(""))
                .append(items)
                .append(FieldMapper.decodeString(""))
                .append(countTotal)
                .append(JsonHelp.decodeString(""))
                .append(hasMoreResults)
                .append(FieldMapper.decodeString(""))
                .append(limit)
                .append(JsonHelp.decodeString(""))
                .append(start)
                .append(FieldMapper.decodeString(""))
                .append(super.toString());
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Worked example: parent hash 1, count 3 and all other fields null give 31*1+3 = 34, then
        // 34 is multiplied by 31 five times for the null fields, ending at 973391134.
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        return internalGetCount(count);
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getCountTotal() {
        return internalGetCount(countTotal);
    }

    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * Goes through internalGetList, so the caller may not get the items field itself.
     */
    public List<ProfileResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(List<ProfileResponse> items) {
        this.items = items;
    }

    public Long getLimit() {
        return internalGetCount(limit);
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Long getStart() {
        return internalGetCount(start);
    }

    public void setStart(Long start) {
        this.start = start;
    }

    /**
     * The query-style name pairs with setHasMoreResults; there is no getHasMoreResults.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
