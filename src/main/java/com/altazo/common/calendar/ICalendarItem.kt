/*
 * Describes a calendar entry whose start and end are epoch milliseconds and whose recurring hours
 * come as weekly time slots, and formats times as "h:mm a" text. Whole-item times stay in UTC,
 * while the per-day helpers anchor slot offsets to midnight UTC of a date and then show them in
 * the device zone.
 */
package com.altazo.common.calendar

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

interface ICalendarItem {
    val id: Long
    var isSelected: Boolean // For UI selection
    val type: String
    val item: Any?
    val startDate: Long // epoch
    val endDate: Long // epoch

    fun startDateTime(): ZonedDateTime {
        return epochMillisToZonedDateTime(startDate)
    }

    fun endDateTime(): ZonedDateTime {
        return epochMillisToZonedDateTime(endDate)
    }

    val title: String
    val locationDescription: String?
    val isValidItem: Boolean
    val timeSlots: List<ITimeSlot>


    fun startTimeString(): String {
        val eventStartTime = startDateTime().format(DateTimeFormatter.ofPattern("h:mm a"))
        return eventStartTime
    }

    fun endTimeString(): String {
        val eventEndTime = endDateTime().format(DateTimeFormatter.ofPattern("h:mm a"))
        return eventEndTime
    }
    companion object {
        /**
         * Fixes the instant at offset UTC; for example 0 becomes 1970-01-01T00:00Z, so
         * startTimeString on it gives "12:00 AM" whatever the device zone.
         */
        fun epochMillisToZonedDateTime(epochMillis: Long): ZonedDateTime {
            val instant = Instant.ofEpochMilli(epochMillis)
            val localDateTime =
                LocalDateTime.ofInstant(instant, ZoneOffset.UTC.normalized())
            val zonedDateTime = localDateTime.atZone(ZoneOffset.UTC.normalized())
            return zonedDateTime
        }
    }

    /**
     * Matches by ISO weekday number, Monday 1 to Sunday 7, and keeps the slots in list order.
     */
    fun getSlotsForDay(day: LocalDate): List<ITimeSlot> {
        val dayOfWeek = day.dayOfWeek.value

        return timeSlots.filter { slot ->
            slot.dayOfWeek == dayOfWeek
        }
    }

    /**
     * With matching slots starting at 32,400,000 and 28,800,000 ms, the smaller wins, giving 08:00
     * UTC, which is shown as "10:00 AM" on a device at UTC+2.
     */
    fun firstStartTimeStringForDay(day: LocalDate): String {
        val dayOfWeek = day.dayOfWeek.value
        val startTime = day.atStartOfDay(ZoneOffset.UTC.normalized())
        var firstStartTime: Long? = null

        timeSlots.forEach { timeSlot ->
            if (timeSlot.dayOfWeek == dayOfWeek) {
                // Null means no slot seen yet. If no slot matches the day, 0 is used and the
                // result is midnight UTC shown in the device zone.
                if (firstStartTime == null || timeSlot.startTime < firstStartTime!!) {
                    firstStartTime = timeSlot.startTime
                }
            }

        }

        val adjustedStartDateTime: ZonedDateTime =
            startTime.plus(firstStartTime ?: 0L, ChronoUnit.MILLIS)
        val zonedStartDateTime: ZonedDateTime =
            adjustedStartDateTime.withZoneSameInstant(ZoneId.systemDefault())

        return zonedStartDateTime.format(DateTimeFormatter.ofPattern("h:mm a"))
    }

    fun lastEndTimeStringForDay(day: LocalDate): String {
        val dayOfWeek = day.dayOfWeek.value
        val startTime = day.atStartOfDay(ZoneOffset.UTC.normalized())
        // 0 marks that no slot has been seen, so the first match always replaces it; with no match
        // the result is midnight UTC shown in the device zone.
        var lastEndTime = 0L

        timeSlots.forEach { timeSlot ->
            if (timeSlot.dayOfWeek == dayOfWeek) {
                // Keeps the largest endTime, which is the latest finish among that weekday's
                // slots.
                if (lastEndTime == 0L || timeSlot.endTime > lastEndTime) {
                    lastEndTime = timeSlot.endTime
                }
            }

        }

        val adjustedEndDateTime: ZonedDateTime =
            startTime.plus(lastEndTime, ChronoUnit.MILLIS)
        val zonedEndDateTime: ZonedDateTime =
            adjustedEndDateTime.withZoneSameInstant(ZoneId.systemDefault())

        return zonedEndDateTime.format(DateTimeFormatter.ofPattern("h:mm a"))
    }

}
