/*
 * Chooses the local offer paging source for a browse row, filtered by the current search text.
 */
package com.altazo.views.ui.content

import androidx.paging.PagingSource

import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.offer.OfferRemoteMediator

internal class OfferPagingSourceFactory(
	private val model: BaseContentBrowseViewModel
) : (OfferRemoteMediator, String) -> PagingSource<Int, OfferEntity> {
	override fun invoke(mediator: OfferRemoteMediator, keyValue: String): PagingSource<Int, OfferEntity> {
		// A blank search loads every offer for the key; otherwise the text is wrapped in % for a
		// substring match.
		return if (model.searchValue.isBlank()) {
			// Reads the key from the mediator rather than the keyValue argument, and needs
			// dbHelper to be set.
			model.dbHelper!!.tempDatabase.offerDao().loadPagingSource(mediator.keyValue)
		} else {
			model.dbHelper!!.tempDatabase.offerDao()
				.loadPagingSource(mediator.keyValue, "%${model.searchValue}%")
		}
	}
}
