/*
 * RankingEntity is a parcelable projection of a Ranking that keeps only its id; the list helper
 * converts each ranking in order and returns an empty list for empty input.
 */
package com.altazo.app_common.datamodel.ranking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankingEntity(val id: String) : Parcelable {

    companion object {
        fun toRankingEntity(ranking: Ranking): RankingEntity {
            return RankingEntity(id = ranking.id)
        }

        fun toRankingEntityList(rankings: List<Ranking>): List<RankingEntity> {
            val list = arrayListOf<RankingEntity>()
            rankings.forEach {
                list.add(toRankingEntity(it))
            }
            return list
        }
    }
}
