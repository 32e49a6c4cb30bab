/*
 * Combines the text, audience, location, key, ad and exclusion contracts with offer-specific
 * filters, so one object describes a whole offer search.
 */
package com.altazo.app_common.paging.offer

import com.altazo.common.compose.paging.IAudienceable
import com.altazo.common.compose.paging.IKeyable
import com.altazo.common.compose.paging.ILocationable
import com.altazo.common.compose.paging.ISuppliesAds
import com.altazo.common.compose.paging.ITextSearchable
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType

interface IOfferSearchParameters :
    ITextSearchable,
    IAudienceable,
    ILocationable,
    IKeyable,
    ISuppliesAds,
    IExcludeOffers {
    /**
     * accountId is the only member here that DefaultOfferSearchParameters requires from its
     * callers.
     */
    val accountId: Long
    val offerTypes: List<OfferType>
    /**
     * categoryIds, filterIds and retailerLocationIds can be null, while offerTypes is always a
     * list.
     */
    val categoryIds: List<Long>?
    val filterIds: List<Long>?
    val sortField: String?
    val retailerLocationIds: List<Long>?
    override val ad_type: CreativeType

    /**
     * DefaultOfferSearchParameters sets this to 50000.0 unless told otherwise.
     */
    val searchRange: Double

    val specialOfferTypes: List<SpecialOfferType>?

    val startedSince: Long?
    val startedBefore: Long?
    val endedBefore: Long?
    val endedSince: Long?
}
