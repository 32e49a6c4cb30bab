/*
 * Shows search results on a map centred on the view model's filterable location, passing the pager
 * and mappables to MapView; when that location is null nothing is drawn.
 */
package com.altazo.views.ui.marketplace.search

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.views.ui.map.MapView
import com.altazo.views.ui.map.mappables.IMappable

@Composable
internal fun <T> MarketplaceSearchMapView(
    viewModel: BaseMarketplaceSearchViewModel,
    itemPager: ILazyItemPager<T>,
    mappables: List<IMappable>
) {
    viewModel.filterableLocation?.let { fl ->
        MapView(
            itemPager = itemPager,
            mapViewModel = viewModel,
            startingPosition = fl.toLocation(),
            mappables = mappables
        )
    }
}
