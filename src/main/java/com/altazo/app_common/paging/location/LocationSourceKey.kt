/*
 * Holds a nearby-location search's account, map point, keyword, range and start index. plus and
 * minus return a copy with only start shifted, which LocationSource uses to step to the next page
 * or back by a prepend's size.
 */
package com.altazo.app_common.paging.location

import android.location.Location

import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable

class LocationSourceKey(
    var accountId:Long = -1,
    val selectedMapLocation: Location? = null,
    val keyword:String = "",
    val searchRange: Double = IViewModelLocationFilterable.defaultMaxRange,
    var start:Int = 0) {
    fun plus(value: Int): LocationSourceKey {
        return LocationSourceKey(accountId = accountId, selectedMapLocation = selectedMapLocation, keyword = keyword, searchRange = searchRange, start = start + value)
    }
    fun minus(value: Int): LocationSourceKey {
        return LocationSourceKey(accountId = accountId, selectedMapLocation = selectedMapLocation, keyword = keyword, searchRange = searchRange, start = start - value)
    }
}
