/*
 * Declares pricing fields plus a quantity kept in Compose mutable state, so changes to it are
 * observable.
 */
package com.altazo.app_common.datamodel.offer

import androidx.compose.runtime.MutableState

interface IOfferPurchasable {
    val price: Double?
    val discountPrice: Double?
    val quantity: MutableState<Int>
    val ticketPrice: Long?
    val ticketPriceType: String
}
