/*
 * Holds the offset and query settings for loading one page of packs. plus and minus return a new
 * key with start shifted by the given count and every other setting copied, so a key with start 0
 * plus 10 has start 10.
 */
package com.altazo.app_common.paging.pack

import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.PackApiMap
import com.altazo.sdk.enums.PackType

class PackSourceKey(
    var accountId: Long = -1,
    var start: Int = 0,
    var packType: PackType = PackType.BUILTIN,
    val ads_mission_id: Long = -1,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    val keyword : String = "",
    val sortField: PackApiMap = PackApiMap.CREATED,
    val descending: Boolean = true,
    val includeGameData: Boolean = true
) {

    operator fun plus(increment: Int): PackSourceKey {
        return PackSourceKey(
            accountId, start + increment, packType, ads_mission_id, ads_frequency, ad_type,
            keyword, sortField, descending, includeGameData
        )
    }

    operator fun minus(decrement: Int): PackSourceKey {
        return PackSourceKey(
            accountId, start - decrement, packType, ads_mission_id, ads_frequency, ad_type,
            keyword, sortField, descending, includeGameData
        )
    }

    /**
     * Leaves out start and includeGameData, so keys that differ only there print the same.
     */
    override fun toString(): String {
        return "${accountId},${packType},${ads_mission_id},${ads_frequency},${ad_type},${keyword},${sortField.name},${descending}"
    }
}
