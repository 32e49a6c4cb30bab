package com.altazo.common.compose.paging

import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType

/**
 * Only accountId and apiType are required; other filters default to null, the keyword to empty
 * and tags to an empty list. This is a plain class, so equality is by identity and there is no copy.
 */
class DefaultPurchaseOrderSearchParameters (
    override val accountId: Long,
    override val descending: Boolean? = null,
    override val apiType: PurchaseOrderApiType,
    override val useWalletApi: Boolean = false,
    override val offerType: OfferType? = null,
    override val specialOfferType: SpecialOfferType? = null,
    override val searchKeyword: String = "",
    override val redeemableStartDate: Long? = null,
    override val redeemableEndDate: Long? = null,
    override val startedSince: Long? = null,
    override val startedBefore: Long? = null,
    override val endedSince: Long? = null,
    override val endedBefore: Long? = null,
    override val rowName: String? = null,
    override val viewType: String? = null,
    override val tags: List<String> = emptyList()
): IPurchaseOrderSearchParameters
