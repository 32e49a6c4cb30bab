/*
 * Carries one page of game objects, a flag for whether more results exist, and a count, on top of
 * the GameDataListType state. The three fields are copied, parceled, compared and hashed in the
 * same way each time, always after the superclass. The list crosses a Parcel element by element
 * through GameObjectResponse's Parcelable code. Getters hand back values passed through the
 * inherited internalGet helpers, while the other methods work on the raw fields.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.data.GameDataListType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The GameObjectListResponse is a generic list response from the Altazo services for any game
 * object type.
 */
public class GameObjectListResponse extends GameDataListType implements Serializable, Parcelable {

    private static final long serialVersionUID = -8425554968066169242L;
    /**
     * A new instance begins with an empty list; the setter and the Parcel constructor swap in a
     * different list object.
     */
    protected List<GameObjectResponse> items = new ArrayList<GameObjectResponse>();
    protected Boolean hasMoreResults;
    protected Integer count;

    public GameObjectListResponse() {
    }

    /**
     * Superclass data comes first, then hasMoreResults, count and the list, the same order
     * writeToParcel uses; items rebuilt through GameObjectResponse.CREATOR.
     */
    protected GameObjectListResponse(Parcel in) {
        super(in);
        hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        items = in.createTypedArrayList(GameObjectResponse.CREATOR);
    }

    /**
     * Only the reference to items is copied, so both objects then work on one shared list.
     */
    public GameObjectListResponse(final GameObjectListResponse gameObjectListResponse) {
        super(gameObjectListResponse);
        this.hasMoreResults = gameObjectListResponse.hasMoreResults;
        this.count = gameObjectListResponse.count;
        this.items = gameObjectListResponse.items;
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
        // The size is written first, then each element's writeToParcel output; a null list is
        // written so that it reads back as null.
        dest.writeTypedList(items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test lets subclasses pass, so equality here rests on the superclass check
        // and the three fields.
        if (!(o instanceof GameObjectListResponse)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        GameObjectListResponse that = (GameObjectListResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) {
            return false;
        }
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults)
                                   : that.hasMoreResults != null) {
            return false;
        }
        // Equal when both lists are null or they hold equal elements in the same order.
        return !(items != null ? !items.equals(that.items) : that.items != null);

    }

    @Override
    public String toString() {
        // Interleaves g results with hasMoreResults, count and items, then appends the superclass
        // string.
        return ApiManager.g("") + hasMoreResults + ApiManager.g("") + count +
               ApiManager.g("") + items + ApiManager.g("") + super.toString();
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with count, hasMoreResults and items, the same fields
        // equals compares, using 31 as the multiplier and 0 for null.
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

    /**
     * equals and hashCode read the raw items field, not this result from internalGetList.
     */
    public List<GameObjectResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(final List<GameObjectResponse> items) {
        this.items = items;
    }

    public Boolean hasMoreResults() {
        return internalGetBoolean(hasMoreResults);
    }

    public void setHasMoreResults(final Boolean hasMoreResults) {
        this.hasMoreResults = hasMoreResults;
    }

    /**
     * Android uses this to recreate the response, with every nested game object, from a Parcel.
     */
    public static final Creator<GameObjectListResponse> CREATOR = new Creator<GameObjectListResponse>() {
        @Override
        public GameObjectListResponse createFromParcel(Parcel in) {
            return new GameObjectListResponse(in);
        }

        @Override
        public GameObjectListResponse[] newArray(int size) {
            return new GameObjectListResponse[size];
        }
    };
}
