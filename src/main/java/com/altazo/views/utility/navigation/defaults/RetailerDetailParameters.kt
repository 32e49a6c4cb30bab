package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IRetailerDetailParameters

/**
 * Names the retailer location whose detail screen is opened.
 */
class RetailerDetailParameters(
    override val retailerLocationId: Long
): IRetailerDetailParameters
