package com.altazo.app_common.repository.offer

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.interfaces.IWorksOnReservable
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.OfferClient
import com.altazo.app_common.network.ReservableClient
import com.altazo.common.api.ILocationClient
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.datamodel.reservation.AvailabilitySlot
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SortFilter
import com.altazo.sdk.enums.SpecialOfferType
import javax.inject.Inject

/**
 * Repository for offers (events, products, time slots) and their reservations. Each accountId
 * default is the logged-in user's, read at call time.
 */
class OfferRepository @Inject constructor(
    private val offerClient: OfferClient,
    private val reservableClient: ReservableClient,
    private val loggedInUserProvider: ILoggedInUserProvider
) : IRepository, IWorksOnReservable {

    /**
     * One offer; with offerIdIsLocationId the id is that of the retailer location it is offered at.
     * Without includeOfferLocations the offer comes without its extended info (its locations).
     * An offer with externalId -1 stands for one that could not be read.
     */
    suspend fun fetchOffer(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        offerId: Long,
        offerIdIsLocationId: Boolean = false,
        includeOfferLocations: Boolean = true,
        location: Location? = AppCommonApplication.lastLocation
    ): Offer {
        return offerClient.fetchOffer(
            accountId = accountId,
            offerId = offerId,
            offerIdIsLocationId = offerIdIsLocationId,
            location = location,
            includeExtendedInfo = includeOfferLocations
        )
    }

    /**
     * A page of offers around location, of the offer types (all types when null or empty).
     * excludeOfferIds are taken out of the page after it is read.
     */
    suspend fun fetchOffers(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        searchRange: Double,
        offerTypes: List<OfferType>? = null,
        searchString: String? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        sortFilter: SortFilter? = null,
        excludeOfferIds: List<Long>? = null,
        specialOfferTypes: List<SpecialOfferType>? = null,
        retailerLocationIds: List<Long>? = null,
        offset: Int = 0,
        limit: Int = 20,
        location: Location?,
        startedBefore: Long? = null,
        startedSince: Long? = null,
        endedBefore: Long? = null,
        endedSince: Long? = null
    ): TypedListApiResult<Offer> {
        return offerClient.fetchEvents(
            accountId = accountId,
            searchRange = searchRange,
            keyword = searchString,
            categoryIds = categoryIds,
            filterIds = filterIds,
            audienceIds = audienceIds,
            sortField = sortFilter,
            offerTypes = offerTypes,
            excludeOfferIds = excludeOfferIds,
            specialOfferTypes = specialOfferTypes,
            retailerLocationIds = retailerLocationIds,
            start = offset,
            limit = limit,
            startedBefore = startedBefore,
            startedSince = startedSince,
            endedBefore = endedBefore,
            endedSince = endedSince,
            location = location
        )
    }

    /**
     * [fetchOffers] with the names the schedule uses: searchKeyword, startIndex and pageSize, in the
     * server's default order.
     */
    suspend fun fetchOffers(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        searchRange: Double,
        offerTypes: List<OfferType>? = null,
        searchKeyword: String? = null,
        categoryIds: List<Long>? = null,
        filterIds: List<Long>? = null,
        audienceIds: List<Long>? = null,
        excludeOfferIds: List<Long>? = null,
        specialOfferTypes: List<SpecialOfferType>? = null,
        retailerLocationIds: List<Long>? = null,
        startIndex: Int = 0,
        pageSize: Int = 20,
        location: Location?,
        startedBefore: Long? = null,
        startedSince: Long? = null,
        endedBefore: Long? = null,
        endedSince: Long? = null
    ): TypedListApiResult<Offer> = fetchOffers(
        accountId = accountId,
        searchRange = searchRange,
        offerTypes = offerTypes,
        searchString = searchKeyword,
        categoryIds = categoryIds,
        filterIds = filterIds,
        audienceIds = audienceIds,
        sortFilter = null,
        excludeOfferIds = excludeOfferIds,
        specialOfferTypes = specialOfferTypes,
        retailerLocationIds = retailerLocationIds,
        offset = startIndex,
        limit = pageSize,
        location = location,
        startedBefore = startedBefore,
        startedSince = startedSince,
        endedBefore = endedBefore,
        endedSince = endedSince
    )

    /**
     * The child offers (time slots) of a parent offer: the offers of the parent's linked audience
     * that start at or after startDate and end at or before endDate, at any distance. The parent
     * itself (offerId) is left out.
     */
    suspend fun fetchChildOffersForParent(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        offerId: Long? = null,
        audienceId: Long,
        start: Int = 0,
        limit: Int = 20,
        startDate: Long? = null,
        endDate: Long? = null,
        location: Location? = AppCommonApplication.lastLocation
    ): TypedListApiResult<Offer> {
        return offerClient.fetchEvents(
            accountId = accountId,
            searchRange = ILocationClient.MAX_RANGE,
            audienceIds = listOf(audienceId),
            offerTypes = null,
            excludeOfferIds = offerId?.let { listOf(it) },
            specialOfferTypes = null,
            start = start,
            limit = limit,
            startedSince = startDate,
            endedBefore = endDate,
            location = location
        )
    }

    /**
     * [fetchChildOffersForParent] with the names the schedule's slot lookup uses: the children
     * starting after startDateAfter and ending before endDateBefore.
     */
    suspend fun fetchChildOffersForParent(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        offerId: Long? = null,
        audienceId: Long,
        start: Int = 0,
        limit: Int = 20,
        startDateAfter: Long?,
        endDateBefore: Long?,
    ): TypedListApiResult<Offer> = fetchChildOffersForParent(
        accountId = accountId,
        offerId = offerId,
        audienceId = audienceId,
        start = start,
        limit = limit,
        startDate = startDateAfter,
        endDate = endDateBefore
    )

    /**
     * The users who attend the event, a page at a time.
     */
    suspend fun fetchUsersAttendingEvent(
        accountId: Long = loggedInUserProvider.loggedInUser.id,
        offerId: Long,
        descending: Boolean = true,
        offset: Int,
        pageSize: Int,
        location: Location? = AppCommonApplication.lastLocation
    ): List<User> {
        return offerClient.getUsersAttendingEvent(
            accountId = accountId,
            offerId = offerId,
            descending = descending,
            start = offset,
            limit = pageSize,
            location = location
        )
    }

    override suspend fun searchAvailabilitySlots(
        reservable: IReservable,
        accountId: Long,
        startDate: Long?,
        endDate: Long?,
        start: Int?,
        limit: Int?
    ): List<AvailabilitySlot> = reservableClient.searchAvailabilitySlots(
        reservable, accountId, startDate, endDate, start, limit
    ).orEmpty()
}
