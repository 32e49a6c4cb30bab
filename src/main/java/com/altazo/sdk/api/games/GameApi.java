/*
 * Describes the game endpoints under /game as parameter specifications passed to the inherited
 * createCall, one method per endpoint, all sent as POST. Create, update and get return a
 * WrappedGameResponse, search returns a GameSearchResponse and delete returns the base
 * AltazoResponse. Every method that accepts includeGameData declares it false by default. No key
 * in this class is marked required, so a paramMap missing any of them still fits the spec.
 */
package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.responses.GameSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedGameResponse;

import java.util.Map;

public class GameApi extends AltazoApi {

    /**
     * TAG only holds "GameApi" after super(altazo) returns, so the superclass constructor runs
     * before the tag is set.
     */
    public GameApi(Altazo altazo) {
        super(altazo);
        TAG = "GameApi";
    }

    /**
     * Unlike updateGame, create takes appKey and has no gameId or active key. packIds is declared
     * as a list of Long ids.
     */
    public AltazoApiCall<WrappedGameResponse> createGame(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, ApiManager.decodeString(""), "/game/create", RequestType.POST, WrappedGameResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            paramBuilder.buildParam("appKey", String.class);
            paramBuilder.buildParam("title", String.class);
            paramBuilder.buildParam("description", String.class);
            paramBuilder.buildParam("metaData", String.class);
            paramBuilder.buildParam("packIds", Long.class).isList();
            paramBuilder.buildParam("includeGameData", Boolean.class).defaultValue(false);
            return paramBuilder;
        }, extras);
    }

    /**
     * Update identifies the game by gameId and adds an active flag, but declares no appKey.
     */
    public AltazoApiCall<WrappedGameResponse> updateGame(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, DistanceComparator.unscrambleString(""), "/game/update", RequestType.POST, WrappedGameResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            paramBuilder.buildParam("gameId", Long.class);
            paramBuilder.buildParam("title", String.class);
            paramBuilder.buildParam("active", Boolean.class);
            paramBuilder.buildParam("description", String.class);
            paramBuilder.buildParam("metaData", String.class);
            paramBuilder.buildParam("packIds", Long.class).isList();
            // Defaults belong to each method's own spec, so the false default is declared again
            // here rather than carried over from createGame.
            paramBuilder.buildParam("includeGameData", Boolean.class).defaultValue(false);
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<WrappedGameResponse> getGame(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, ApiManager.decodeString(""), "/game/get", RequestType.POST, WrappedGameResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            paramBuilder.buildParam("gameId", Long.class);
            paramBuilder.buildParam("includeGameData", Boolean.class).defaultValue(false);
            return paramBuilder;
        }, extras);
    }

    /**
     * Only accountId and gameId are declared, and the call is typed to the base AltazoResponse, so
     * no game object type is attached to the result.
     */
    public AltazoApiCall<AltazoResponse> deleteGame(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, DistanceComparator.unscrambleString(""), "/game/delete", RequestType.POST, AltazoResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            paramBuilder.buildParam("gameId", Long.class);
            return paramBuilder;
        }, extras);
    }

    public AltazoApiCall<GameSearchResponse> searchGames(Map<String, Object> paramMap, Object... extras) {
        return createCall(this, paramMap, ApiManager.decodeString(""), "/game/search", RequestType.POST, GameSearchResponse.class, paramBuilder -> {
            paramBuilder.buildParam("accountId", Long.class);
            paramBuilder.buildParam("appKey", String.class);
            paramBuilder.buildParam("keyword", String.class);
            // start and limit default to 0 and 20, so a paramMap with neither key still gives the
            // spec concrete paging values. includeInactive also defaults to false.
            paramBuilder.buildParam("start", Integer.class).defaultValue(0);
            paramBuilder.buildParam("limit", Integer.class).defaultValue(20);
            paramBuilder.buildParam("includeGameData", Boolean.class).defaultValue(false);
            paramBuilder.buildParam("includeInactive", Boolean.class).defaultValue(false);
            return paramBuilder;
        }, extras);
    }
}
