/*
 * Describes which comments to page and from which absolute offset: notable type and id, sort
 * field, account and ad settings. plus and minus return new keys shifted by an offset with every
 * other field kept, so paging steps through offsets without changing the key it came from.
 */
package com.altazo.app_common.paging.comment

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.NoteApiMap

class CommentSourceKey(
    var accountId: Long = -1L,
    var start: Int = 0,
    val notableType: String = ClassNameApiMap.ALBUM.name,
    val notableId: Long = -1L,
    val sortField: NoteApiMap = CommentDefaultSortField,
    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD
) {
    companion object {
        private val CommentDefaultSortField = Constants.defaultNoteSortField

        val commentDefaultSortField get() = CommentDefaultSortField
    }

    fun plus(increment: Int) =
        CommentSourceKey(accountId, start + increment, notableType, notableId, sortField, ads_mission_id, ads_frequency, ad_type)

    fun minus(decrement: Int) =
        CommentSourceKey(accountId, start - decrement, notableType, notableId, sortField, ads_mission_id, ads_frequency, ad_type)

    /**
     * The start offset is left out, so keys that differ only in offset give the same string.
     */
    override fun toString(): String {
        return listOf(
            accountId.toString(),
            notableType,
            notableId,
            sortField.name,
            ads_mission_id,
            ads_frequency,
            ad_type
        ).joinToString(",")
    }
}
