package com.altazo.views.utility.navigation

/**
 * A simple interface template to keep all navigate action parameters in one place and changing across all Ui usages
 */
interface IRetailerDetailParameters {
    /**
     * Selects a retailer location, not a retailer, for the detail screen.
     */
    val retailerLocationId: Long
}
