/*
 * Maps between the shared Content model and TopicEntity, a flat record implementing
 * IContentEntity. fromContent copies the Content fields and reads a sort order from the metadata
 * JSON of topic-type content. toContent rebuilds a Content from those fields, and the lazy content
 * property calls it once per instance. Neither topicOrder nor id is carried into the Content.
 */
package com.altazo.app_common.datamodel.topic

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.content.IContentEntity
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo

data class TopicEntity(
    override val externalId: Long,
    override val title: String,
    override val description: String,
    override val contentType: String,
    override val metadata: String,
    override val coverImage: String,
    override val isLiked: Boolean,
    override val likeCount: Long,
    override val isFavorited: Boolean,
    override val favoriteCount: Long,
    override val shareCount: Long,
    override val commentsCount: Long,
    val topicOrder: Int
) : IContentEntity {
    /**
     * Because id is declared outside the constructor, it is left out of equals, hashCode, copy and
     * toString, and it starts at 0.
     */
    var id: Long = 0L

    /** Built once, so a list cell sees the same content on each recomposition. */
    override val content: ISourceableContent by lazy { toContent(this) }

    companion object {
        /**
         * Converts a Content Entity object to TopicEntity object.
         * @param content the Content to convert.
         * @return the TopicEntity object.
         */
        fun fromContent(content: Content): TopicEntity {
            // Only the three topic types parse metaData. Any other type, or topic metadata without
            // an order, gets Integer.MAX_VALUE and so sorts last.
            val order = when (content.type) {
                Type.TopicCategory, Type.Topic, Type.TopicPost -> {
                    TopicCategoryMetadata(gson = Altazo.getInstance().gson, jsonString = content.metaData).order ?: Integer.MAX_VALUE
                }
                else->{Integer.MAX_VALUE}
            }
            // externalId comes from albumId, and the Int commentCount is widened to Long.
            return TopicEntity(
                externalId = content.albumId,
                title = content.title,
                description =  content.description,
                contentType = content.contentType,
                metadata = content.metaData,
                coverImage = content.coverImage,
                isLiked = content.isLiked,
                likeCount = content.likeCount,
                isFavorited = content.isFavorite,
                favoriteCount = content.favoriteCount,
                shareCount = content.shareCount,
                commentsCount = content.commentCount.toLong(),
                topicOrder = order
            )
        }

        /**
         * Converts a TopicEntity object to Content object.
         * @param topicEntity the Topic to convert.
         * @return the Content object.
         */
        fun toContent(topicEntity: TopicEntity) = Content(topicEntity.externalId).apply {
            albumId = topicEntity.externalId
            title = topicEntity.title
            description = topicEntity.description
            contentType = topicEntity.contentType
            metaData = topicEntity.metadata
            coverImage = topicEntity.coverImage
            isLiked = topicEntity.isLiked
            likeCount = topicEntity.likeCount
            isFavorite = topicEntity.isFavorited
            favoriteCount = topicEntity.favoriteCount
            shareCount = topicEntity.shareCount
            // Narrowing to Int keeps only the low 32 bits, so a count above 2147483647 wraps
            // around.
            commentCount = topicEntity.commentsCount.toInt()
        }
    }}
