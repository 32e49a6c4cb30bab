/*
 * Carries one page of game search results on top of the AltazoResponse fields, together with
 * paging values: count, countTotal, limit, start and hasMoreResults. The game list is parceled as
 * a typed list through GameResponse.CREATOR, so each item is rebuilt with the GameResponse Parcel
 * layout. writeToParcel and the Parcel constructor share one field order after the superclass
 * part, and equals and hashCode cover the same six fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.helpers.JsonHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * A response holding the games found by a search.
 */
@SuppressWarnings({"WeakerAccess", "NullableProblems"})
public class GameSearchResponse extends AltazoResponse {
    // Fixes the Java serialization stream identity; changing it breaks reading instances that were
    // serialized before the change.
    private static final long serialVersionUID = -7033160176828537971L;

    protected Integer count;

    // Gson includes this field, limit and start only when built with a version of at least 3.03.
    @Since(3.03)
    protected Long countTotal;

    protected Boolean hasMoreResults;

    // Starts empty, but the Parcel constructor can set it to null when a null list was written.
    protected List<GameResponse> items = new ArrayList<>();

    @Since(3.03)
    protected Long limit;

    @Since(3.03)
    protected Long start;

    public GameSearchResponse(){
    }

    @SuppressWarnings("WeakerAccess")
    public GameSearchResponse (GameSearchResponse gameSearchRsp){
        // Shallow copy: the new page shares the same items list and the same GameResponse objects
        // with gameSearchRsp.
        super(gameSearchRsp);
        this.hasMoreResults = gameSearchRsp.hasMoreResults;
        this.count = gameSearchRsp.count;
        this.items = gameSearchRsp.items;
        this.countTotal = gameSearchRsp.countTotal;
        this.limit = gameSearchRsp.limit;
        this.start = gameSearchRsp.start;
    }

    /**
     * @see android.os.Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @see android.os.Parcelable
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order (hasMoreResults, count, items, countTotal, limit, start) must match the
        // Parcel constructor exactly.
        super.writeToParcel(out, flags);
        out.writeValue(this.hasMoreResults);
        out.writeValue(this.count);
        // Each GameResponse writes its own full layout in turn, so reading back needs
        // GameResponse.CREATOR.
        out.writeTypedList(this.items);
        out.writeValue(this.countTotal);
        out.writeValue(this.limit);
        out.writeValue(this.start);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Uses instanceof, while GameResponse.equals requires the same class, so an instance of a
        // subclass passes this check; super.equals still runs before the paging fields are
        // compared.
        if (!(other instanceof GameSearchResponse)) {
            return false;
        }

        if (!super.equals(other)) {
            return false;
        }

        GameSearchResponse o = (GameSearchResponse) other;

        if (hasMoreResults != null ? !hasMoreResults.equals(o.hasMoreResults) : o.hasMoreResults != null) return false;
        if (count != null ? !count.equals(o.count) : o.count != null) return false;
        // Compared element by element in order through GameResponse.equals, so the same games in a
        // different order make the pages unequal.
        if (items != null ? !items.equals(o.items) : o.items != null) return false;
        if (countTotal != null ? !countTotal.equals(o.countTotal) : o.countTotal != null) return false;
        if (limit != null ? !limit.equals(o.limit) : o.limit != null) return false;
        return start != null ? start.equals(o.start) : o.start == null;
    }

    @Override
    public String toString() {
        // Interleaves the results of the decode helper calls with each field value in
        // writeToParcel order, ending with the superclass text.
        return JsonHelp.decode("") + hasMoreResults +
                ApiManager.decode("") + count +
                JsonHelp.decode("") + items +
                ApiManager.decode("") + countTotal +
                JsonHelp.decode("") + limit +
                ApiManager.decode("") + start +
                JsonHelp.decode("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals into the superclass hash with the multiply-by-31
        // step, using 0 for null.
        int result = super.hashCode();
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }

    protected GameSearchResponse(Parcel in) {
        super(in);
        // Each cast matches the wrapper type writeToParcel wrote into that slot, or null.
        this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.items = in.createTypedArrayList(GameResponse.CREATOR);
        this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
        this.limit = (Long) in.readValue(Long.class.getClassLoader());
        this.start = (Long) in.readValue(Long.class.getClassLoader());
    }

    // Android finds this field by name when it rebuilds search pages from a Parcel.
    public static final Parcelable.Creator<GameSearchResponse> CREATOR = new Parcelable.Creator<GameSearchResponse>() {
        @Override
        public GameSearchResponse createFromParcel(Parcel in) {
            return new GameSearchResponse(in);
        }

        @Override
        public GameSearchResponse[] newArray(int size) {
            return new GameSearchResponse[size];
        }
    };

    /***
     * Accessors
     */

    public Integer getCount() { return internalGetCount(this.count);}
    public void setCount(Integer count) {
        this.count = count;
    }

    // countTotal, limit and start are Long while count is Integer, and all four pass through
    // internalGetCount.
    public Long getCountTotal() { return internalGetCount(this.countTotal);}
    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    public List<GameResponse> getItems() { return internalGetList(this.items); }
    public void setItems(List<GameResponse> items) {
        this.items = items;
    }

    public Long getLimit() { return internalGetCount(this.limit);}
    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Long getStart() { return internalGetCount(this.start);}
    public void setStart(Long start) { this.start = start; }

    // The value passes through internalGetBoolean rather than being returned raw.
    public Boolean hasMoreResults() { return internalGetBoolean(this.hasMoreResults); }
    public void setHasMoreResults(Boolean hasMoreResults) { this.hasMoreResults = hasMoreResults; }
}
