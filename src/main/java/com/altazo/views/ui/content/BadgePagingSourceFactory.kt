package com.altazo.views.ui.content

import androidx.paging.PagingSource

import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.paging.achievement.BadgeRemoteMediator

internal class BadgePagingSourceFactory(
	private val model: BaseContentBrowseViewModel
) : (BadgeRemoteMediator, String) -> PagingSource<Int, BadgeEntity> {
	/**
	 * A blank search loads all badges for keyValue; otherwise searchValue is wrapped in % for a
	 * substring match. Both branches require dbHelper.
	 */
	override fun invoke(mediator: BadgeRemoteMediator, keyValue: String): PagingSource<Int, BadgeEntity> {
		return if (model.searchValue.isBlank()) {
			model.dbHelper!!.appDatabase.achievementDao().loadPagingSource(keyValue)
		} else {
			model.dbHelper!!.appDatabase.achievementDao()
				.loadPagingSource(keyValue, "%${model.searchValue}%")
		}
	}
}
