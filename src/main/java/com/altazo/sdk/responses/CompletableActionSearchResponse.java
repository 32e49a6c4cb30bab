/*
 * Carries one page of completable action search results: the CompletableActionResponse items
 * together with count, countTotal, limit, start and hasMoreResults. The Parcel layout differs from
 * the cell carrier search response: items are written right after count rather than after the
 * flags, and there is no favorited field. Both Parcel directions follow that order after the
 * superclass, and equals and hashCode visit the fields in that order too. Getters use the
 * inherited count, list and boolean helpers, and setters store values with no checks.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.helpers.JsonHelp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompletableActionSearchResponse extends AltazoResponse implements Serializable, Parcelable {

	/**
	 * Fixed version id for Java serialization; changing it breaks loading of instances serialized
	 * under the current value.
	 */
	private static final long serialVersionUID = 4351205715951104756L;
	
	protected Integer count;

    @Since(3.03)
    protected Long countTotal;

    protected Boolean hasMoreResults;
	
	/**
	 * The field initializer gives new instances an empty, non-null list; the copy constructor, the
	 * Parcel constructor and setItems all overwrite it.
	 */
	protected List<CompletableActionResponse> items = new ArrayList<CompletableActionResponse>();
	
    @Since(3.03)
    protected Long limit;

    @Since(3.03)
    protected Long start;
	
	public CompletableActionSearchResponse(){
		super();
	}

    protected CompletableActionSearchResponse(Parcel in) {
        super(in);
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Items come second here because writeToParcel writes them right after count; moving
        // either line alone would misread every field that follows.
        this.items = in.createTypedArrayList(CompletableActionResponse.CREATOR);
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    public CompletableActionSearchResponse(CompletableActionSearchResponse src) {
        super(src);
        this.count = src.count;
        // The list itself is shared with src, not duplicated, so both objects see the same items.
        this.items = src.items;
        this.countTotal = src.countTotal;
        this.hasMoreResults = src.hasMoreResults;
        this.limit = src.limit;
        this.start = src.start;
    }
	
    /**
     * Required static creator for Parcel; newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<CompletableActionSearchResponse> CREATOR = new Parcelable.Creator<CompletableActionSearchResponse>() {
        public CompletableActionSearchResponse createFromParcel(Parcel in) {
            return new CompletableActionSearchResponse(in);
        }

        public CompletableActionSearchResponse[] newArray(int size) {
            return new CompletableActionSearchResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(count);
        dest.writeTypedList(items);
        dest.writeValue(countTotal);
        dest.writeValue(hasMoreResults);
        dest.writeValue(limit);
        dest.writeValue(start);
    }
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		if (!super.equals(obj)) return false;

		CompletableActionSearchResponse that = (CompletableActionSearchResponse) obj;

		if (count != null ? !count.equals(that.count) : that.count != null)
			return false;
		// Compares the lists element by element, which calls CompletableActionResponse.equals on
		// each pair.
		if (items != null ? !items.equals(that.items) : that.items != null)
			return false;
		if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
			return false;
		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
			return false;
		if (limit != null ? !limit.equals(that.limit) : that.limit != null)
			return false;
		return start != null ? start.equals(that.start) : that.start == null;
	}

	@Override
	public String toString() {
		return new StringBuilder()
				.append(JsonHelp.decodeString("")).append(count)
                .append(AltazoApiCall.decodeString("")).append(countTotal)
                .append(JsonHelp.decodeString("")).append(hasMoreResults)
				.append(AltazoApiCall.decodeString("")).append(items).append(JsonHelp.decodeString("")).append(limit)
                .append(AltazoApiCall.decodeString("")).append(start).append(JsonHelp.decodeString(""))
				.append(super.toString())
				.toString();
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (count != null ? count.hashCode() : 0);
		// Uses the list's hash, which combines each item's hashCode in order, so the result
		// changes whenever an item or its position changes.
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

	public List<CompletableActionResponse> getItems() {
		return internalGetList(items);
	}

	public void setItems(List<CompletableActionResponse> items) {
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

    // Getters and Setters for Booleans

    public Boolean hasMoreResults() {
        // Returns the field as filtered by internalGetBoolean, not the raw value set by
        // setHasMoreResults.
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }
}
