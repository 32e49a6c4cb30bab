/*
 * Holds every filter for a generic paged search in one data class, so instances with equal fields
 * compare equal and copy() can change a single filter. It meets the badge, ad and text-search
 * contracts at once, and every list filter defaults to an empty list rather than null.
 */
package com.altazo.common.compose.paging

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.CreativeType

/**
 * Callers must pass accountId, contentTypes, rowName, viewType and createdContent, the last three
 * even when null; an omitted connectionAccountId takes the accountId passed in, because a default
 * can read an earlier parameter.
 */
data class GenericSearchParameters(
    override val accountId: Long,
    val categoryIds: List<Long> = emptyList(),
    val categoryFilterIds: List<Long> = emptyList(),
    val audienceIds: List<Long> = emptyList(),
    val excludeAlbumIds: List<Long> = emptyList(),
    val excludeAudienceIds: List<Long> = emptyList(),
    val filters: List<String> = emptyList(),
    override val contentTypes: String,
    override val ads_mission_id: Long = -1L,
    override val ads_frequency: Int = 0,
    override val ad_type: CreativeType = CreativeType.LEADERBOARD,
    override val searchKeyword: String = "",
    override val tags: List<String> = emptyList(),
    override val sortField: String = "",
    val descending: Boolean = true,
    val albumIds: List<Long> = emptyList(),
    val rowName: String?,
    val viewType: String?,
    override val achievementId: Long = -1L,
    override val connectionAccountId: Long = accountId,
    override val descendingGoal: Boolean = false,
    override val inProgressOnly: Boolean = false,
    val createdContent: ISourceableContent?
) : IBadgeSearchParameters, ISuppliesAds, ITextSearchable
