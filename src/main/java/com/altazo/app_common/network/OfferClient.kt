/*
 * Wraps the injected SDK's offer and event search calls and turns the raw results into app-level
 * Offer and User models. Each public method makes one inherited search or detail call, checks
 * whether the response is valid, and converts the items. Failures are not thrown. fetchEvents
 * packs failures into a TypedListApiResult, while fetchOffer and getUsersAttendingEvent return a
 * placeholder offer or an empty list. The class keeps no state apart from the altazo instance that
 * the client interfaces require.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.IEventClient
import com.altazo.common.api.IOfferClient
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SortFilter
import com.altazo.sdk.enums.SpecialOfferType
import javax.inject.Inject

class OfferClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient, IOfferClient, IEventClient {

    suspend fun fetchEvents(
        accountId: Long,
        searchRange: Double,
        keyword: String? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        sortField: SortFilter? = null,
        offerTypes: List<OfferType>? = listOf(OfferType.EVENT),
        excludeOfferIds: List<Long>? = null,
        specialOfferTypes: List<SpecialOfferType>? = listOf(SpecialOfferType.ALL),
        retailerLocationIds: List<Long>? = null,
        start: Int = 0,
        limit: Int = 20,
        startedBefore: Long? = null,
        startedSince: Long? = null,
        endedBefore: Long? = null,
        endedSince: Long? = null,
        location: Location?
    ): TypedListApiResult<Offer> {
        // Blank keywords and empty lists are passed as null, so "" and emptyList() behave the same
        // as leaving the argument out. specialOfferTypes is passed through unchanged, even when it
        // is empty.
        val response = searchOffers(
            accountId = accountId,
            latitude = location?.latitude,
            longitude = location?.longitude,
            searchRange = searchRange,
            keyword = keyword?.takeIf { it.isNotEmpty() },
            categoryIds = categoryIds?.takeIf { it.isNotEmpty() },
            filterIds = filterIds?.takeIf { it.isNotEmpty() },
            audienceIds = audienceIds?.takeIf { it.isNotEmpty() },
            offerTypes = offerTypes?.takeIf { it.isNotEmpty() },
            specialOfferTypes = specialOfferTypes,
            sort = sortField,
            retailerLocationIds = retailerLocationIds?.takeIf { it.isNotEmpty() },
            startedSince = startedSince,
            startedBefore = startedBefore,
            endedSince = endedSince,
            endedBefore = endedBefore,
            start = start,
            limit = limit,
        )
        // Null entries are dropped before conversion, so the result can be shorter than limit even
        // when no ids are excluded.
        val offers = response.items.filterNotNull()
            .let { items ->
                if (excludeOfferIds != null && excludeOfferIds.isNotEmpty()) {
                    // Exclusion happens on this client after the server has returned the page. For
                    // example, with limit 20 and two matching excluded ids, 18 offers come back
                    // while start still advances by 20.
                    items.filter { !excludeOfferIds.contains(it.offerId) }
                } else {
                    items
                }
            }.map { Offer.from(it) }

        // hasMoreResults describes the server's page before exclusion, so a page that is emptied
        // by excluded ids can still report more results.
        return TypedListApiResult(
            items = offers,
            success = response.isValid,
            errorMsg = response.message,
            errorCode = response.errorCode,
            hasMoreResults = response.hasMoreResults()
        )
    }

    suspend fun fetchOffer(
        accountId: Long,
        offerId: Long,
        offerIdIsLocationId: Boolean,
        location: Location? = null,
        includeExtendedInfo: Boolean = true
    ): Offer {
        // This sentinel with id -1 is returned whenever the lookup fails, so callers must check
        // the id rather than expect an exception.
        var offer = Offer(-1, "")
        // offerId is sent as a retailer location id when offerIdIsLocationId is set
        val response = getOfferDetails(
            accountId = accountId,
            offerId = if (!offerIdIsLocationId) offerId else null,
            includeExtendedInfo = includeExtendedInfo,
            trackView = true,
            location = location,
            searchRangeM = 50000.0,
            searchRetailerLocationId = if (offerIdIsLocationId) offerId else null
        )

        // A null response and an invalid response are both treated as failure.
        if (response != null && response.isValid) {
            offer = Offer.from(response)
        }

        return offer
    }

    suspend fun getUsersAttendingEvent(
        accountId: Long,
        offerId: Long,
        descending: Boolean,
        start: Int,
        limit: Int,
        location: Location? = null
    ): List<User> {
        // A failed call returns the same empty list as an event with no attendees, so callers
        // cannot tell the two cases apart.
        var result: List<User> = emptyList()
        val response = searchEventTransactions(
            accountId = accountId,
            offerId = offerId,
            descending = descending,
            start = start,
            limit = limit,
            location = location
        )
        if (response != null && response.isValid) {
            // Each transaction yields one User built from its attendee, and null transactions are
            // skipped.
            result = response.items?.filterNotNull()?.map {
                User.from(it.attendee)
            } ?: emptyList()
        }
        return result
    }
}
