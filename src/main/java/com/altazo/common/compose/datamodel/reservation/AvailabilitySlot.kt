package com.altazo.common.compose.datamodel.reservation

import com.altazo.sdk.responses.AvailabilityResponse

/**
 * One availability window of a reservable item, as the server reports it. Dates and times are epoch
 * milliseconds; dayOfWeek is the server's day number.
 */
data class AvailabilitySlot(
    val availabilityId: Long?,
    val dayOfWeek: Int?,
    val startDate: Long?,
    val endDate: Long?,
    val startTime: Long?,
    val endTime: Long?,
    val timeZone: String?,
) {
    constructor(response: AvailabilityResponse) : this(
        availabilityId = response.availabilityId,
        dayOfWeek = response.dayOfWeek,
        startDate = response.startDate,
        endDate = response.endDate,
        startTime = response.startTime,
        endTime = response.endTime,
        timeZone = response.timeZone,
    )
}
