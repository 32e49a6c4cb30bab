/*
 * Represents one achievement tier as a badge, built by from() out of an
 * AchievementProgressResponse or as a placeholder by the empty constructor. metadataObj parses the
 * metadata JSON once through the SDK singleton's Gson, caches it, and feeds isPublished.
 */
package com.altazo.common.compose.datamodel.achievement

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AchievementProgressResponse

data class  AchievementBadgeDataModel(
    override val achievementId: Long,
    override val achievementTierId: Long,
    override val title: String,
    override val description: String,
    override val imageUrl: String,
    override val imageThumbnailUrl: String,
    override val goalCount: Long,
    override val progressCount: Long,
    override val metadata: String?
) : IBadgeEntity, ISourceableContent {

    /**
     * Placeholder ids are -1 and both counts are zero, so isCompleted is true here, since 0 >= 0.
     */
    constructor() : this(
        achievementId = -1,
        achievementTierId = -1,
        title = "",
        description = "",
        imageUrl = "",
        imageThumbnailUrl = "",
        goalCount = (0).toLong(),
        progressCount = (0).toLong(),
        metadata = null,
    )

    companion object {
        fun from(response: AchievementProgressResponse): AchievementBadgeDataModel {
            // A missing icon gives empty image URLs, and null counts become 0.
            return AchievementBadgeDataModel(
                achievementId = response.achievementId,
                achievementTierId = response.achievementTierId,
                title = response.title,
                description = response.description,
                imageUrl = response.icon?.fullURL ?: "",
                imageThumbnailUrl = response.icon?.thumbnailURL ?: "",
                goalCount = response.goalCount ?: 0,
                progressCount = response.progressCount ?: 0,
                metadata = response.tierMetaData,
            )
        }
    }

    /**
     * The id is keyed by tier, so tiers of one achievement get distinct ids.
     */
    override val id: Long
        get() = this.achievementTierId

    // Parsed from the metadata json on first access and cached.
    private var _metadataObj: BadgeMetadata? = null

    /**
     * The cache lies outside the primary constructor, so equals, hashCode and copy ignore it, and
     * a copy parses again.
     */
    val metadataObj: BadgeMetadata
        get() {
            if (_metadataObj == null) {
                // Null metadata is passed as an empty string, and a failed parse falls back to
                // BadgeMetadata defaults.
                _metadataObj = BadgeMetadata(
                    Altazo.getInstance().gson,
                    metadata ?: "",
                )
            }
            return this._metadataObj ?: BadgeMetadata()
        }

    val isPublished: Boolean
        get() {
            return metadataObj.is_published ?: false
        }



}
