/*
 * Describes one paged content request as a set of query settings plus a mutable offset in start,
 * used as the key for content paging. The plus and minus operators derive neighbouring page keys
 * by shifting start while reusing every other field, and toString flattens the query settings into
 * one comma-joined string.
 */
package com.altazo.app_common.paging.content

import com.altazo.app_common.network.ContentClient
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.CreativeType

class ContentSourceKey(
    var accountId: Long = -1L,
    var start: Int = 0,
    val albumTypes: List<String> = listOf("categories"),
    val excludeAlbumIds: List<Long> = emptyList(),
    val categoryIds: List<Long> = emptyList(),
    val categoryFilterIds: List<Long> = emptyList(),
    val audienceIds: List<Long> = emptyList(),
    val excludeAudienceIds: List<Long> = emptyList(),
    val filters: List<String> = emptyList(),
    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    val searchKeyword: String = "",
    val sortField: AlbumApiMap = contentSourceDefaultSortField,
    val descending: Boolean = true,
    val includeCreateContent: Boolean = false,
    val albumIds: List<Long> = listOf<Long>(),
    val createdContent: ISourceableContent? = null,
) {
    /**
     * Builds a new key whose start is moved forward by increment, e.g. start 20 plus 10 gives 30;
     * the lists and createdContent are passed on as the same references, not as new lists.
     */
    operator fun plus(increment: Int): ContentSourceKey {
        return ContentSourceKey(
            accountId,
            start + increment,
            albumTypes,
            excludeAlbumIds,
            categoryIds,
            categoryFilterIds,
            audienceIds,
            excludeAudienceIds,
            filters,
            ads_mission_id,
            ads_frequency,
            ad_type,
            searchKeyword,
            sortField,
            descending,
            includeCreateContent,
            albumIds,
            createdContent
        )
    }

    /**
     * Mirror of plus: start 20 minus 10 gives 10, and nothing here stops start from going below
     * zero.
     */
    operator fun minus(decrement: Int): ContentSourceKey {
        return ContentSourceKey(
            accountId, start - decrement,
            albumTypes,
            excludeAlbumIds,
            categoryIds,
            categoryFilterIds,
            audienceIds,
            excludeAudienceIds,
            filters,
            ads_mission_id,
            ads_frequency,
            ad_type,
            searchKeyword,
            sortField,
            descending,
            includeCreateContent,
            albumIds, createdContent,
        )
    }

    /**
     * Joins the query settings with commas; start, includeCreateContent and createdContent are
     * left out, so keys that differ only in offset give the same string.
     */
    override fun toString(): String {

        val str = ArrayList<String>()
        str.add(accountId.toString())
        // albumTypes and filters use List.toString, so they appear in brackets, while the id lists
        // are joined bare, and an empty list adds just an empty slot between commas.
        str.add(albumTypes.toString())
        str.add(categoryIds.joinToString(","))
        str.add(categoryFilterIds.joinToString(","))
        str.add(audienceIds.joinToString(","))
        str.add(excludeAlbumIds.joinToString(","))
        str.add(excludeAudienceIds.joinToString(","))
        str.add(filters.toString())
        str.add(ads_mission_id.toString())
        str.add(ads_frequency.toString())
        str.add(ad_type.toString())
        str.add(searchKeyword.toString())
        str.add(sortField.name)
        str.add(descending.toString())
        str.add(albumIds.joinToString(","))

        return str.joinToString(",")

    }

    companion object {
        val contentSourceDefaultSortField: AlbumApiMap = ContentClient.ContentDefaultSortField
    }
}
