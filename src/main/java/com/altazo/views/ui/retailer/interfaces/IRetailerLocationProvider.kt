/*
 * Gives implementers a ready-made retailer location lookup: they supply a RetailerRepository and
 * get getRetailerLocation for free.
 */
package com.altazo.views.ui.retailer.interfaces

import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.repository.retailer.RetailerRepository

interface IRetailerLocationProvider {
    val retailerRepository: RetailerRepository
    /**
     * Both ids are passed through unchanged, and the call suspends until the repository returns.
     */
    suspend fun getRetailerLocation(accountId: Long, retailerLocationId: Long): RetailerLocation {
        return retailerRepository.fetchRetailerLocation(
            accountId = accountId,
            retailerLocationId = retailerLocationId,
        )
    }
}
