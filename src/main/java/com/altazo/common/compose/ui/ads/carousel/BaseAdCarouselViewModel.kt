/*
 * Abstract base for ad carousel view models. Subclasses supply the ad list, pager state, click
 * handler and the auto-scroll and refreshed-once flags. Every pull-to-refresh member is forwarded
 * to one private DefaultRefreshable, so the indicator offset, enabled and refreshing state all
 * live in that single object. refreshTimer is lateinit and must be assigned before it is first
 * read.
 */
package com.altazo.common.compose.ui.ads.carousel

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import com.altazo.common.compose.datamodel.ads.DirectAdResponse
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable

abstract class BaseAdCarouselViewModel(
    open val application: Application? = null
): ViewModel(),
    IViewModelAutoRefreshable,
    IViewModelRefreshable {

    abstract var adCarouselList: List<DirectAdResponse>

    abstract var pagerState: PagerState

    abstract var onAdClicked:(selectedAd: DirectAdResponse) -> Unit

    override lateinit var refreshTimer: CountDownTimer
    /**
     * Starts at 3500 ms, i.e. 3.5 seconds, until something reassigns it.
     */
    override var refreshIntervalMillis: Long = 3500
    abstract var refreshAutoScroll: Boolean

    abstract var hasRefreshedOnce: Boolean

    /**
     * One delegate is created per view model instance, so refresh state lasts exactly as long as
     * this view model.
     */
    private val refreshDelegate = DefaultRefreshable()

    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) {
        refreshDelegate.DefaultPullRefreshBox(modifier, viewModel, content)
    }

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean
    ) {
        // The delegate's indicator is a BoxScope extension, so with brings the delegate into scope
        // while this function's BoxScope receiver is still available.
        with(refreshDelegate) {
            DefaultPullRefreshIndicator(modifier, pullRefreshState, backgroundColor, contentColor, scale)
        }
    }

    /**
     * These properties have no backing field: each read and write goes straight to the delegate.
     */
    override var refreshIndicatorYOffset: Dp
        get() = refreshDelegate.refreshIndicatorYOffset
        set(value) {
            refreshDelegate.refreshIndicatorYOffset = value
        }
    override var isRefreshEnabled: Boolean
        get() = refreshDelegate.isRefreshEnabled
        set(value) {
            refreshDelegate.isRefreshEnabled = value
        }
    override var isRefreshing: Boolean
        get() = refreshDelegate.isRefreshing
        set(value) {
            refreshDelegate.isRefreshing = value
        }

    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState {
        return refreshDelegate.pullRefreshState(onRefresh)
    }
    override fun refresh() {
        // Forwards to the delegate; this base class does not reset or use refreshTimer here.
        refreshDelegate.refresh()
    }
}
