/*
 * Builds a new RetailerRemoteMediator on each call from the model's retailer repository and
 * database helper. Its search parameters read the model and category item afresh on every access,
 * and the call throws if either dependency is null.
 */
package com.altazo.views.ui.content

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator

internal class RetailerRemoteMediatorFactory(
	private val model: BaseContentBrowseViewModel,
	private val categoryIds: List<Long>,
	private val categoryFilterIds: List<Long>,
	private val item: HardcodedCategoryResponse
) : () -> RetailerRemoteMediator {
	override fun invoke(): RetailerRemoteMediator {
		return RetailerRemoteMediator(
			model.retailerRepository!!, model.dbHelper!!,
			searchParameters = RetailerRowSearchParameters(model, categoryIds, categoryFilterIds, item)
		)
	}
}
