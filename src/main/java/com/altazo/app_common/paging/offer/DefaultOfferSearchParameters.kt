/*
 * Gives a ready-made offer search where every parameter except accountId has a default, so callers
 * set only the filters they need.
 */
package com.altazo.app_common.paging.offer

import android.location.Location

import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType

/**
 * Optional id lists default to null, while offerTypes and tags default to empty lists. The ad
 * fields default to ads_mission_id -1, ads_frequency 0 and CreativeType.NULL.
 */
class DefaultOfferSearchParameters(
    override val audienceIds: List<Long>? = null,
    override val searchKeyword: String = "",
    override val location: Location? = null,
    override val rowName: String? = null,
    override val viewType: String? = null,
    override val ads_mission_id: Long = -1L,
    override val ads_frequency: Int = 0,
    override val accountId: Long,
    override val searchRange: Double = 50000.0,
    override val offerTypes: List<OfferType> = emptyList(),
    override val categoryIds: List<Long>? = null,
    override val filterIds: List<Long>? = null,
    override val sortField: String? = null,
    override val retailerLocationIds: List<Long>? = null,
    override val ad_type: CreativeType = CreativeType.NULL,
    override val specialOfferTypes: List<SpecialOfferType>? = null,
    override val excludeOfferIds: List<Long>? = null,
    override val startedSince: Long? = null,
    override val startedBefore: Long? = null,
    override val endedBefore: Long? = null,
    override val endedSince: Long? = null,
    override val tags: List<String> = emptyList()
): IOfferSearchParameters
