package com.altazo.app_common.repository.ranking

import com.altazo.app_common.datamodel.ranking.Ranking
import com.altazo.app_common.network.RankingClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.responses.RankFullResponse
import javax.inject.Inject

/**
 * Repository for leaderboard rankings, keeping fetched ranking lists in a cache by key
 */
class RankingRepository @Inject constructor(private val rankingClient: RankingClient) : IRepository {

    /**
     * Maps a list key to every ranking fetched so far for that key, pages appended in order.
     */
    val rankingCache = mutableMapOf<String, ArrayList<Ranking>>()

    override fun clearCache() {
        rankingCache.clear()
    }

    /**
     * A page of the current rankings of the rank types, served from the cache when the cached list
     * for key reaches past start.
     */
    suspend fun fetchRankings(
        key: String,
        accountId: Long,
        start: Int,
        limit: Int,
        keyword: String? = null,
        rankTypes: List<String>? = null,
        leaderboardMode: RankMode? = null,
        withinAccountIds: List<Long>? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
    ): MutableList<Ranking> = fromCacheOrFetch(key, start, limit) {
        rankingClient.searchRankings(
            accountId = accountId,
            keyword = keyword,
            rankTypes = rankTypes,
            leaderboardMode = leaderboardMode,
            withinAccountIds = withinAccountIds,
            returnUserRank = returnUserRank,
            sortField = sortField,
            start = start,
            limit = limit
        )
    }

    /**
     * As [fetchRankings], for the period from startDate to endDate.
     */
    suspend fun fetchHistoricalRankings(
        key: String,
        accountId: Long,
        start: Int,
        limit: Int,
        keyword: String? = null,
        rankTypes: List<String>? = null,
        leaderboardMode: RankMode? = null,
        withinAccountIds: List<Long>? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        startDate: Long,
        endDate: Long,
    ): MutableList<Ranking> = fromCacheOrFetch(key, start, limit) {
        rankingClient.searchHistoricalRankings(
            accountId = accountId,
            startDate = startDate,
            endDate = endDate,
            keyword = keyword,
            rankTypes = rankTypes,
            leaderboardMode = leaderboardMode,
            withinAccountIds = withinAccountIds,
            returnUserRank = returnUserRank,
            sortField = sortField,
            start = start,
            limit = limit
        )
    }

    /**
     * The ranking of the user: the rankings are read a page of perPage at a time from start, with
     * the user's own rank asked for (returnUserRank), and the user's own row is taken. With
     * continuousPaging the pages go on until the row is found or the rankings end; otherwise only the first page is read. With sortByRankType the rank types
     * are looked through in the order given, else the best (lowest) rank found is taken.
     * rankApiMap is another name for sortField.
     * @return the user's Ranking, or an invalid Ranking (empty id) when it is not found
     */
    suspend fun fetchUserRanking(
        userId: Long,
        start: Int,
        perPage: Int,
        rankTypes: List<String>? = null,
        rankMode: RankMode? = null,
        sortByRankType: Boolean = false,
        continuousPaging: Boolean = false,
        sortField: RankApiMap? = null,
        rankApiMap: RankApiMap? = null,
    ): Ranking {
        var offset = start
        while (true) {
            val response = rankingClient.searchRankings(
                accountId = userId,
                rankTypes = rankTypes,
                leaderboardMode = rankMode,
                returnUserRank = true,
                sortField = sortField ?: rankApiMap,
                start = offset,
                limit = perPage
            )
            if (!response.isValid) return Ranking()
            val lists = response.rankings.orEmpty().let { lists ->
                if (sortByRankType && rankTypes != null) {
                    lists.sortedBy { list -> rankTypes.indexOf(list.rankType).let { if (it < 0) Int.MAX_VALUE else it } }
                } else lists
            }
            val rows = lists.mapNotNull { list -> list.items?.firstOrNull { it.owner?.accountId == userId } }
            val found = if (sortByRankType) rows.firstOrNull() else rows.minByOrNull { it.rank?.toLongOrNull() ?: Long.MAX_VALUE }
            if (found != null) return Ranking(found)
            val more = lists.any { it.hasMoreResults() == true || (it.items?.size ?: 0) >= perPage }
            if (!continuousPaging || !more || perPage <= 0) return Ranking()
            offset += perPage
        }
    }

    private suspend fun fromCacheOrFetch(
        key: String,
        start: Int,
        limit: Int,
        fetch: suspend () -> RankFullResponse
    ): MutableList<Ranking> {
        val list = ArrayList<Ranking>()
        if ((rankingCache[key]?.size ?: -1) <= start) {
            val response = fetch()
            val fetched = if (response.isValid) {
                response.rankings.orEmpty().flatMap { it.items.orEmpty() }.map { Ranking(it) }
            } else emptyList()
            val cached = rankingCache.getOrPut(key) { ArrayList() }
            if (cached.size < start) return fetched.toMutableList()
            cached.addAll(fetched.drop(cached.size - start))
        }
        if (start < (rankingCache[key]?.size ?: 0)) {
            addFromCache(rankingCache, key, start, limit, list)
        }
        return list
    }
}
