/*
 * Offset key for quiz paging, where start is the position in the filtered quiz list and the other
 * fields carry query and ad settings. plus and minus return new keys that differ only in start,
 * and toString joins every field except start.
 */
package com.altazo.app_common.paging.quiz

import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.GameLevelApiMap

class QuizSourceKey(
    var accountId: Long = -1,
    var start: Int = 0,
    var packId: Long = -1,
    val ads_mission_id: Long = -1,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    val keyword: String = "",
    val sortField: GameLevelApiMap = GameLevelApiMap.LEVEL_CREATED,
    val descending: Boolean = true,
    val includeGameData: Boolean = true,
    val excludeQuizIds : List<Long> = listOf()
) {

    /**
     * Keeps every other field, so start 20 plus 10 gives a key at 30.
     */
    operator fun plus(increment: Int): QuizSourceKey {
        return QuizSourceKey(
            accountId,
            start + increment,
            packId,
            ads_mission_id,
            ads_frequency,
            ad_type,
            keyword,
            sortField,
            descending,
            includeGameData,
            excludeQuizIds
        )
    }

    /**
     * Does not clamp at zero: start 5 minus 10 gives -5.
     */
    operator fun minus(decrement: Int): QuizSourceKey {
        return QuizSourceKey(
            accountId,
            start - decrement,
            packId,
            ads_mission_id,
            ads_frequency,
            ad_type,
            keyword,
            sortField,
            descending,
            includeGameData,
            excludeQuizIds
        )
    }

    /**
     * Leaves out start, so keys for different pages of one query give the same string.
     */
    override fun toString(): String {
        return listOf(
            accountId.toString(),
            packId,
            ads_mission_id,
            ads_frequency,
            ad_type,
            keyword,
            sortField.name,
            descending,
            includeGameData,
            excludeQuizIds.joinToString(","),
        ).joinToString(",")
    }
}
