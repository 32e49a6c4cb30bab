/*
 * Exposes a nullable ranking repository; callers must handle its absence.
 */
package com.altazo.views.ui.utility

import com.altazo.app_common.repository.ranking.RankingRepository

interface IUsesRankingRepository {
    val rankingRepository: RankingRepository?
}
