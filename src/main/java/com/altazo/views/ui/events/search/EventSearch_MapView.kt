package com.altazo.views.ui.events.search

import androidx.compose.runtime.Composable

import com.altazo.views.ui.map.MapView

@Composable
internal fun EventSearchMapView(viewModel: EventSearchViewModel) {
    // If filterableLocation is null, the map view does not show up
    val location = viewModel.filterableLocation?.toLocation() ?: return
    // The view model is passed for two separate parameters, filling both roles.
    MapView(viewModel, viewModel, location, viewModel.mappables)
}
