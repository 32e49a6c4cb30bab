/*
 * Formats an offer's redeemable window through the shared date range helper. One pattern is passed
 * as both the full and the alternative format, so the start never loses its year or marker.
 */
package com.altazo.app_common.datamodel.offer

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

interface IOfferRedeemable: IOfferDateRangeHelper {
    val redeemableStart: Long?
    val redeemableEnd: Long?

    @SuppressLint("SimpleDateFormat")
    fun generateRedeemableDateRange(): String? {
        val simpleDateFormat = SimpleDateFormat("MMMM dd, yyyy")
        // Null or non-positive millis count as unset; the !! is needed because open interface
        // properties cannot be smart-cast.
        val start = if(redeemableStart != null && redeemableStart!! > 0) Date(redeemableStart!!) else null
        val end = if(redeemableEnd != null && redeemableEnd!! > 0) Date(redeemableEnd!!) else null
        return generateDateRangeString(
            start = start,
            end = end,
            simpleDateFormat = simpleDateFormat,
            alternativeDateFormat = simpleDateFormat
        )
    }

    @SuppressLint("SimpleDateFormat")
    fun generateRedeemableTimeRange(): String? {
        val simpleDateFormat = SimpleDateFormat("hh:mm aa")
        val start = if(redeemableStart != null && redeemableStart!! > 0) Date(redeemableStart!!) else null
        val end = if(redeemableEnd != null && redeemableEnd!! > 0) Date(redeemableEnd!!) else null
        // Uses the date helper, not the time helper, so both sides keep AM/PM, e.g. "09:00 AM -
        // 11:30 AM". Identical formatted times collapse to one.
        return generateDateRangeString(
            start = start,
            end = end,
            simpleDateFormat = simpleDateFormat,
            alternativeDateFormat = simpleDateFormat
        )
    }
}
