/*
 * Read-only badge fields, with isCompleted derived from them: a progress of 3 toward a goal of 3
 * counts as completed.
 */
package com.altazo.common.compose.datamodel.achievement

interface IBadgeEntity {

    val achievementId: Long
    val achievementTierId: Long

    val title: String
    val description: String
    val imageUrl: String
    val imageThumbnailUrl: String
    val goalCount: Long
    val progressCount: Long
    val metadata: String?

    val isCompleted: Boolean
        get() = progressCount >= goalCount
}
