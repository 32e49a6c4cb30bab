package com.altazo.views.ui.content

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.common.api.ILocationClient
import com.altazo.sdk.enums.OfferType

internal class OfferRemoteMediatorFactory(
	private val model: BaseContentBrowseViewModel,
	private val item: HardcodedCategoryResponse,
	private val contentType: String,
	private val offerTypes: List<OfferType>,
	private val categoryIds: List<Long>,
	private val categoryFilterIds: List<Long>
) : () -> OfferRemoteMediator {
	/**
	 * Each call builds a fresh mediator. It searches from the last known location at the maximum
	 * range, and accountId needs loggedInUserProvider to be set. Both the category ids and the
	 * filter ids are sent.
	 */
	override fun invoke(): OfferRemoteMediator {
		return OfferRemoteMediator(
			model.offerRepository!!, model.dbHelper!!,
			searchParameters = DefaultOfferSearchParameters(
				searchKeyword = model.searchValue,
				location = AppCommonApplication.lastLocation,
				rowName = item.title,
				viewType = contentType,
				ads_mission_id = item.ads_mission_id,
				ads_frequency = item.ads_frequency,
				accountId = model.loggedInUserProvider!!.loggedInUser.id,
				searchRange = ILocationClient.MAX_RANGE,
				offerTypes = offerTypes,
				categoryIds = categoryIds,
				filterIds = categoryFilterIds,
				sortField = item.sortField,
				ad_type = item.ad_type,
				audienceIds = item.audiences.ifEmpty { null }
			)
		)
	}
}
