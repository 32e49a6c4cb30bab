/*
 * Carries a paging position plus the filters and ad settings for a game level query. plus and
 * minus copy every field into a new key with only start shifted, so GameLevelSource can step
 * forward and back without changing the key it was given. toString joins the fields except start
 * and includeGameData, so keys differing only in position print alike.
 */
package com.altazo.app_common.paging.game_level

import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.GameLevelApiMap

class GameLevelSourceKey(
    var accountId:Long = -1,
    var start:Int = 0,
    var packId:Long = -1,
    var levelId: Long = -1,
    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type:CreativeType = CreativeType.LEADERBOARD,
    val keyword:String = "",
    val sortField: GameLevelApiMap = GameLevelApiMap.LEVEL_CREATED,
    val descending: Boolean = true,
    val includeGameData: Boolean = true
) {
    fun plus(increment: Int): GameLevelSourceKey {
        return GameLevelSourceKey(accountId = accountId, start = start + increment, packId = packId, levelId = levelId, ads_mission_id = ads_mission_id, ads_frequency = ads_frequency, ad_type = ad_type, sortField = sortField, keyword = keyword, descending = descending, includeGameData = includeGameData)
    }
    fun minus(decrement: Int): GameLevelSourceKey {
        return GameLevelSourceKey(accountId = accountId, start = start - decrement, packId = packId, levelId = levelId, ads_mission_id = ads_mission_id, ads_frequency = ads_frequency, ad_type = ad_type, sortField = sortField, keyword = keyword, descending = descending, includeGameData = includeGameData)
    }
    override fun toString(): String {
        return listOf(accountId.toString(), packId, levelId, ads_mission_id, ads_frequency, ad_type, keyword, sortField.name, descending).joinToString(",")
    }
}
