package com.altazo.common.api

import com.altazo.sdk.enums.AchievementApiMap
import com.altazo.sdk.responses.AchievementProgressListResponse
import com.altazo.sdk.responses.AchievementTierFullSearchResponse
import com.altazo.sdk.responses.WrappedAchievementResponse
import kotlinx.coroutines.withContext

/**
 * Default bodies rely on altazo, dispatcher, add and processCall being available to every
 * implementer, so each method builds its request the same way.
 */
interface IAchievementClient : IClient {

    /**
     * Kotlin evaluates the deviceId default on every call, so it picks up the current
     * altazo.deviceId rather than one fixed earlier.
     */
    suspend fun getAchievement(deviceId: String = altazo.deviceId, accountId: Long, achievementId: Long): WrappedAchievementResponse = withContext(dispatcher) {
        // A new map is built on every call, so parameters from calls running at the same time on
        // the dispatcher never share state; its keys are the parameter names the achievement API
        // method receives.
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "achievementId", achievementId)
        // The call object from the achievement API is handed to processCall, together with a
        // lambda that builds an empty WrappedAchievementResponse, and whatever processCall yields
        // becomes the result of withContext and so of this method.
        val call = altazo.api().achievementApi().getAchievement(map)
        processCall(call) { WrappedAchievementResponse() }
    }

    /**
     * Only accountId has no default; every optional filter is null unless given and is still
     * passed to add, so whether a null filter reaches the request is decided by add.
     */
    suspend fun getUserAchievements(deviceId: String = altazo.deviceId, accountId: Long, connectionAccountEmail: String? = null, connectionAccountId: Long? = null, appKey: String? = null, rankType: String? = null, achievementType: String? = null, includeUndiscovered: Boolean? = null, latitude: Double? = null, longitude: Double? = null): AchievementProgressListResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "connectionAccountEmail", connectionAccountEmail)
        add(map, "connectionAccountId", connectionAccountId)
        add(map, "appKey", appKey)
        add(map, "rankType", rankType)
        add(map, "achievementType", achievementType)
        add(map, "includeUndiscovered", includeUndiscovered)
        // Latitude and longitude are separate nullable values, so a caller can pass one without
        // the other; nothing here checks that they come as a pair.
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        val call = altazo.api().achievementApi().getUserAchievements(map)
        processCall(call) { AchievementProgressListResponse() }
    }

    /**
     * Follows the same steps as getUserAchievements, with paging and sorting added.
     */
    suspend fun searchAchievementTiers(deviceId: String = altazo.deviceId, accountId: Long, appKey: String? = null, keyword: String? = null, achievementType: String? = null, rankType: String? = null, sortField: AchievementApiMap? = null, descending: Boolean? = null, descendingGoal: Boolean? = null, start: Int? = null, limit: Int? = null, activeOnly: Boolean? = null): AchievementTierFullSearchResponse = withContext(dispatcher) {
        val map = mutableMapOf<String, Any?>()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "appKey", appKey)
        add(map, "keyword", keyword)
        add(map, "rankType", rankType)
        add(map, "achievementType", achievementType)
        // sortField goes to add as the AchievementApiMap value itself; it is not turned into a
        // string here.
        add(map, "sortField", sortField)
        add(map, "descending", descending)
        add(map, "descendingGoal", descendingGoal)
        // start and limit are forwarded unchecked here, so zero or negative values reach add as
        // given.
        add(map, "start", start)
        add(map, "limit", limit)
        add(map, "activeOnly", activeOnly)
        val call = altazo.api().achievementApi().searchAchievementTiers(map)
        processCall(call) { AchievementTierFullSearchResponse() }
    }
}
