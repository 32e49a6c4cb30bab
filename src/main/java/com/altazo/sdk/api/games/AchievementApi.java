/*
 * Exposes three achievement requests, each built the same way: the public method hands createCall
 * the caller's params map, the endpoint path, POST, the response class to parse into, and a lambda
 * that declares on a ParamBuilder which keys the request accepts, their types, and which are
 * required or defaulted. The methods share no state and may be called in any order. Each returns
 * an AltazoApiCall and passes extras on as given. The deviceId/accountId pair recurs in every
 * method as the user identity.
 */
package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.enums.AchievementApiMap;
import com.altazo.sdk.responses.AchievementProgressListResponse;
import com.altazo.sdk.responses.AchievementTierFullSearchResponse;
import com.altazo.sdk.responses.WrappedAchievementResponse;

import java.util.Map;

/**
 * API methods for reading achievements, a user's progress on them, and achievement tiers.
 */
public class AchievementApi extends AltazoApi {

    /**
     * TAG is assigned after super(altazo) returns, so this class's name replaces any value the
     * base constructor left in it.
     */
    public AchievementApi(Altazo altazo) {
        super(altazo);
        TAG = "AchievementApi";
    }

    /**
     * Get an achievement by its id.
     */
    public AltazoApiCall<WrappedAchievementResponse> getAchievement(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/achievement/get", RequestType.POST, WrappedAchievementResponse.class, builder -> {
            // deviceId and accountId each call isRequired and each names the other through
            // orRequired, so the pair is declared as alternatives to one another; changing one of
            // these two lines without the other breaks that symmetry.
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // achievementId is marked required with no orRequired partner, unlike the identity
            // pair above.
            builder.buildParam("achievementId", Long.class).isRequired();
            return builder;
        }, extras);
    }

    /**
     * Get the achievement progress of the user (or of the given connection).
     */
    public AltazoApiCall<AchievementProgressListResponse> getUserAchievements(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/achievement/progress/get", RequestType.POST, AchievementProgressListResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // None of the remaining keys is marked required or given a default, so each is an
            // optional filter.
            builder.buildParam("connectionAccountEmail", String.class);
            builder.buildParam("connectionAccountId", Long.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("rankType", String.class);
            builder.buildParam("achievementType", String.class);
            builder.buildParam("includeUndiscovered", Boolean.class);
            // latitude and longitude are declared as separate Doubles with no link between them,
            // so the builder does not tie one to the other.
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    /**
     * Search achievement tiers.
     */
    public AltazoApiCall<AchievementTierFullSearchResponse> searchAchievementTiers(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/achievement/tier/search", RequestType.POST, AchievementTierFullSearchResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("appKey", String.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("achievementType", String.class);
            builder.buildParam("rankType", String.class);
            // sortField is typed by the AchievementApiMap enum, so the builder expects one of its
            // constants rather than free text.
            builder.buildParam("sortField", AchievementApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("descendingGoal", Boolean.class);
            // start and limit are the only keys here with defaults: a call giving neither is built
            // with start 0 and limit 20, and one giving only limit 50 keeps start 0.
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            builder.buildParam("activeOnly", Boolean.class);
            return builder;
        }, extras);
    }
}
