package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.comparators.DistanceComparator;

public class ServerTimeResponse extends AltazoResponse {
    private Long currentTime;

    /**
     * Constructor just an object that can be manipulated later
     */
    public ServerTimeResponse() {
        super();
    }

    /**
     * A copy constructor to make a shallow copy of this object
     * @param original      The original ServerTimeResponse
     */
    public ServerTimeResponse(ServerTimeResponse original) {
        super(original);
        this.currentTime = original.currentTime;
    }

    /**
     * Creates this response from a parcel
     * @param in            The parcel to read from
     */
    protected ServerTimeResponse(Parcel in) {
        super(in);
        // First we read the objects from the serialized parcel as values
        this.currentTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Creates ServerTimeResponse objects from a Parcel
     */
    public static final Parcelable.Creator<ServerTimeResponse> CREATOR = new Parcelable.Creator<ServerTimeResponse>() {
        /**
         * Create an item from a parcel
         * @param in            The Parcel to create this object from
         *
         * @return              A "ServerTimeResponse" object
         */
        @Override
        public ServerTimeResponse createFromParcel(Parcel in) {
            return new ServerTimeResponse(in);
        }

        /**
         * Create an array for the parcelled objects
         * @param size          The size of the array to initialize
         *
         * @return              An array of "ServerTimeResponse" objects
         */
        @Override
        public ServerTimeResponse[] newArray(int size) {
            return new ServerTimeResponse[size];
        }
    };

    /**
     * Describes the parcel contents; returns this object's hash code
     * @return              This parcelling's description contents
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used to described how to write this object to the parcel array
     * @param out           The parcel to write an object to
     * @param flags         Any flags that are needed
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Writes each field to the parcel in the order it is read back
        out.writeValue(this.currentTime);
    }

    /**
     * Generate the "toString" method for this object
     * @return              This object as a String
     */
    @Override
    public String toString() {
        return String.format("%s%s%s%s", PFEvent.decodeXorString(""),
                currentTime, DistanceComparator.unscrambleString(""),
                super.toString());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        if (!super.equals(object))
            return false;

        ServerTimeResponse that = (ServerTimeResponse) object;

        return currentTime != null ? currentTime.equals(that.currentTime) : that.currentTime == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (currentTime != null ? currentTime.hashCode() : 0);
        return result;
    }

    /**
     * Retrieve the server's current time
     * @return              The current time
     */
    public Long getCurrentTime() {
        return internalGetTimestamp(currentTime);
    }
    public void setCurrentTime(Long time) {
        this.currentTime = time;
    }
}
