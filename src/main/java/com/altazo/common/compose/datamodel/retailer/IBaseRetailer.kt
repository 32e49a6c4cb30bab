package com.altazo.common.compose.datamodel.retailer

/**
 * What every retailer location carries: its ids, display texts and images, and the raw retailer
 * response it was built from.
 */
interface IBaseRetailer {
    val externalId: Long
    val title: String
    val description: String
    val primaryImageUrl: String
    val secondaryImageUrl: String
    /**
     * The retailer response as JSON.
     */
    val originalRetailer: String
    val retailerType: String
}
