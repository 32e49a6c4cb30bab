/*
 * Holds a count and a list of listing group responses on top of the base response. Copying,
 * equality, hashing, text output and Android parcelling are built from those two fields after the
 * inherited ones. Writing to a parcel and the Parcel constructor follow the same sequence:
 * superclass state, then count, then items. Changing one without the other would misread the data.
 * The CREATOR rebuilds instances through that constructor.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.support.unsigned.Unsigned;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListingGroupListResponse extends AltazoResponse implements Serializable, Parcelable {
	
	private static final long serialVersionUID = 274363618045753242L;
	protected Integer count;
	/**
	 * Initialized empty, though setItems may set null, which the other methods handle.
	 */
	protected List<ListingGroupResponse> items = new ArrayList<ListingGroupResponse>();
	
	public ListingGroupListResponse(){}
	
	public ListingGroupListResponse(ListingGroupListResponse rsp) {
		super(rsp);
		count = rsp.count;
		// Copies references only, so both objects share the same items list.
		items = rsp.items;
	}
	
	public Integer getCount() {
		return internalGetCount(count);
	}
	
	public void setCount(Integer count) {
		this.count = count;
	}
	
	public List<ListingGroupResponse> getItems() {
		return internalGetList(items);
	}
	
	public void setItems(List<ListingGroupResponse> items) {
		this.items = items;
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean same = false;
		if (this == obj) {
			same = true;
		} else if (!(obj instanceof ListingGroupListResponse)) {
			same = false;
		} else {
			same = super.equals(obj);
			ListingGroupListResponse that = (ListingGroupListResponse) obj;
			// A null field is equal only to null. Otherwise Integer.equals and List.equals compare
			// values, and the list is compared element by element in order.
			same = same && (count != null ? count.equals(that.count) : that.count == null);
			same = same && (items != null ? items.equals(that.items) : that.items == null);
		}       

		return same;
	}
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Fields are folded in the order equals checks them. For example, with a super hash of 1,
		// count 2 and null items, the result is 31 * (31 * 1 + 2) + 0 = 1023.
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (items != null ? items.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(Unsigned.g(""));
		sb.append(count).append(PFMessageInputStream.g(""));
		sb.append(items).append(Unsigned.g(""));
		sb.append(super.toString());
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// writeValue records the type with the value, so a null count survives and is read back as
		// null.
		out.writeValue(count);
		out.writeTypedList(items);
	}

	protected ListingGroupListResponse(Parcel in) {
		super(in);
		// Read immediately after the superclass state and before items, mirroring writeToParcel.
		this.count = (Integer) in.readValue(Integer.class.getClassLoader());
		this.items = in.createTypedArrayList(ListingGroupResponse.CREATOR);
	}

	public static final Parcelable.Creator<ListingGroupListResponse> CREATOR = new Parcelable.Creator<ListingGroupListResponse>() {
		@Override
		public ListingGroupListResponse createFromParcel(Parcel source) {
			return new ListingGroupListResponse(source);
		}

		@Override
		public ListingGroupListResponse[] newArray(int size) {
			return new ListingGroupListResponse[size];
		}
	};
	
}
