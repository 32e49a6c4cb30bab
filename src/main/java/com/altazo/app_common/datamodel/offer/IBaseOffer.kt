/*
 * Declares the core id, type, text and image fields that an offer exposes.
 */
package com.altazo.app_common.datamodel.offer

interface IBaseOffer {
    val externalId: Long
    val offerType: String
    val originalOffer: String
    val title: String
    val description: String
    val primaryImageUrl: String
}
