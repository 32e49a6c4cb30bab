/*
 * Offset key for ranking paging, where start is the row offset and the rest are filters passed
 * through to the repository. plus and minus copy every field but shift start, and toString joins
 * every field except start.
 */
package com.altazo.app_common.paging.ranking

import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode

class RankingSourceKey(
    val accountId: Long = -1,
    var start: Int = 0,
    val keyword: String? = null,
    val rankTypes: List<String>? = null,
    val leaderboardMode: RankMode? = null,
    val withinAccountIds: List<Long>? = null,
    val returnUserRank: Boolean? = null,
    val sortField: RankApiMap? = null,
    val descending: Boolean = true,
    val startDate: Long? = null,
    val endDate: Long? = null,
) {

    operator fun plus(increment: Int): RankingSourceKey {
        return RankingSourceKey(
            accountId,
            start + increment,
            keyword,
            rankTypes,
            leaderboardMode,
            withinAccountIds,
            returnUserRank,
            sortField,
            descending,
            startDate,
            endDate
        )
    }

    /**
     * No floor at zero; RankingSource caps the decrement at start, so its keys stay at 0 or above.
     */
    operator fun minus(decrement: Int): RankingSourceKey {
        return RankingSourceKey(
            accountId,
            start - decrement,
            keyword,
            rankTypes,
            leaderboardMode,
            withinAccountIds,
            returnUserRank,
            sortField,
            descending,
            startDate,
            endDate
        )
    }

    /**
     * Null fields print as null, so a default key gives
     * -1,null,null,null,null,null,null,true,null,null; list fields add their own commas, so two
     * rank types add one more entry.
     */
    override fun toString(): String {
        return listOf(
            accountId,
            keyword,
            rankTypes?.joinToString(","),
            leaderboardMode,
            withinAccountIds?.joinToString(","),
            returnUserRank,
            sortField,
            descending,
            startDate,
            endDate
        ).joinToString(",")
    }
}
