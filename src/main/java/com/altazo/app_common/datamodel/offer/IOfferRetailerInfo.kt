/*
 * Declares the retailer's ids, coordinates, address variants, phone number and website for an
 * offer; all are non-null, unlike the optional coordinates in IOfferMappable.
 */
package com.altazo.app_common.datamodel.offer

interface IOfferRetailerInfo {
    val retailerId: Long
    val retailerName: String
    val retailerLatitude: Double
    val retailerLongitude: Double
    val retailerLocationId: Long
    val retailerOwnerId: Long
    val retailerAddress: String
    val retailerAddress2: String
    val retailerCityStateCountry: String
    val retailerFullAddress: String
    val retailerFullAddressFormatted: String
    val retailerPhoneNumber: String
    val retailerWebsite: String
}
