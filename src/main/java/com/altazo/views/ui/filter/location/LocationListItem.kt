/*
 * Draws one row of the paged location search results as an icon, a 10 dp gap and the location's
 * name, all styled by a LocationFilterTemplate. A tap writes that row's location into the view
 * model's filterableLocation.
 */
package com.altazo.views.ui.filter.location

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.altazo.app_common.paging.location.LocationSourceItem
import com.altazo.common.compose.ui.theme.templates.shared.filter.LocationFilterTemplate

/**
 * One search result; tapping it makes it the location the filter searches around. A row whose
 * page has not loaded yet shows nothing.
 */
@Composable
fun LocationListItem(
    index: Int,
    lazyPagingItems: LazyPagingItems<LocationSourceItem>,
    template: LocationFilterTemplate,
    viewModel: LocationSearchViewModel
) {
    // Indexing LazyPagingItems returns null for a placeholder whose page is not loaded yet, and
    // also asks the pager to load it. The early return then draws nothing for that index.
    val item = lazyPagingItems[index] ?: return
    // clickable comes before padding in the chain, so the tap area also covers the 10 dp above and
    // below the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { viewModel.filterableLocation = item.location }
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = template.locationListItemIcon,
            contentDescription = null,
            tint = template.locationListItemIconTintColor
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = item.location.locationName,
            style = template.locationListItemLocationNameTextStyle
        )
    }
}
