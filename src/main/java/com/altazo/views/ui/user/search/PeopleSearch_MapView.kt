/*
 * Renders the people-search map from the view model's filterable location and its mappables.
 */
package com.altazo.views.ui.user.search

import androidx.compose.runtime.Composable
import com.altazo.views.ui.map.MapView

@Composable
fun PeopleSearchMapView(
    viewModel: PeopleSearchViewModel
) {
    // Without a filterable location, nothing is drawn at all.
    viewModel.filterableLocation?.let { location ->
        MapView(
            viewModel,
            viewModel,
            location.toLocation(),
            viewModel.mappables
        )
    }
}
