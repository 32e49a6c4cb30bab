/*
 * Tracks the current viewer count and the highest count seen so far.
 */
package com.altazo.app_common.datamodel.appconfig

data class LiveStreamMetrics(
    var viewerCount: Int = 0,
    var viewerCountMax: Int = viewerCount
){
    val isValid: Boolean
        get() = viewerCount != -1

    fun applyViewerCount(count: Int){
        viewerCount = count
        // A lower count leaves the peak, so max 8 then count 5 keeps 8.
        viewerCountMax = count.coerceAtLeast(viewerCountMax)
    }
}
