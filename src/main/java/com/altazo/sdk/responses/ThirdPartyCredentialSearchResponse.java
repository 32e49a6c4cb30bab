/*
 * Holds one page of ThirdPartyCredentialResponse results plus paging values: count, total count,
 * more-results flag, limit and start. It follows the same parcel, copy, equality and hash pattern
 * as the other search responses here, with its own field order of count, countTotal,
 * hasMoreResults, items, limit, start shared by the Parcel constructor, writeToParcel, equals and
 * hashCode. Unlike the responses that test with instanceof, equals here demands the exact same
 * runtime class, so a subclass instance never equals a plain instance.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.comparators.CompatibilityComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThirdPartyCredentialSearchResponse
    extends AltazoResponse
    implements Serializable, Parcelable {
    private static final long serialVersionUID = -3637757080369934246L;

    /**
     * Android's Parcel machinery looks up CREATOR to rebuild this class; it delegates to the
     * protected Parcel constructor, and newArray only allocates an empty array.
     */
    public static final Creator<ThirdPartyCredentialSearchResponse> CREATOR = new Creator<ThirdPartyCredentialSearchResponse>() {
        @Override
        public ThirdPartyCredentialSearchResponse createFromParcel(Parcel in) {
            return new ThirdPartyCredentialSearchResponse(in);
        }

        @Override
        public ThirdPartyCredentialSearchResponse[] newArray(int size) {
            return new ThirdPartyCredentialSearchResponse[size];
        }
    };
    
    //Constructors
    public ThirdPartyCredentialSearchResponse() { items = new ArrayList<ThirdPartyCredentialResponse>(); }
    
    @SuppressWarnings("unchecked")
    protected ThirdPartyCredentialSearchResponse(Parcel in) {
        // Reads the superclass block first, then each field in the exact order writeToParcel
        // writes them; swapping any two reads would shift later values onto the wrong field or
        // break a cast. Only the no-argument constructor guarantees a non-null items list.
        super(in);
        this.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.countTotal = ((Long) in.readValue((Long.class.getClassLoader())));
        this.hasMoreResults = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.items = ((List<ThirdPartyCredentialResponse>) in.createTypedArrayList(ThirdPartyCredentialResponse.CREATOR));
        this.limit = ((Long) in.readValue((Long.class.getClassLoader())));
        this.start = ((Long) in.readValue((Long.class.getClassLoader())));
    }
    
    public ThirdPartyCredentialSearchResponse(ThirdPartyCredentialSearchResponse response) {
        super(response);
        this.count = response.count;
        this.countTotal = response.countTotal;
        this.hasMoreResults = response.hasMoreResults;
        // The items list is shared with the source, not duplicated, so later changes to either
        // list show in both responses.
        this.items = response.items;
        this.limit = response.limit;
        this.start = response.start;
    }
    
    //Parcelable Methods
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        // Writes a count and then each element through its own writeToParcel, or a null marker,
        // which the Parcel constructor turns back into a list or null.
        dest.writeTypedList(this.items);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }
    
    //Object Methods
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        
        if ((this == object)) {
            result = true;
        } else if (((object == null)||(this.getClass()!= object.getClass()))) {
            // The getClass test rejects null and any subclass, so equality holds only between
            // objects of exactly this class.
            result = false;
        } else if (!super.equals(object)) {
            result = false;
        } else {
            ThirdPartyCredentialSearchResponse other = ((ThirdPartyCredentialSearchResponse) object);
            result = ((((this.count)!= null)?this.count.equals(other.count):(other.count) == null)
                    &&(((this.countTotal)!= null)?this.countTotal.equals(other.countTotal):(other.countTotal) == null)
                    &&(((this.hasMoreResults)!= null)?this.hasMoreResults.equals(other.hasMoreResults):(other.hasMoreResults) == null)
                    &&(((this.items)!= null)?this.items.equals(other.items):(other.items) == null)
                    &&(((this.limit)!= null)?this.limit.equals(other.limit):(other.limit) == null)
                    &&(((this.start)!= null)?this.start.equals(other.start):(other.start) == null));
        }
        
        return result;
    }
    
    @Override
    public String toString() {
        // Builds the text with the fields in parcel order, alternating between two helper classes
        // for the text placed after each value, and finishes with the superclass text.
        String result = "";
        result = CompatibilityComparator.unscrambleString(result);
        StringBuilder sb = new StringBuilder(result);
        sb.append(this.count);
        result = FieldDetails.xorDecode("");
        sb.append(result);
        sb.append(this.countTotal);
        result = CompatibilityComparator.unscrambleString("");
        sb.append(result);
        sb.append(this.hasMoreResults);
        result = FieldDetails.xorDecode("");
        sb.append(result);
        sb.append(this.items);
        result = CompatibilityComparator.unscrambleString("");
        sb.append(result);
        sb.append(this.limit);
        result = FieldDetails.xorDecode("");
        sb.append(result);
        sb.append(this.start);
        result = CompatibilityComparator.unscrambleString("");
        sb.append(result);
        sb.append(super.toString());
        
        return sb.toString();
    }
    
    @Override
    public int hashCode() {
        int result = super.hashCode(); 
        // Folds count, countTotal, hasMoreResults, items, limit and start into the superclass hash
        // with multiplier 31; for example superclass 0, count 2 and everything else null gives 2 *
        // 31^5 = 57258302.
        result = ((((((result* 31)+((this.count == null)? 0 :(this.count).hashCode()))* 31)+((this.countTotal == null)? 0 :(this.countTotal).hashCode()))* 31)+((this.hasMoreResults == null)? 0 :(this.hasMoreResults).hashCode()));
        result = (((result* 31)+((this.items == null)? 0 :(this.items).hashCode()))* 31);
        result = ((result+((this.limit == null)? 0 :(this.limit).hashCode()))* 31);
        result = ((result+((this.start == null)? 0 :(this.start).hashCode())));
        
        return result;
    }
    
    //Custom Methods
    public Integer getCount() { return internalGetCount(count); }
    public void setCount(Integer count) { this.count = count; }

    /**
     * countTotal, limit and start are Long while count stays Integer; each getter passes its value
     * through internalGetCount from the superclass.
     */
    public Long getCountTotal() { return internalGetCount(countTotal); }
    public void setCountTotal(Long count) { this.countTotal = count; }
    
    public List<ThirdPartyCredentialResponse> getItems() { return internalGetList(items); }
    public void setItems(List<ThirdPartyCredentialResponse> items) { this.items = items; }

    public Long getLimit() { return internalGetCount(limit); }
    public void setLimit(Long limit) { this.limit = limit; }

    public Long getStart() { return internalGetCount(start); }
    public void setStart(Long start) { this.start = start; }
    
    public Boolean hasMoreResults() { return internalGetBoolean(hasMoreResults); }
    public void setHasMoreResults(Boolean hasMoreResults) { this.hasMoreResults = hasMoreResults; }
    
    //Fields
    protected Integer count;
    /**
     * Since(3.03) tells Gson these fields exist from version 3.03 on; a Gson built with an earlier
     * version ignores them.
     */
    @Since(3.03) 
    protected Long countTotal;
    protected Boolean hasMoreResults;
    protected List<ThirdPartyCredentialResponse> items;
    @Since(3.03) 
    protected Long limit;
    @Since(3.03) 
    protected Long start;
}
