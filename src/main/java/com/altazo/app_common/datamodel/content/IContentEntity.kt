package com.altazo.app_common.datamodel.content

/**
 * The content fields a stored content row keeps, whatever its table.
 */
interface IContentEntity {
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
}
