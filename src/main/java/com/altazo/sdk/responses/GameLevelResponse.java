/*
 * Describes one game level: its id and the id of the level after it, a name and description, two
 * assets, an owner account, free-form game data held as JSON text, and a nested list of game
 * objects. Built on PackAndUpGameDataType, it copies, parcels, compares and hashes all nine fields
 * the way the other responses do. The parcel constructor reads them in writeToParcel's order after
 * the superclass part. getJsonElementFromGameData parses the game data on each call to pull out
 * one top-level member.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.data.PackAndUpGameDataType;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Serializable;

public class GameLevelResponse extends PackAndUpGameDataType implements Serializable, Parcelable {

    private static final long serialVersionUID = -5541209182541835497L;

    protected Long gameLevelId;
    /**
     * Only the next level's id is kept, not the level object itself.
     */
    protected Long nextLevelId;
    protected String name;
    protected String description;
    protected AssetShortResponse icon;
    protected AssetShortResponse image;
    protected AccountShortResponse owner;
    /**
     * Kept as raw JSON text; getJsonElementFromGameData expects it to hold a JSON object.
     */
    protected String gameData;
    protected GameObjectListResponse gameObjects;

    public static final Creator<GameLevelResponse> CREATOR = new Creator<GameLevelResponse>() {
        @Override
        public GameLevelResponse createFromParcel(Parcel in) {
            return new GameLevelResponse(in);
        }

        @Override
        public GameLevelResponse[] newArray(int size) {
            return new GameLevelResponse[size];
        }
    };

    public GameLevelResponse() {
        super();
    }

    /**
     * This is a shallow copy: icon, image, owner and gameObjects are shared references, so
     * mutating the game object list through one copy affects the other.
     */
    public GameLevelResponse(GameLevelResponse source) {
        super(source);
        this.gameLevelId = source.gameLevelId;
        this.nextLevelId = source.nextLevelId;
        this.name = source.name;
        this.description = source.description;
        this.icon = source.icon;
        this.image = source.image;
        this.owner = source.owner;
        this.gameData = source.gameData;
        this.gameObjects = source.gameObjects;
    }

    protected GameLevelResponse(Parcel in) {
        super(in);
        // The ids use readValue rather than readLong so that a null id survives the round trip;
        // writeValue stores a type tag before the value, including for null.
        this.gameLevelId = (Long) in.readValue(Long.class.getClassLoader());
        this.nextLevelId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        // icon and image share a type and are told apart only by position, so swapping their
        // writes would silently swap them on read.
        this.icon = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.image = in.readParcelable(AssetShortResponse.class.getClassLoader());
        this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
        this.gameData = in.readString();
        this.gameObjects = in.readParcelable(GameObjectListResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Mirrors the constructor's read order exactly; any field added here must be read at the
        // same position there.
        dest.writeValue(gameLevelId);
        dest.writeValue(nextLevelId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeParcelable(icon, flags);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(owner, flags);
        dest.writeString(gameData);
        dest.writeParcelable(gameObjects, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GameLevelResponse that = (GameLevelResponse) o;

        if (gameLevelId != null ? !gameLevelId.equals(that.gameLevelId) : that.gameLevelId != null)
            return false;
        if (nextLevelId != null ? !nextLevelId.equals(that.nextLevelId) : that.nextLevelId != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (icon != null ? !icon.equals(that.icon) : that.icon != null)
            return false;
        if (image != null ? !image.equals(that.image) : that.image != null)
            return false;
        if (owner != null ? !owner.equals(that.owner) : that.owner != null)
            return false;
        if (gameData != null ? !gameData.equals(that.gameData) : that.gameData != null)
            return false;
        return gameObjects != null ? gameObjects.equals(that.gameObjects) : that.gameObjects == null;
    }

    @Override
    public int hashCode() {
        // Each field contributes with factor 31, using 0 for null. For example, two levels that
        // differ only in nextLevelId, 1 versus 2, hash differently: that term is later multiplied
        // by 31 seven more times, and the result is odd, so it stays nonzero modulo 2 to the 32nd.
        int result = super.hashCode();
        result = 31 * result + (gameLevelId != null ? gameLevelId.hashCode() : 0);
        result = 31 * result + (nextLevelId != null ? nextLevelId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (gameData != null ? gameData.hashCode() : 0);
        result = 31 * result + (gameObjects != null ? gameObjects.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Uses the raw fields, so gameData prints as its full JSON text.
        return "GameLevelResponse{"
                + "gameLevelId=" + gameLevelId
                + ", nextLevelId=" + nextLevelId
                + ", name='" + name + '\''
                + ", description='" + description + '\''
                + ", icon=" + icon
                + ", image=" + image
                + ", owner=" + owner
                + ", gameData='" + gameData + '\''
                + ", gameObjects=" + gameObjects
                + "} " + super.toString();
    }

    /**
     * Ids pass through the inherited internalGetId rather than being returned directly, just as
     * strings pass through internalGetString.
     */
    public Long getGameLevelId() {
        return internalGetId(gameLevelId);
    }

    public void setGameLevelId(Long gameLevelId) {
        this.gameLevelId = gameLevelId;
    }

    public Long getNextLevelId() {
        return internalGetId(nextLevelId);
    }

    public void setNextLevelId(Long nextLevelId) {
        this.nextLevelId = nextLevelId;
    }

    public String getName() {
        return internalGetString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return internalGetString(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AssetShortResponse getIcon() {
        return internalGetCustomObj(icon, AssetShortResponse.class);
    }

    public void setIcon(AssetShortResponse icon) {
        this.icon = icon;
    }

    public AssetShortResponse getImage() {
        return internalGetCustomObj(image, AssetShortResponse.class);
    }

    public void setImage(AssetShortResponse image) {
        this.image = image;
    }

    public AccountShortResponse getOwner() {
        return internalGetCustomObj(owner, AccountShortResponse.class);
    }

    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
    }

    public String getGameData() {
        return internalGetString(gameData);
    }

    public void setGameData(String gameData) {
        this.gameData = gameData;
    }

    public GameObjectListResponse getGameObjects() {
        return internalGetCustomObj(gameObjects, GameObjectListResponse.class);
    }

    public void setGameObjects(GameObjectListResponse gameObjects) {
        this.gameObjects = gameObjects;
    }

    /**
     * Reads one element of the game data, which is a JSON object held as text
     * @param name          The name of the element
     *
     * @return              The element, or null when the game data is empty or has no such element
     * @throws com.google.gson.JsonSyntaxException when the game data is not JSON
     * @throws IllegalStateException when the game data is not a JSON object
     */
    public JsonElement getJsonElementFromGameData(String name) {
        // Reads through the getter rather than the field, so the text parsed is what
        // internalGetString yields.
        String data = getGameData();
        // Empty text returns null before any parsing is attempted.
        if (data.isEmpty()) {
            return null;
        }
        // Parses the whole text on every call and takes one top-level member. For example, with
        // game data {"speed":3}, the name speed yields the JSON number 3 and the name size yields
        // null, because a Gson JsonObject returns null for a missing member; nested members must
        // be read from the returned element.
        return JsonParser.parseString(data).getAsJsonObject().get(name);
    }
}
