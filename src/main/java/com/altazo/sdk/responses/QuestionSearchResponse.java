/*
 * Holds one page of question search results, a list of QuestionResponse items plus paging numbers
 * and a more-results flag, so it can pass through an Android Parcel or Java serialization. The
 * Parcel constructor and writeToParcel must handle the parent's data first and then these six
 * fields in one fixed order. equals, hashCode and the copy constructor cover the same six fields
 * on top of the parent's. Each getter wraps its field in a new AtomicReference before handing it
 * to a parent helper.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class QuestionSearchResponse extends AltazoResponse implements Serializable, Parcelable {

    /**
     * Java serialization only accepts a stream whose stored version number matches this one, so
     * changing it makes instances serialized earlier fail to load.
     */
    private static final long serialVersionUID = -2901393166759311619L;

    /**
     * Android finds this public static field by name when rebuilding instances from a Parcel;
     * createFromParcel defers to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<QuestionSearchResponse> CREATOR = new Parcelable.Creator<QuestionSearchResponse>() {
        @Override
        public QuestionSearchResponse createFromParcel(Parcel source) {
            return new QuestionSearchResponse(source);
        }

        @Override
        public QuestionSearchResponse[] newArray(int size) {
            return new QuestionSearchResponse[size];
        }
    };

    protected Boolean hasMoreResults;
    protected Integer count;
    protected List<QuestionResponse> items = new ArrayList<>();

    @Since(3.03)
    protected Long countTotal;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;

    public QuestionSearchResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the parent consumes its
     * own part; readValue restores null for boxed values, so a missing count stays null instead of
     * becoming 0.
     */
    protected QuestionSearchResponse(Parcel in) {
        super(in);
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.items = in.createTypedArrayList(QuestionResponse.CREATOR);
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Shallow copy: items is the very list object of the source, so adding or removing questions
     * through one instance is seen by the other.
     */
    public QuestionSearchResponse(QuestionSearchResponse copy) {
        super(copy);
        this.hasMoreResults = copy.hasMoreResults;
        this.count = copy.count;
        this.items = copy.items;
        this.countTotal = copy.countTotal;
        this.limit = copy.limit;
        this.start = copy.start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.count);
        // writeTypedList writes each QuestionResponse through its own writeToParcel, matching
        // createTypedArrayList with QuestionResponse.CREATOR on the read side.
        dest.writeTypedList(this.items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    @SuppressWarnings( {"EqualsWhichDoesntCheckParameterClass",
            "OverlyComplexMethod", "IfStatementWithTooManyBranches"})
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // instanceof lets subclass instances through as well; the fields are then compared in
        // pairs, with two nulls counting as equal.
        if (! (o instanceof QuestionSearchResponse)) return false;
        if (! super.equals(o)) return false;

        QuestionSearchResponse that = (QuestionSearchResponse) o;

        if (hasMoreResults != null ? ! hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (count != null ? ! count.equals(that.count) : that.count != null)
            return false;
        if (items != null ? ! items.equals(that.items) : that.items != null)
            return false;
        if (countTotal != null ? ! countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (limit != null ? ! limit.equals(that.limit) : that.limit != null)
            return false;
        return start != null ? start.equals(that.start) : that.start == null;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        // Each field follows a label produced by a decode helper call, and the parent's string
        // comes last.
        final StringBuilder sb = new StringBuilder();
        sb.append(PFLog.decodeXorString(""));
        sb.append(hasMoreResults);
        sb.append(StringHelper.decodeString(""));
        sb.append(count);
        sb.append(PFLog.decodeXorString(""));
        sb.append(items);
        sb.append(StringHelper.decodeString(""));
        sb.append(countTotal);
        sb.append(PFLog.decodeXorString(""));
        sb.append(limit);
        sb.append(StringHelper.decodeString(""));
        sb.append(start);
        sb.append(PFLog.decodeXorString(""));
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    @SuppressWarnings("OverlyComplexMethod")
    public int hashCode() {
        // Folds in the same six fields that equals compares, each null counting as 0, so equal
        // objects hash alike; with all six null the result is the parent hash times 31^6
        // (887503681), wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    /**
     * Get the question_count return value from the response
     * @return The question_count value
     */
    public Integer getCount() {
        // A fresh AtomicReference holds the current value, so reassigning that reference inside
        // the parent helper cannot change this field.
        return internalGetCountInt(new AtomicReference<>(count));
    }
    public void setCount(Integer count) {
        this.count = count;
    }
    /**
     * Get the question_count_total return value from the response
     * @return The question_count_total value
     */
    public Long getCountTotal() {
        return internalGetCountLong(new AtomicReference<>(countTotal));
    }
    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }
    /**
     * Get the list of questions and responses returned
     * @return The list of question_responses
     */
    @SuppressWarnings("unchecked")
    public List<QuestionResponse> getItems() {
        // A raw AtomicReference is used here, hence the unchecked suppression; the wrapped list is
        // still the field's own object, so changes made to it affect this response.
        return internalGetList(new AtomicReference(items));
    }
    public void setItems(List<QuestionResponse> items) {
        this.items = items;
    }
    /**
     * Get the question_limit return value from the response
     * @return The question_limit value
     */
    public Long getLimit() {
        return internalGetCountLong(new AtomicReference<>(limit));
    }
    public void setLimit(Long limit) {
        this.limit = limit;
    }
    /**
     * Get the question_start return value from the response
     * @return The question_start value
     */
    public Long getStart() {
        return internalGetCountLong(new AtomicReference<>(start));
    }
    public void setStart(Long start) {
        this.start = start;
    }
    /**
     * Get the has_more_results return value from the response
     * @return The has_more_results value
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(new AtomicReference<Boolean>(hasMoreResults));
    }
    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
