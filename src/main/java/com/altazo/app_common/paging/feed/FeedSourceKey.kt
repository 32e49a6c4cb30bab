/*
 * Describes one feed query and a position in it: filters, sort, search and ad settings stay fixed
 * while start moves. Paging adds or subtracts a count to get a new key with every other field
 * carried over, and toString gives the query text passed with each fetch.
 */
package com.altazo.app_common.paging.feed

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.CreativeType

/**
 * start is the zero-based offset of the page's first activity; ads_frequency 0 turns ad insertion
 * off in FeedSource.
 */
class FeedSourceKey(
    var accountId: Long = -1L,
    var start: Int = 0,
    val albumTypes: List<String> = listOf("activity"),
    val categoryIds: List<Long> = listOf(),
    val categoryFilterIds: List<Long> = listOf(),
    val audienceIds: List<Long> = listOf(),
    val filters: List<String> = listOf(),
    val sortField: AlbumApiMap = feedSourceDefaultSortField,
    val searchKeyword: String = "",
    val includeTextPosts: Boolean = false,
    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    var createdContent: ISourceableContent? = null,
) {
    /**
     * Keys are replaced, not changed, when paging: a key at start 20 plus 10 gives a new key at 30
     * that shares the same list objects.
     */
    operator fun plus(increment: Int): FeedSourceKey {
        return FeedSourceKey(
            accountId = this.accountId,
            start = this.start + increment,
            albumTypes = this.albumTypes,
            categoryIds = this.categoryIds,
            categoryFilterIds = this.categoryFilterIds,
            audienceIds = this.audienceIds,
            filters = this.filters,
            sortField = this.sortField,
            searchKeyword = this.searchKeyword,
            includeTextPosts = this.includeTextPosts,
            ads_mission_id = this.ads_mission_id,
            ads_frequency = this.ads_frequency,
            ad_type = this.ad_type,
            createdContent = this.createdContent
        )
    }

    /**
     * Subtracts without clamping; FeedSource caps the step at start, so 30 minus 10 gives 20 and
     * the result there stays at 0 or above.
     */
    operator fun minus(decrement: Int): FeedSourceKey {
        return FeedSourceKey(
            accountId = this.accountId,
            start = this.start - decrement,
            albumTypes = this.albumTypes,
            categoryIds = this.categoryIds,
            categoryFilterIds = this.categoryFilterIds,
            audienceIds = this.audienceIds,
            filters = this.filters,
            sortField = this.sortField,
            searchKeyword = this.searchKeyword,
            includeTextPosts = this.includeTextPosts,
            ads_mission_id = this.ads_mission_id,
            ads_frequency = this.ads_frequency,
            ad_type = this.ad_type,
            createdContent = this.createdContent
        )
    }

    /**
     * start, includeTextPosts and createdContent are left out, so every page of one query gives
     * the same string; albumTypes and filters print in their bracketed list form.
     */
    override fun toString(): String {
        return arrayOf(
            accountId.toString(),
            albumTypes,
            categoryIds.joinToString(","),
            categoryFilterIds.joinToString(","),
            audienceIds.joinToString(","),
            filters,
            sortField.name,
            searchKeyword,
            ads_mission_id,
            ads_frequency,
            ad_type
        ).joinToString(",")
    }

    companion object {
        val feedSourceDefaultSortField = Constants.defaultAlbumSortField
    }
}
