/*
 * Renders the view model's multiverse providers as a scrolling list with one selectable row per
 * entry. Each row shows a circular checkbox and a single-line title. Tapping the row or its
 * checkbox reports that provider through onMultiverseProviderSelected. The checkmark is derived
 * from the view model's tempMultiverseProvider, so the rows keep no selection state of their own.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderOrderedResponse
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.common.compose.ui.theme.blueCheckmark
import com.altazo.common.compose.ui.theme.darkGray
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.CircleCheckbox

@Composable
fun GroupMultiverseProviderSelectionUI(
    viewModel: IGroupManagementViewModel
) {
    LazyColumn {
        // Items are addressed by index, so each item reads multiverseProviders at its position
        // when it is composed.
        items(viewModel.multiverseProviders.size) {
            val multiverseProvider = viewModel.multiverseProviders[it]
            // Every row receives the same current selection, and each row works out for itself
            // whether it is the checked one.
            MultiverseProviderItem(
                currentlySelectedProvider = viewModel.tempMultiverseProvider,
                multiverseProvider = multiverseProvider,
                onProviderSelected = { selectedMultiverseProvider ->
                    viewModel.onMultiverseProviderSelected(selectedMultiverseProvider)
                }
            )
        }
    }
}

@Composable
fun MultiverseProviderItem(
    modifier: Modifier = Modifier,
    currentlySelectedProvider: MultiverseProviderResponse,
    multiverseProvider: MultiverseProviderOrderedResponse,
    onProviderSelected: (MultiverseProviderOrderedResponse) -> Unit = { }
){
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // A tap on the row and the checkbox callback call the same handler, so either one
                // selects this provider.
                onProviderSelected(multiverseProvider)
            }
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
                bottom = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Checked only when the current selection is valid and matches this entry by
        // equalsOrdered, so an invalid selection leaves every row unchecked.
        CircleCheckbox(
            modifier = Modifier
                .size(40.dp)
                .padding(5.dp),
            checked = currentlySelectedProvider.isValid && currentlySelectedProvider.equalsOrdered(multiverseProvider),
            onCheckedChange = { onProviderSelected(multiverseProvider) },
            checkedColor = blueCheckmark,
            uncheckedColor = darkGray
        )
        // The title stays on one line without wrapping or ellipsis, so a long title is drawn past
        // the row edge rather than cut short.
        Text(
            text = multiverseProvider.title,
            color = LocalThemeTemplate.current.genericsTemplate().genericContentColor,
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
