/*
 * Supplies retailer search parameters for one content row. Some values are fixed, and the rest are
 * computed on each read from the category item, the model and the app's last location, so a
 * changed search keyword or logged-in user is seen on the next access.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.retailer.IRetailerSearchParameters
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.common.api.ILocationClient
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter

internal class RetailerRowSearchParameters(
	private val model: BaseContentBrowseViewModel,
	override val categoryIds: List<Long>,
	private val categoryFilterIds: List<Long>,
	private val item: HardcodedCategoryResponse
) : IRetailerSearchParameters {
	override val ads_frequency get() = item.ads_frequency
	override val ads_mission_id get() = item.ads_mission_id
	override val rowName get() = item.title
	override val audienceIds get() = item.audiences
	override val hasOffers get() = false
	override val ad_type get() = item.ad_type ?: CreativeType.LEADERBOARD
	override val searchKeyword get() = model.searchValue
	override val location get() = AppCommonApplication.lastLocation
	/**
	 * Throws when read if loggedInUserProvider is null.
	 */
	override val accountId: Long get() = model.loggedInUserProvider!!.loggedInUser.id
	override val distanceUnit: DistanceUnit? get() = null
	/**
	 * categoryFilterIds is exposed as filterIds, while categoryIds passes straight through the
	 * constructor.
	 */
	override val filterIds get() = categoryFilterIds
	override val searchRange get() = ILocationClient.MAX_RANGE
	override val tags get() = item.tags
	/**
	 * When valueOfOrNull gives null for item.sortField, the mediator's default sort field is used.
	 */
	override val sortField: RetailerSortFilter
		get() = RetailerSortFilter.valueOfOrNull(item.sortField)
			?: RetailerRemoteMediator.retailerDefaultSortField
	override val viewType get() = model.section.toString()
}
