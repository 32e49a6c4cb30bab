/*
 * Models a weekly time slot as offsets in milliseconds from the start of a day, tagged with an ISO
 * weekday number. The string helpers anchor those offsets to midnight UTC of the given date, add
 * them, and convert to the device zone before formatting as "h:mm a".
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
import java.util.TimeZone

interface ITimeSlot {
    val dayOfWeek: Int
    val startTime: Long // millis from the start of the day
    val endTime: Long // millis from the start of the day
    var isSelected: Boolean
    val timeSlotId: Long
    val timeZone: String
    val startDate: Long
    val endDate: Long


    /**
     * Gives only midnight UTC of the date; startTime is added by startTimeString, not here.
     */
    fun startDateTime(day: LocalDate): ZonedDateTime {
        val startDateTime = day.atStartOfDay(ZoneOffset.UTC.normalized())

        return startDateTime
    }

    fun startTimeString(day: LocalDate): String {
        val eventStartTime = startDateTime(day).plus(startTime, ChronoUnit.MILLIS)
        val zonedTime = eventStartTime.withZoneSameInstant(ZoneId.systemDefault())
        val displayTime = zonedTime.format(DateTimeFormatter.ofPattern("h:mm a"))
        return displayTime
    }

    fun endDateTime(day: LocalDate): ZonedDateTime {
        val startDateTime = day.atStartOfDay(ZoneOffset.UTC.normalized())

        return startDateTime
    }

    fun endTimeString(day: LocalDate): String {
        // Uses the same midnight anchor as the start, so an endTime of 64,800,000 ms on any date
        // is 18:00 UTC, shown as "6:00 PM" on a device at UTC.
        val eventEndTime = startDateTime(day).plus(endTime, ChronoUnit.MILLIS)
        val zonedTime = eventEndTime.withZoneSameInstant(ZoneId.systemDefault())
        val displayTime = zonedTime.format(DateTimeFormatter.ofPattern("h:mm a"))
        return displayTime
    }
    companion object {
        fun epochMillisToZonedDateTime(epochMillis: Long, timeZone: TimeZone): ZonedDateTime {
            val instant = Instant.ofEpochMilli(epochMillis)
            val localDateTime =
                LocalDateTime.ofInstant(instant, ZoneOffset.UTC.normalized())
            val zonedDateTime = localDateTime.atZone(ZoneOffset.UTC.normalized())
            return zonedDateTime
        }
    }

}
