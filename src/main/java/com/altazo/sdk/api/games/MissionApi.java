/*
 * Declares the mission endpoints under /mission, plus a search over mission formats, as parameter
 * specifications. Each method hands them to the inherited createCall with a label, a path, POST
 * and a response class. Create and update share nearly the same targeting fields: lists of
 * application, device, version, location and radius values. Create adds defaults and formatType,
 * while update is keyed on a required missionId. findMissions is the only method that declares
 * appKey, and it requires it; it also takes device and location details with defaults for
 * randomizing and audience matching. Every method except findMissions and searchMissionFormats
 * marks accountId required.
 */
package com.altazo.sdk.api.games;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.data.AppVersion;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.enums.CreativeType;
import com.altazo.sdk.enums.MissionApiMap;
import com.altazo.sdk.enums.MissionTaskType;
import com.altazo.sdk.responses.MissionFormatSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedMissionListResponse;
import com.altazo.sdk.responses.WrappedMissionResponse;
import com.altazo.utils.ThreadPooler;

import java.util.Map;

public class MissionApi extends AltazoApi {

    /**
     * TAG gets "MissionApi" only after super(altazo) finishes, so the superclass constructor runs
     * before it is set.
     */
    public MissionApi(Altazo altazo) {
        super(altazo);
        TAG = "MissionApi";
    }

    public AltazoApiCall<WrappedMissionResponse> createMission(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, ThreadPooler.decryptString(""), "/mission/create", RequestType.POST, WrappedMissionResponse.class, paramBuilder -> {
            // Only accountId and title are required to create a mission; every other key is
            // optional.
            paramBuilder.buildParam("accountId", Long.class).isRequired();
            paramBuilder.buildParam("title", String.class).isRequired();
            paramBuilder.buildParam("description", String.class);
            paramBuilder.buildParam("subType", String.class);
            paramBuilder.buildParam("startDate", Long.class);
            paramBuilder.buildParam("endDate", Long.class);
            // active defaults to false, so unless the caller sets it, the spec carries an inactive
            // flag for the new mission.
            paramBuilder.buildParam("active", Boolean.class).defaultValue(false);
            paramBuilder.buildParam("gameLevelIds", Long.class).isList();
            paramBuilder.buildParam("creativeIds", Long.class).isList();
            paramBuilder.buildParam("audienceIds", Long.class).isList();
            // formatType defaults to MissionTaskType.CUSTOM and appears only in create;
            // updateMission has no formatType key.
            paramBuilder.buildParam("formatType", MissionTaskType.class).defaultValue(MissionTaskType.CUSTOM);
            paramBuilder.buildParam("offerId", Long.class);
            paramBuilder.buildParam("balance", Double.class);
            paramBuilder.buildParam("advancedReporting", Boolean.class).defaultValue(false);
            paramBuilder.buildParam("allocateTickets", Boolean.class).defaultValue(false);
            // The 0L literal boxes to Long, matching the declared Long type; a plain 0 would box
            // to Integer instead.
            paramBuilder.buildParam("ticketCount", Long.class).defaultValue(0L);
            paramBuilder.buildParam("ticketType", String.class);
            paramBuilder.buildParam("points", Long.class);
            paramBuilder.buildParam("metaData", String.class);
            // These targeting keys are declared as lists: application and device ids as Long,
            // devices and device versions as String.
            paramBuilder.buildParam("applicationIds", Long.class).isList();
            paramBuilder.buildParam("devices", String.class).isList();
            paramBuilder.buildParam("deviceIds", Long.class).isList();
            paramBuilder.buildParam("deviceVersions", String.class).isList();
            // locations and radius are both declared as String lists, not numeric types.
            paramBuilder.buildParam("locations", String.class).isList();
            paramBuilder.buildParam("radius", String.class).isList();
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<WrappedMissionListResponse> findMissions(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, DistanceComparator.unscrambleString(""), "/mission/find", RequestType.POST, WrappedMissionListResponse.class, paramBuilder -> {
            // appKey is the only required key here; accountId is optional, unlike the
            // account-scoped mission methods.
            paramBuilder.buildParam("appKey", String.class).isRequired();
            paramBuilder.buildParam("suffix", String.class);
            paramBuilder.buildParam("type", CreativeType.class);
            paramBuilder.buildParam("accountId", Long.class);
            // appVersion takes an AppVersion object and location takes an Android Location.
            // latitude and longitude are also declared as separate Doubles, so both forms of
            // position are part of the spec.
            paramBuilder.buildParam("appVersion", AppVersion.class);
            paramBuilder.buildParam("location", Location.class);
            paramBuilder.buildParam("latitude", Double.class);
            paramBuilder.buildParam("longitude", Double.class);
            paramBuilder.buildParam("device", String.class);
            paramBuilder.buildParam("deviceIdentifier", Long.class);
            paramBuilder.buildParam("deviceVersion", String.class);
            paramBuilder.buildParam("start", Integer.class).defaultValue(0);
            // These defaults differ from the other mission searches: limit 5 instead of 20,
            // includeGameData true instead of false, and randomize true.
            paramBuilder.buildParam("limit", Integer.class).defaultValue(5);
            paramBuilder.buildParam("includeGameData", Boolean.class).defaultValue(true);
            paramBuilder.buildParam("includeAudiences", Boolean.class).defaultValue(false);
            paramBuilder.buildParam("allocatesTickets", Boolean.class);
            paramBuilder.buildParam("randomize", Boolean.class).defaultValue(true);
            paramBuilder.buildParam("targetedAdsOnly", Boolean.class);
            paramBuilder.buildParam("missionIds", Long.class).isList();
            // audienceOperator defaults to AudienceOperator.AND when the map gives none, and
            // includeAudiences defaults to false.
            paramBuilder.buildParam("audienceOperator", AudienceOperator.class).defaultValue(AudienceOperator.AND);
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<WrappedMissionResponse> getMission(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, DistanceComparator.unscrambleString(""), "/mission/get", RequestType.POST, WrappedMissionResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class).isRequired();
            paramBuilder.buildParam("missionId", Long.class).isRequired();
            // returnCreative defaults to false, so the creative is only requested when the map
            // sets it.
            paramBuilder.buildParam("returnCreative", Boolean.class).defaultValue(false);
            return paramBuilder;
        }, extras);
    }

    /**
     * The call goes to /mission/delete, needs both accountId and missionId, and is typed to the
     * base AltazoResponse.
     */
    public AltazoApiCall<AltazoResponse> removeMission(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, ThreadPooler.decryptString(""), "/mission/delete", RequestType.POST, AltazoResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class).isRequired();
            paramBuilder.buildParam("missionId", Long.class).isRequired();
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<MissionFormatSearchResponse> searchMissionFormats(Map<String, Object> paramMap, Object... extras) {
        // The format search declares no account or app key, only the paging defaults start 0 and
        // limit 20 plus activeOnly false.
        return createCall(this, paramMap, ThreadPooler.decryptString(""), "/mission/format/search", RequestType.POST, MissionFormatSearchResponse.class, paramBuilder -> {
            paramBuilder.buildParam("start", Integer.class).defaultValue(0);
            paramBuilder.buildParam("limit", Integer.class).defaultValue(20);
            paramBuilder.buildParam("activeOnly", Boolean.class).defaultValue(false);
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<WrappedMissionResponse> searchMissions(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, DistanceComparator.unscrambleString(""), "/mission/search", RequestType.POST, WrappedMissionResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class).isRequired();
            paramBuilder.buildParam("keyword", String.class);
            paramBuilder.buildParam("subType", String.class);
            // Unlike searchMissionsByBillableEntity, start, limit and the include flags have no
            // defaults here; only sortField and descending do.
            paramBuilder.buildParam("start", Integer.class);
            paramBuilder.buildParam("limit", Integer.class);
            paramBuilder.buildParam("includeGameData", Boolean.class);
            paramBuilder.buildParam("includeAudiences", Boolean.class);
            paramBuilder.buildParam("includeInactive", Boolean.class);
            // suffix is a list of String here, while findMissions takes a single suffix string.
            paramBuilder.buildParam("suffix", String.class).isList();
            paramBuilder.buildParam("sortField", MissionApiMap.class).defaultValue(MissionApiMap.TITLE);
            // descending defaults to true, so with no sort keys in the map the spec asks for
            // MissionApiMap.TITLE in descending order.
            paramBuilder.buildParam("descending", Boolean.class).defaultValue(true);
            return paramBuilder;
        }, extras);
    }

    /**
     * Declares the same keys as searchMissions, but gives every paging value and include flag a
     * default, and posts to /mission/searchByBillableEntity.
     */
    public AltazoApiCall<WrappedMissionResponse> searchMissionsByBillableEntity(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, ThreadPooler.decryptString(""), "/mission/searchByBillableEntity", RequestType.POST, WrappedMissionResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class).isRequired();
            paramBuilder.buildParam("keyword", String.class);
            paramBuilder.buildParam("start", Integer.class).defaultValue(0);
            paramBuilder.buildParam("limit", Integer.class).defaultValue(20);
            paramBuilder.buildParam("includeGameData", Boolean.class).defaultValue(false);
            paramBuilder.buildParam("includeAudiences", Boolean.class).defaultValue(false);
            paramBuilder.buildParam("includeInactive", Boolean.class).defaultValue(false);
            paramBuilder.buildParam("suffix", String.class).isList();
            paramBuilder.buildParam("sortField", MissionApiMap.class).defaultValue(MissionApiMap.TITLE);
            paramBuilder.buildParam("descending", Boolean.class).defaultValue(true);
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<WrappedMissionResponse> updateMission(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, DistanceComparator.unscrambleString(""), "/mission/update", RequestType.POST, WrappedMissionResponse.class, paramBuilder -> {
            // Both accountId and missionId are required. No other key carries a default, unlike
            // createMission, where active, advancedReporting, allocateTickets and ticketCount
            // default to false or 0.
            paramBuilder.buildParam("accountId", Long.class).isRequired();
            paramBuilder.buildParam("missionId", Long.class).isRequired();
            paramBuilder.buildParam("title", String.class);
            paramBuilder.buildParam("description", String.class);
            paramBuilder.buildParam("subType", String.class);
            paramBuilder.buildParam("metaData", String.class);
            paramBuilder.buildParam("startDate", Long.class);
            paramBuilder.buildParam("endDate", Long.class);
            paramBuilder.buildParam("active", Boolean.class);
            // The id lists here mirror createMission's, each declared as a list of Long.
            paramBuilder.buildParam("gameLevelIds", Long.class).isList();
            paramBuilder.buildParam("creativeIds", Long.class).isList();
            paramBuilder.buildParam("audienceIds", Long.class).isList();
            paramBuilder.buildParam("offerId", Long.class);
            paramBuilder.buildParam("balance", Double.class);
            paramBuilder.buildParam("advancedReporting", Boolean.class);
            paramBuilder.buildParam("allocateTickets", Boolean.class);
            paramBuilder.buildParam("ticketCount", Long.class);
            paramBuilder.buildParam("ticketType", String.class);
            paramBuilder.buildParam("points", Long.class);
            paramBuilder.buildParam("applicationIds", Long.class).isList();
            paramBuilder.buildParam("devices", String.class).isList();
            paramBuilder.buildParam("deviceIds", Long.class).isList();
            paramBuilder.buildParam("deviceVersions", String.class).isList();
            paramBuilder.buildParam("locations", String.class).isList();
            paramBuilder.buildParam("radius", String.class).isList();
            return paramBuilder;
        }, extras);
    }

}
