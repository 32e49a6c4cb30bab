/*
 * Supplies a group of calendar items plus a composable refresh hook, and picks out which items
 * fall on a given date. getCalendarItemsOnDay walks calendarItems in order, skips invalid ones,
 * and tests each one against the date's local-midnight window; items that have slots must also
 * have a slot on that weekday. Each item is added at most once, so the result keeps source order
 * without duplicates.
 */
package com.altazo.common.calendar

import androidx.compose.runtime.Composable
import java.time.LocalDate
import java.time.ZoneId

interface ICalendarItemList {
    val calendarItems: List<ICalendarItem>
    val needsUpdate: Boolean


    @Composable
    fun Update()

    fun getCalendarItemsOnDay(day: LocalDate): List<ICalendarItem> {
        val calendarItems = this.calendarItems
        val filteredCalendarItems: MutableList<ICalendarItem> = mutableListOf()
        val dayOfWeek = day.dayOfWeek.value
        // The window is built in the device zone while item times are in UTC; isEqual, isAfter and
        // isBefore compare instants, so the differing offsets do not change the outcome.
        val dayStart = day.atStartOfDay(ZoneId.systemDefault())
        val dayEnd = dayStart.plusDays(1)
        calendarItems.forEach { calendarItem ->
            if (calendarItem.isValidItem) {
                val itemStartDateTime = calendarItem.startDateTime()
                val itemEndDateTime = calendarItem.endDateTime()
                // Check each time slot to see if the item should be included on the specific day
                if (calendarItem.timeSlots.isEmpty()) {
                    // If no time slots, check if the item itself is on the day
                    val startsOnDay =
                        itemStartDateTime.isEqual(dayStart) || (itemStartDateTime.isAfter(dayStart) && itemStartDateTime.isBefore(
                            dayEnd
                        ))
                    // Start counts in [dayStart, dayEnd) and end counts in (dayStart, dayEnd], so
                    // an item ending exactly at local midnight belongs to the earlier day and one
                    // starting at the next midnight belongs to the later day.
                    val endsOnDay =
                        (itemEndDateTime.isAfter(dayStart) && itemEndDateTime.isBefore(dayEnd)) || itemEndDateTime.isEqual(
                            dayEnd
                        )
                    // An item running from the previous day to the day after is caught here,
                    // because neither its start nor its end lies inside the window.
                    val spansDay = itemStartDateTime.isBefore(dayStart) && itemEndDateTime.isAfter(dayEnd)

                    if (startsOnDay || endsOnDay || spansDay) {
                        filteredCalendarItems.add(calendarItem)
                    }
                } else {
                    // The slot's own times are never checked; it only gates on day of week. The
                    // item is added once when any slot matches, however many slots match.
                    calendarItem.timeSlots.firstOrNull { it.dayOfWeek == dayOfWeek }?.let { timeSlot ->
                        if (timeSlot.dayOfWeek == dayOfWeek) {
                            val startsOnDay =
                                itemStartDateTime.isEqual(dayStart) || (itemStartDateTime.isAfter(dayStart) && itemStartDateTime.isBefore(
                                    dayEnd
                                ))
                            val endsOnDay =
                                (itemEndDateTime.isAfter(dayStart) && itemEndDateTime.isBefore(dayEnd)) || itemEndDateTime.isEqual(
                                    dayEnd
                                )
                            val spansDay =
                                itemStartDateTime.isBefore(dayStart) && itemEndDateTime.isAfter(dayEnd)

                            if (startsOnDay || endsOnDay || spansDay) {
                                filteredCalendarItems.add(calendarItem)
                            }
                        }
                    }
                }
            }
        }
        return filteredCalendarItems
    }
}
