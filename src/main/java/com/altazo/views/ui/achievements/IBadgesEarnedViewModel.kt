package com.altazo.views.ui.achievements

import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.views.ui.utility.RandomImageProvider

/**
 * What the badges earned screen reads: the earned badges, the one shown large, and whether the
 * screen is a detail view of a single badge.
 */
interface IBadgesEarnedViewModel {

    /**
     * Every earned badge, including the current one.
     */
    val badgeList: List<AchievementBadgeDataModel>

    /**
     * The badge shown large; a tap on a badge in the row makes it the current one.
     */
    var currentBadge: AchievementBadgeDataModel

    /**
     * Supplies the cover images of the badge cards.
     */
    val randomImageGenerator: RandomImageProvider

    /**
     * True when the screen shows one badge in detail rather than the earned list.
     */
    fun isDetailView(): Boolean
}
