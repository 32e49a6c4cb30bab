/*
 * Fetches the bookable availability slots for a reservable item through the searchAvailability
 * call, which takes the item's id and type plus optional date and paging filters. A valid response
 * has each item wrapped as an AvailabilitySlot, and an invalid one yields null.
 */
package com.altazo.app_common.network

import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.interfaces.IWorksOnReservable
import com.altazo.common.api.IReservationClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.compose.datamodel.reservation.AvailabilitySlot
import com.altazo.sdk.Altazo
import javax.inject.Inject

class ReservableClient @Inject constructor(override val altazo: Altazo) : IAltazoClient, IReservationClient, IWorksOnReservable {
    override suspend fun searchAvailabilitySlots(
        reservable: IReservable,
        accountId: Long,
        startDate: Long?,
        endDate: Long?,
        start: Int?,
        limit: Int?
    ): List<AvailabilitySlot>? {

        // The reservable supplies only its id and type; the date, account and paging arguments
        // pass through unchanged, nulls included.
        val result = searchAvailability(
            reservableId = reservable.reservableId,
            reservableType = reservable.reservableType,
            startDate = startDate,
            endDate = endDate,
            accountId = accountId,
            start = start,
            limit = limit
        )
        // An invalid result gives null, while a valid one with no items gives an empty list, so
        // callers can tell failure from no availability.
        return if (result.isValid) {
            result.items.map {
                AvailabilitySlot(response = it)
            }
        } else {
            null
        }
    }
}
