/*
 * Describes the inputs for a retailer search by combining eight shared paging contracts with
 * retailer fields for offers, distance unit and sort order.
 */
package com.altazo.app_common.paging.retailer

import com.altazo.common.compose.paging.IAudienceable
import com.altazo.common.compose.paging.IDistanceSearchable
import com.altazo.common.compose.paging.IFilterableById
import com.altazo.common.compose.paging.IKeyable
import com.altazo.common.compose.paging.ILocationable
import com.altazo.common.compose.paging.IRequiresAccount
import com.altazo.common.compose.paging.ISuppliesAds
import com.altazo.common.compose.paging.ITextSearchable
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter

interface IRetailerSearchParameters : IKeyable, ISuppliesAds, IRequiresAccount, IFilterableById, IAudienceable, IDistanceSearchable, ILocationable, ITextSearchable {
    val hasOffers: Boolean
    /**
     * The unit and sort field are nullable, so implementations may leave either unset, while
     * hasOffers must always have a value.
     */
    val distanceUnit: DistanceUnit?
    val sortField: RetailerSortFilter?
}
