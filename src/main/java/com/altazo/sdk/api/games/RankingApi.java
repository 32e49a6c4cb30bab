/*
 * Two ranking searches share one parameter list: searchRankings passes buildRankSearch as the
 * builder function by method reference, while searchHistoricalRankings calls it inside its own
 * lambda and then adds the required startDate and endDate. Keeping the common keys in one static
 * helper means a change there reaches both endpoints at once.
 */
package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.responses.RankFullResponse;

import java.util.Map;

/**
 * API methods for the leaderboard rankings of users.
 */
public class RankingApi extends AltazoApi {

    public RankingApi(Altazo altazo) {
        super(altazo);
        TAG = "RankingApi";
    }

    /**
     * Search the current rankings.
     */
    public AltazoApiCall<RankFullResponse> searchRankings(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/ranking/search", RequestType.POST, RankFullResponse.class, RankingApi::buildRankSearch, extras);
    }

    /**
     * Search the rankings of a past period, from startDate to endDate.
     */
    public AltazoApiCall<RankFullResponse> searchHistoricalRankings(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/ranking/historical/search", RequestType.POST, RankFullResponse.class, builder -> {
            // buildRankSearch runs first so the shared keys are declared before the two date keys
            // are added to the same builder.
            buildRankSearch(builder);
            // startDate and endDate are Longs, both marked required with no alternative, and only
            // the historical search declares them.
            builder.buildParam("startDate", Long.class).isRequired();
            builder.buildParam("endDate", Long.class).isRequired();
            return builder;
        }, extras);
    }

    /**
     * Declares the keys common to both searches and returns the same builder it was given, which
     * is what lets it serve directly as the builder function for createCall.
     */
    private static ParamBuilder buildRankSearch(ParamBuilder builder) {
        builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
        builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
        builder.buildParam("appKey", String.class);
        builder.buildParam("keyword", String.class);
        // rankTypes and withinAccountIds are marked isList, so each takes several values of its
        // element type rather than one.
        builder.buildParam("rankTypes", String.class).isList();
        builder.buildParam("leaderboardMode", RankMode.class);
        builder.buildParam("withinAccountIds", Long.class).isList();
        builder.buildParam("returnUserRank", Boolean.class);
        builder.buildParam("sortField", RankApiMap.class);
        builder.buildParam("descending", Boolean.class);
        // Absent start and limit become 0 and 20.
        builder.buildParam("start", Integer.class).defaultValue(0);
        builder.buildParam("limit", Integer.class).defaultValue(20);
        return builder;
    }
}
