/*
 * Holds one page of games: a list of GameResponse items, whether more results exist, and a count,
 * added to the GameDataListType state. The constructors, Parcel writing, equality and hashing all
 * cover the same three fields after the superclass, with the list parceled through each
 * GameResponse's Parcelable code. getJsonElementFromGameData uses its first index to pick a game
 * and passes the other two indexes, along with the id, to that game's own lookup.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.altazo.sdk.data.GameDataListType;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.loader.ResponseWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameListResponse extends GameDataListType implements Serializable, Parcelable {

    private static final long serialVersionUID = -1990928809794510852L;
    /**
     * Initialised to an empty list; setItems, the copy constructor and the Parcel constructor each
     * replace the reference.
     */
    protected List<GameResponse> items = new ArrayList<GameResponse>();
    protected Boolean hasMoreResults;
    protected Integer count;

    public GameListResponse() {
    }

    /**
     * Reads in the order writeToParcel writes: superclass first, then hasMoreResults, count and
     * the list rebuilt with GameResponse.CREATOR.
     */
    protected GameListResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        items = in.createTypedArrayList(GameResponse.CREATOR);
    }

    /**
     * The copy holds the same list object as the source, so changes to the list through either
     * object show in both.
     */
    public GameListResponse(final GameListResponse gameListResponse) {
        super(gameListResponse);
        this.hasMoreResults = gameListResponse.hasMoreResults;
        this.count = gameListResponse.count;
        this.items = gameListResponse.items;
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
        // Each game is written through its own writeToParcel, so a change to GameResponse's parcel
        // format changes this list's format too.
        dest.writeTypedList(items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A subclass instance can compare equal here, because the test uses instanceof rather than
        // an exact class match.
        if (!(o instanceof GameListResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        GameListResponse that = (GameListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) {
            return false;
        }
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults)
                                   : that.hasMoreResults != null) {
            return false;
        }
        // Holds when both lists are null or they contain equal games in the same order.
        return !(items != null ? !items.equals(that.items) : that.items != null);

    }

    @Override
    public String toString() {
        return ResponseWrapper.g("") + hasMoreResults + AltazoTaskObjects.g("") + count +
               ResponseWrapper.g("") + items + AltazoTaskObjects.g("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Folds count, hasMoreResults and items onto the superclass hash with multiplier 31, null
        // giving 0, matching the fields equals checks.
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

    public List<GameResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(final List<GameResponse> items) {
        this.items = items;
    }

    /**
     * levelIndex selects an item of this list; levelObjectIndex and attributeIndex are passed on
     * unchanged for the selected GameResponse to use.
     */
    public JsonElement getJsonElementFromGameData(String id,
                                                  int levelIndex,
                                                  int levelObjectIndex,
                                                  int attributeIndex) throws JsonSyntaxException {
        List<GameResponse> items = getItems();
        // Allows only levelIndex below the list size: with 2 games, levelIndex 1 passes (2 >= 2)
        // while levelIndex 2 gives null; a negative levelIndex passes and items.get throws
        // IndexOutOfBoundsException.
        if (items.size() >= levelIndex + 1) {
            return items.get(levelIndex).getJsonElementFromGameData(id,
                                                             levelObjectIndex,
                                                             attributeIndex);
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
     * Needed by Android to rebuild this object and its games from a Parcel.
     */
    public static final Creator<GameListResponse> CREATOR = new Creator<GameListResponse>() {
        @Override
        public GameListResponse createFromParcel(Parcel in) {
            return new GameListResponse(in);
        }

        @Override
        public GameListResponse[] newArray(int size) {
            return new GameListResponse[size];
        }
    };
}
