package com.altazo.common.compose.datamodel.retailer

/**
 * Details of a retailer location beyond [IBaseRetailer]: its location id, owner and distance.
 */
interface IRetailerInfo {
    val retailerLocationId: Long
    val ownerId: Long
    /**
     * The distance from the user, formatted for display.
     */
    val distance: String
}
