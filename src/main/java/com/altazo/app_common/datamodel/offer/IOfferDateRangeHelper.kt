/*
 * Formats an optional start and end Date into one range string. Implementers such as IOfferDates
 * and IOfferRedeemable call these defaults after choosing the patterns. A null start always yields
 * null, and a null end yields just the start in the full pattern. A range collapses to one value
 * when both sides format the same.
 */
package com.altazo.app_common.datamodel.offer

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

interface IOfferDateRangeHelper {

    @SuppressLint("SimpleDateFormat")
    fun generateDateRangeString(
        start: Date?,
        end: Date?,
        simpleDateFormat: SimpleDateFormat,
        alternativeDateFormat: SimpleDateFormat
    ): String? {
        if(start == null && end == null) {
            return null
        }
        if(start == null) {
            return null
        }
        if(end == null) {
            return simpleDateFormat.format(start)
        }

        // Date.year is compared in the default zone; when the years match, the start uses the
        // shorter pattern so the year appears once, after the end, e.g. "Mar 03 - Mar 10, "
        // followed by the year.
        val startStr = if(start.year == end.year) {
            alternativeDateFormat.format(start)
        } else {
            simpleDateFormat.format(start)
        }

        val endStr = simpleDateFormat.format(end)
        if(startStr == endStr) {
            return startStr
        } else {
            return String.format(
                "$startStr - $endStr"
            )
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun generateTimeRangeString(
        start: Date?,
        end: Date?,
        simpleDateFormat: SimpleDateFormat,
        alternativeDateFormat: SimpleDateFormat
    ): String? {
        if(start == null && end == null) {
            return null
        }
        if(start == null) {
            return null
        }
        if(end == null) {
            return simpleDateFormat.format(start)
        }

        // Both times in the same half of the day lets the start drop AM/PM so it prints once. A
        // start exactly on the hour shows only the hour: 9:00 to 11:30 AM gives "9 - 11:30 AM".
        // Mixed halves keep the full start, e.g. "9:00 AM - 5:00 PM".
        val includeMeridiem: Boolean = (start.hours < 12 && end.hours < 12) || (start.hours >= 12 && end.hours >= 12)
        val includeMinutes: Boolean = (start.minutes == 0)

        val startStr = if(includeMeridiem) {
            if(includeMinutes) {
                SimpleDateFormat("h").format(start)
            } else {
                alternativeDateFormat.format(start)
            }
        } else {
            simpleDateFormat.format(start)
        }

        val endStr = simpleDateFormat.format(end)
        // Equal formatted strings return a single value instead of "x - x".
        if(startStr == endStr) {
            return startStr
        } else {
            return String.format(
                "$startStr - $endStr"
            )
        }
    }
}
