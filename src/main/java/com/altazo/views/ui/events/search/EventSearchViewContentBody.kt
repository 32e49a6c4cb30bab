package com.altazo.views.ui.events.search

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

/**
 * Shows the events as a list or on a map, following the view model's current mode.
 */
@Composable
fun EventSearchViewContentBody(viewModel: EventSearchViewModel) {
    Crossfade(targetState = viewModel.currentSearchModeView) { modeView ->
        when (modeView) {
            EventSearchModeView.List -> EventSearchListView(viewModel)
            EventSearchModeView.Map -> EventSearchMapView(viewModel)
        }
    }
}
