/*
 * Carries the data of one game object as a value type that Gson can fill, and that can be copied,
 * compared, serialized, or passed through an Android Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, each time after the GameDataType part, so
 * the two methods must change together. Getters pass the stored fields through inherited
 * GameDataType helpers, while setters store their argument as given. The copy constructor shares
 * the nested objects and the items list with its source instead of duplicating them.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Since;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.data.GameDataType;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both Serializable and Parcelable are implemented, so every new field needs a
 * serialVersionUID-aware change plus matching additions to the Parcel constructor, writeToParcel,
 * equals, hashCode and the copy constructor.
 */
@SuppressWarnings({"unchecked", "SimplifiableIfStatement"})
public class GameObjectResponse extends GameDataType implements Serializable, Parcelable {
    // Android looks up this public static CREATOR to rebuild instances. The search response also
    // passes it to createTypedArrayList to rebuild its list of game objects.
    public static final Creator<GameObjectResponse> CREATOR = new Creator<GameObjectResponse>() {
        @Override
        public GameObjectResponse createFromParcel(Parcel in) {
            return new GameObjectResponse(in);
        }

        @Override
        public GameObjectResponse[] newArray(int size) {
            return new GameObjectResponse[size];
        }
    };
    // A fixed serial version keeps Java serialization compatible across builds as long as field
    // changes stay compatible.
    private static final long serialVersionUID = -7200759076450488779L;
    // With Gson's version setting, each @Since field is skipped when the configured version is
    // lower than the number given. Here that is 1.8.
    @Since(1.8)
    protected Boolean allocateTickets;
    protected Long gameObjectId;
    protected String gameType;
    @Since(3.15)
    protected AssetShortResponse image;
    // A default-constructed object starts with an empty list rather than null. The Parcel
    // constructor and setItems can still leave it null, which equals and hashCode tolerate.
    protected List<NameStringValueResponse> items = new ArrayList<>();
    @Since(3.15)
    protected AccountShortResponse owner;
    @Since(1.3)
    protected ScoreListResponse scores;
    @Since(1.3)
    protected TicketListResponse tickets;
    protected Long ticketsEarned;
    @Since(3.15)
    protected AlbumResponse album;
    @Since(3.15)
    protected Long playerScoreCount;

    // No-argument constructor that Gson can use when building instances from JSON.
    public GameObjectResponse() {
    }

    // Must mirror writeToParcel field for field. Reading one value out of order shifts every later
    // read and corrupts the object.
    protected GameObjectResponse(Parcel in) {
        super(in);
        // readValue restores boxed values, including null, because writeValue records a null
        // marker instead of failing.
        allocateTickets = (Boolean) in.readValue(Boolean.class.getClassLoader());
        gameObjectId = (Long) in.readValue(Long.class.getClassLoader());
        gameType = in.readString();
        image = in.readParcelable(AssetShortResponse.class.getClassLoader());
        // Returns null when a null list was written, so items may be null after unparceling.
        items = in.createTypedArrayList(NameStringValueResponse.CREATOR);
        owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
        scores = in.readParcelable(ScoreListResponse.class.getClassLoader());
        tickets = in.readParcelable(TicketListResponse.class.getClassLoader());
        ticketsEarned = (Long) in.readValue(Long.class.getClassLoader());
        album = in.readParcelable(AlbumResponse.class.getClassLoader());
        playerScoreCount = (Long) in.readValue(Long.class.getClassLoader());
    }

    // This is a shallow copy. image, owner, scores, tickets, album and the items list are the same
    // instances as in source, so mutating one object's list is seen by both.
    public GameObjectResponse(GameObjectResponse source) {
        super(source);
        this.allocateTickets = source.allocateTickets;
        this.gameObjectId = source.gameObjectId;
        this.gameType = source.gameType;
        this.image = source.image;
        this.items = source.items;
        this.owner = source.owner;
        this.scores = source.scores;
        this.tickets = source.tickets;
        this.ticketsEarned = source.ticketsEarned;
        this.album = source.album;
        this.playerScoreCount = source.playerScoreCount;
    }

    // Returns the flag through the inherited boolean helper, not the raw field.
    public Boolean canAllocateTickets() {
        return internalGetBoolean(allocateTickets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The superclass writes first, matching the super(in) call that reads first. Nested
    // Parcelables receive the same flags.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(allocateTickets);
        dest.writeValue(gameObjectId);
        dest.writeString(gameType);
        dest.writeParcelable(image, flags);
        dest.writeTypedList(items);
        dest.writeParcelable(owner, flags);
        dest.writeParcelable(scores, flags);
        dest.writeParcelable(tickets, flags);
        dest.writeValue(ticketsEarned);
        dest.writeParcelable(album, flags);
        dest.writeValue(playerScoreCount);
    }

    // Interleaves the strings returned by the two decode helpers with each field, then appends the
    // superclass text last. The zero initial capacity only means the builder grows as it appends.
    @Override
    public String toString() {
        return (new StringBuilder(0))
                .append(AltazoBaseObject.decode(""))
                .append(allocateTickets)
                .append(UNumber.decode(""))
                .append(gameObjectId)
                .append(AltazoBaseObject.decode("")).append(gameType)
                .append('\'')
                .append(UNumber.decode(""))
                .append(image)
                .append(AltazoBaseObject.decode(""))
                .append(items)
                .append(UNumber.decode(""))
                .append(owner)
                .append(AltazoBaseObject.decode(""))
                .append(scores)
                .append(UNumber.decode(""))
                .append(tickets)
                .append(AltazoBaseObject.decode(""))
                .append(ticketsEarned)
                .append(UNumber.decode(""))
                .append(album)
                .append(AltazoBaseObject.decode(""))
                .append(playerScoreCount)
                .append(UNumber.decode(""))
                .append(super.toString())
                .toString();
    }

    // getClass() comparison means an instance of a subclass never equals a plain
    // GameObjectResponse, even with identical fields. The superclass state is compared before any
    // field here.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GameObjectResponse that = (GameObjectResponse) o;

        if (allocateTickets != null ? !allocateTickets.equals(that.allocateTickets) : that.allocateTickets != null)
            return false;
        if (gameObjectId != null ? !gameObjectId.equals(that.gameObjectId) : that.gameObjectId != null)
            return false;
        if (gameType != null ? !gameType.equals(that.gameType) : that.gameType != null)
            return false;
        if (image != null ? !image.equals(that.image) : that.image != null)
            return false;
        if (items != null ? !items.equals(that.items) : that.items != null)
            return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null)
            return false;
        if (scores != null ? !scores.equals(that.scores) : that.scores != null)
            return false;
        if (tickets != null ? !tickets.equals(that.tickets) : that.tickets != null)
            return false;
        if (ticketsEarned != null ? !ticketsEarned.equals(that.ticketsEarned) : that.ticketsEarned != null)
            return false;
        if (album != null ? !album.equals(that.album) : that.album != null)
            return false;
        // The last field's null-safe comparison is returned directly instead of through another
        // if.
        return playerScoreCount != null ? playerScoreCount.equals(that.playerScoreCount) : that.playerScoreCount == null;

    }

    // Uses the standard 31-multiplier fold with 0 for null, in the same field order as equals.
    // Example: super hash h with allocateTickets = TRUE (hash 1231) gives 31*h + 1231 after the
    // first step.
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (allocateTickets != null ? allocateTickets.hashCode() : 0);
        result = 31 * result + (gameObjectId != null ? gameObjectId.hashCode() : 0);
        result = 31 * result + (gameType != null ? gameType.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (scores != null ? scores.hashCode() : 0);
        result = 31 * result + (tickets != null ? tickets.hashCode() : 0);
        result = 31 * result + (ticketsEarned != null ? ticketsEarned.hashCode() : 0);
        result = 31 * result + (album != null ? album.hashCode() : 0);
        result = 31 * result + (playerScoreCount != null ? playerScoreCount.hashCode() : 0);
        return result;
    }

    // The field and its class go to the inherited object helper, so what callers see depends on
    // that helper rather than the raw field.
    public AlbumResponse getAlbum() {
        return internalGetCustomObj(album, AlbumResponse.class);
    }

    public void setAlbum(AlbumResponse album) {
        this.album = album;
    }

    // Passed through the inherited id helper rather than returned directly.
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

    public AssetShortResponse getImage() {
        return internalGetCustomObj(image, AssetShortResponse.class);
    }

    public void setImage(AssetShortResponse image) {
        this.image = image;
    }

    // Returned through the inherited list helper. Callers get what that helper yields, not
    // necessarily the field itself.
    public List<NameStringValueResponse> getItems() {
        return internalGetList(items);
    }

    public void setItems(List<NameStringValueResponse> items) {
        this.items = items;
    }

    public AccountShortResponse getOwner() {
        return internalGetCustomObj(owner, AccountShortResponse.class);
    }

    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
    }

    // playerScoreCount and ticketsEarned both go through the inherited count helper.
    public Long getPlayerScoreCount() {
        return internalGetCount(playerScoreCount);
    }

    public void setPlayerScoreCount(Long playerScoreCount) {
        this.playerScoreCount = playerScoreCount;
    }

    public ScoreListResponse getScores() {
        return internalGetCustomObj(scores, ScoreListResponse.class);
    }

    public void setScores(ScoreListResponse scores) {
        this.scores = scores;
    }

    public TicketListResponse getTickets() {
        return internalGetCustomObj(tickets, TicketListResponse.class);
    }

    public void setTickets(TicketListResponse tickets) {
        this.tickets = tickets;
    }

    public Long getTicketsEarned() {

        return internalGetCount(ticketsEarned);
    }

    public void setTicketsEarned(Long ticketsEarned) {
        this.ticketsEarned = ticketsEarned;
    }

    public void setAllocateTickets(Boolean allocateTickets) {
        this.allocateTickets = allocateTickets;
    }
}
