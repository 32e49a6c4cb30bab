/*
 * Represents a filter as a tree node. It inherits the filter's own fields and adds a list of
 * children of the same type, so a hierarchy can nest to any depth. Parceling, equality, hashing
 * and text output all recurse, because each child runs its own methods on its own children. The
 * Parcel constructor reads the children after the superclass's fields, matching writeToParcel.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.JsonHelp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A search filter together with its child filters
 */
public class FilterTreeResponse extends FilterResponse implements Serializable, Parcelable {
// ------------------------------ FIELDS ------------------------------

private static final long serialVersionUID = -3233075866650928356L;

/**
 * Leaf filters have an empty list here, unless a setter or a Parcel has set it to null.
 */
protected List<FilterTreeResponse> children = new ArrayList<FilterTreeResponse>();

// -------------------------- OVERRIDE METHODS -----------------------

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	super.writeToParcel(dest, flags);
	// writeTypedList calls each child's writeToParcel, which writes that child's own children, so
	// the whole subtree goes into the Parcel.
	dest.writeTypedList(children);
}

public FilterTreeResponse() {
	super();
}

/**
 * @see java.lang.Object#equals(Object)
 */
@Override
public boolean equals(Object o) {
	if (this == o) return true;
	if (!(o instanceof FilterTreeResponse)) return false;
	if (!super.equals(o)) return false;

	FilterTreeResponse that = (FilterTreeResponse) o;

	// List equality calls each child's equals, so two trees are equal only when every level
	// matches in order.
	return children != null ? children.equals(that.children) : that.children == null;
}

/**
 * @see java.lang.Object#toString()
 */
@Override
public String toString() {
	return AltazoException.decodeString("") + children + JsonHelp.decodeString("") + super.toString();
}

/**
 * @see java.lang.Object#hashCode()
 */
@Override
public int hashCode() {
	int result = super.hashCode();
	// Child hashes recurse the same way, so hashing cost grows with the size of the subtree.
	result = 31 * result + (children != null ? children.hashCode() : 0);
	return result;
}

// --------------------- GETTER / SETTER METHODS ---------------------

public static final Parcelable.Creator<FilterTreeResponse> CREATOR = new Parcelable.Creator<FilterTreeResponse>() {
	public FilterTreeResponse createFromParcel(Parcel in) {
		return new FilterTreeResponse(in);
	}

	public FilterTreeResponse[] newArray(int size) {
		return new FilterTreeResponse[size];
	}
};

/**
 * @return the list of children filters for the filter
 */
public List<FilterTreeResponse> getChildren() {
	// Goes through the inherited list helper rather than returning the field directly.
	return internalGetList(children);
}

public void setChildren(List<FilterTreeResponse> children) {
	// The list is stored as given, so it is shared with the caller.
	this.children = children;
}

/**
 * @see com.altazo.sdk.responses.FilterResponse#FilterResponse(Parcel)
 */
protected FilterTreeResponse(Parcel in) {
	super(in);
	// Each child is rebuilt through this class's CREATOR, which calls this constructor again and
	// so rebuilds the tree depth-first.
	this.children = in.createTypedArrayList(FilterTreeResponse.CREATOR);
}

/**
 * @see com.altazo.sdk.responses.FilterResponse#FilterResponse(FilterResponse)
 */
public FilterTreeResponse(FilterTreeResponse cloned) {
	super(cloned);
	// The children list is shared rather than copied, so changes to the tree through either node
	// show up in both.
	this.children = cloned.children;
}
}
