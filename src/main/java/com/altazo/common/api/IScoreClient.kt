/*
 * Wraps three score operations (create, fetch and search) as suspend calls on the dispatcher. Each
 * one copies its arguments into a fresh string-keyed map through add, hands that map to the
 * matching scoreApi method, and passes the result to processCall. It also gives processCall a
 * lambda that builds a no-argument wrapped response, and the result type follows that lambda. The
 * methods share no state beyond altazo and dispatcher.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.ScoreStatus
import com.altazo.sdk.enums.TicketObjectType
import com.altazo.sdk.responses.WrappedScoreListResponse
import com.altazo.sdk.responses.WrappedScoreResponse

import kotlinx.coroutines.withContext

/**
 * The default bodies below use dispatcher, altazo, add and processCall, none of which this
 * interface declares.
 */
interface IScoreClient : IClient {
    /**
     * appKey's default is read from altazo on every call, because Kotlin evaluates default
     * arguments at call time. The whole body runs inside withContext(dispatcher), so the caller
     * suspends until the request completes and gets whatever processCall returns.
     */
    suspend fun createScore(
        accountId: Long,
        appKey: String = altazo.appKey,
        missionId: Long? = null,
        gameId: Long? = null,
        packId: Long? = null,
        gameLevelId: Long? = null,
        gameObjectId: Long? = null,
        points: Int,
        timeTaken: Int? = null,
        highest: Boolean? = null
    ) = withContext(dispatcher) {
        // A new map is built on every call, so payloads from concurrent calls never share entries.
        // Null optional arguments are still passed to add, and add alone decides whether their
        // keys stay in the map.
        val payload = mutableMapOf<String, Any?>()
        add(payload, "accountId", accountId)
        add(payload, "appKey", appKey)
        add(payload, "missionId", missionId)
        add(payload, "gameId", gameId)
        add(payload, "packId", packId)
        add(payload, "gameLevelId", gameLevelId)
        add(payload, "gameObjectId", gameObjectId)
        add(payload, "points", points)
        add(payload, "timeTaken", timeTaken)
        add(payload, "highest", highest)
        // The lambda builds a single-score wrapper, which matches the single score that
        // createScore returns.
        processCall(altazo.api().scoreApi().createScore(payload)) { WrappedScoreResponse() }
    }

    /**
     * Takes the same identifiers as createScore but none of points, timeTaken or highest, so it
     * only looks a score up.
     */
    suspend fun getScore(
        accountId: Long,
        appKey: String = altazo.appKey,
        missionId: Long? = null,
        gameId: Long? = null,
        packId: Long? = null,
        gameLevelId: Long? = null,
        gameObjectId: Long? = null
    ) = withContext(dispatcher) {
        val payload = mutableMapOf<String, Any?>()
        add(payload, "accountId", accountId)
        add(payload, "appKey", appKey)
        add(payload, "missionId", missionId)
        add(payload, "gameId", gameId)
        add(payload, "packId", packId)
        add(payload, "gameLevelId", gameLevelId)
        add(payload, "gameObjectId", gameObjectId)
        processCall(altazo.api().scoreApi().getScore(payload)) { WrappedScoreResponse() }
    }

    /**
     * Uses the same identifiers as getScore, plus scoreObjectType and scoreStatus filters.
     */
    suspend fun searchScores(
        accountId: Long,
        appKey: String = altazo.appKey,
        missionId: Long? = null,
        gameId: Long? = null,
        packId: Long? = null,
        gameLevelId: Long? = null,
        gameObjectId: Long? = null,
        scoreObjectType: TicketObjectType? = null,
        scoreStatus: ScoreStatus? = null
    ) = withContext(dispatcher) {
        val payload = mutableMapOf<String, Any?>()
        add(payload, "accountId", accountId)
        add(payload, "appKey", appKey)
        add(payload, "missionId", missionId)
        add(payload, "gameId", gameId)
        add(payload, "packId", packId)
        add(payload, "gameLevelId", gameLevelId)
        add(payload, "gameObjectId", gameObjectId)
        add(payload, "scoreObjectType", scoreObjectType)
        add(payload, "scoreStatus", scoreStatus)
        // The lambda builds WrappedScoreListResponse rather than WrappedScoreResponse, because a
        // search returns a list.
        processCall(altazo.api().scoreApi().searchScores(payload)) { WrappedScoreListResponse() }
    }
}
