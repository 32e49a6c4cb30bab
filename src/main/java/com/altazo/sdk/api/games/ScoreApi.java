/*
 * Three score requests built on one shared helper: buildScored declares the user identity and the
 * ids of the object a score belongs to. getScore uses the helper alone by method reference, while
 * createScore and searchScores call it first and then add their own keys. Because the helper
 * returns the builder it was given, it can stand directly as the builder function.
 */
package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.enums.ScoreStatus;
import com.altazo.sdk.enums.TicketObjectType;
import com.altazo.sdk.responses.WrappedScoreListResponse;
import com.altazo.sdk.responses.WrappedScoreResponse;

import java.util.Map;

/**
 * API methods for the scores a user makes on missions, games, packs, levels and game objects.
 */
public class ScoreApi extends AltazoApi {

    public ScoreApi(Altazo altazo) {
        super(altazo);
        TAG = "ScoreApi";
    }

    /**
     * Save a score.
     */
    public AltazoApiCall<WrappedScoreResponse> createScore(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/score/create", RequestType.POST, WrappedScoreResponse.class, builder -> {
            buildScored(builder);
            // points is required only when creating a score; getScore and searchScores never
            // declare it.
            builder.buildParam("points", Integer.class).isRequired();
            builder.buildParam("timeTaken", Integer.class);
            builder.buildParam("highest", Boolean.class);
            return builder;
        }, extras);
    }

    /**
     * Get the user's score on an object.
     */
    public AltazoApiCall<WrappedScoreResponse> getScore(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/score/get", RequestType.POST, WrappedScoreResponse.class, ScoreApi::buildScored, extras);
    }

    /**
     * Search the user's scores.
     */
    public AltazoApiCall<WrappedScoreListResponse> searchScores(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/score/search", RequestType.POST, WrappedScoreListResponse.class, builder -> {
            buildScored(builder);
            // searchScores adds its filters after buildScored, typing the object kind by
            // TicketObjectType and the status by ScoreStatus.
            builder.buildParam("scoreObjectType", TicketObjectType.class);
            builder.buildParam("scoreStatus", ScoreStatus.class);
            return builder;
        }, extras);
    }

    /**
     * None of missionId, gameId, packId, gameLevelId or gameObjectId is marked required, so the
     * helper does not force which object a call names; only the deviceId/accountId pair is
     * required.
     */
    private static ParamBuilder buildScored(ParamBuilder builder) {
        builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
        builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
        builder.buildParam("appKey", String.class);
        builder.buildParam("missionId", Long.class);
        builder.buildParam("gameId", Long.class);
        builder.buildParam("packId", Long.class);
        builder.buildParam("gameLevelId", Long.class);
        builder.buildParam("gameObjectId", Long.class);
        return builder;
    }
}
