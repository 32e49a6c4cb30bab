/*
 * Builds request descriptions for the app-data endpoints under /app. Each method hands the
 * inherited createCall a label string, an endpoint path, POST, the response class and a lambda
 * that lists the accepted parameter names with their types. The caller's paramMap and extras go
 * straight into createCall, so the keys in the map have to match the names declared in the lambda.
 * getAppData and updateAppData declare largely the same query keys, but only the update marks keys
 * as required and adds a data payload. regenerateAppData takes just an account id. No request is
 * sent here: each method returns the AltazoApiCall that createCall builds.
 */
package com.altazo.sdk.api.games;

import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.GameLevelApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.PurchaseType;
import com.altazo.sdk.enums.ResponseGroup;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AppResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

public class AppDataApi extends AltazoApi {

    /**
     * Java runs super(altazo) first, so code inside the AltazoApi constructor still sees TAG's
     * earlier value, not "AppDataApi".
     */
    public AppDataApi(Altazo altazo) {
        super(altazo);
        TAG = "AppDataApi";
    }

    public AltazoApiCall<AppResponse> getAppData(Map<String, Object> paramMap, Object... extras) {
        // No key in this spec is marked required or given a default, so a paramMap with any subset
        // of these keys, or none, fits it. sortField and filter take enum types rather than
        // strings.
        return createCall(this, paramMap, PFMessageOutputStream.decodeXorString(""), "/app/get", RequestType.POST, AppResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            paramBuilder.buildParam("deviceId", String.class);
            paramBuilder.buildParam("appKey", String.class);
            paramBuilder.buildParam("includeGameData", Boolean.class);
            paramBuilder.buildParam("keyword", String.class);
            paramBuilder.buildParam("sortField", GameLevelApiMap.class);
            paramBuilder.buildParam("descending", Boolean.class);
            paramBuilder.buildParam("start", Integer.class);
            paramBuilder.buildParam("limit", Integer.class);
            paramBuilder.buildParam("gameObjectCount", Boolean.class);
            paramBuilder.buildParam("filter", Ownership.class);
            paramBuilder.buildParam("dateCreated", Long.class);
            paramBuilder.buildParam("ownerId", Long.class);
            // The four keys marked isList take collections of Long ids rather than a single id.
            paramBuilder.buildParam("missionIds", Long.class).isList();
            paramBuilder.buildParam("gameIds", Long.class).isList();
            paramBuilder.buildParam("packIds", Long.class).isList();
            paramBuilder.buildParam("gameLevelIds", Long.class).isList();
            paramBuilder.buildParam("appVersion", String.class);
            paramBuilder.buildParam("includeHigherVersionPacks", Boolean.class);
            paramBuilder.buildParam("includeHigherVersionLevels", Boolean.class);
            paramBuilder.buildParam("responseGroups", ResponseGroup.class).isList();
            paramBuilder.buildParam("purchaseType", PurchaseType.class);
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<AltazoResponse> regenerateAppData(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, AltazoException.decodeString(""), "/app/regen", RequestType.POST, AltazoResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<AppResponse> updateAppData(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, AltazoException.decodeString(""), "/app/post", RequestType.POST, AppResponse.class, paramBuilder -> {
            // accountId and deviceId each name the other through orRequired, so the pair is
            // declared as alternatives, with the link recorded from both sides. appKey and data
            // are required outright.
            paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            paramBuilder.buildParam("appKey", String.class).isRequired();
            paramBuilder.buildParam("includeGameData", Boolean.class);
            paramBuilder.buildParam("keyword", String.class);
            paramBuilder.buildParam("sortField", GameLevelApiMap.class);
            paramBuilder.buildParam("descending", Boolean.class);
            paramBuilder.buildParam("start", Integer.class);
            paramBuilder.buildParam("limit", Integer.class);
            paramBuilder.buildParam("gameObjectCount", Boolean.class);
            paramBuilder.buildParam("filter", Ownership.class);
            paramBuilder.buildParam("dateCreated", Long.class);
            paramBuilder.buildParam("ownerId", Long.class);
            paramBuilder.buildParam("missionIds", Long.class).isList();
            // challengeIds is declared only for the update; getAppData has no such key.
            paramBuilder.buildParam("challengeIds", Long.class).isList();
            paramBuilder.buildParam("gameIds", Long.class).isList();
            paramBuilder.buildParam("packIds", Long.class).isList();
            paramBuilder.buildParam("gameLevelIds", Long.class).isList();
            paramBuilder.buildParam("appVersion", String.class);
            paramBuilder.buildParam("includeHigherVersionPacks", Boolean.class);
            paramBuilder.buildParam("includeHigherVersionLevels", Boolean.class);
            paramBuilder.buildParam("responseGroups", ResponseGroup.class).isList();
            paramBuilder.buildParam("purchaseType", PurchaseType.class);
            paramBuilder.buildParam("data", String.class).isRequired();
            return paramBuilder;
        }, extras);
    }
}
