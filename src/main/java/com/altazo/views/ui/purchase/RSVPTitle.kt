/*
 * Renders the receiver string as a title in the theme's titleLarge style.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Shows this text as a centred, single-line app bar title.
 */
@Composable
fun String.RSVPTitle() {
    // Filling the width is what lets the centre alignment centre the text across the whole bar;
    // longer text is cut with an ellipsis rather than wrapped.
    Text(
        text = this,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.titleLarge
    )
}
