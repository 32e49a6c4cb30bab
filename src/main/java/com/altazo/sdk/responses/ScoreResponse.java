package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ScoreStatus;

import java.io.Serializable;

/**
 * A response describing a saved score
 *
 * <h5><a name="param">Parameters</a></h5>
 * <ul>
 * <li>accountDisplay - A display name for the account</li>
 * <li>accountId - An ID for the account</li>
 * <li>gameType - A type of game that was played</li>
 * <li>points - How many points have been earned</li>
 * <li>scoreId - An ID for this score</li>
 * <li>status - The status of this score</li>
 * <li>ticketsEarned - How many tickets this score has earned</li>
 * <li>timeTaken - How much time was taken to earn this score</li>
 * <li>gameObjectId - An ID for the game object</li>
 * </ul><p>
 */
@SuppressWarnings("unused")
public class ScoreResponse extends PostableType implements Serializable, Parcelable {
    /** SerialID */
    private static final long serialVersionUID = 694336156431603442L;

    /* Basic score fields */
    @SuppressWarnings("unused")
    @Since(3.13)
    protected String accountDisplay;
    @SuppressWarnings("unused")
    @Since(3.13)
    protected Long accountId;
    @SuppressWarnings("unused")
    protected String gameType;
    @SuppressWarnings("unused")
    protected Integer points;
    @SuppressWarnings("unused")
    protected Long scoreId;
    @SuppressWarnings("unused")
    protected ScoreStatus status;
    @SuppressWarnings("unused")
    protected Long ticketsEarned;
    @SuppressWarnings("unused")
    protected Integer timeTaken;
    @Since(3.15)
    protected Long gameObjectId;

    /**
     * Basic Constructor just an object that can be manipulated later
     */
    public ScoreResponse() {
        super();
    }

    /**
     * A copy constructor to make a shallow copy of this object
     * @param original      The original score response
     */
    public ScoreResponse(ScoreResponse original) {
        super(original);
        this.accountDisplay = original.accountDisplay;
        this.accountId = original.accountId;
        this.gameType = original.gameType;
        this.points = original.points;
        this.scoreId = original.scoreId;
        this.status = original.status;
        this.ticketsEarned = original.ticketsEarned;
        this.timeTaken = original.timeTaken;
        this.gameObjectId = original.gameObjectId;
    }

    /**
     * Creates this response from a parcel
     * @param in            The parcel to read from
     */
    protected ScoreResponse(Parcel in) {
        super(in);
        // First we read the objects from the serialized parcel as values
        this.accountDisplay = in.readString();
        this.accountId = (Long) in.readValue(Long.class.getClassLoader());
        this.gameType = in.readString();
        this.points = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scoreId = (Long) in.readValue(Long.class.getClassLoader());
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : ScoreStatus.values()[tmpStatus];
        this.ticketsEarned = (Long) in.readValue(Long.class.getClassLoader());
        this.timeTaken = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gameObjectId = (Long) in.readValue(Long.class.getClassLoader());
    }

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
        out.writeString(this.accountDisplay);
        out.writeValue(this.accountId);
        out.writeString(this.gameType);
        out.writeValue(this.points);
        out.writeValue(this.scoreId);
        out.writeInt(this.status == null ? -1 : this.status.ordinal());
        out.writeValue(this.ticketsEarned);
        out.writeValue(this.timeTaken);
        out.writeValue(this.gameObjectId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        if (!super.equals(object))
            return false;

        ScoreResponse scoreResponse = (ScoreResponse) object;

        if (accountDisplay != null
                ? !accountDisplay.equals(scoreResponse.accountDisplay)
                : scoreResponse.accountDisplay != null)
            return false;
        if (accountId != null
                ? !accountId.equals(scoreResponse.accountId)
                : scoreResponse.accountId != null)
            return false;
        if (gameType != null ? !gameType.equals(scoreResponse.gameType) : scoreResponse.gameType != null)
            return false;
        if (points != null ? !points.equals(scoreResponse.points) : scoreResponse.points != null)
            return false;
        if (scoreId != null ? !scoreId.equals(scoreResponse.scoreId) : scoreResponse.scoreId != null)
            return false;
        if (status != scoreResponse.status)
            return false;
        if (ticketsEarned != null
                ? !ticketsEarned.equals(scoreResponse.ticketsEarned)
                : scoreResponse.ticketsEarned != null)
            return false;
        if (timeTaken != null ? !timeTaken.equals(scoreResponse.timeTaken) : scoreResponse.timeTaken != null)
            return false;
        return gameObjectId != null
                ? gameObjectId.equals(scoreResponse.gameObjectId)
                : scoreResponse.gameObjectId == null;
    }

    /**
     * Creates ScoreResponse objects from a Parcel
     */
    public static final Creator<ScoreResponse> CREATOR = new Creator<ScoreResponse>() {
        /**
         * Create an item from a parcel
         * @param in            The Parcel to create this object from
         *
         * @return              A "ScoreResponse" object
         */
        @Override
        public ScoreResponse createFromParcel(Parcel in) {
            return new ScoreResponse(in);
        }

        /**
         * Create an array for the parcelled objects
         * @param size          The size of the array to initialize
         *
         * @return              An array of "ScoreResponse" objects
         */
        @Override
        public ScoreResponse[] newArray(int size) {
            return new ScoreResponse[size];
        }
    };

    /**
     * Generate the "toString" method for this object
     * @return              This object as a String
     */
    @Override
    public String toString() {
        return new StringBuilder().insert(0, AltazoApiCall.decodeXorString("")).append(accountDisplay).append('\'')
                .append(PFMessageOutputStream.decodeXorString(""))
                .append(accountId)
                .append(AltazoApiCall.decodeXorString(""))
                .append(gameType).append('\'')
                .append(PFMessageOutputStream.decodeXorString(""))
                .append(points)
                .append(AltazoApiCall.decodeXorString(""))
                .append(scoreId)
                .append(PFMessageOutputStream.decodeXorString(""))
                .append(status)
                .append(AltazoApiCall.decodeXorString(""))
                .append(ticketsEarned)
                .append(PFMessageOutputStream.decodeXorString(""))
                .append(timeTaken)
                .append(AltazoApiCall.decodeXorString(""))
                .append(gameObjectId)
                .append(PFMessageOutputStream.decodeXorString(""))
                .append(super.toString())
                .toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accountDisplay != null ? accountDisplay.hashCode() : 0);
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (gameType != null ? gameType.hashCode() : 0);
        result = 31 * result + (points != null ? points.hashCode() : 0);
        result = 31 * result + (scoreId != null ? scoreId.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (ticketsEarned != null ? ticketsEarned.hashCode() : 0);
        result = 31 * result + (timeTaken != null ? timeTaken.hashCode() : 0);
        result = 31 * result + (gameObjectId != null ? gameObjectId.hashCode() : 0);
        return result;
    }

    public String getAccountDisplay() {
        return internalGetString(accountDisplay);
    }

    public void setAccountDisplay(String accountDisplay) {
        this.accountDisplay = accountDisplay;
    }

    public Long getAccountId() {
        return internalGetId(accountId);
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getGameObjectId() {
        return internalGetId(gameObjectId);
    }

    public void setGameObjectId(Long gameObjectId) {
        this.gameObjectId = gameObjectId;
    }

    public String getGameType() {
        return internalGetString(gameType);
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public Integer getPoints() {
        return internalGetCount(points);
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Long getScoreId() {
        return internalGetId(scoreId);
    }

    public void setScoreId(Long scoreId) {
        this.scoreId = scoreId;
    }

    public ScoreStatus getStatus() {
        return internalGetEnum(status, ScoreStatus.NULL);
    }

    public void setStatus(ScoreStatus status) {
        this.status = status;
    }

    public Long getTicketsEarned() {
        return internalGetCount(ticketsEarned);
    }

    public void setTicketsEarned(Long ticketsEarned) {
        this.ticketsEarned = ticketsEarned;
    }

    public Integer getTimeTaken() {
        return internalGetInteger(timeTaken);
    }

    public void setTimeTaken(Integer timeTaken) {
        this.timeTaken = timeTaken;
    }
}
