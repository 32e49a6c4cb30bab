/*
 * Builds the remote mediator that loads the badges of one browse row. It takes the row's ad, sort,
 * title, achievement, goal and progress settings from the category response, and the account from
 * the browse view model.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.achievement.BadgeRemoteMediator
import com.altazo.common.compose.paging.GenericSearchParameters

/**
 * Implemented as a function type, so the paging setup can call it each time a mediator is needed.
 */
internal class BadgeRemoteMediatorFactory(
	private val model: BaseContentBrowseViewModel,
	private val item: HardcodedCategoryResponse,
	private val categoryFilterIds: List<Long>
) : () -> BadgeRemoteMediator {
	/**
	 * Each call builds a fresh mediator. Both account fields take profileViewingId rather than the
	 * logged-in user's id, and categoryFilterIds are sent as categoryIds.
	 */
	override fun invoke(): BadgeRemoteMediator {
		// Both achievementRepository and dbHelper must be set, or the !! throws. contentTypes and
		// viewType are fixed to badge, and createdContent is always null.
		return BadgeRemoteMediator(model.achievementRepository!!, model.dbHelper!!, searchParameters = GenericSearchParameters(
			accountId = model.profileViewingId,
			categoryIds = categoryFilterIds,
			contentTypes="badge",
			ads_mission_id=item.ads_mission_id,
			ads_frequency=item.ads_frequency,
			ad_type = item.ad_type,
			sortField = item.sortField,
			rowName = item.title,
			viewType = "badge",
			achievementId = item.achievementId,
			connectionAccountId = model.profileViewingId,
			descendingGoal = item.desendingGoal,
			inProgressOnly = item.inProgressOnly,
			createdContent = null
		))
	}
}
