/*
 * Loads one page of child time slots for a reservable item and appends it to shownTimeSlots. It
 * keeps requesting pages until the results run out.
 */
package com.altazo.views.ui.schedule

import com.altazo.app_common.datamodel.interfaces.IReservable

internal suspend fun BaseScheduleViewModel.loadTimeSlotsPage(
    start: Int,
    item: IReservable,
    startDate: Long,
    endDate: Long
) {
    // An offset of zero means a fresh load, so earlier slots are dropped.
    if (start == 0) {
        shownTimeSlots.clear()
    }

    val timeSlots = offerRepository.fetchChildOffersForParent(
        audienceId = item.linkedAudienceId,
        start = start,
        limit = 20,
        endDate = endDate,
        startDate = startDate
    )

    // If the selection changed while the page was loading, the results are discarded.
    if (item == selectedCalendarItem) {
        shownTimeSlots.addAll(timeSlots.items)
    }

    // The next offset is start plus the page size, for example 0 + 20 = 20; an empty page also
    // stops loading.
    if (timeSlots.items.isNotEmpty() && timeSlots.hasMoreResults)
        _loadTimeSlots(
            reservable = item,
            startDate = startDate,
            endDate = endDate,
            start = start + timeSlots.items.size
        )
    else
        isLoadingTimeSlots = false
}
