package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.sdk.helpers.FieldMapper;

/**
 * This class is just a wrapper for the response data.
 */
public class WrappedScoreListResponse extends AltazoResponse {

    private static final long serialVersionUID = 261764884322181912L;
    protected ScoreListResponse item;
    protected String type;

    /**
     * Default constructor.
     */
    public WrappedScoreListResponse() {
        super();
    }

    /**
     * Copy constructor.
     *
     * @param obj The response to copy.
     */
    public WrappedScoreListResponse(WrappedScoreListResponse obj) {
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
    protected WrappedScoreListResponse(Parcel in) {
        super(in);
        this.item = in.readParcelable(ScoreListResponse.class.getClassLoader());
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
    public static final Parcelable.Creator<WrappedScoreListResponse> CREATOR = new Parcelable.Creator<WrappedScoreListResponse>() {
        @Override
        public WrappedScoreListResponse createFromParcel(Parcel in) {
            return new WrappedScoreListResponse(in);
        }

        @Override
        public WrappedScoreListResponse[] newArray(int size) {
            return new WrappedScoreListResponse[size];
        }
    };

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        WrappedScoreListResponse that = (WrappedScoreListResponse) o;

        if (this.item != null ? !this.item.equals(that.item) : that.item != null) return false;
        return (this.type != null ? this.type.equals(that.type) : that.type == null) && true;
    }

    public String toString() {
        return TimedObjectHolder.decodeText("") + this.item + FieldMapper.decodeString("") + this.type + '\'' + TimedObjectHolder.decodeText("") + super.toString();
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
    public ScoreListResponse getItem() {
        return this.internalGetCustomObj(item, ScoreListResponse.class);
    }

    /**
     * Property setter
     *
     * @param item the item to set
     */
    public void setItem(ScoreListResponse item) {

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
