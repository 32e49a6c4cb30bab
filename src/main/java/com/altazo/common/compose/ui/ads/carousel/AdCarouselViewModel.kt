/*
 * Hilt view model behind an ad carousel. It keeps ads in a Compose snapshot list sorted by order
 * and exposes pager state. It signals a refresh by toggling an observable flag.
 */
package com.altazo.common.compose.ui.ads.carousel

import android.app.Application

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.common.compose.datamodel.ads.DirectAdResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class AdCarouselViewModel @Inject constructor(
    override val application: Application,
): BaseAdCarouselViewModel() {

    /**
     * Must be assigned before its first read, or the lateinit access throws.
     */
    override lateinit var pagerState: PagerState
    private val carouselItems: MutableList<DirectAdResponse> = mutableStateListOf()
    override var adCarouselList: List<DirectAdResponse>
        get() = carouselItems
        set(value) {
            carouselItems.apply {
                clear()
                addAll(value)
                // Sort carousel items by their display order.
                if (size > 1) {
                    sortBy { it.order }
                }
            }
        }


    override var hasRefreshedOnce by mutableStateOf(false)
    override var refreshAutoScroll by mutableStateOf(false)

    /**
     * The isRefreshing guard is set and cleared inside this synchronous call. refreshAutoScroll
     * flips on every call so that Compose observers see a change.
     */
    override fun refresh() {
        if (isRefreshing) return
        isRefreshing = true
        refreshAutoScroll = !refreshAutoScroll
        hasRefreshedOnce = true
        isRefreshing = false
    }

    /**
     * Does nothing until a caller assigns a click handler.
     */
    override var onAdClicked: (DirectAdResponse) -> Unit = {}
}
