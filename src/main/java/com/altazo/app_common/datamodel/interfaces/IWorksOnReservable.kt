/*
 * Declares a suspend search for availability slots on an IReservable for one account.
 */
package com.altazo.app_common.datamodel.interfaces

import com.altazo.common.compose.datamodel.reservation.AvailabilitySlot

@ExperimentalUnsignedTypes
interface IWorksOnReservable {
    /**
     * The date bounds and the start/limit paging all default to null, and the result list itself
     * may be null.
     */
    suspend fun  searchAvailabilitySlots(
        reservable: IReservable,
        accountId: Long,
        startDate: Long? = null,
        endDate: Long? = null,
        start: Int? = null,
        limit: Int? = null
    ): List<AvailabilitySlot>?
}
