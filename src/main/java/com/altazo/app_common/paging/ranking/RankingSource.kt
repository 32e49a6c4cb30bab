/*
 * Pages rankings by offset out of RankingRepository. load turns the requested key into a start and
 * a limit, getRankings picks the current or historical fetch, and each Ranking is wrapped in a
 * RankingSourceItem. A page's prevKey is its own start key and its nextKey is that start plus the
 * rows returned, so appends and prepends meet without gaps. getRefreshKey rebuilds the start of
 * the page nearest the anchor.
 */
package com.altazo.app_common.paging.ranking

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altazo.app_common.datamodel.ranking.Ranking
import com.altazo.app_common.repository.ranking.RankingRepository

import javax.inject.Inject

class RankingSource @Inject constructor(private val rankingRepository: RankingRepository) : PagingSource<RankingSourceKey, RankingSourceItem>() {

    override fun getRefreshKey(state: PagingState<RankingSourceKey, RankingSourceItem>): RankingSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            // A page's prevKey holds its own start; a page at start 0 has none, so its nextKey is
            // stepped back to 0.
            page?.prevKey ?: page?.nextKey?.let { it - it.start }
        }
    }

    override suspend fun load(params: LoadParams<RankingSourceKey>): LoadResult<RankingSourceKey, RankingSourceItem> {
        // The first load has no key, so it starts at 0 with every filter left at its default.
        val requested = params.key ?: RankingSourceKey()
        // A prepend key marks where its page must end, so it loads the items just before it.
        val limit = if (params is LoadParams.Prepend) minOf(params.loadSize, requested.start) else params.loadSize
        // With start 15 and loadSize 20, limit is 15 and the page covers rows 0 to 14, so it gets
        // no prevKey.
        val key = if (params is LoadParams.Prepend) requested - limit else requested

        val list: MutableList<Ranking> = getRankings(key, limit)

        val mergedList = list.map { ranking -> RankingSourceItem(ranking) }

        // An empty fetch ends paging in that direction. A non-empty page always carries a
        // non-null nextKey.
        return if (list.isEmpty()) {
            LoadResult.Page(data = mergedList, prevKey = null, nextKey = null)
        } else {
            LoadResult.Page(
                data = mergedList,
                prevKey = if (key.start == 0) null else key,
                nextKey = if (list.isNotEmpty()) {
                    // Start 20 with 10 rows gives 30; a short page still gets a nextKey, and the
                    // empty load after it ends paging.
                    key + list.size
                } else null
            )
        }
    }

    suspend fun getRankings(key: RankingSourceKey, loadSize: Int): MutableList<Ranking> {
        // The historical fetch needs both dates, so a key with only one of them gets current
        // rankings.
        return if (key.startDate == null || key.endDate == null) {
            rankingRepository.fetchRankings(
                key.toString(),
                key.accountId,
                key.start,
                loadSize,
                key.keyword,
                key.rankTypes,
                key.leaderboardMode,
                key.withinAccountIds,
                key.returnUserRank,
                key.sortField
            )
        } else {
            rankingRepository.fetchHistoricalRankings(
                key.toString(),
                key.accountId,
                key.start,
                loadSize,
                key.keyword,
                key.rankTypes,
                key.leaderboardMode,
                key.withinAccountIds,
                key.returnUserRank,
                key.sortField,
                startDate = key.startDate,
                endDate = key.endDate
            )
        }
    }
}
