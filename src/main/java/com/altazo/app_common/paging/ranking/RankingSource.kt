package com.altazo.app_common.paging.ranking

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altazo.app_common.datamodel.ranking.Ranking
import com.altazo.app_common.repository.ranking.RankingRepository

import javax.inject.Inject

/**
 * Offset-based source. Each load fetches loadSize rankings from RankingRepository, starting at
 * key.start.
 */
class RankingSource @Inject constructor(private val rankingRepository: RankingRepository) : PagingSource<RankingSourceKey, RankingSourceItem>() {

    override fun getRefreshKey(state: PagingState<RankingSourceKey, RankingSourceItem>): RankingSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val index = state.pages.indexOf(state.closestPageToPosition(anchorPosition))
            state.pages.getOrNull(index + 1)?.prevKey ?: state.pages.getOrNull(index - 1)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<RankingSourceKey>): LoadResult<RankingSourceKey, RankingSourceItem> {
        val key = params.key ?: RankingSourceKey()

        val list: MutableList<Ranking> = getRankings(params)

        val mergedList = list.map { ranking -> RankingSourceItem(ranking) }

        // An empty fetch is always an Error, with no retry limit. A page from here therefore
        // always carries a non-null nextKey.
        return if (list.isEmpty()) {
            LoadResult.Error(Exception("Error loading Rankings"))
        } else {
            LoadResult.Page(
                data = mergedList,
                prevKey = if (key.start == 0) null else key - list.size,
                nextKey = if (list.isNotEmpty()) {
                    key + list.size
                } else null
            )
        }
    }

    suspend fun getRankings(params: LoadParams<RankingSourceKey>): MutableList<Ranking> {
        // The key is rebuilt from params exactly as load does, so both see the same start.
        val key = params.key ?: RankingSourceKey()

        // The historical fetch runs only when both dates are set. If either is missing, current
        // rankings are fetched instead.
        return if (key.startDate == null || key.endDate == null) {
            rankingRepository.fetchRankings(
                key.toString(),
                key.accountId,
                key.start,
                params.loadSize,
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
                params.loadSize,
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
