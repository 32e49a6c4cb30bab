/*
 * Builds two pack requests, a lookup by packId and a paged search, through the base class's
 * createCall. Each passes a lambda that declares the accepted keys, their types and requirement
 * rules on a ParamBuilder and returns it. The methods share no state, so they can be called in any
 * order.
 */
package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.enums.PackApiMap;
import com.altazo.sdk.enums.PackType;
import com.altazo.sdk.responses.PackSearchResponse;
import com.altazo.sdk.responses.WrappedPackResponse;

import java.util.Map;

/**
 * API methods for reading packs of game levels.
 */
public class PackApi extends AltazoApi {

    public PackApi(Altazo altazo) {
        super(altazo);
        TAG = "PackApi";
    }

    /**
     * Get a pack by its id.
     */
    public AltazoApiCall<WrappedPackResponse> getPack(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/pack/get", RequestType.POST, WrappedPackResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // packId is the only key required without an alternative; includeGameData is an
            // optional Boolean switch.
            builder.buildParam("packId", Long.class).isRequired();
            builder.buildParam("includeGameData", Boolean.class);
            return builder;
        }, extras);
    }

    /**
     * Search packs.
     */
    public AltazoApiCall<PackSearchResponse> searchPacks(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/pack/search", RequestType.POST, PackSearchResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("appKey", String.class);
            builder.buildParam("keyword", String.class);
            // packType and sortField take the enum types PackType and PackApiMap rather than
            // Strings.
            builder.buildParam("packType", PackType.class);
            builder.buildParam("sortField", PackApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("includeGameData", Boolean.class);
            builder.buildParam("includeInactive", Boolean.class);
            // With no start or limit in params, the search is built with start 0 and limit 20.
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            return builder;
        }, extras);
    }
}
