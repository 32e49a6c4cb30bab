/*
 * Holds the inputs for a topic query as one immutable value; as a data class, two instances with
 * equal fields compare equal and share a hash code.
 */
package com.altazo.app_common.paging.topic

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.CreativeType

/**
 * Five fields have no defaults: accountId, contentTypes, rowName, viewType and createdContent.
 * Sorting defaults to TopicRemoteMediator.topicsDefaultSortField in descending order.
 */
data class TopicSearchParameters(
    val accountId: Long,
    val categoryIds: List<Long> = listOf(),
    val categoryFilterIds: List<Long> = listOf(),
    val audienceIds: List<Long> = listOf(),
    val excludeAlbumIds: List<Long> = listOf(),
    val excludeAudienceIds: List<Long> = listOf(),
    val filters: List<String> = listOf(),
    val contentTypes: String,
    val ads_mission_id: Long = -1L,
    val ads_frequency: Int = 0,
    val ad_type: CreativeType = CreativeType.LEADERBOARD,
    val searchKeyword: String = "",
    val sortField: AlbumApiMap = TopicRemoteMediator.topicsDefaultSortField,
    val descending: Boolean = true,
    val albumIds: List<Long> = emptyList(),
    val rowName: String?,
    val viewType: String?,
    val createdContent: ISourceableContent?,
)
