/*
 * Holds one page of game levels: a list of GameLevelResponse items, a flag saying whether more
 * results exist, and a count, on top of the GameDataListType state. The fields go through a Parcel
 * in a fixed order, with the list written element by element through each item's own Parcelable
 * code and rebuilt through GameLevelResponse.CREATOR. getJsonElementFromGameData picks one item by
 * position and leaves the JSON lookup to that item.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.data.GameDataListType;
import com.altazo.utils.CancelableCallable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameLevelListResponse extends GameDataListType
                                   implements Serializable, Parcelable {

    private static final long serialVersionUID = -8849536601942868789L;
    /**
     * Starts as an empty list so a fresh instance has items to read; setItems and the Parcel
     * constructor replace the whole list.
     */
    protected List<GameLevelResponse> items = new ArrayList<GameLevelResponse>();
    protected Boolean hasMoreResults;
    protected Integer count;

    public GameLevelListResponse() {
    }

    /**
     * Order must match writeToParcel: superclass data, hasMoreResults, count, then the typed list;
     * a list written as null comes back as null.
     */
    protected GameLevelListResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        items = in.createTypedArrayList(GameLevelResponse.CREATOR);
    }

    /**
     * The list reference is shared, not copied, so adding to or removing from one object's items
     * changes the other's too.
     */
    public GameLevelListResponse(final GameLevelListResponse gameLevelListResponse) {
        super(gameLevelListResponse);
        this.hasMoreResults = gameLevelListResponse.hasMoreResults;
        this.count = gameLevelListResponse.count;
        this.items = gameLevelListResponse.items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(hasMoreResults);
        dest.writeValue(count);
        // writeTypedList writes the size followed by each element's writeToParcel output, which
        // createTypedArrayList reads back through the element CREATOR.
        dest.writeTypedList(items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, so a subclass instance can equal this one when the superclass check and
        // all three fields agree.
        if (!(o instanceof GameLevelListResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        GameLevelListResponse that = (GameLevelListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) {
            return false;
        }
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults)
                                   : that.hasMoreResults != null) {
            return false;
        }
        // True when both lists are null or List.equals matches them element by element in order.
        return !(items != null ? !items.equals(that.items) : that.items != null);

    }

    @Override
    public String toString() {
        // Concatenates g results with hasMoreResults, count, the items list and the superclass
        // string.
        return CancelableCallable.g("") + hasMoreResults + PortableDataWriter.g("") + count +
               CancelableCallable.g("") + items + PortableDataWriter.g("") + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    public Integer getCount() {
        return internalGetCount(count);
    }

    public void setCount(final Integer count) {
        this.count = count;
    }

    public List<GameLevelResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(final List<GameLevelResponse> items) {
        this.items = items;
    }

    /**
     * The check items.size() >= index + 1 accepts only indexes below the size: with 3 items, index
     * 2 passes (3 >= 3) and index 3 returns null (3 < 4). A negative index also passes the check,
     * and items.get then throws IndexOutOfBoundsException.
     */
    public JsonElement getJsonElementFromGameData(String id, int index) throws
                                                                        JsonSyntaxException {

        List<GameLevelResponse> items = getItems();
        if (items.size() >= index + 1) {
            return items.get(index).getJsonElementFromGameData(id);
        }
        return null;
    }

    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(final Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    /**
     * Lets Android recreate the list response, together with its nested levels, from a Parcel.
     */
    public static final Creator<GameLevelListResponse> CREATOR = new Creator<GameLevelListResponse>() {
        @Override
        public GameLevelListResponse createFromParcel(Parcel in) {
            return new GameLevelListResponse(in);
        }

        @Override
        public GameLevelListResponse[] newArray(int size) {
            return new GameLevelListResponse[size];
        }
    };
}
