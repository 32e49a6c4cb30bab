package com.altazo.views.ui.content

import androidx.paging.PagingSource

import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.paging.achievement.BadgeRemoteMediator

internal class BadgePagingSourceFactory(
	private val model: BaseContentBrowseViewModel
) : (BadgeRemoteMediator, String) -> PagingSource<Int, BadgeEntity> {
	/**
	 * A blank search loads all badges for badgeId; otherwise searchValue is wrapped in % for a
	 * substring match. Both branches require dbHelper.
	 */
	override fun invoke(mediator: BadgeRemoteMediator, badgeId: String): PagingSource<Int, BadgeEntity> {
		return if (model.searchValue.isBlank()) {
			model.dbHelper!!.appDatabase.achievementDao().loadPagingSource(badgeId)
		} else {
			model.dbHelper!!.appDatabase.achievementDao()
				.loadPagingSource(badgeId, "%${model.searchValue}%")
		}
	}
}
