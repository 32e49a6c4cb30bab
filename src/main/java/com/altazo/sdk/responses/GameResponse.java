/*
 * Holds one game's data as the service returns it. The object can move between Android components
 * as a Parcel, through Java serialization, and through Gson, whose @Since tags decide which fields
 * a given version reads or writes. writeToParcel and the Parcel constructor walk the fields in one
 * fixed order after the superclass's own part, and Android uses CREATOR to rebuild instances.
 * equals and hashCode both cover the same twenty fields on top of the superclass result, so they
 * stay consistent. Getters pass each raw field through inherited helpers, and
 * getJsonElementFromGameData reaches into one pack of the pack list to pull game data.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Since;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.data.PackAndUpGameDataType;
import com.altazo.sdk.exceptions.AltazoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every Parcel, equality and hash step defers first to PackAndUpGameDataType, so a subclass must
 * keep calling super in the same places or the Parcel layout shifts.
 */
public class GameResponse extends PackAndUpGameDataType implements Serializable, Parcelable {
    /**
     * Fixes the Java serialization stream identity; changing it makes GameResponse bytes
     * serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2914118153904975825L;

    @Since(3.04)
    protected String appKey;

    @Since(1.5)
    protected String authorOverride;

    @Since(1.5)
    protected String description;

    @Since(1.5)
    protected Long endDate;

    protected Long gameId;

    protected String gameType;

    @Since(1.5)
    protected AssetShortResponse icon;

    @Since(1.5)
    protected AssetShortResponse image;

    @Since(1.5)
    protected String metaData;

    protected AccountShortResponse owner;

    protected PackListResponse packs;

    /**
     * Starts as an empty list, but the setter, the copy constructor and the Parcel constructor can
     * all replace it, null included, so the null checks in equals and hashCode still matter.
     */
    protected List<NameStringValueResponse> results = new ArrayList<>();

    protected RuleListResponse rules;

    protected ScoreListResponse scores;

    @Since(1.5)
    protected String sequenceType;

    @Since(1.5)
    protected Long startDate;

    protected Long ticketsEarned;

    @Since(1.5)
    protected String title;

    @Since(1.5)
    protected Long updatedDate;

    @Since(1.2)
    protected UserPermissionsListResponse userPermissionsList;

    /**
     * Leaves every field null except results, which stays an empty list until a setter or
     * deserialization fills the fields.
     */
    public GameResponse 	()  {
    }

    /**
     * Shallow copy: the new object shares the nested response objects and the very same results
     * list with gameRsp, so adding to one object's results list shows up in the other; gameRsp
     * must be non-null.
     */
    @SuppressWarnings("WeakerAccess") public GameResponse 	(GameResponse gameRsp)  {
        super(gameRsp);
        appKey = gameRsp.appKey;
        authorOverride = gameRsp.authorOverride;
        description = gameRsp.description;
        endDate = gameRsp.endDate;
        gameId = gameRsp.gameId;
        gameType = gameRsp.gameType;
        icon = gameRsp.icon;
        image = gameRsp.image;
        owner = gameRsp.owner;
        packs = gameRsp.packs;
        results = gameRsp.results;
        rules = gameRsp.rules;
        scores = gameRsp.scores;
        sequenceType = gameRsp.sequenceType;
        startDate = gameRsp.startDate;
        ticketsEarned = gameRsp.ticketsEarned;
        title = gameRsp.title;
        updatedDate = gameRsp.updatedDate;
        userPermissionsList = gameRsp.userPermissionsList;
        metaData = gameRsp.metaData;
    }

    @Override public int 	describeContents ()  {
        return 0;
    }

    /**
     * This sequence of writes is the wire layout. The Parcel constructor must read the same types
     * in the same order after the superclass part, or every later field is misread. writeValue is
     * used for the Long fields because it writes a type tag and can therefore carry null.
     */
    @Override public void 	writeToParcel (Parcel parcel, int flags)  {
        super.writeToParcel(parcel, flags);
        parcel.writeString(appKey);
        parcel.writeString(authorOverride);
        parcel.writeString(description);
        parcel.writeValue(endDate);
        parcel.writeValue(gameId);
        parcel.writeString(gameType);
        // writeParcelable stores the class name ahead of the data, so the reader supplies a class
        // loader that can find it; a null field is written as a null marker.
        parcel.writeParcelable(icon, flags);
        parcel.writeParcelable(image, flags);
        parcel.writeParcelable(owner, flags);
        parcel.writeParcelable(packs, flags);
        // writeTypedList writes the size and then each element without class names, so the reader
        // must pass NameStringValueResponse.CREATOR; a null list is written as size -1.
        parcel.writeTypedList(results);
        parcel.writeParcelable(rules, flags);
        parcel.writeParcelable(scores, flags);
        parcel.writeString(sequenceType);
        parcel.writeValue(startDate);
        parcel.writeValue(ticketsEarned);
        parcel.writeString(title);
        parcel.writeValue(updatedDate);
        parcel.writeParcelable(userPermissionsList, flags);
        parcel.writeString(metaData);
    }

    /**
     * Interleaves the results of the two decode helper calls with each field value, in the same
     * field order as writeToParcel. The String fields are each followed by an apostrophe, and the
     * superclass text comes last.
     */
    @Override public String toString() {
        return FieldDetails.decode("") + appKey + '\'' +
                AltazoException.decode("") + authorOverride + '\'' +
                FieldDetails.decode("") + description + '\'' +
                AltazoException.decode("") + endDate +
                FieldDetails.decode("") + gameId +
                AltazoException.decode("") + gameType + '\'' +
                FieldDetails.decode("") + icon +
                AltazoException.decode("") + image +
                FieldDetails.decode("") + owner +
                AltazoException.decode("") + packs +
                FieldDetails.decode("") + results +
                AltazoException.decode("") + rules +
                FieldDetails.decode("") + scores +
                AltazoException.decode("") + sequenceType + '\'' +
                FieldDetails.decode("") + startDate +
                AltazoException.decode("") + ticketsEarned +
                FieldDetails.decode("") + title + '\'' +
                AltazoException.decode("") + updatedDate +
                FieldDetails.decode("") + userPermissionsList +
                AltazoException.decode("") + metaData + '\'' +
                FieldDetails.decode("") + super.toString();
    }

    /**
     * Requires the exact same runtime class through getClass, so a GameResponse never equals an
     * instance of a subclass. The superclass state must also match before any local field is
     * checked. Each field check treats two nulls as equal and null against non-null as different;
     * results is compared by List.equals, element by element and in order.
     */
    @Override public boolean 	equals (Object o)  {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GameResponse gameRsp = (GameResponse) o;

        if (appKey != null ? !appKey.equals(gameRsp.appKey) : gameRsp.appKey != null) return false;
        if (authorOverride != null ? !authorOverride.equals(gameRsp.authorOverride) : gameRsp.authorOverride != null)
            return false;
        if (description != null ? !description.equals(gameRsp.description) : gameRsp.description != null)
            return false;
        if (endDate != null ? !endDate.equals(gameRsp.endDate) : gameRsp.endDate != null) return false;
        if (gameId != null ? !gameId.equals(gameRsp.gameId) : gameRsp.gameId != null) return false;
        if (gameType != null ? !gameType.equals(gameRsp.gameType) : gameRsp.gameType != null)
            return false;
        if (icon != null ? !icon.equals(gameRsp.icon) : gameRsp.icon != null) return false;
        if (image != null ? !image.equals(gameRsp.image) : gameRsp.image != null) return false;
        if (owner != null ? !owner.equals(gameRsp.owner) : gameRsp.owner != null) return false;
        if (packs != null ? !packs.equals(gameRsp.packs) : gameRsp.packs != null) return false;
        if (results != null ? !results.equals(gameRsp.results) : gameRsp.results != null) return false;
        if (rules != null ? !rules.equals(gameRsp.rules) : gameRsp.rules != null) return false;
        if (scores != null ? !scores.equals(gameRsp.scores) : gameRsp.scores != null) return false;
        if (sequenceType != null ? !sequenceType.equals(gameRsp.sequenceType) : gameRsp.sequenceType != null)
            return false;
        if (startDate != null ? !startDate.equals(gameRsp.startDate) : gameRsp.startDate != null)
            return false;
        if (ticketsEarned != null ? !ticketsEarned.equals(gameRsp.ticketsEarned) : gameRsp.ticketsEarned != null)
            return false;
        if (title != null ? !title.equals(gameRsp.title) : gameRsp.title != null) return false;
        if (updatedDate != null ? !updatedDate.equals(gameRsp.updatedDate) : gameRsp.updatedDate != null)
            return false;
        if (userPermissionsList != null ? !userPermissionsList.equals(gameRsp.userPermissionsList) : gameRsp.userPermissionsList != null)
            return false;
        return metaData != null ? metaData.equals(gameRsp.metaData) : gameRsp.metaData == null;
    }

    /**
     * Folds the same twenty fields as equals into the superclass hash, multiplying by 31 at each
     * step and using 0 for null, so equal objects get equal hashes. For example, with a superclass
     * hash of 1 and only appKey set, with a hash of 5, the value after appKey is 31*1+5 = 36. Each
     * later null field multiplies by 31 again, and int overflow simply wraps.
     */
    @Override public int 	hashCode ()  {
        int result = super.hashCode();
        result = 31 * result + (appKey != null ? appKey.hashCode() : 0);
        result = 31 * result + (authorOverride != null ? authorOverride.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (gameId != null ? gameId.hashCode() : 0);
        result = 31 * result + (gameType != null ? gameType.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + (packs != null ? packs.hashCode() : 0);
        result = 31 * result + (results != null ? results.hashCode() : 0);
        result = 31 * result + (rules != null ? rules.hashCode() : 0);
        result = 31 * result + (scores != null ? scores.hashCode() : 0);
        result = 31 * result + (sequenceType != null ? sequenceType.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (ticketsEarned != null ? ticketsEarned.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
        result = 31 * result + (userPermissionsList != null ? userPermissionsList.hashCode() : 0);
        result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
        return result;
    }

    /**
     * Reverses writeToParcel field by field. super(parcel) must run first because the superclass
     * data sits at the front of the Parcel. The casts to Long hold because writeToParcel writes
     * only Long or null into those slots.
     */
    protected GameResponse 	(Parcel parcel)  {
        super(parcel);
        appKey = parcel.readString();
        authorOverride = parcel.readString();
        description = parcel.readString();
        endDate = (Long) parcel.readValue(Long.class.getClassLoader());
        gameId = (Long) parcel.readValue(Long.class.getClassLoader());
        gameType = parcel.readString();
        icon = parcel.readParcelable(AssetShortResponse.class.getClassLoader());
        image = parcel.readParcelable(AssetShortResponse.class.getClassLoader());
        owner = parcel.readParcelable(AccountShortResponse.class.getClassLoader());
        packs = parcel.readParcelable(PackListResponse.class.getClassLoader());
        // Returns a new ArrayList rebuilt through NameStringValueResponse.CREATOR, or null when a
        // null list was written.
        results = parcel.createTypedArrayList(NameStringValueResponse.CREATOR);
        rules = parcel.readParcelable(RuleListResponse.class.getClassLoader());
        scores = parcel.readParcelable(ScoreListResponse.class.getClassLoader());
        sequenceType = parcel.readString();
        startDate = (Long) parcel.readValue(Long.class.getClassLoader());
        ticketsEarned = (Long) parcel.readValue(Long.class.getClassLoader());
        title = parcel.readString();
        updatedDate = (Long) parcel.readValue(Long.class.getClassLoader());
        userPermissionsList = parcel.readParcelable(UserPermissionsListResponse.class.getClassLoader());
        metaData = parcel.readString();
    }

    /**
     * Android finds this public static field by name to rebuild GameResponse objects, including
     * each element of GameSearchResponse.items.
     */
    public static final Creator<GameResponse> CREATOR = new Creator<GameResponse>() {
        @Override public GameResponse createFromParcel(Parcel in) {
            return new GameResponse(in);
        }

        @Override public GameResponse[] newArray(int size) {
            return new GameResponse[size];
        }
    };

    /***
     * Accessors
     */

    public String getAppKey() {
        // Each getter passes its raw field through the inherited internalGet helper named for the
        // field's kind (string, timestamp, id, count, list or custom object), while each setter
        // stores the given value as is, null included.
        return internalGetString(appKey);
    }
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAuthorOverride() {
        return internalGetString(authorOverride);
    }
    public void setAuthorOverride(String authorOverride) {
        this.authorOverride = authorOverride;
    }

    public String getDescription() {
        return internalGetString(description);
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public Long getEndDate() {
        return internalGetTimestamp(endDate);
    }
    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Long getGameId() {
        return internalGetId(gameId);
    }
    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public String getGameType() {
        return internalGetString(gameType);
    }
    public void setGameType(String gameType) {
        this.gameType = gameType;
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

    /**
     * Looks up the pack at packIndex in getPacks().getItems() and delegates to that pack's own
     * lookup by data type name and element number. The check packs.size() >= packIndex + 1 means
     * packIndex < size. With three packs, packIndex 2 returns the third pack's data, while
     * packIndex 3 returns null without touching any pack. A negative packIndex passes the check,
     * and packs.get then throws IndexOutOfBoundsException.
     */
    public JsonElement getJsonElementFromGameData(String dataTypeName, int packIndex, int elementNumberForDataType)
            throws JsonIOException, JsonSyntaxException, ClassCastException {
        PackResponse pack = null;
        List<PackResponse> packs = getPacks().getItems();

        if (packs.size() >= packIndex + 1) {
            pack = packs.get(packIndex);
        } else {
            return null;
        }
        return pack.getJsonElementFromGameData(dataTypeName, elementNumberForDataType);
    }

    public String getMetaData() {
        return internalGetString(metaData);
    }
    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public AccountShortResponse getOwner() {
        return internalGetCustomObj(owner, AccountShortResponse.class);
    }
    public void setOwner(AccountShortResponse owner) {
        this.owner = owner;
    }

    public PackListResponse getPacks() {
        return internalGetCustomObj(packs, PackListResponse.class);
    }
    public void setPacks(PackListResponse packs) {
        this.packs = packs;
    }

    public List<NameStringValueResponse> getResults() {
        return internalGetList(this.results);
    }
    public void setResults(List<NameStringValueResponse> results) {
        this.results = results;
    }

    public RuleListResponse getRules() {
        return internalGetCustomObj(rules, RuleListResponse.class);
    }
    public void setRules(RuleListResponse rules) {
        this.rules = rules;
    }

    public ScoreListResponse getScores() {
        return internalGetCustomObj(scores, ScoreListResponse.class);
    }
    public void setScores(ScoreListResponse scores) {
        this.scores = scores;
    }

    public String getSequenceType() {
        return internalGetString(sequenceType);
    }
    public void setSequenceType(String sequenceType) {
        this.sequenceType = sequenceType;
    }

    public Long getStartDate() {
        return internalGetTimestamp(startDate);
    }
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getTicketsEarned() {
        return internalGetCount(ticketsEarned);
    }
    public void setTicketsEarned(Long ticketsEarned) {
        this.ticketsEarned = ticketsEarned;
    }

    public String getTitle() {
        return internalGetString(title);
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public Long getUpdatedDate() {
        return internalGetTimestamp(updatedDate);
    }
    public void setUpdatedDate(Long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public UserPermissionsListResponse getUserPermissionsList() {
        return internalGetCustomObj(userPermissionsList, UserPermissionsListResponse.class);
    }
    public void setUserPermissionsList(UserPermissionsListResponse userPermissionsList) {
        this.userPermissionsList = userPermissionsList;
    }
}
