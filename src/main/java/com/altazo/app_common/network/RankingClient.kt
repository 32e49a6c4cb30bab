package com.altazo.app_common.network

import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.responses.RankFullResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Network Client for the leaderboard rankings (the Ranking API endpoints).
 */
class RankingClient @Inject constructor(override val altazo: Altazo) : IAltazoClient {

    /**
     * Searches the current rankings: one list per rank type asked for.
     * @param accountId The account searching; its own rank comes back in each list when returnUserRank is set
     * @param rankTypes The rank types to list, e.g. POINTS
     * @param leaderboardMode Which leaderboard the ranks come from
     * @param withinAccountIds Ranks only among these accounts
     * @param start The offset of the first rank
     * @param limit The number of ranks per list
     */
    suspend fun searchRankings(
        accountId: Long,
        keyword: String? = null,
        rankTypes: List<String>? = null,
        leaderboardMode: RankMode? = null,
        withinAccountIds: List<Long>? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
    ): RankFullResponse = withContext(dispatcher) {
        val params = rankSearchParams(accountId, keyword, rankTypes, leaderboardMode, withinAccountIds,
            returnUserRank, sortField, descending, start, limit)
        processCall(altazo.api().rankingApi().searchRankings(params), ::RankFullResponse)
    }

    /**
     * Searches the rankings of the period from startDate to endDate (epoch milliseconds); the other
     * parameters are those of [searchRankings].
     */
    suspend fun searchHistoricalRankings(
        accountId: Long,
        startDate: Long,
        endDate: Long,
        keyword: String? = null,
        rankTypes: List<String>? = null,
        leaderboardMode: RankMode? = null,
        withinAccountIds: List<Long>? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
    ): RankFullResponse = withContext(dispatcher) {
        val params = rankSearchParams(accountId, keyword, rankTypes, leaderboardMode, withinAccountIds,
            returnUserRank, sortField, descending, start, limit)
        add(params, "startDate", startDate)
        add(params, "endDate", endDate)
        processCall(altazo.api().rankingApi().searchHistoricalRankings(params), ::RankFullResponse)
    }

    private fun rankSearchParams(
        accountId: Long,
        keyword: String?,
        rankTypes: List<String>?,
        leaderboardMode: RankMode?,
        withinAccountIds: List<Long>?,
        returnUserRank: Boolean?,
        sortField: RankApiMap?,
        descending: Boolean?,
        start: Int?,
        limit: Int?,
    ): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        add(params, "deviceId", altazo.deviceId)
        add(params, "accountId", accountId)
        add(params, "appKey", altazo.appKey)
        add(params, "keyword", keyword)
        add(params, "rankTypes", rankTypes)
        add(params, "leaderboardMode", leaderboardMode)
        add(params, "withinAccountIds", withinAccountIds)
        add(params, "returnUserRank", returnUserRank)
        add(params, "sortField", sortField)
        add(params, "descending", descending)
        add(params, "start", start)
        add(params, "limit", limit)
        return params
    }
}
