/*
 * Holds one page of TicketResponse items with paging data, where count, limit and start are
 * Integer and only the total count is Long. The Parcel constructor and writeToParcel share the
 * order hasMoreResults, count, limit, start, items, countTotal after the superclass data. equals
 * and hashCode instead walk the fields alphabetically, which is harmless as long as each method
 * stays consistent with itself. Equality uses instanceof plus the superclass check, and every
 * field comparison is null-safe.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.exceptions.AltazoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketListResponse
    extends AltazoResponse
    implements Serializable, Parcelable {
    private static final long serialVersionUID = -9160398215539351242L;

    //Constructors
    public TicketListResponse() { items = new ArrayList<TicketResponse>(); }

    @SuppressWarnings("unchecked")
    protected TicketListResponse(Parcel in) {
        // super(in) must run first because writeToParcel writes the superclass block before these
        // fields; each later read then lines up by position with the matching write.
        super(in);
        this.hasMoreResults = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.count = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.limit = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Reads limit and start as Integer; writing them as any other boxed type would make this
        // cast fail at run time.
        this.start = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.items = ((List<TicketResponse>) in.createTypedArrayList(TicketResponse.CREATOR));
        this.countTotal = ((Long) in.readValue((Long.class.getClassLoader())));
    }

    /**
     * Shallow copy: every field reference, including the items list, is shared with te, so list
     * edits affect both. Only the no-argument constructor starts items as a new empty list.
     */
    public TicketListResponse(TicketListResponse te) {
        super(te);
        this.hasMoreResults = te.hasMoreResults;
        this.count = te.count;
        this.limit = te.limit;
        this.start = te.start;
        this.items = te.items;
        this.countTotal = te.countTotal;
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
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
        // Items go through writeTypedList so each TicketResponse writes itself;
        // createTypedArrayList with TicketResponse.CREATOR reads them back.
        dest.writeTypedList(this.items);
        dest.writeValue(this.countTotal);
    }
    public static final Parcelable.Creator<TicketListResponse> CREATOR 
        = new Parcelable.Creator<TicketListResponse>() {
            @Override
            public TicketListResponse createFromParcel(Parcel in) {
                return new TicketListResponse(in);
            }

            @Override
            public TicketListResponse[] newArray(int size) {
                return (new TicketListResponse[size]);
            }
        };

    //Object Methods
    @Override
    public boolean equals(Object object) {
        boolean result = false;

        if ((this == object)) {
            result = true;
        } else if (!(object instanceof TicketListResponse)) {
            result = false;
        } else if (!super.equals(object)) {
            result = false;
        } else {
            TicketListResponse other = ((TicketListResponse) object);
            // All six fields must match; for items that means the same elements in the same order
            // under List.equals.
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
    	String result = "";
        result = TimedObjectHolder.decodeString(result);
        StringBuilder sb = new StringBuilder(result);

        sb.append(this.hasMoreResults);
        result = AltazoException.decodeString("");
        sb.append(result);

        sb.append(this.count);
        result = TimedObjectHolder.decodeString("");
        sb.append(result);

        sb.append(this.limit);
        result = AltazoException.decodeString("");
        sb.append(result);

        sb.append(this.start);
        result = TimedObjectHolder.decodeString("");
        sb.append(result);

        sb.append(this.items);
        result = AltazoException.decodeString("");
        sb.append(result);

        sb.append(this.countTotal);
        result = TimedObjectHolder.decodeString("");
        sb.append(result);
        sb.append(super.toString());

        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode(); 
        // With a superclass hash of 0, count 1 and all else null, the result is 31^5 = 28629151;
        // the final term adds start without a further multiply.
        result = (((((((result* 31)+((this.count == null)? 0 :(this.count).hashCode()))* 31)+((this.countTotal == null)? 0 :(this.countTotal).hashCode()))* 31)+((this.hasMoreResults == null)? 0 :(this.hasMoreResults).hashCode()))* 31);
        result = ((result+((this.items == null)? 0 :(this.items).hashCode()))* 31);
        result = ((result+((this.limit == null)? 0 :(this.limit).hashCode()))* 31);
        result = ((result+((this.start == null)? 0 :(this.start).hashCode())));

        return result;
    }

    //Custom Methods
    public Integer getCount() { return internalGetCount(count); }
    public void setCount(Integer count) { this.count = count; }

    public Long getCountTotal() { return internalGetCount(countTotal); }
    public void setCountTotal(Long count) { this.countTotal = count; }

    public List<TicketResponse> getItems() { return internalGetList(items); }
    public void setItems(List<TicketResponse> items) { this.items = items; }

    /**
     * getLimit and getStart return Integer here, matching the fields, and go through
     * internalGetCount like the count getters.
     */
    public Integer getLimit() { return internalGetCount(limit); }
    public void setLimit(Integer limit) { this.limit = limit; }

    public Integer getStart() { return internalGetCount(start); }
    public void setStart(Integer start) { this.start = start; }

    public Boolean hasMoreResults() { return internalGetBoolean(hasMoreResults); }
    public void setHasMoreResults(Boolean hasMoreResults) { this.hasMoreResults = hasMoreResults; }
    
    //Fields
    protected Integer count;
    protected List<TicketResponse> items;
    protected Integer limit;
    protected Integer start;
    protected Boolean hasMoreResults;
    /**
     * Since(1.2) marks countTotal for Gson as present from version 1.2; a Gson configured with an
     * earlier version leaves it out.
     */
    @Since(1.2) 
    protected Long countTotal;
}
