/*
 * Wraps one Ranking for the paged list, an empty Ranking by default.
 */
package com.altazo.app_common.paging.ranking

import com.altazo.app_common.datamodel.ranking.Ranking

data class RankingSourceItem(val ranking: Ranking = Ranking())
