/*
 * Declares an offer that spans several locations, each given as its own Offer.
 */
package com.altazo.app_common.datamodel.offer

interface IOfferMultipleLocations {
    val offerLocations: List<Offer>
}
