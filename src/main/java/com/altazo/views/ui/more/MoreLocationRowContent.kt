package com.altazo.views.ui.more

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

private class MoreLocationRowContent(private val viewModel: IMoreViewModel) {

    /**
     * Declared on RowScope, so it can only be called inside a Row's content lambda.
     */
    @Composable
    fun RowScope.Content() {
        // Null description marks the icon decorative for screen readers; the label beside it
        // carries the meaning.
        Icon(
            Icons.Default.LocationOn,
            null,
            tint = LocalThemeTemplate.current.moreTemplate().moreLocationIconColor
        )
        Spacer(Modifier.width(5.dp))
        // Falls back to a generic label when no property is selected
        Text(
            text = viewModel.selectedProperty?.title ?: "Location",
            style = LocalThemeTemplate.current.moreTemplate().moreLocationTextStyle
        )
    }
}

/**
 * Content of the More screen's location button: a pin and the selected property's name.
 */
@Composable
fun RowScope.moreLocationContent(viewModel: IMoreViewModel) {
    with(MoreLocationRowContent(viewModel)) { Content() }
}
