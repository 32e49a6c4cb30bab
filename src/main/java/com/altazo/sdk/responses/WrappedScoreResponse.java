package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.utils.ThreadPooler;

/**
 * This class is just a wrapper for the response data.
 */
public class WrappedScoreResponse extends AltazoResponse {

    private static final long serialVersionUID = 593226031919427282L;
    protected ScoreResponse item;
    protected String type;

    /**
     * Default constructor.
     */
    public WrappedScoreResponse() {
        super();
    }

    /**
     * Copy constructor.
     *
     * @param obj The response to copy.
     */
    public WrappedScoreResponse(WrappedScoreResponse obj) {
        super(obj);
        this.item = obj.item;
        this.type = obj.type;
    }


    /**
     * Constructor needed by the Parcelable interface.
     * It re-creates the object from stored data.
     *
     * @param in The Parcel from which this data should be read.
     */
    protected WrappedScoreResponse(Parcel in) {
        super(in);
        this.item = in.readParcelable(ScoreResponse.class.getClassLoader());
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.item, 0);
        dest.writeString(this.type);
    }

    /**
     * Parcelable Creator for this response.
     */
    public static final Parcelable.Creator<WrappedScoreResponse> CREATOR = new Parcelable.Creator<WrappedScoreResponse>() {
        @Override
        public WrappedScoreResponse createFromParcel(Parcel in) {
            return new WrappedScoreResponse(in);
        }

        @Override
        public WrappedScoreResponse[] newArray(int size) {
            return new WrappedScoreResponse[size];
        }
    };

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WrappedScoreResponse that = (WrappedScoreResponse) o;

        if (this.item != null ? !this.item.equals(that.item) : that.item != null) return false;
        return (this.type != null ? this.type.equals(that.type) : that.type == null) && true;
    }

    public String toString() {
        return ThreadPooler.decodeText("") + this.item + AltazoApiCall.decodeText("") + this.type + '\'' + ThreadPooler.decodeText("") + super.toString();
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        return result;
    }

    /**
     * Property getter
     *
     * @return item
     */
    public ScoreResponse getItem() {
        return this.internalGetCustomObj(item, ScoreResponse.class);
    }

    /**
     * Property setter
     *
     * @param item the item to set
     */
    public void setItem(ScoreResponse item) {

        this.item = item;
    }

    /**
     * Property getter
     *
     * @return type
     */
    public String getType() {
        return this.internalGetString(type);
    }

    /**
     * Property setter
     *
     * @param type the type to set
     */
    public void setType(String type) {

        this.type = type;
    }


}
