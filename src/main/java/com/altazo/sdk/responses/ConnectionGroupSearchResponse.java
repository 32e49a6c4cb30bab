package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.api.ApiManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * POJO representing a connectionGroup search response object
 */
public class ConnectionGroupSearchResponse extends AltazoResponse implements Serializable, Parcelable
{
    private static final long serialVersionUID = 4351205715951104756L;

    /*********************************************************
     *** START: CLASS FIELDS
     *********************************************************/
    protected Integer count;

    @Since(3.03)
    protected Long countTotal;

    protected Boolean hasMoreResults;

    protected List<ConnectionGroupResponse> items = new ArrayList<>();

    @Since(3.03)
    protected Long limit;

    @Since(3.03)
    protected Long start;
    /*********************************************************
     *** END: CLASS FIELDS
     *********************************************************/



    /*********************************************************
     *** START: CLASS CONSTRUCTORS
     *********************************************************/
    /**
     * Default constructor
     */
    public ConnectionGroupSearchResponse()
    {
    }

    /**
     * Creates this object from the values in a parcel
     * @param source {@link Parcel}
     */
    protected ConnectionGroupSearchResponse(Parcel source)
    {
        super(source);

        this.count           = (Integer) source.readValue(Integer.class.getClassLoader());
        this.items           = source.createTypedArrayList(ConnectionGroupResponse.CREATOR);
        this.countTotal      = (Long) source.readValue(Long.class.getClassLoader());
        this.hasMoreResults   = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.limit           = (Long) source.readValue(Long.class.getClassLoader());
        this.start           = (Long) source.readValue(Long.class.getClassLoader());
    }

    /**
     * Copy constructor for this class
     * @param object {@link ConnectionGroupSearchResponse}
     */
    public ConnectionGroupSearchResponse(ConnectionGroupSearchResponse object)
    {
        super(object);

        this.count           = object.count;
        this.items           = object.items;
        this.countTotal      = object.countTotal;
        this.hasMoreResults   = object.hasMoreResults;
        this.limit           = object.limit;
        this.start           = object.start;
    }
    /*********************************************************
     *** END: CLASS CONSTRUCTORS
     *********************************************************/



    /*********************************************************
     *** START: CLASS CUSTOM GETTERS/SETTERS
     *********************************************************/
    /**
     * Returns value of count field
     * @return {@link #count}
     */
    public Integer getCount() {
        return internalGetCount(this.count);
    }

    /**
     * Sets value of count field
     * @param count value to set
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Returns value of countTotal field
     * @return {@link #countTotal}
     */
    public Long getCountTotal() {
        return internalGetCount(this.countTotal);
    }

    /**
     * Sets value of countTotal field
     * @param countTotal value to set
     */
    public void setCountTotal(Long countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * Returns value of items field
     * @return {@link #items}
     */
    public List<ConnectionGroupResponse> getItems() {
        return internalGetList(this.items);
    }

    /**
     * Sets value of items field
     * @param items value to set
     */
    public void setItems(List<ConnectionGroupResponse> items) {
        this.items = items;
    }

    /**
     * Returns value of limit field
     * @return {@link #limit}
     */
    public Long getLimit() {
        return internalGetCount(this.limit);
    }

    /**
     * Sets value of limit field
     * @param limit value to set
     */
    public void setLimit(Long limit) {
        this.limit = limit;
    }

    /**
     * Returns value of start field
     * @return {@link #start}
     */
    public Long getStart() {
        return internalGetCount(this.start);
    }

    /**
     * Sets value of start field
     * @param start value to set
     */
    public void setStart(Long start) {
        this.start = start;
    }

    /**
     * Determines if there are more records to get
     *
     * @return true if more data to retrieve false otherwise
     */
    public Boolean hasMoreResults()
    {
        return internalGetBoolean(this.hasMoreResults);
    }

    /**
     * Sets the hasMoreResults
     *
     * @param hasMoreResults boolean for has more results
     */
    public void setHasMoreResults(Boolean hasMoreResults)
    {
        this.hasMoreResults = hasMoreResults;
    }

    /*********************************************************
     *** END: CLASS CUSTOM GETTERS/SETTERS
     *********************************************************/



    /*********************************************************
     *** START: PARCELABLE SETUP
     *********************************************************/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.count);
        dest.writeTypedList(this.items);
        dest.writeValue(this.countTotal);
        dest.writeValue(this.hasMoreResults);
        dest.writeValue(this.limit);
        dest.writeValue(this.start);
    }

    public static final Creator<ConnectionGroupSearchResponse> CREATOR = new Creator<ConnectionGroupSearchResponse>() {
        @Override
        public ConnectionGroupSearchResponse createFromParcel(Parcel source) {
            return new ConnectionGroupSearchResponse(source);
        }

        @Override
        public ConnectionGroupSearchResponse[] newArray(int size) {
            return new ConnectionGroupSearchResponse[size];
        }
    };
    /*********************************************************
     *** END: PARCELABLE SETUP
     *********************************************************/



    /*********************************************************
     *** START: SETUP HASHCODE/EQUALS/TOSTRING METHODS
     *********************************************************/
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ConnectionGroupSearchResponse that = (ConnectionGroupSearchResponse) o;

        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (items != null ? !items.equals(that.items) : that.items != null) return false;
        if (countTotal != null ? !countTotal.equals(that.countTotal) : that.countTotal != null) return false;
        if (hasMoreResults != null ? !hasMoreResults.equals(that.hasMoreResults) : that.hasMoreResults != null)
            return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        return start != null ? start.equals(that.start) : that.start == null;
    }

    @Override
    public String toString() {
        return ApiManager.decodeString("") + count + DataReader.decodeString("") + items + ApiManager.decodeString("") + countTotal +
                DataReader.decodeString("") + hasMoreResults + ApiManager.decodeString("") + limit + DataReader.decodeString("") + start +
                ApiManager.decodeString("") + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (countTotal != null ? countTotal.hashCode() : 0);
        result = 31 * result + (hasMoreResults != null ? hasMoreResults.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (start != null ? start.hashCode() : 0);
        return result;
    }
    /*********************************************************
     *** END: SETUP HASHCODE/EQUALS/TOSTRING METHODS
     *********************************************************/
}
