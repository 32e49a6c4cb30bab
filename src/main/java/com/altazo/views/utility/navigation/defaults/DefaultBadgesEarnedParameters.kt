package com.altazo.views.utility.navigation.defaults

import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.views.utility.navigation.IBadgesEarnedParameters

/**
 * The badges open on the bottom sheet unless onSheet is false.
 */
class DefaultBadgesEarnedParameters(
    badges: List<AchievementBadgeDataModel>,
    onSheet: Boolean = true
) : IBadgesEarnedParameters {
    override val badgesEarned: List<AchievementBadgeDataModel> = badges
    override val asBottomSheet: Boolean = onSheet
}
