package com.altazo.app_common.datamodel.content

import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.sdk.enums.CreativeType

/**
 * The content fields a stored content row keeps, whatever its table. A stored row is a list item
 * itself (the content rows hand their entities on as [ISourceItem]): never an ad, never create
 * content.
 */
interface IContentEntity : ISourceItem {
    val externalId: Long
    val title: String
    val description: String
    val contentType: String
    val metadata: String
    val coverImage: String
    val isLiked: Boolean
    val likeCount: Long
    val isFavorited: Boolean
    val favoriteCount: Long
    val shareCount: Long
    val commentsCount: Long

    override val ad_mission_id: Long
        get() = -1L
    override val ad_type: CreativeType
        get() = CreativeType.LEADERBOARD
    override val createContentType: String
        get() = ""

    override fun isValid(): Boolean = content.isValid()
}
