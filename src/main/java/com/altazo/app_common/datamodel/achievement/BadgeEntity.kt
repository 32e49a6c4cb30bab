/*
 * Holds a stored copy of an achievement badge that implements IBadgeEntity. Companion functions
 * convert it to and from AchievementBadgeDataModel. fromBadge copies every badge field and adds an
 * optional key. toBadge copies the shared fields back without key or id, so a round trip keeps
 * only the badge data.
 */
package com.altazo.app_common.datamodel.achievement

import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.datamodel.achievement.IBadgeEntity

data class BadgeEntity(
    override val achievementId: Long,
    override val achievementTierId: Long,
    override val title: String,
    override val description: String,
    override val imageUrl: String,
    override val imageThumbnailUrl: String,
    override val goalCount: Long,
    override val progressCount: Long,
    var key: String?,
    override var metadata: String?
):
    IBadgeEntity
{
    // Declared in the body, so id is not part of equals, hashCode, copy or toString. Two entities
    // that differ only in id compare equal, and a copy starts again at 0.
    var id: Long = 0

    companion object {
        /**
         * key is null unless the caller passes one.
         */
        fun fromBadge(badge: AchievementBadgeDataModel, key: String? = null): BadgeEntity =
            BadgeEntity(
                achievementId = badge.achievementId,
                achievementTierId = badge.achievementTierId,
                title = badge.title,
                description = badge.description,
                imageUrl = badge.imageUrl,
                imageThumbnailUrl = badge.imageThumbnailUrl,
                goalCount = badge.goalCount,
                progressCount = badge.progressCount,
                key = key,
                metadata = badge.metadata
            )

        /**
         * key and id are not passed to the data model, so converting back loses them.
         */
        fun toBadge(badgeEntity: BadgeEntity): AchievementBadgeDataModel {
            return AchievementBadgeDataModel(
                achievementId = badgeEntity.achievementId,
                achievementTierId = badgeEntity.achievementTierId,
                title = badgeEntity.title,
                description = badgeEntity.description,
                imageUrl = badgeEntity.imageUrl,
                imageThumbnailUrl = badgeEntity.imageThumbnailUrl,
                goalCount = badgeEntity.goalCount,
                progressCount = badgeEntity.progressCount,
                metadata = badgeEntity.metadata
            )
        }
    }
}
