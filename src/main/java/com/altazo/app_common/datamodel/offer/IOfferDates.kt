/*
 * Turns an offer's epoch-millisecond start and end into display strings and a calendar-day Period.
 * Each formatter builds fresh SimpleDateFormat patterns in the default locale and zone. Null or
 * non-positive millis count as absent, and the work is handed to the IOfferDateRangeHelper
 * builders. The single-value helpers pass a null end, so they return just the start in the long
 * pattern, or null.
 */
package com.altazo.app_common.datamodel.offer

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.Period
import java.util.Date
import java.util.TimeZone

interface IOfferDates: IOfferDateRangeHelper {
    val startDate: Long?
    val endDate: Long?

    @SuppressLint("SimpleDateFormat")
    fun getDateString(date: Long?): String? {
        val simpleDateFormat = SimpleDateFormat("MMM dd, yyyy")
        val alternativeDateFormat = SimpleDateFormat("MMM dd")
        // Non-positive millis count as unset, so 0 gives null rather than a date at the epoch.
        val startDate = if(date != null && date > 0) Date(date) else null
        return generateDateRangeString(
            start = startDate,
            end = null,
            simpleDateFormat = simpleDateFormat,
            alternativeDateFormat = alternativeDateFormat
        )
    }

    @SuppressLint("SimpleDateFormat")
    fun getTimeString(date: Long?): String? {
        val simpleDateFormat = SimpleDateFormat("h:mm aa")
        val alternativeDateFormat = SimpleDateFormat("h:mm")
        val startDate = if(date != null && date > 0) Date(date) else null
        // With end null, generateTimeRangeString returns before its meridiem logic, so the result
        // is always the "h:mm aa" form, e.g. "9:05 AM".
        return generateTimeRangeString(
            start = startDate,
            end = null,
            simpleDateFormat = simpleDateFormat,
            alternativeDateFormat = alternativeDateFormat
        )
    }

    @SuppressLint("SimpleDateFormat")
    fun getDateTimeString(date: Long?): String? {
        // This pattern has no space before the marker, unlike getTimeString; the alternative
        // pattern is never reached because end is null.
        val simpleDateFormat = SimpleDateFormat("MMM dd, yyyy h:mmaa")
        val alternativeDateFormat = SimpleDateFormat("MMM dd h:mm")
        val startDate = if(date != null && date > 0) Date(date) else null
        return generateDateRangeString(
            start = startDate,
            end = null,
            simpleDateFormat = simpleDateFormat,
            alternativeDateFormat = alternativeDateFormat
        )
    }

    @SuppressLint("SimpleDateFormat")
    fun generateOfferDateRange(): String? {
        val simpleDateFormat = SimpleDateFormat("MMM dd, yyyy")
        val alternativeDateFormat = SimpleDateFormat("MMM dd")
        // Copied to locals so the null and positive checks can smart-cast; open interface
        // properties cannot be smart-cast directly.
        val startValue = startDate
        val endValue = endDate
        val start = if(startValue != null && startValue > 0) Date(startValue) else null
        val end = if(endValue != null && endValue > 0) Date(endValue) else null
        return generateDateRangeString(
            start = start,
            end = end,
            simpleDateFormat = simpleDateFormat,
            alternativeDateFormat = alternativeDateFormat
        )
    }

    @SuppressLint("SimpleDateFormat")
    fun generateOfferTimeRange(): String? {
        val simpleDateFormat = SimpleDateFormat("h:mm aa")
        val alternativeDateFormat = SimpleDateFormat("h:mm")
        val startValue = startDate
        val endValue = endDate
        val start = if(startValue != null && startValue > 0) Date(startValue) else null
        val end = if(endValue != null && endValue > 0) Date(endValue) else null
        // Only times of day are printed, so a range that spans several days shows as times alone,
        // e.g. 1:00 PM to 3:30 PM gives "1 - 3:30 PM".
        return generateTimeRangeString(
            start = start,
            end = end,
            simpleDateFormat = simpleDateFormat,
            alternativeDateFormat = alternativeDateFormat
        )
    }

    fun getDuration(): Period {
        // A null bound is replaced by Long.MAX_VALUE only so the conversion can run; that value is
        // discarded below in favour of Period.ZERO. Unlike the formatters, 0 and negative millis
        // are treated as real instants here.
        val start = Instant.ofEpochMilli(startDate?: Long.MAX_VALUE).atZone(TimeZone.getDefault().toZoneId()).toLocalDate()
        val end = Instant.ofEpochMilli(endDate?: Long.MAX_VALUE).atZone(TimeZone.getDefault().toZoneId()).toLocalDate()
        // Period.between counts whole years, months and days between the two local dates, e.g. Mar
        // 10 to Apr 15 gives 1 month 5 days; it is negative if the end precedes the start.
        return if((startDate != null && endDate != null)) {
            Period.between(start, end)
        } else {
            Period.ZERO
        }
    }
}
