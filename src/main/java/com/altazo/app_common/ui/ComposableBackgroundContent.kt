/*
 * Lays out the content shown behind a swipeable row: a padded, vertically centered column holding
 * two icons in a row, followed by the texts.
 */
package com.altazo.app_common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * What lies behind a swipeable row: the primary and secondary icons side by side, then each text
 * on its own line, all aligned by alignmentTexts.
 */
@Composable
fun ComposableBackgroundContent(
    iconPrimary: ImageVector,
    iconSecondary: ImageVector,
    textsToDisplay: List<String>,
    alignmentTexts: Alignment.Horizontal,
    modifier: Modifier = Modifier,
) {
    // horizontalAlignment applies to the icon row and to every text line alike, so all of them sit
    // on the same side.
    Column(
        modifier = modifier.padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = alignmentTexts
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icons take their descriptions from the texts: with one text both share it, and
            // with an empty list both are null, marking them decorative.
            Icon(imageVector = iconPrimary, contentDescription = textsToDisplay.firstOrNull())
            Icon(imageVector = iconSecondary, contentDescription = textsToDisplay.lastOrNull())
        }
        // An empty list draws only the icons.
        textsToDisplay.forEach { text ->
            Text(text = text)
        }
    }
}
