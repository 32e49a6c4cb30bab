package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Since;
import com.altazo.sdk.data.PackAndUpGameDataType;
import com.altazo.sdk.enums.PackType;
import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackResponse extends PackAndUpGameDataType implements Serializable, Parcelable {

	private static final long serialVersionUID = 8667513983452326437L;

	protected Boolean active;
	@Since(3.15)
	protected Boolean allocateTickets;
	@Since(3.04)
	protected String appKey;
	@Since(3.13)
	protected ApplicationShortResponse application;
	@Since(1.5)
	protected String authorOverride;
	protected AssetShortResponse background;
	protected Boolean completed;
	@Since(1.3)
	protected Long costToRedeem;
	protected String description;
	protected Boolean downloaded;
	@Since(1.5)
	protected Long endDate;
	protected String gameType;
	@Since(3.15)
	protected Boolean highest;
	protected AssetShortResponse icon;
	@Since(3.13)
	protected Boolean inGame;
	protected GameLevelListResponse levels;
	@Since(3.15)
	protected String metaData;
	protected String name;
	protected AccountShortResponse owner;
	protected Long packId;
	@Since(3.01)
	protected Long packOrder;
	@Since(1.9)
	protected PackType packType;
	@Since(3.15)
	protected Long points;
	@Since(3.15)
	protected Long price;
	@Since(3.15)
	protected String priceType;
	protected List<NameStringValueResponse> results = new ArrayList<NameStringValueResponse>();
	protected ScoreListResponse scores;
	@Since(1.4)
	protected String sequenceType;
	@Since(1.5)
	protected Long startDate;
	@Since(3.15)
	protected Long ticketCount;
	@Since(3.15)
	protected String ticketType;
	@Since(1.1)
	protected TicketListResponse tickets;
	protected Long ticketsEarned;
	@Since(1.5)
	protected Long updatedDate;
	@Since(1.2)
	protected UserPermissionsListResponse userPermissionsList;
	@Since(3.15)
	protected Integer winnersPerLevel;

	public static final Parcelable.Creator<PackResponse> CREATOR = new Parcelable.Creator<PackResponse>() {
		public PackResponse createFromParcel(Parcel in) {
			return new PackResponse(in);
		}

		public PackResponse[] newArray(int size) {
			return new PackResponse[size];
		}
	};

	public PackResponse() {
		super();
	}

	protected PackResponse(Parcel in) {
		super(in);
		this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.allocateTickets = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.appKey = in.readString();
		this.application = in.readParcelable(ApplicationShortResponse.class.getClassLoader());
		this.authorOverride = in.readString();
		this.background = in.readParcelable(AssetShortResponse.class.getClassLoader());
		this.completed = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.costToRedeem = (Long) in.readValue(Long.class.getClassLoader());
		this.description = in.readString();
		this.downloaded = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.endDate = (Long) in.readValue(Long.class.getClassLoader());
		this.gameType = in.readString();
		this.highest = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.icon = in.readParcelable(AssetShortResponse.class.getClassLoader());
		this.inGame = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.levels = in.readParcelable(GameLevelListResponse.class.getClassLoader());
		this.metaData = in.readString();
		this.name = in.readString();
		this.owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
		this.packId = (Long) in.readValue(Long.class.getClassLoader());
		this.packOrder = (Long) in.readValue(Long.class.getClassLoader());
		int tmpPackType = in.readInt();
		this.packType = tmpPackType == -1 ? null : PackType.values()[tmpPackType];
		this.points = (Long) in.readValue(Long.class.getClassLoader());
		this.price = (Long) in.readValue(Long.class.getClassLoader());
		this.priceType = in.readString();
		this.results = in.createTypedArrayList(NameStringValueResponse.CREATOR);
		this.scores = in.readParcelable(ScoreListResponse.class.getClassLoader());
		this.sequenceType = in.readString();
		this.startDate = (Long) in.readValue(Long.class.getClassLoader());
		this.ticketCount = (Long) in.readValue(Long.class.getClassLoader());
		this.ticketType = in.readString();
		this.tickets = in.readParcelable(TicketListResponse.class.getClassLoader());
		this.ticketsEarned = (Long) in.readValue(Long.class.getClassLoader());
		this.updatedDate = (Long) in.readValue(Long.class.getClassLoader());
		this.userPermissionsList = in.readParcelable(UserPermissionsListResponse.class.getClassLoader());
		this.winnersPerLevel = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	public PackResponse(PackResponse that) {
		super(that);
		this.active = that.active;
		this.allocateTickets = that.allocateTickets;
		this.appKey = that.appKey;
		this.application = that.application;
		this.authorOverride = that.authorOverride;
		this.background = that.background;
		this.completed = that.completed;
		this.costToRedeem = that.costToRedeem;
		this.description = that.description;
		this.downloaded = that.downloaded;
		this.endDate = that.endDate;
		this.gameType = that.gameType;
		this.highest = that.highest;
		this.icon = that.icon;
		this.inGame = that.inGame;
		this.levels = that.levels;
		this.metaData = that.metaData;
		this.name = that.name;
		this.owner = that.owner;
		this.packId = that.packId;
		this.packOrder = that.packOrder;
		this.packType = that.packType;
		this.points = that.points;
		this.price = that.price;
		this.priceType = that.priceType;
		this.results = that.results;
		this.scores = that.scores;
		this.sequenceType = that.sequenceType;
		this.startDate = that.startDate;
		this.ticketCount = that.ticketCount;
		this.ticketType = that.ticketType;
		this.tickets = that.tickets;
		this.ticketsEarned = that.ticketsEarned;
		this.updatedDate = that.updatedDate;
		this.userPermissionsList = that.userPermissionsList;
		this.winnersPerLevel = that.winnersPerLevel;

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(active);
		dest.writeValue(allocateTickets);
		dest.writeString(appKey);
		dest.writeParcelable(application, flags);
		dest.writeString(authorOverride);
		dest.writeParcelable(background, flags);
		dest.writeValue(completed);
		dest.writeValue(costToRedeem);
		dest.writeString(description);
		dest.writeValue(downloaded);
		dest.writeValue(endDate);
		dest.writeString(gameType);
		dest.writeValue(highest);
		dest.writeParcelable(icon, flags);
		dest.writeValue(inGame);
		dest.writeParcelable(levels, flags);
		dest.writeString(metaData);
		dest.writeString(name);
		dest.writeParcelable(owner, flags);
		dest.writeValue(packId);
		dest.writeValue(packOrder);
		dest.writeInt(this.packType == null ? -1 : this.packType.ordinal());
		dest.writeValue(points);
		dest.writeValue(price);
		dest.writeString(priceType);
		dest.writeTypedList(results);
		dest.writeParcelable(scores, flags);
		dest.writeString(sequenceType);
		dest.writeValue(startDate);
		dest.writeValue(ticketCount);
		dest.writeString(ticketType);
		dest.writeParcelable(tickets, flags);
		dest.writeValue(ticketsEarned);
		dest.writeValue(updatedDate);
		dest.writeParcelable(userPermissionsList, flags);
		dest.writeValue(winnersPerLevel);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.active);
		sb.append(UNumber.g(""));
		sb.append(this.allocateTickets);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.appKey).append('\'');
		sb.append(UNumber.g(""));
		sb.append(this.application);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.authorOverride).append('\'');
		sb.append(UNumber.g(""));
		sb.append(this.background);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.completed);
		sb.append(UNumber.g(""));
		sb.append(this.costToRedeem);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.description).append('\'');
		sb.append(UNumber.g(""));
		sb.append(this.downloaded);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.endDate);
		sb.append(UNumber.g(""));
		sb.append(this.gameType).append('\'');
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.highest);
		sb.append(UNumber.g(""));
		sb.append(this.icon);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.inGame);
		sb.append(UNumber.g(""));
		sb.append(this.levels);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.metaData).append('\'');
		sb.append(UNumber.g(""));
		sb.append(this.name).append('\'');
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.owner);
		sb.append(UNumber.g(""));
		sb.append(this.packId);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.packOrder);
		sb.append(UNumber.g(""));
		sb.append(this.packType);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.points);
		sb.append(UNumber.g(""));
		sb.append(this.price);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.priceType).append('\'');
		sb.append(UNumber.g(""));
		sb.append(this.results);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.scores);
		sb.append(UNumber.g(""));
		sb.append(this.sequenceType).append('\'');
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.startDate);
		sb.append(UNumber.g(""));
		sb.append(this.ticketCount);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.ticketType).append('\'');
		sb.append(UNumber.g(""));
		sb.append(this.tickets);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.ticketsEarned);
		sb.append(UNumber.g(""));
		sb.append(this.updatedDate);
		sb.append(JsonHelp.decodeString(""));
		sb.append(this.userPermissionsList);
		sb.append(UNumber.g(""));
		sb.append(this.winnersPerLevel);
		sb.append(JsonHelp.decodeString(""));
		sb.append(super.toString());
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		PackResponse that = (PackResponse) o;

		if (active != null ? !active.equals(that.active)
				: that.active != null)
			return false;
		if (allocateTickets != null ? !allocateTickets.equals(that.allocateTickets)
				: that.allocateTickets != null)
			return false;
		if (appKey != null ? !appKey.equals(that.appKey) : that.appKey != null)
			return false;
		if (application != null ? !application.equals(that.application)
				: that.application != null)
			return false;
		if (authorOverride != null ? !authorOverride.equals(that.authorOverride)
				: that.authorOverride != null)
			return false;
		if (background != null ? !background.equals(that.background)
				: that.background != null)
			return false;
		if (completed != null ? !completed.equals(that.completed)
				: that.completed != null)
			return false;
		if (costToRedeem != null ? !costToRedeem.equals(that.costToRedeem)
				: that.costToRedeem != null)
			return false;
		if (description != null ? !description.equals(that.description)
				: that.description != null)
			return false;
		if (downloaded != null ? !downloaded.equals(that.downloaded)
				: that.downloaded != null)
			return false;
		if (endDate != null ? !endDate.equals(that.endDate)
				: that.endDate != null)
			return false;
		if (gameType != null ? !gameType.equals(that.gameType)
				: that.gameType != null)
			return false;
		if (highest != null ? !highest.equals(that.highest)
				: that.highest != null)
			return false;
		if (icon != null ? !icon.equals(that.icon)
				: that.icon != null)
			return false;
		if (inGame != null ? !inGame.equals(that.inGame)
				: that.inGame != null)
			return false;
		if (levels != null ? !levels.equals(that.levels)
				: that.levels != null)
			return false;
		if (metaData != null ? !metaData.equals(that.metaData)
				: that.metaData != null)
			return false;
		if (name != null ? !name.equals(that.name)
				: that.name != null)
			return false;
		if (owner != null ? !owner.equals(that.owner)
				: that.owner != null)
			return false;
		if (packId != null ? !packId.equals(that.packId)
				: that.packId != null)
			return false;
		if (packOrder != null ? !packOrder.equals(that.packOrder)
				: that.packOrder != null)
			return false;
		if (packType != that.packType)
			return false;
		if (points != null ? !points.equals(that.points)
				: that.points != null)
			return false;
		if (price != null ? !price.equals(that.price)
				: that.price != null)
			return false;
		if (priceType != null ? !priceType.equals(that.priceType)
				: that.priceType != null)
			return false;
		if (results != null ? !results.equals(that.results)
				: that.results != null)
			return false;
		if (scores != null ? !scores.equals(that.scores)
				: that.scores != null)
			return false;
		if (sequenceType != null ? !sequenceType.equals(that.sequenceType)
				: that.sequenceType != null)
			return false;
		if (startDate != null ? !startDate.equals(that.startDate)
				: that.startDate != null)
			return false;
		if (ticketCount != null ? !ticketCount.equals(that.ticketCount)
				: that.ticketCount != null)
			return false;
		if (ticketType != null ? !ticketType.equals(that.ticketType)
				: that.ticketType != null)
			return false;
		if (tickets != null ? !tickets.equals(that.tickets)
				: that.tickets != null)
			return false;
		if (ticketsEarned != null ? !ticketsEarned.equals(that.ticketsEarned)
				: that.ticketsEarned != null)
			return false;
		if (updatedDate != null ? !updatedDate.equals(that.updatedDate)
				: that.updatedDate != null)
			return false;
		if (userPermissionsList != null ? !userPermissionsList.equals(that.userPermissionsList)
				: that.userPermissionsList != null)
			return false;
		return winnersPerLevel != null ? winnersPerLevel.equals(that.winnersPerLevel)
				: that.winnersPerLevel == null;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (active != null ? active.hashCode() : 0);
		result = 31 * result + (allocateTickets != null ? allocateTickets.hashCode() : 0);
		result = 31 * result + (appKey != null ? appKey.hashCode() : 0);
		result = 31 * result + (application != null ? application.hashCode() : 0);
		result = 31 * result + (authorOverride != null ? authorOverride.hashCode() : 0);
		result = 31 * result + (background != null ? background.hashCode() : 0);
		result = 31 * result + (completed != null ? completed.hashCode() : 0);
		result = 31 * result + (costToRedeem != null ? costToRedeem.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (downloaded != null ? downloaded.hashCode() : 0);
		result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
		result = 31 * result + (gameType != null ? gameType.hashCode() : 0);
		result = 31 * result + (highest != null ? highest.hashCode() : 0);
		result = 31 * result + (icon != null ? icon.hashCode() : 0);
		result = 31 * result + (inGame != null ? inGame.hashCode() : 0);
		result = 31 * result + (levels != null ? levels.hashCode() : 0);
		result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (owner != null ? owner.hashCode() : 0);
		result = 31 * result + (packId != null ? packId.hashCode() : 0);
		result = 31 * result + (packOrder != null ? packOrder.hashCode() : 0);
		result = 31 * result + (packType != null ? packType.hashCode() : 0);
		result = 31 * result + (points != null ? points.hashCode() : 0);
		result = 31 * result + (price != null ? price.hashCode() : 0);
		result = 31 * result + (priceType != null ? priceType.hashCode() : 0);
		result = 31 * result + (results != null ? results.hashCode() : 0);
		result = 31 * result + (scores != null ? scores.hashCode() : 0);
		result = 31 * result + (sequenceType != null ? sequenceType.hashCode() : 0);
		result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
		result = 31 * result + (ticketCount != null ? ticketCount.hashCode() : 0);
		result = 31 * result + (ticketType != null ? ticketType.hashCode() : 0);
		result = 31 * result + (tickets != null ? tickets.hashCode() : 0);
		result = 31 * result + (ticketsEarned != null ? ticketsEarned.hashCode() : 0);
		result = 31 * result + (updatedDate != null ? updatedDate.hashCode() : 0);
		result = 31 * result + (userPermissionsList != null ? userPermissionsList.hashCode() : 0);
		result = 31 * result + (winnersPerLevel != null ? winnersPerLevel.hashCode() : 0);
		return result;
	}

	/**
	 * @return true - use all the allocated tickets for the level.
	 */
	public Boolean getAllocateTickets() {
		return internalGetBoolean(allocateTickets);
	}

	/**
	 * @param allocateTickets - true - use all the allocated tickets for the level.
	 */
	public void setAllocateTickets(Boolean allocateTickets) {
		this.allocateTickets = allocateTickets;
	}

	/**
	 * @return the app key.
	 */
	public String getAppKey() {
		return internalGetString(appKey);
	}

	/**
	 * @param appKey - the app key.
	 */
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * @return the application object.
	 */
	public ApplicationShortResponse getApplication() {
		return internalGetCustomObj(application, ApplicationShortResponse.class);
	}

	/**
	 * @param application - the application object.
	 */
	public void setApplication(ApplicationShortResponse application) {
		this.application = application;
	}

	/**
	 * @return the author override of this pack.
	 */
	public String getAuthorOverride() {
		return internalGetString(authorOverride);
	}

	/**
	 * @param authorOverride - the author override of this pack.
	 */
	public void setAuthorOverride(String authorOverride) {
		this.authorOverride = authorOverride;
	}

	/**
	 * @return the images to use (other than the icon) for the background for the game.
	 */
	public AssetShortResponse getBackground() {
		return internalGetCustomObj(background, AssetShortResponse.class);
	}

	/**
	 * @param background - the images to use (other than the icon) for the background for the game.
	 */
	public void setBackground(AssetShortResponse background) {
		this.background = background;
	}

	/**
	 * @return the ticket cost to unlock all the levels in the pack.
	 */
	public Long getCostToRedeem() {
		return internalGetLong(this.costToRedeem);
	}

	/**
	 * @param costToRedeem - the ticket cost to unlock all the levels in the pack.
	 */
	public void setCostToRedeem(Long costToRedeem) {
		this.costToRedeem = costToRedeem;
	}

	/**
	 * @return a short description of the game and the game play.
	 */
	public String getDescription() {
		return internalGetString(description);
	}

	/**
	 * @param description - a short description of the game and the game play.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the epoch time user can play the pack to.
	 */
	public Long getEndDate() {
		return internalGetTimestamp(endDate);
	}

	/**
	 * @param endDate - the epoch time for the game to stop offering the pack to the users.
	 */
	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the game type.
	 */
	public String getGameType() {
		return internalGetString(gameType);
	}

	/**
	 * @param gameType - the game type.
	 */
	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	/**
	 * @return if true, only score higher than the current score is accepted.
	 */
	public Boolean getHighest() {
		return internalGetBoolean(highest);
	}

	/**
	 * @param highest - if true, only score higher than the current score is accepted.
	 */
	public void setHighest(Boolean highest) {
		this.highest = highest;
	}

	/**
	 * @return the icon images to use.
	 */
	public AssetShortResponse getIcon() {
		return internalGetCustomObj(icon, AssetShortResponse.class);
	}

	/**
	 * @param icon - the icon images to use.
	 */
	public void setIcon(AssetShortResponse icon) {
		this.icon = icon;
	}

	/**
	 * @return true means this user is playing the game.
	 */
	public Boolean getInGame() {
		return internalGetBoolean(inGame);
	}

	/**
	 * @param inGame - true means this user is playing the game.
	 */
	public void setInGame(Boolean inGame) {
		this.inGame = inGame;
	}

	public JsonElement getJsonElementFromGameData(String name, int currentLevel) throws JsonIOException,
			JsonSyntaxException,
			ClassCastException {

		JsonElement element = null;

		List<GameLevelResponse> list = getLevels().getItems();
		if (list.size() >= currentLevel + 1) {

			GameLevelResponse level = list.get(currentLevel);
			element = level.getJsonElementFromGameData(name);

		}

		return element;
	}

	/**
	 * @return a container of all the game levels for this pack.
	 */
	public GameLevelListResponse getLevels() {
		return internalGetCustomObj(levels, GameLevelListResponse.class);
	}

	/**
	 * @param levels - a container of all the game levels for this pack.
	 */
	public void setLevels(GameLevelListResponse levels) {
		this.levels = levels;
	}

	/**
	 * @return the meta data for the pack.
	 */
	public String getMetaData() {
		return internalGetString(metaData);
	}

	/**
	 * @param metaData - meta data for the pack.
	 */
	public void setMetaData(String metaData) {
		this.metaData = metaData;
	}

	/**
	 * @return the human readable name of the pack.
	 */
	public String getName() {
		return internalGetString(name);
	}

	/**
	 * @param name - the human readable name of the pack.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the account that owns the pack.
	 */
	public AccountShortResponse getOwner() {
		return internalGetCustomObj(this.owner, AccountShortResponse.class);
	}

	/**
	 * @param owner - the account that owns the pack.
	 */
	public void setOwner(AccountShortResponse owner) {
		this.owner = owner;
	}

	/**
	 * @return the pack id.
	 */
	public Long getPackId() {
		return internalGetId(packId);
	}

	/**
	 * @param packId - the pack id.
	 */
	public void setPackId(Long packId) {
		this.packId = packId;
	}

	/**
	 * @return the order sequence number for this pack.
	 */
	public Long getPackOrder() {
		return internalGetLong(packOrder);
	}

	/**
	 * @param packOrder - the order sequence number for this pack.
	 */
	public void setPackOrder(Long packOrder) {
		this.packOrder = packOrder;
	}

	/**
	 * @return the type of pack.
	 */
	public PackType getPackType() {
		return internalGetEnum(packType, PackType.NULL);
	}

	/**
	 * @param packType - the type of pack.
	 */
	public void setPackType(PackType packType) {
		this.packType = packType;
	}

	/**
	 * @return the total points earned on this pack.
	 */
	public Long getPoints() {
		return internalGetCount(points);
	}

	/**
	 * @param points - the total points earned on this pack.
	 */
	public void setPoints(Long points) {
		this.points = points;
	}

	/**
	 * @return the price, -1 by default.
	 */
	public Long getPrice() {
		return internalGetLong(price, -1L);
	}

	/**
	 * @param ticketPrice - the price.
	 */
	public void setPrice(Long ticketPrice) {
		this.price = ticketPrice;
	}

	/**
	 * @return the price type used to price the products.
	 */
	public String getPriceType() {
		return internalGetString(priceType);
	}

	/**
	 * @param priceType - the price type used to price the products.
	 */
	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public List<NameStringValueResponse> getResults() {
		return internalGetList(results);
	}

	public void setResults(List<NameStringValueResponse> results) {
		this.results = results;
	}

	/**
	 * @return a container of score for this pack.
	 */
	public ScoreListResponse getScores() {
		return internalGetCustomObj(this.scores, ScoreListResponse.class);
	}

	/**
	 * @param scores - a container of score for this pack.
	 */
	public void setScores(ScoreListResponse scores) {
		this.scores = scores;
	}

	/**
	 * @return the sequence type used for the pack.
	 */
	public String getSequenceType() {
		return internalGetString(sequenceType);
	}

	/**
	 * @param sequenceType - the sequence type used for the pack.
	 */
	public void setSequenceType(String sequenceType) {
		this.sequenceType = sequenceType;
	}

	/**
	 * @return the epoch time the pack is available from.
	 */
	public Long getStartDate() {
		return internalGetTimestamp(startDate);
	}

	/**
	 * @param startDate - the epoch time user can play the pack from.
	 */
	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the total ticket count for all of the tickets for this pack.
	 */
	public Long getTicketCount() {
		return internalGetCount(this.ticketCount);
	}

	/**
	 * @param ticketCount - the total ticket count for all of the tickets for this pack.
	 */
	public void setTicketCount(Long ticketCount) {
		this.ticketCount = ticketCount;
	}

	/**
	 * @return the ticket type used for this pack.
	 */
	public String getTicketType() {
		return internalGetString(ticketType);
	}

	/**
	 * @param ticketType - the ticket type used for this pack.
	 */
	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

	/**
	 * @return a container of tickets the user earned.
	 */
	public TicketListResponse getTickets() {
		return internalGetCustomObj(tickets, TicketListResponse.class);
	}

	/**
	 * @param tickets - a container of tickets the user earned.
	 */
	public void setTickets(TicketListResponse tickets) {
		this.tickets = tickets;
	}

	/**
	 * @return the total tickets earned for this pack.
	 */
	public Long getTicketsEarned() {
		return internalGetCount(this.ticketsEarned);
	}

	/**
	 * @param ticketsEarned - the total tickets earned for this pack.
	 */
	public void setTicketsEarned(Long ticketsEarned) {
		this.ticketsEarned = ticketsEarned;
	}

	/**
	 * @return the epoch time of when this pack was last updated.
	 */
	public Long getUpdatedDate() {
		return internalGetTimestamp(updatedDate);
	}

	/**
	 * @param updatedDate - the epoch time the pack was last updated.
	 */
	public void setUpdatedDate(Long updatedDate) {
		this.updatedDate = updatedDate;
	}

	/**
	 * @return a container of user permissions.
	 */
	public UserPermissionsListResponse getUserPermissionsList() {
		return internalGetCustomObj(userPermissionsList, UserPermissionsListResponse.class);
	}

	/**
	 * @param permissions - a container of user permissions.
	 */
	public void setUserPermissionsList(UserPermissionsListResponse permissions) {
		this.userPermissionsList = permissions;
	}

	/**
	 * @return the number of winners for each level.
	 */
	public Integer getWinnersPerLevel() {
		return internalGetCount(winnersPerLevel);
	}

	/**
	 * @param winnersPerLevel - the number of winners for each level.
	 */
	public void setWinnersPerLevel(Integer winnersPerLevel) {
		this.winnersPerLevel = winnersPerLevel;
	}

	public Boolean isActive() {
		return internalGetBoolean(active);
	}

	public Boolean isCompleted() {
		return internalGetBoolean(completed);
	}

	public Boolean isDownloaded() {
		return internalGetBoolean(downloaded);
	}

	/**
	 * @param active - true if the pack is active.
	 */
	public void setActive(Boolean active) {
		this.active = active;
	}

	/**
	 * @param completed - true if the pack is completed.
	 */
	public void setCompleted(Boolean completed) {
		this.completed = completed;
	}

	/**
	 * @param downloaded - true if the pack was downloaded.
	 */
	public void setDownloaded(Boolean downloaded) {
		this.downloaded = downloaded;
	}

}
