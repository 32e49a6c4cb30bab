/*
 * Holds one page of ThirdPartyAttemptResponse results with paging data: a more-results flag, a
 * count, a total count, a limit and a start offset. writeToParcel and the Parcel constructor walk
 * the fields in one fixed order after the superclass data, so adding or moving a field means
 * changing both together. equals and hashCode add each field to the superclass result, treating
 * two nulls as equal. Getters route values through superclass helpers, while setters store the
 * given reference as is.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.comparators.DistanceComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThirdPartyAttemptSearchResponse
    extends AltazoResponse
    implements Serializable, Parcelable {
    private static final long serialVersionUID = -4126908506597718393L;
    
    //Constructors
    public ThirdPartyAttemptSearchResponse() { items = new ArrayList<ThirdPartyAttemptResponse>(); }
    
    @SuppressWarnings("unchecked")
    protected ThirdPartyAttemptSearchResponse(Parcel in) {
        // Read order must match writeToParcel exactly, superclass first and then hasMoreResults,
        // count, items, countTotal, limit, start, because readValue consumes values by position.
        super(in);
        this.hasMoreResults = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // createTypedArrayList builds each element with ThirdPartyAttemptResponse.CREATOR and
        // returns null when a null list was written.
        this.items = ((List<ThirdPartyAttemptResponse>) in.createTypedArrayList(ThirdPartyAttemptResponse.CREATOR));
        this.countTotal = ((Long) in.readValue((Long.class.getClassLoader())));
        this.limit = ((Long) in.readValue((Long.class.getClassLoader())));
        this.start = ((Long) in.readValue((Long.class.getClassLoader())));
    }
    
    public ThirdPartyAttemptSearchResponse(ThirdPartyAttemptSearchResponse response) {
        super(response);
        this.hasMoreResults = response.hasMoreResults;
        this.count = response.count;
        // Shares the same list object as the source, so adding or removing items through either
        // response changes both; only the no-argument constructor starts items as a fresh empty
        // list, while this one and the Parcel constructor keep whatever they receive, null
        // included.
        this.items = response.items;
        this.countTotal = response.countTotal;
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
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.count);
        // writeTypedList stores a length and then each element through its own writeToParcel, or a
        // null marker when items is null.
        dest.writeTypedList(this.items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }
    public static final Parcelable.Creator<ThirdPartyAttemptSearchResponse> CREATOR 
        = new Parcelable.Creator<ThirdPartyAttemptSearchResponse>() {
            @Override
            public ThirdPartyAttemptSearchResponse createFromParcel(Parcel in) {
                return new ThirdPartyAttemptSearchResponse(in);
            }
            
            @Override
            public ThirdPartyAttemptSearchResponse[] newArray(int size) {
                return (new ThirdPartyAttemptSearchResponse[size]);
            }
        };
    
    //Object Methods
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        
        if ((this == object)) {
            result = true;
        } else if (!(object instanceof ThirdPartyAttemptSearchResponse)) {
            result = false;
        } else if (!super.equals(object)) {
            result = false;
        } else {
            ThirdPartyAttemptSearchResponse other = ((ThirdPartyAttemptSearchResponse) object);
            // Each field is compared null-safely: both null counts as equal, one null does not;
            // items relies on List.equals, which checks the elements in order.
            result = ((((this.hasMoreResults)!= null)?this.hasMoreResults.equals(other.hasMoreResults):(other.hasMoreResults) == null)
                    &&(((this.count)!= null)?this.count.equals(other.count):(other.count) == null)
                    &&(((this.items)!= null)?this.items.equals(other.items):(other.items) == null)
                    &&(((this.countTotal)!= null)?this.countTotal.equals(other.countTotal):(other.countTotal) == null)
                    &&(((this.limit)!= null)?this.limit.equals(other.limit):(other.limit) == null)
                    &&(((this.start)!= null)?this.start.equals(other.start):(other.start) == null));
        }
        
        return result;
    }
    
    @Override
    public String toString() {
        String result = "";
        result = DistanceComparator.decodeString(result);
        StringBuilder sb = new StringBuilder(result);
        // Appends the fields in parcel order, each followed by text from a decode helper, and ends
        // with the superclass text.
        sb.append(this.hasMoreResults);
        result = WrappedAddress.decodeString("");
        sb.append(result);
        sb.append(this.count);
        result = DistanceComparator.decodeString("");
        sb.append(result);
        sb.append(this.items);
        result = WrappedAddress.decodeString("");
        sb.append(result);
        sb.append(this.countTotal);
        result = DistanceComparator.decodeString("");
        sb.append(result);
        sb.append(this.limit);
        result = WrappedAddress.decodeString("");
        sb.append(result);
        sb.append(this.start);
        result = DistanceComparator.decodeString("");
        sb.append(result);
        sb.append(super.toString());
        
        return sb.toString();
    }
    
    @Override
    public int hashCode() {
        int result = super.hashCode(); 
        // Fields fold in as a base-31 polynomial in the same order as writeToParcel; with a
        // superclass hash of 1 and all six fields null the result is 31^6 = 887503681, and larger
        // inputs wrap around silently in int arithmetic.
        result = (((((((result* 31)+((this.hasMoreResults == null)? 0 :(this.hasMoreResults).hashCode()))* 31)+((this.count == null)? 0 :(this.count).hashCode()))* 31)+((this.items == null)? 0 :(this.items).hashCode()))* 31);
        result = ((result+((this.countTotal == null)? 0 :(this.countTotal).hashCode()))* 31);
        result = ((result+((this.limit == null)? 0 :(this.limit).hashCode()))* 31);
        result = ((result+((this.start == null)? 0 :(this.start).hashCode())));
        
        return result;
    }
    
    //Custom Methods
    public Integer getCount() { return internalGetCount(count); }
    public void setCount(Integer count) { this.count = count; }

    public Long getCountTotal() { return internalGetCount(countTotal); }
    public void setCountTotal(Long count) { this.countTotal = count; }
    
    public List<ThirdPartyAttemptResponse> getItems() { return internalGetList(items); }
    public void setItems(List<ThirdPartyAttemptResponse> items) { this.items = items; }

    public Long getLimit() { return internalGetCount(limit); }
    public void setLimit(Long limit) { this.limit = limit; }

    public Long getStart() { return internalGetCount(start); }
    public void setStart(Long start) { this.start = start; }
    
    public Boolean hasMoreResults() { return internalGetBoolean(hasMoreResults); }
    public void setHasMoreResults(Boolean hasMoreResults) { this.hasMoreResults = hasMoreResults; }
    
    //Fields
    protected List<ThirdPartyAttemptResponse> items;
    protected Boolean hasMoreResults;
    protected Integer count;
    /**
     * Gson's Since marks these three fields as added in version 3.03; a Gson instance set to an
     * older version skips them when reading and writing JSON.
     */
    @Since(3.03)
    protected Long countTotal;
    @Since(3.03)
    protected Long limit;
    @Since(3.03)
    protected Long start;
}
