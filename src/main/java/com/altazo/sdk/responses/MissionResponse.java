/*
 * Holds the full set of mission fields from the API, on top of what the parent class carries, and
 * moves them between Gson JSON (each field gated by its @Since version), Java serialization and
 * Android Parcels. Data comes in through Gson or the setters, through the copy constructor, or
 * through the Parcel constructor, which must read fields in exactly the order writeToParcel writes
 * them, after the parent's own portion. Most getters pass the raw field through inherited
 * internalGet helpers. The location, application and device getters instead create an empty list
 * on first access while holding the object's lock. equals and hashCode cover every field declared
 * here and also fold in the parent's result.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Since;
import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MissionInviteStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response data for a mission. This extends MissionShortResponse with data fields such as games, results, rewards,
 * locations and applications, and user permissions.
 */
public class MissionResponse extends MissionShortResponse implements Serializable, Parcelable {

	/**
	 * Fixed so that Java serialization does not derive a UID from the class shape; adding or
	 * removing fields then changes the serialized form but not the UID check.
	 */
	private static final long serialVersionUID = 3496804556149124611L;

	@Since(3.14) protected Boolean advancedReporting;
	@Since(3.15) protected Boolean allocateTickets;
	@Since(3.02) protected List<AudienceResponse> audiences;
	@Since(3.13) protected List<CreativeResponse> creatives;
	@Since(3.13) protected Boolean fixedReward;
	@Since(3.03) protected String formatType;
	@Since(1.5)  protected GameListResponse games;
	@Since(1.5)  protected MissionInviteStatus inviteStatus;
	@Since(3.03) protected AccountShortResponse invitee;
	@Since(3.15) protected String metaData;
	@Since(3.03) protected MissionInviteResponse missionInvite;
	@Since(3.03) protected Long missionInviteId;
	@Since(3.15) protected Long points;
	protected List<NameStringValueResponse> results;
	@Since(1.6)  protected List<RewardResponse> rewards;
	protected ScoreListResponse scores;
	@Since(3.13) protected Integer secondsBetweenLevels;
	@Since(3.13) protected Integer secondsBetweenPacks;
	@Since(3.15) protected String splitReward;
	@Since(3.15) protected String subType;
	@Since(3.15) protected Long ticketCount;
	@Since(3.15) protected String ticketType;
	@Since(1.2)  protected UserPermissionsListResponse userPermissionsList;

	/**
	 * These three lists are reached only through synchronized getters that fill in an empty
	 * ArrayList, so they share the object's monitor with their setters.
	 */
	@Since(3.15) protected List<MissionLocationResponse> locations;
	@Since(3.15) protected List<ApplicationMiniResponse> applications;
	@Since(3.15) protected List<AudienceDeviceResponse> devices;


	public MissionResponse() {
	}

	/**
	 * Shallow copy: each list and nested response object is assigned by reference, so the copy and
	 * the source share the same list instances and changes through one show in the other.
	 */
	public MissionResponse(MissionResponse mission) {
		super(mission);

		advancedReporting = mission.advancedReporting;
		allocateTickets = mission.allocateTickets;
		audiences = mission.audiences;
		creatives = mission.creatives;
		fixedReward = mission.fixedReward;
		formatType = mission.formatType;
		games = mission.games;
		inviteStatus = mission.inviteStatus;
		invitee = mission.invitee;
		metaData = mission.metaData;
		missionInvite = mission.missionInvite;
		missionInviteId = mission.missionInviteId;
		points = mission.points;
		results = mission.results;
		rewards = mission.rewards;
		scores = mission.scores;
		secondsBetweenLevels = mission.secondsBetweenLevels;
		secondsBetweenPacks = mission.secondsBetweenPacks;
		splitReward = mission.splitReward;
		subType = mission.subType;
		ticketCount = mission.ticketCount;
		ticketType = mission.ticketType;
		userPermissionsList = mission.userPermissionsList;

		locations = mission.locations;
		applications = mission.applications;
		devices = mission.devices;
	}

	/**
	 * Reads must follow writeToParcel one for one, starting with super(in) for the parent's part;
	 * inserting, removing or reordering a field on only one side shifts every later read onto the
	 * wrong data.
	 */
	protected MissionResponse(Parcel in) {
		super(in);

		// readValue pairs with writeValue, which records a type tag, so a null Boolean, Long or
		// Integer survives the round trip as null.
		advancedReporting = (Boolean) in.readValue(Boolean.class.getClassLoader());
		allocateTickets = (Boolean) in.readValue(Boolean.class.getClassLoader());
		audiences = in.createTypedArrayList(AudienceResponse.CREATOR);
		creatives = in.createTypedArrayList(CreativeResponse.CREATOR);
		fixedReward = (Boolean) in.readValue(Boolean.class.getClassLoader());
		formatType = in.readString();
		games = (GameListResponse) in.readParcelable(GameListResponse.class.getClassLoader());
		// The enum travels as its ordinal, with -1 standing for null; reading indexes
		// MissionInviteStatus.values(), so both sides need the same constant order, and an ordinal
		// outside the array throws ArrayIndexOutOfBoundsException.
		int tmpInviteStatus = in.readInt();
		inviteStatus = tmpInviteStatus == -1 ? null : MissionInviteStatus.values()[tmpInviteStatus];
		invitee = (AccountShortResponse) in.readParcelable(AccountShortResponse.class.getClassLoader());
		metaData = in.readString();
		missionInvite = (MissionInviteResponse) in.readParcelable(MissionInviteResponse.class.getClassLoader());
		missionInviteId = (Long) in.readValue(Long.class.getClassLoader());
		points = (Long) in.readValue(Long.class.getClassLoader());
		results = in.createTypedArrayList(NameStringValueResponse.CREATOR);
		rewards = in.createTypedArrayList(RewardResponse.CREATOR);
		scores = (ScoreListResponse) in.readParcelable(ScoreListResponse.class.getClassLoader());
		secondsBetweenLevels = (Integer) in.readValue(Integer.class.getClassLoader());
		secondsBetweenPacks = (Integer) in.readValue(Integer.class.getClassLoader());
		splitReward = in.readString();
		subType = in.readString();
		ticketCount = (Long) in.readValue(Long.class.getClassLoader());
		ticketType = in.readString();
		userPermissionsList = (UserPermissionsListResponse) in.readParcelable(UserPermissionsListResponse.class.getClassLoader());

		// The three lists added last are also read last, matching their position at the end of
		// writeToParcel.
		locations = in.createTypedArrayList(MissionLocationResponse.CREATOR);
		applications = in.createTypedArrayList(ApplicationMiniResponse.CREATOR);
		devices = in.createTypedArrayList(AudienceDeviceResponse.CREATOR);
	}

	public Boolean getAllocateTickets() {
		return internalGetBoolean(allocateTickets);
	}

	public void setAllocateTickets(Boolean allocateTickets) {
		this.allocateTickets = allocateTickets;
	}

	/**
	 * Lazily replaces a null list with a new empty ArrayList and returns that same instance from
	 * then on, so callers can add to the result and the additions stay on this object; after
	 * setApplications(null) the next call creates a fresh empty list.
	 */
	public synchronized List<ApplicationMiniResponse> getApplications() {
		if (applications == null) {
			applications = new ArrayList<ApplicationMiniResponse>();
		}
		return applications;
	}

	/**
	 * Synchronized on the same monitor as getApplications, so a concurrent set cannot fall between
	 * that getter's null check and its assignment.
	 */
	public synchronized void setApplications(List<ApplicationMiniResponse> applications) {
		this.applications = applications;
	}

	public List<AudienceResponse> getAudiences() {
		return internalGetList(audiences);
	}

	public void setAudiences(List<AudienceResponse> audiences) {
		this.audiences = audiences;
	}

	public List<CreativeResponse> getCreatives() {
		return internalGetList(creatives);
	}

	public void setCreatives(List<CreativeResponse> creatives) {
		this.creatives = creatives;
	}

	/**
	 * Same lazy empty-list rule as getApplications, applied to devices.
	 */
	public synchronized List<AudienceDeviceResponse> getDevices() {
		if (devices == null) {
			devices = new ArrayList<AudienceDeviceResponse>();
		}
		return devices;
	}

	/**
	 * Shares the object's monitor with getDevices.
	 */
	public synchronized void setDevices(List<AudienceDeviceResponse> devices) {
		this.devices = devices;
	}

	public String getFormatType() {
		return internalGetString(formatType);
	}

	public void setFormatType(String formatType) {
		this.formatType = formatType;
	}

	public GameListResponse getGames() {
		return internalGetCustomObj(games, GameListResponse.class);
	}

	public void setGames(GameListResponse games) {
		this.games = games;
	}

	@Deprecated
	public MissionInviteStatus getInviteStatus() {
		// Passes the raw field and the NULL constant of MissionInviteStatus to the inherited enum
		// helper; the Parcel form keeps a null field as the -1 marker, not as this constant.
		return internalGetEnum(inviteStatus, MissionInviteStatus.NULL);
	}

	@Deprecated
	public void setInviteStatus(MissionInviteStatus inviteStatus) {
		this.inviteStatus = inviteStatus;
	}

	@Deprecated
	public AccountShortResponse getInvitee() {
		return internalGetCustomObj(invitee, AccountShortResponse.class);
	}

	@Deprecated
	public void setInvitee(AccountShortResponse invitee) {
		this.invitee = invitee;
	}

	/**
	 * Picks one entry of the games list by position and hands key, dataNum and levelNum to that
	 * GameResponse's own lookup. It returns null when the position is past the end of the list.
	 * Gson parsing and cast failures from the entry's lookup propagate to the caller.
	 */
	public JsonElement getJsonElementFromGameData(String key, int taskInstanceDataNum, int dataNum, int levelNum) throws JsonIOException, JsonSyntaxException, ClassCastException {
		List<GameResponse> gameData = getGames().getItems();
		JsonElement json = null;
		// The check is equivalent to index < size: with 3 games, taskInstanceDataNum 2 gives 3 >=
		// 3 and the third game is queried, while 3 gives 3 >= 4 and json stays null.
		if (gameData.size() >= taskInstanceDataNum + 1) {
			json = gameData.get(taskInstanceDataNum).getJsonElementFromGameData(key, dataNum, levelNum);
		}
		return json;
	}

	/**
	 * Same lazy empty-list rule as getApplications, applied to locations.
	 */
	public synchronized List<MissionLocationResponse> getLocations() {
		if (locations == null) {
			locations = new ArrayList<MissionLocationResponse>();
		}
		return locations;
	}

	public synchronized void setLocations(List<MissionLocationResponse> locations) {
		this.locations = locations;
	}

	public String getMetaData() {
		return internalGetString(metaData);
	}

	public void setMetaData(String metaData) {
		this.metaData = metaData;
	}

	public MissionInviteResponse getMissionInvite() {
		return internalGetCustomObj(missionInvite, MissionInviteResponse.class);
	}

	public void setMissionInvite(MissionInviteResponse missionInvite) {
		this.missionInvite = missionInvite;
	}

	@Deprecated
	public Long getMissionInviteId() {
		// Uses internalGetId, while getPoints uses internalGetLong and getTicketCount uses
		// internalGetCount; these are separate inherited helpers, so check which one a new Long
		// field should use instead of copying any of these getters.
		return internalGetId(missionInviteId);
	}

	@Deprecated
	public void setMissionInviteId(Long missionInviteId) {
		this.missionInviteId = missionInviteId;
	}

	public Long getPoints() {
		return internalGetLong(points);
	}

	public void setPoints(Long points) {
		this.points = points;
	}

	public List<NameStringValueResponse> getResults() {
		return internalGetList(results);
	}

	public void setResults(List<NameStringValueResponse> results) {
		this.results = results;
	}

	public List<RewardResponse> getRewards() {
		return internalGetList(rewards);
	}

	public void setRewards(List<RewardResponse> rewards) {
		this.rewards = rewards;
	}

	public ScoreListResponse getScores() {
		return internalGetCustomObj(scores, ScoreListResponse.class);
	}

	public void setScores(ScoreListResponse scores) {
		this.scores = scores;
	}

	public Integer getSecondsBetweenLevels() {
		return internalGetInteger(secondsBetweenLevels);
	}

	public void setSecondsBetweenLevels(Integer secondsBetweenLevels) {
		this.secondsBetweenLevels = secondsBetweenLevels;
	}

	public Integer getSecondsBetweenPacks() {
		return internalGetInteger(secondsBetweenPacks);
	}

	public void setSecondsBetweenPacks(Integer secondsBetweenPacks) {
		this.secondsBetweenPacks = secondsBetweenPacks;
	}

	public String getSplitReward() {
		return internalGetString(splitReward);
	}

	public void setSplitReward(String splitReward) {
		this.splitReward = splitReward;
	}

	public String getSubType() {
		return internalGetString(subType);
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public Long getTicketCount() {
		// Goes through internalGetCount rather than the helper getPoints uses for its Long.
		return internalGetCount(ticketCount);
	}

	public void setTicketCount(Long ticketCount) {
		this.ticketCount = ticketCount;
	}

	public String getTicketType() {
		return internalGetString(ticketType);
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

	public UserPermissionsListResponse getUserPermissionsList() {
		return internalGetCustomObj(userPermissionsList, UserPermissionsListResponse.class);
	}

	public void setUserPermissionsList(UserPermissionsListResponse userPermissionsList) {
		this.userPermissionsList = userPermissionsList;
	}

	/**
	 * Boolean-typed field with an is-prefixed getter but a set-prefixed setter; both the field and
	 * the return value are the wrapper type, not primitive boolean.
	 */
	public Boolean isAdvancedReporting() {
		return internalGetBoolean(advancedReporting);
	}

	public Boolean isFixedReward() {
		return internalGetBoolean(fixedReward);
	}

	public void setAdvancedReporting(Boolean advancedReporting) {
		this.advancedReporting = advancedReporting;
	}

	public void setFixedReward(Boolean fixedReward) {
		this.fixedReward = fixedReward;
	}

	/**
	 * Builds the text by concatenating every field in declaration order, with a separator from one
	 * of the two decode helpers between each pair. A literal quote follows formatType, metaData,
	 * splitReward, subType and ticketType, and super.toString() comes last. Null fields print as
	 * "null" through string concatenation.
	 */
	@Override public String toString() {
		return AltazoApiCall.decodeString("") + advancedReporting + PFLogListener.decodeXorString("") + allocateTickets + AltazoApiCall.decodeString("") + audiences + PFLogListener.decodeXorString("") + creatives + AltazoApiCall.decodeString("") + fixedReward + PFLogListener.decodeXorString("") + formatType + '\'' + AltazoApiCall.decodeString("") + games + PFLogListener.decodeXorString("") + inviteStatus + AltazoApiCall.decodeString("") + invitee + PFLogListener.decodeXorString("") + metaData + '\'' + AltazoApiCall.decodeString("") + missionInvite + PFLogListener.decodeXorString("") + missionInviteId + AltazoApiCall.decodeString("") + points + PFLogListener.decodeXorString("") + results + AltazoApiCall.decodeString("") + rewards + PFLogListener.decodeXorString("") + scores + AltazoApiCall.decodeString("") + secondsBetweenLevels + PFLogListener.decodeXorString("") + secondsBetweenPacks + AltazoApiCall.decodeString("") + splitReward + '\'' + PFLogListener.decodeXorString("") + subType + '\'' + AltazoApiCall.decodeString("") + ticketCount + PFLogListener.decodeXorString("") + ticketType + '\'' + AltazoApiCall.decodeString("") + userPermissionsList + PFLogListener.decodeXorString("") + locations + AltazoApiCall.decodeString("") + applications + PFLogListener.decodeXorString("") + devices + AltazoApiCall.decodeString("") + super.toString();
	}

	/**
	 * Compares field by field after identity, exact-class and parent checks, returning false at
	 * the first difference; two null fields count as equal.
	 */
	@Override public boolean equals(Object o) {
		if (this == o) return true;
		// getClass() rather than instanceof means a subclass instance never equals a plain
		// MissionResponse, even with identical fields, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) return false;
		// The parent's fields are compared first, so a difference there ends the check before any
		// field here is examined.
		if (!super.equals(o)) return false;

		MissionResponse that = (MissionResponse) o;

		if (advancedReporting != null ? !advancedReporting.equals(that.advancedReporting) : that.advancedReporting != null)
			return false;
		if (allocateTickets != null ? !allocateTickets.equals(that.allocateTickets) : that.allocateTickets != null)
			return false;
		if (audiences != null ? !audiences.equals(that.audiences) : that.audiences != null) return false;
		if (creatives != null ? !creatives.equals(that.creatives) : that.creatives != null) return false;
		if (fixedReward != null ? !fixedReward.equals(that.fixedReward) : that.fixedReward != null) return false;
		if (formatType != null ? !formatType.equals(that.formatType) : that.formatType != null) return false;
		if (games != null ? !games.equals(that.games) : that.games != null) return false;
		// Enum constants are singletons, so reference comparison is exact and also covers the case
		// where both fields are null.
		if (inviteStatus != that.inviteStatus) return false;
		if (invitee != null ? !invitee.equals(that.invitee) : that.invitee != null) return false;
		if (metaData != null ? !metaData.equals(that.metaData) : that.metaData != null) return false;
		if (missionInvite != null ? !missionInvite.equals(that.missionInvite) : that.missionInvite != null)
			return false;
		if (missionInviteId != null ? !missionInviteId.equals(that.missionInviteId) : that.missionInviteId != null)
			return false;
		if (points != null ? !points.equals(that.points) : that.points != null) return false;
		if (results != null ? !results.equals(that.results) : that.results != null) return false;
		if (rewards != null ? !rewards.equals(that.rewards) : that.rewards != null) return false;
		if (scores != null ? !scores.equals(that.scores) : that.scores != null) return false;
		if (secondsBetweenLevels != null ? !secondsBetweenLevels.equals(that.secondsBetweenLevels) : that.secondsBetweenLevels != null)
			return false;
		if (secondsBetweenPacks != null ? !secondsBetweenPacks.equals(that.secondsBetweenPacks) : that.secondsBetweenPacks != null)
			return false;
		if (splitReward != null ? !splitReward.equals(that.splitReward) : that.splitReward != null) return false;
		if (subType != null ? !subType.equals(that.subType) : that.subType != null) return false;
		if (ticketCount != null ? !ticketCount.equals(that.ticketCount) : that.ticketCount != null) return false;
		if (ticketType != null ? !ticketType.equals(that.ticketType) : that.ticketType != null) return false;
		if (userPermissionsList != null ? !userPermissionsList.equals(that.userPermissionsList) : that.userPermissionsList != null)
			return false;
		// Lists compare through List.equals, which needs the same elements in the same order, so
		// lists holding the same items in different orders are not equal.
		if (locations != null ? !locations.equals(that.locations) : that.locations != null) return false;
		if (applications != null ? !applications.equals(that.applications) : that.applications != null) return false;
		// Negated form of the same null-safe check: it returns true only when devices also match.
		return !(devices != null ? !devices.equals(that.devices) : that.devices != null);
	}

	/**
	 * Starts from the parent's hash and folds in each field in the same order as equals, using 31
	 * * result + fieldHash with 0 for null. With a parent hash of 1 and null advancedReporting,
	 * the first step gives 31 * 1 + 0 = 31. Any field added to equals must also be added here so
	 * that equal objects keep equal hashes.
	 */
	@Override public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (advancedReporting != null ? advancedReporting.hashCode() : 0);
		result = 31 * result + (allocateTickets != null ? allocateTickets.hashCode() : 0);
		result = 31 * result + (audiences != null ? audiences.hashCode() : 0);
		result = 31 * result + (creatives != null ? creatives.hashCode() : 0);
		result = 31 * result + (fixedReward != null ? fixedReward.hashCode() : 0);
		result = 31 * result + (formatType != null ? formatType.hashCode() : 0);
		result = 31 * result + (games != null ? games.hashCode() : 0);
		result = 31 * result + (inviteStatus != null ? inviteStatus.hashCode() : 0);
		result = 31 * result + (invitee != null ? invitee.hashCode() : 0);
		result = 31 * result + (metaData != null ? metaData.hashCode() : 0);
		result = 31 * result + (missionInvite != null ? missionInvite.hashCode() : 0);
		result = 31 * result + (missionInviteId != null ? missionInviteId.hashCode() : 0);
		result = 31 * result + (points != null ? points.hashCode() : 0);
		result = 31 * result + (results != null ? results.hashCode() : 0);
		result = 31 * result + (rewards != null ? rewards.hashCode() : 0);
		result = 31 * result + (scores != null ? scores.hashCode() : 0);
		result = 31 * result + (secondsBetweenLevels != null ? secondsBetweenLevels.hashCode() : 0);
		result = 31 * result + (secondsBetweenPacks != null ? secondsBetweenPacks.hashCode() : 0);
		result = 31 * result + (splitReward != null ? splitReward.hashCode() : 0);
		result = 31 * result + (subType != null ? subType.hashCode() : 0);
		result = 31 * result + (ticketCount != null ? ticketCount.hashCode() : 0);
		result = 31 * result + (ticketType != null ? ticketType.hashCode() : 0);
		result = 31 * result + (userPermissionsList != null ? userPermissionsList.hashCode() : 0);
		result = 31 * result + (locations != null ? locations.hashCode() : 0);
		result = 31 * result + (applications != null ? applications.hashCode() : 0);
		result = 31 * result + (devices != null ? devices.hashCode() : 0);
		return result;
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override public int describeContents() {
		return 0;
	}

	/**
	 * Writes the parent's portion first, then each field in the exact order the Parcel constructor
	 * reads it; writeTypedList and createTypedArrayList must stay paired, and so must
	 * writeParcelable and readParcelable.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(advancedReporting);
		dest.writeValue(allocateTickets);
		dest.writeTypedList(audiences);
		dest.writeTypedList(creatives);
		dest.writeValue(fixedReward);
		dest.writeString(formatType);
		dest.writeParcelable(games, flags);
		// Writes -1 for a null status so the reader can tell null apart from ordinal 0.
		dest.writeInt(inviteStatus == null ? -1 : inviteStatus.ordinal());
		dest.writeParcelable(invitee, flags);
		dest.writeString(metaData);
		dest.writeParcelable(missionInvite, flags);
		dest.writeValue(missionInviteId);
		dest.writeValue(points);
		dest.writeTypedList(results);
		dest.writeTypedList(rewards);
		dest.writeParcelable(scores, flags);
		dest.writeValue(secondsBetweenLevels);
		dest.writeValue(secondsBetweenPacks);
		dest.writeString(splitReward);
		dest.writeString(subType);
		dest.writeValue(ticketCount);
		dest.writeString(ticketType);
		dest.writeParcelable(userPermissionsList, flags);
		dest.writeTypedList(locations);
		dest.writeTypedList(applications);
		dest.writeTypedList(devices);
	}

	/**
	 * The Parcelable contract requires a public static CREATOR field; Android calls
	 * createFromParcel to rebuild an instance, which goes through the protected Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<MissionResponse> CREATOR = new Parcelable.Creator<MissionResponse>() {
		@Override public MissionResponse createFromParcel(Parcel source) {
			return new MissionResponse(source);
		}

		// Only allocates the typed array for Parcel array reads; every slot starts as null.
		@Override public MissionResponse[] newArray(int size) {
			return new MissionResponse[size];
		}
	};
}
