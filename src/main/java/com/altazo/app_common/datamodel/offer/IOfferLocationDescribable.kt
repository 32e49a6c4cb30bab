/*
 * Declares the read-only name, optional description and address text fields for an offer's
 * location.
 */
package com.altazo.app_common.datamodel.offer

interface IOfferLocationDescribable {
    val locationName: String
    val locationDescription: String?
    val address: String
    val address2: String
    val cityStateCountry: String
    val fullAddress: String
    val fullAddressFormatted: String
}
