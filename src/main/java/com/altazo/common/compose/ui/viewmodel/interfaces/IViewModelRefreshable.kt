package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Interface for view models that support pull to refresh functionality.
 *
 * This interface provides default implementations for pull to refresh UI components
 * and state management for view models that need to support reloading data.
 *
 * @property isRefreshing Boolean flag indicating the current refresh state for pull to refresh indicators.
 * @property isRefreshEnabled Boolean flag indicating if pull to refresh is enabled.
 * @property refreshIndicatorYOffset DP value specifying the vertical offset for the refresh indicator.
 */
interface IViewModelRefreshable {

    /** Flag indicating whether a refresh operation is currently in progress. */
    var isRefreshing: Boolean

    /** Function for refreshing the view model. */
    fun refresh()

    /** Flag indicating whether pull to refresh is enabled for this view model. */
    var isRefreshEnabled: Boolean

    /** Vertical offset for the refresh indicator position. */
    var refreshIndicatorYOffset: Dp

    /**
     * Refreshes once each time the calling composable enters the composition.
     */
    @Composable
    fun DefaultAlwaysRefreshWhenShown() {
        LaunchedEffect(Unit) { refresh() }
    }

    /**
     * Default implementation for creating a pull to refresh box.
     *
     * @param modifier Modifier to be applied to the refresh box.
     * @param viewModel The view model instance that's being used as the refresh provider.
     * @param content The composable content to be wrapped in the pull to refresh box.
     */
    @Composable
    fun DefaultPullRefreshBox(
        modifier: Modifier = Modifier,
        viewModel: IViewModelRefreshable = this,
        content: @Composable BoxScope.() -> Unit,
    ) {
        // Only the refresh call goes to viewModel. The refreshing flag, the enabled flag and the
        // offset are read from this instance, so both must agree when a different viewModel is
        // passed.
        val state = pullRefreshState { viewModel.refresh() }

        // When isRefreshEnabled is false, pulling is not consumed by this box and refresh() is
        // never triggered from it.
        Box(
            modifier.pullRefresh(state, enabled = isRefreshEnabled),
        ) {
            content()

            // Placed after content so that Box draws the indicator on top of it.
            DefaultPullRefreshIndicator(
                pullRefreshState = state
            )
        }
    }

    /**
     * Default implementation for the pull to refresh indicator.
     *
     * Displays a Material pull refresh indicator with customizable appearance.
     *
     * @param modifier Modifier to be applied to the indicator.
     * @param pullRefreshState The state object that controls the refresh indicator's animation.
     * @param backgroundColor The background color of the indicator.
     * @param contentColor The content color of the indicator.
     * @param scale Whether to animate the scale of the indicator.
     */
    @Composable
    fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier = Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color = LocalThemeTemplate.current.pullRefreshTemplate().backgroundColor,
        contentColor: Color = LocalThemeTemplate.current.pullRefreshTemplate().contentColor,
        scale: Boolean = LocalThemeTemplate.current.pullRefreshTemplate().scale,
    ) {
        // The spinner stays visible while isRefreshing is true. refresh() has to set the flag and
        // clear it when done, or the indicator stays up or snaps back at once. It is pinned top
        // centre, then shifted by refreshIndicatorYOffset.
        PullRefreshIndicator(
            isRefreshing,
            pullRefreshState,
            modifier
                .align(Alignment.TopCenter)
                .offset(y = refreshIndicatorYOffset),
            backgroundColor,
            contentColor,
            scale
        )
    }

    /**
     * Creates and remembers a pull refresh state for this view model.
     *
     * @param onRefresh Function to be called when a refresh is triggered.
     * @return A PullRefreshState instance to be used with pullRefresh modifier.
     */
    @Composable
    fun pullRefreshState(
        onRefresh: () -> Unit,
    ) = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)
}
