/*
 * Shows a themed preview of the search bar with filter, fed by the placeholder view model. It also
 * defines the shared cancel button content, whose text comes from a string resource and whose
 * color comes from the current theme's search bar template.
 */
package com.altazo.views.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_default_views.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
@ThemedPreview
private fun SearchAndSortTopBarPreview() {
    // Filter clicks do nothing in this preview.
    SearchBarAndFilter(
        viewModel = placeholderSearchAndSortFilterViewModel(),
        onFilterClick = { },
    )
}

//Cancel button content for the search bar
val cancelText: @Composable RowScope.() -> Unit = {
    val cancelText = stringResource(id = R.string.cancel)
    val searchBarColor =
        LocalThemeTemplate.current.searchBarTemplate().searchBarCancelTextColor
    Text(
        text = cancelText, modifier = Modifier.padding(0.dp), color = searchBarColor
    )
}
