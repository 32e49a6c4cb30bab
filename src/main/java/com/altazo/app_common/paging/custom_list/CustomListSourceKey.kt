/*
 * Holds the query for one page of custom lists: account, list types, ownership filters, search
 * keyword, sort and content fields, plus the page's start offset. The plus and minus operators
 * return a new key with only the offset shifted, which is how the paging source derives next and
 * previous keys. toString renders the query fields without the offset.
 */
package com.altazo.app_common.paging.custom_list

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.CreativeType

class CustomListSourceKey(
    var accountId: Long = -1,
    var start: Int = 0,
    val albumTypes: List<String> = listOf("customlist"),
    val categoryIds: List<Long> = listOf(),
    val categoryFilterIds: List<Long> = listOf(),
    val audienceIds: List<Long> = listOf(),
    val excludeAlbumIds: List<Long> = listOf(),
    val excludeAudienceIds: List<Long> = listOf(),
    val filters: List<String> = listOf(),
    val ads_mission_id: Long = -1,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    val searchKeyword: String = "",
    val sortField: AlbumApiMap = AlbumApiMap.ALBUM_UPDATED,
    val descending: Boolean = true,
    val includeCreateContent: Boolean = false,
    val createdContent: ISourceableContent? = null,
) {


    /**
     * Copies every field into a new key, passing the lists by reference rather than copying them.
     * Example: start 20 plus 15 gives start 35.
     */
    operator fun plus(increment: Int): CustomListSourceKey {
        return CustomListSourceKey(
            accountId = accountId,
            start = start + increment,
            albumTypes = albumTypes,
            categoryIds = categoryIds,
            categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds,
            excludeAlbumIds = excludeAlbumIds,
            excludeAudienceIds = excludeAudienceIds,
            filters = filters,
            ads_mission_id = ads_mission_id,
            ads_frequency = ads_frequency,
            ad_type = ad_type,
            searchKeyword = searchKeyword,
            sortField = sortField,
            descending = descending,
            includeCreateContent = includeCreateContent,
            createdContent = createdContent
        )
    }

    /**
     * No lower bound is applied, so subtracting more than start gives a negative offset. The
     * paging source caps its prepend size at start to avoid that.
     */
    operator fun minus(decrement: Int): CustomListSourceKey {
        return CustomListSourceKey(
            accountId = accountId,
            start = start - decrement,
            albumTypes = albumTypes,
            categoryIds = categoryIds,
            categoryFilterIds = categoryFilterIds,
            audienceIds = audienceIds,
            excludeAlbumIds = excludeAlbumIds,
            excludeAudienceIds = excludeAudienceIds,
            filters = filters,
            ads_mission_id = ads_mission_id,
            ads_frequency = ads_frequency,
            ad_type = ad_type,
            searchKeyword = searchKeyword,
            sortField = sortField,
            descending = descending,
            includeCreateContent = includeCreateContent,
            createdContent = createdContent
        )
    }

    /**
     * Leaves out start, includeCreateContent and createdContent, so keys that differ only in those
     * give the same string. albumTypes and filters are printed as whole lists, and the id lists as
     * comma-joined values.
     */
    override fun toString(): String {
        val fields = listOf(
            accountId,
            albumTypes,
            categoryIds.joinToString(","),
            categoryFilterIds.joinToString(","),
            audienceIds.joinToString(","),
            excludeAlbumIds.joinToString(","),
            excludeAudienceIds.joinToString(","),
            filters,
            ads_mission_id,
            ads_frequency,
            ad_type,
            searchKeyword,
            sortField.name,
            descending
        )
        return fields.joinToString(",")
    }

}
