/*
 * Opens the child offer that exactly fills the selected time slot on a given day. It does nothing
 * if the calendar item is not an Offer or no child matches.
 */
package com.altazo.views.ui.schedule

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.common.calendar.ICalendarItem
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters
import java.time.LocalDate
import java.time.ZoneOffset

internal suspend fun BaseScheduleViewModel.loadAndNavigateToChildOffer(
    calendarItem: ICalendarItem?,
    date: LocalDate
) {
    val offer = calendarItem?.item as? Offer ?: return
    // This is midnight UTC in epoch milliseconds, for example 1970-01-02 gives 86400 * 1000 =
    // 86,400,000.
    val dateMilli = date.atStartOfDay(ZoneOffset.UTC.normalized()).toEpochSecond() * 1000

    // The slot times are offsets from midnight, and the !! throws if no slot is selected.
    val selectedDate = dateMilli + selectedTimeSlot!!.startTime
    val selectedEndDate = dateMilli + selectedTimeSlot!!.endTime

    // Search range is widened by 1 ms on each side so the exact slot bounds are included
    val childOffers = offerRepository.fetchChildOffersForParent(
        offerId = offer.id,
        audienceId = offer.linkedAudienceId,
        start = 0,
        limit = 50,
        startDateAfter = selectedDate - 1,
        endDateBefore = selectedEndDate + 1
    )

    if (childOffers.items.isNotEmpty()) {
        // Both bounds must match exactly, and only the first such child is opened.
        val selectedOffer =
            childOffers.items.find { it.startDate == selectedDate && it.endDate == selectedEndDate }
        selectedOffer?.let { navigationSettings.toOfferDetail(OfferDetailParameters(it.locationId)) }
    }
}
