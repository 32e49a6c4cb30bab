/*
 * Carries one page of game object search results: the GameObjectResponse items, several count
 * values and a flag for further results. It parcels its own fields after the AltazoResponse part.
 * Each item is written and rebuilt through GameObjectResponse's own parcel code and CREATOR, so
 * that class's read/write order also matters here. Getters pass stored values through inherited
 * helpers, and setters store their arguments as given.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.api.ApiManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Any added field must also be added to the Parcel constructor, writeToParcel, equals, hashCode
 * and the copy constructor.
 */
public class GameObjectSearchResponse extends AltazoResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -3531469557800109538L;

    /**
     * Boxed so that an absent value in the response stays null instead of defaulting to false.
     */
    protected Boolean hasMoreResults;
    protected Integer count;
    /**
     * Starts empty for default-constructed objects. After unparceling it is null if a null list
     * was written.
     */
    protected List<GameObjectResponse> items = new ArrayList<>();
    /**
     * Gson skips countTotal, limit and start when its configured version is below 3.03.
     */
    @Since(3.03)
    protected Long countTotal;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;

    public GameObjectSearchResponse() {
    }

    /**
     * The read order must match writeToParcel exactly, after the AltazoResponse part.
     */
    protected GameObjectSearchResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each element is rebuilt by GameObjectResponse's Parcel constructor through its CREATOR.
        items = in.createTypedArrayList(GameObjectResponse.CREATOR);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        limit = (Long) in.readValue(Long.class.getClassLoader());
        start = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Shallow copy: the items list and its GameObjectResponse elements are shared with source.
     */
    public GameObjectSearchResponse(GameObjectSearchResponse source) {
        super(source);
        this.hasMoreResults = source.hasMoreResults;
        this.count = source.count;
        this.items = source.items;
        this.countTotal = source.countTotal;
        this.limit = source.limit;
        this.start = source.start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList calls writeToParcel on each item, so every GameObjectResponse is written in
     * full here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(hasMoreResults);
        dest.writeValue(count);
        dest.writeTypedList(items);
        dest.writeValue(countTotal);
        dest.writeValue(limit);
        dest.writeValue(start);
    }

    /**
     * instanceof lets a subclass instance pass this check, which GameObjectResponse.equals does
     * not allow. super.equals and the field comparisons then decide.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameObjectSearchResponse)) return false;
        if (!super.equals(o)) return false;

        GameObjectSearchResponse that = (GameObjectSearchResponse) o;

        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        // List equality compares elements in order using GameObjectResponse.equals.
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null)
            return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null)
            return false;
        return start != null ? start.equals(that.start) : that.start == null;

    }

    /**
     * Same pattern as the item class: the decode helpers' strings around each field, then the
     * superclass text.
     */
    @Override
    public String toString() {
        return (new StringBuilder(0))
                .append(ApiManager.decode(""))
                .append(hasMoreResults)
                .append(PFLog.decode(""))
                .append(count)
                .append(ApiManager.decode(""))
                .append(items)
                .append(PFLog.decode(""))
                .append(countTotal)
                .append(ApiManager.decode(""))
                .append(limit)
                .append(PFLog.decode(""))
                .append(start)
                .append(ApiManager.decode(""))
                .append(super.toString())
                .toString();
    }

    /**
     * Folds the fields in equals order with multiplier 31. A null field contributes 0, so with
     * everything null the result is super.hashCode() times 31 to the sixth power, with int
     * overflow.
     */
    @Override
    public int hashCode() {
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
     * count is an Integer while countTotal, limit and start are Long. All four go through the
     * inherited count helper.
     */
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

    public List<GameObjectResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(List<GameObjectResponse> items) {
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
     * Returns the flag through the inherited boolean helper rather than the nullable field.
     */
    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    /**
     * Required by Android for unparceling this type. It delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<GameObjectSearchResponse> CREATOR = new Creator<GameObjectSearchResponse>() {
        @Override
        public GameObjectSearchResponse createFromParcel(Parcel source) {
            return new GameObjectSearchResponse(source);
        }

        @Override
        public GameObjectSearchResponse[] newArray(int size) {
            return new GameObjectSearchResponse[size];
        }
    };
}
