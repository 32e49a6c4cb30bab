/*
 * Inputs for a paged purchase-order search: optional start, end and redemption time bounds, offer
 * filters, the account, the sort direction, and which API to call.
 */
package com.altazo.common.compose.paging

import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType

interface IPurchaseOrderSearchParameters : IKeyable, ITextSearchable {
    val startedBefore:Long?
    val endedBefore:Long?
    val endedSince:Long?
    val startedSince:Long?
    val redeemableStartDate:Long?
    val redeemableEndDate:Long?
    val offerType: OfferType?
    val specialOfferType: SpecialOfferType?
    val accountId: Long
    val apiType: PurchaseOrderApiType
    val useWalletApi:Boolean
    val descending:Boolean?
}
