/*
 * Maps leaderboard create, get, search, update and delete onto POST endpoints under /leaderboard.
 * Each method passes the inherited createCall a label, a path, a response class and a lambda that
 * declares parameter names, types and flags. Create fills in defaults for rank type, mode and sort
 * field. Update declares the same fields without any defaults, so its spec adds no values of its
 * own. Delete, get and update mark leaderboardId required. Icon and banner each accept either a
 * media value flagged isFileUpload or an existing asset id.
 */
package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.LeaderboardApiMap;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.enums.RankType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.JsonHelp;
import com.altazo.sdk.responses.LeaderboardFullResponse;
import com.altazo.sdk.responses.LeaderboardResponse;
import com.altazo.sdk.responses.LeaderboardSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

public class LeaderboardApi extends AltazoApi {

    /**
     * TAG is assigned after super(altazo) completes, so the superclass constructor never sees
     * "LeaderboardApi".
     */
    public LeaderboardApi(Altazo altazo) {
        super(altazo);
        TAG = "LeaderboardApi";
    }

    public AltazoApiCall<LeaderboardResponse> createLeaderboard(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, "createLeaderboard", "/leaderboard/create", RequestType.POST, LeaderboardResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            paramBuilder.buildParam("appKey", String.class);
            // rankType is declared as String, not as the RankType enum, so its default is the
            // string form of RankType.POINTS produced by toString(). For the same reason,
            // searchLeaderboards types its rankTypes list as String.
            paramBuilder.buildParam("rankType", String.class).defaultValue(RankType.POINTS.toString());
            paramBuilder.buildParam("leaderboardMode", RankMode.class).defaultValue(RankMode.GLOBAL);
            // iconMedia and bannerMedia are flagged isFileUpload, which sets them apart from plain
            // string fields. The matching iconAssetId and bannerAssetId take a Long id instead.
            paramBuilder.buildParam("iconMedia", String.class).isFileUpload();
            paramBuilder.buildParam("iconAssetId", Long.class);
            paramBuilder.buildParam("bannerMedia", String.class).isFileUpload();
            paramBuilder.buildParam("bannerAssetId", Long.class);
            paramBuilder.buildParam("limitation", Integer.class);
            // Both leaderboardMode (RankMode.GLOBAL) and sortField (RankApiMap.TOTAL) default to
            // typed enum constants rather than strings.
            paramBuilder.buildParam("sortField", RankApiMap.class).defaultValue(RankApiMap.TOTAL);
            paramBuilder.buildParam("title", String.class);
            paramBuilder.buildParam("description", String.class);
            paramBuilder.buildParam("metaData", String.class);
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<AltazoResponse> deleteLeaderboard(Map<String, Object> paramMap, Object... extras) {
        // Only leaderboardId is required; accountId is optional, and the call is typed to the base
        // AltazoResponse.
        return createCall(this, paramMap, AltazoException.decodeString(""), "/leaderboard/delete", RequestType.POST, AltazoResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            paramBuilder.buildParam("leaderboardId", Long.class).isRequired();
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<LeaderboardFullResponse> getLeaderboard(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, JsonHelp.deCryptString(""), "/leaderboard/get", RequestType.POST, LeaderboardFullResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            paramBuilder.buildParam("leaderboardId", Long.class).isRequired();
            // includeFullRankingList is declared false by default, so the full list is only
            // requested when the map sets it.
            paramBuilder.buildParam("includeFullRankingList", Boolean.class).defaultValue(false);
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<LeaderboardSearchResponse> searchLeaderboards(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, JsonHelp.deCryptString(""), "/leaderboard/search", RequestType.POST, LeaderboardSearchResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            paramBuilder.buildParam("appKey", String.class);
            // globalOnly, includeInactive and includeAppResponse all default to false.
            // leaderboardIds and rankTypes are lists that can narrow the search.
            paramBuilder.buildParam("globalOnly", Boolean.class).defaultValue(false);
            paramBuilder.buildParam("keyword", String.class);
            paramBuilder.buildParam("leaderboardIds", Long.class).isList();
            paramBuilder.buildParam("rankTypes", String.class).isList();
            // The search defaults to LeaderboardApiMap.TITLE with descending false, and to start 0
            // and limit 20, unless the map supplies them.
            paramBuilder.buildParam("sortField", LeaderboardApiMap.class).defaultValue(LeaderboardApiMap.TITLE);
            paramBuilder.buildParam("descending", Boolean.class).defaultValue(false);
            paramBuilder.buildParam("includeInactive", Boolean.class).defaultValue(false);
            paramBuilder.buildParam("includeAppResponse", Boolean.class).defaultValue(false);
            paramBuilder.buildParam("start", Integer.class).defaultValue(0);
            paramBuilder.buildParam("limit", Integer.class).defaultValue(20);
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<LeaderboardResponse> updateLeaderboard(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, AltazoException.decodeString(""), "/leaderboard/update", RequestType.POST, LeaderboardResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            paramBuilder.buildParam("appKey", String.class);
            paramBuilder.buildParam("leaderboardId", Long.class).isRequired();
            // No key in update carries a default, unlike create. active appears only in this
            // method within this class.
            paramBuilder.buildParam("rankType", String.class);
            paramBuilder.buildParam("leaderboardMode", RankMode.class);
            paramBuilder.buildParam("sortField", RankApiMap.class);
            paramBuilder.buildParam("iconMedia", String.class).isFileUpload();
            paramBuilder.buildParam("iconAssetId", Long.class);
            paramBuilder.buildParam("bannerMedia", String.class).isFileUpload();
            paramBuilder.buildParam("bannerAssetId", Long.class);
            paramBuilder.buildParam("limitation", Integer.class);
            paramBuilder.buildParam("active", Boolean.class);
            paramBuilder.buildParam("title", String.class);
            paramBuilder.buildParam("description", String.class);
            paramBuilder.buildParam("metaData", String.class);
            return paramBuilder;
        }, extras);
    }
}
