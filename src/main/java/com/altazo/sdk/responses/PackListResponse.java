/*
 * Holds one page of pack results: a list of PackResponse items, a flag saying whether more results
 * exist, and a count, on top of the state kept by GameDataListType. Instances move between Android
 * components through Parcel, and that path only works if the Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: superclass state, flag, count, items. Instances
 * also move through Java serialization. The getters pass the raw fields through the superclass
 * helpers internalGetCount, internalGetList and internalGetBoolean instead of returning them
 * directly. getJsonElementFromGameData picks an item by position and lets that PackResponse
 * resolve the key.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.data.GameDataListType;
import com.altazo.sdk.data.AltazoKeys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackListResponse extends GameDataListType implements Serializable, Parcelable {
    /**
     * Fixes the Java serialization identity; changing it makes streams serialized under the
     * current value fail to deserialize.
     */
    private static final long serialVersionUID = 2315068431933518733L;


    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<PackListResponse> CREATOR = new Parcelable.Creator<PackListResponse>() {
        @Override
        public PackListResponse createFromParcel(Parcel in) {
            return new PackListResponse(in);
        }


        @Override
        public PackListResponse[] newArray(int size) {
            return new PackListResponse[size];
        }
    };
    
    /**
     * Starts as an empty list, so a new instance has no null items; setItems and the copy
     * constructor can still replace it with any list, including null.
     */
    protected List<PackResponse> items = new ArrayList<PackResponse>();
    protected Boolean hasMoreResults;
    protected Integer count;

	public PackListResponse() {
		super();
	}
	
    /**
     * Reads in the same sequence writeToParcel writes: superclass state first, then flag and count
     * through readValue, which restores a null as null, then the typed list rebuilt with
     * PackResponse.CREATOR. Reordering either side shifts every later field.
     */
    protected PackListResponse(Parcel in) {
        super(in);
        this.hasMoreResults = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        this.count = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.items = in.createTypedArrayList(PackResponse.CREATOR);
    }

    /**
     * Copies field references only, so the new object shares the source's items list, and adding
     * or removing items through one shows in the other.
     */
    public PackListResponse(PackListResponse in){
    	super(in);
    	this.hasMoreResults = in.hasMoreResults;
    	this.count = in.count;
    	this.items = in.items;
    }

	@Override
	public int describeContents() {
		// Zero means no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(hasMoreResults);
		dest.writeValue(count);
		dest.writeTypedList(items);
	}	
	
    /**
     * Returns true only when superclass state matches and count, hasMoreResults and items are each
     * both null or equal; items follow List.equals, so element order matters.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof PackListResponse)) {
            return false;
        }
        if (!super.equals(that)) {
            return false;
        }
        PackListResponse thatPackListResponse = ((PackListResponse) that);
        if (this.count != null) {
            if (!this.count.equals(thatPackListResponse.count)) {
                return false;
            }
        } else {
            if (thatPackListResponse.count != null) {
                return false;
            }
        }
        if (this.hasMoreResults != null) {
            if (!this.hasMoreResults.equals(thatPackListResponse.hasMoreResults)) {
                return false;
            }
        } else {
            if (thatPackListResponse.hasMoreResults != null) {
                return false;
            }
        }
        if (this.items != null) {
            if (!this.items.equals(thatPackListResponse.items)) {
                return false;
            }
        } else {
            if (thatPackListResponse.items != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
    	// Calling insert at position 0 on an empty builder acts as an append; flag, count and
    	// items follow in that order, each after a separator produced by a helper call, and the
    	// superclass text comes last.
    	return new StringBuilder().insert(0, AltazoKeys.unscramble("")).append(hasMoreResults).append(PFMessageOutputStream.decodeXorString("")).append(count).append(AltazoKeys.unscramble("")).append(items).append(PFMessageOutputStream.decodeXorString("")).append(super.toString()).toString();
    }

    /**
     * Folds the superclass hash with count, hasMoreResults and items in the same order equals
     * checks them, counting null as 0; with superclass hash h, count 5, a null flag and an empty
     * list (List hash 1), the result is 31*(31*(31*h+5)+0)+1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (31*result)+((this.count!= null)?this.count.hashCode():0);
        result = (31*result)+((this.hasMoreResults!= null)?this.hasMoreResults.hashCode():0);
        result = (31*result)+((this.items!= null)?this.items.hashCode():0);
        return result;
    }
    
	/**
     * @return the count
     */
    public Integer getCount() {
		return internalGetCount(count);
	}

	/**
	 * @param count the count to set
	 */
	public void setCount(Integer count) {
		this.count = count;
	}
	
    public List<PackResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(List<PackResponse> items) {
        this.items = items;
    } 

    /**
     * Works on the list from getItems, not the raw field. It returns null when index is past the
     * end, for example index 2 on a two-item list, since 2 >= 3 fails. Otherwise the chosen item
     * resolves key and dataIdx, and any JsonSyntaxException from it propagates.
     */
    public JsonElement getJsonElementFromGameData(String key, int index, int dataIdx) throws JsonSyntaxException {
    	List<PackResponse> items = this.getItems();
        if (items.size() >= (index + 1)) {
            PackResponse packResponse = items.get(index);
            return packResponse.getJsonElementFromGameData(key, dataIdx);
        }
    	
    	return null;
    }

    
    public Boolean hasMoreResults(){
    	// Returns the flag through internalGetBoolean rather than the raw field, which may be
    	// null.
    	return internalGetBoolean(hasMoreResults);
    }
	
	public void setHasMoreResults(Boolean hasMoreResults){
		this.hasMoreResults = hasMoreResults;
	}

}
