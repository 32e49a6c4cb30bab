/*
 * Draws a top app bar title as centered text, using the theme's onPrimary color and titleMedium
 * style unless the caller overrides them.
 */
package com.altazo.common.compose.ui.appbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun TopAppBarTitleText3(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.onPrimary,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    overflow: TextOverflow = TextOverflow.Visible,
) {
    // With the default Visible overflow, text too long for its space is drawn past its bounds
    // instead of being clipped or ellipsized.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        overflow = overflow,
        style = style,
    )
}
