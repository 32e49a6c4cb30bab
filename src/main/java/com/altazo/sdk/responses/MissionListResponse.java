/*
 * Carries one page of missions from a list call: the items, a count, a more-results flag, and the
 * paging values countTotal, limit and start inherited from GameDataListType. Parceling writes and
 * reads these six values in one fixed order. getJsonElementFromGameData routes a game-data lookup
 * to a single mission chosen by its position in the page.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.data.GameDataListType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MissionListResponse extends GameDataListType implements Serializable, Parcelable {
	private static final long serialVersionUID = 1875290779524463929L;

	protected Integer count;

	/**
	 * Starts as an empty ArrayList, so a freshly built response already has a list for
	 * readTypedList or callers to fill.
	 */
	protected List<MissionResponse> items = new ArrayList<>();

	protected Boolean hasMoreResults;

	public MissionListResponse() {
	}

	/**
	 * Reads count and hasMoreResults, then the missions, then the inherited paging fields,
	 * matching writeToParcel step for step. readTypedList fills the existing list in place, which
	 * is why the null guard runs before it.
	 */
	private MissionListResponse(Parcel in) {
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		this.hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		if (this.items == null) {
			this.items = new ArrayList<>();
		}
		in.readTypedList(this.items, MissionResponse.CREATOR);
		this.countTotal = (Long) in.readValue(Long.class.getClassLoader());
		this.limit = (Integer) in.readValue(Integer.class.getClassLoader());
		this.start = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	/**
	 * The items list reference is shared, not copied, so adding to one instance's list changes the
	 * other's as well.
	 */
	public MissionListResponse(MissionListResponse other) {
		super(other);
		this.count = other.count;
		this.hasMoreResults = other.hasMoreResults;
		this.items = other.items;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.count);
		dest.writeValue(this.hasMoreResults);
		dest.writeTypedList(this.items);
		dest.writeValue(this.countTotal);
		dest.writeValue(this.limit);
		dest.writeValue(this.start);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MissionListResponse)) return false;
		if (!super.equals(o)) return false;

		MissionListResponse that = (MissionListResponse) o;

		if (count != null ? !count.equals(that.count) : that.count != null) return false;
		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
			return false;
		// List equality compares the missions pairwise in order, using MissionResponse.equals.
		return !(items != null ? !items.equals(that.items) : that.items != null);

	}

	@Override
	public String toString() {
        /* @formatter:off */
		StringBuilder sb = new StringBuilder();
		sb.append(BluetoothLESettings.decodeString(""))
				.append(this.hasMoreResults)
				.append(DataReader.decodeString(""))
				.append(this.count != null ? this.count : "null")
				.append(BluetoothLESettings.decodeString(""))
				.append(this.items != null ? this.items : "null")
				.append(DataReader.decodeString(""))
				.append(super.toString());
		return sb.toString();
		/* @formatter:on */
	}

	/**
	 * 
	 * @return The count
	 */
	public Integer getCount() {
		return internalGetCount(this.count);
	}

	/**
	 * 
	 * @param count The count
	 */
	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * 
	 * @return The items
	 */
	public List<MissionResponse> getItems() {
		return internalGetList(this.items);
	}

	/**
	 * 
	 * @param items The items
	 */
	public void setItems(List<MissionResponse> items) {
		this.items = items;
	}

	/**
	 * Picks the mission at gameIndex and forwards the key and the remaining three indexes to it.
	 * The size check returns null when the list is too short; for example, with 3 items gameIndex
	 * 2 passes (3 >= 3) and gameIndex 3 yields null.
	 */
	public JsonElement getJsonElementFromGameData(
			String key,
			int gameIndex,
			int dataIndex,
			int keyIndex,
			int valueIndex)
			throws JsonIOException, JsonSyntaxException, ClassCastException {
		JsonElement element = null;
		List<MissionResponse> responses = getItems();
		if (responses.size() >= (gameIndex + 1)) {

			element = responses.get(gameIndex).getJsonElementFromGameData(key, dataIndex, keyIndex, valueIndex);
		}
		return element;
	}

	public Boolean hasMoreResults() {
		return internalGetBoolean(this.hasMoreResults);
	}

	public void setHasMoreResults(Boolean value) {
		this.hasMoreResults = value;
	}

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    /**
     * createFromParcel goes through the private Parcel constructor, which is the only way to build
     * an instance from a parcel outside this class.
     */
    public static Parcelable.Creator<MissionListResponse> CREATOR = new Parcelable.Creator<MissionListResponse>() {
        public MissionListResponse createFromParcel(Parcel source) {
            return new MissionListResponse(source);
        }

        public MissionListResponse[] newArray(int size) {
            return new MissionListResponse[size];
        }
    };
}
