/*
 * Holds one page of AssetCollectionResponse items plus a count and a flag for further results, on
 * top of the state held by AltazoResponse. The Parcel constructor and writeToParcel handle the
 * superclass state first, then hasMoreResults, count and items, and the two must stay in that
 * order. Getters pass each field through an inherited helper, and setters store the raw value.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.helpers.FieldMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssetCollectionListResponse extends AltazoResponse implements Serializable, Parcelable {

	private static final long serialVersionUID = -2545468293970750155L;

	public static final Parcelable.Creator<AssetCollectionListResponse> CREATOR = new Parcelable.Creator<AssetCollectionListResponse>() {
        public AssetCollectionListResponse createFromParcel(Parcel in) {
            return new AssetCollectionListResponse(in);
        }

        public AssetCollectionListResponse[] newArray(int size) {
            return new AssetCollectionListResponse[size];
        }
    };

	protected Boolean hasMoreResults;
	protected Integer count;
	/**
	 * Starts as an empty list, but the Parcel constructor, the copy constructor and setItems all
	 * replace it, and setItems accepts null.
	 */
	protected List<AssetCollectionResponse> items = new ArrayList<>();
	
	public AssetCollectionListResponse() {
		super();
	}

	protected AssetCollectionListResponse(Parcel in) {
		super(in);
		hasMoreResults = (Boolean) in.readValue(Boolean.class.getClassLoader());
		count = (Integer) in.readValue(Integer.class.getClassLoader());
		// createTypedArrayList rebuilds each element with AssetCollectionResponse.CREATOR, so the
		// element type must match what writeTypedList wrote.
		items = in.createTypedArrayList(AssetCollectionResponse.CREATOR);
	}

	/**
	 * Copies the items reference, not the list, so both instances share one list and adding or
	 * removing items through either changes both.
	 */
	public AssetCollectionListResponse(AssetCollectionListResponse response) {
		super(response);
		this.hasMoreResults = response.hasMoreResults;
		this.count = response.count;
		this.items = response.items;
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
        dest.writeTypedList(this.items);
    }

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof AssetCollectionListResponse))
			return false;
		if (!super.equals(o))
			return false;

		AssetCollectionListResponse that = (AssetCollectionListResponse) o;

		if (count != null ? !count.equals(that.count) : that.count != null) {
			return false;
		}
		if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults)
				: that.hasMoreResults != null) {
			return false;
		}
		// List.equals compares elements pairwise in order, so the same items in a different order
		// make the objects unequal.
		return items != null ? items.equals(that.items) : that.items == null;
	}



	@Override
	public String toString() {
		return FieldMapper.decode("") +
				hasMoreResults + DataReader.decode("") +
				count + FieldMapper.decode("") +
				items + DataReader.decode("") +
				super.toString();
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
		return this.internalGetCount(this.count);
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public List<AssetCollectionResponse> getItems() {
		return this.internalGetList(this.items);
	}

	public void setItems(List<AssetCollectionResponse> items) {
		this.items = items;
	}

    /**
     * Passes false as the second argument to internalGetBoolean along with the stored flag, which
     * may be null.
     */
    public Boolean hasMoreResults() {
		return this.internalGetBoolean(this.hasMoreResults, false);
	}

	public void setHasMoreResults(Boolean hasMoreResults) {
		this.hasMoreResults = hasMoreResults;
	}
}
