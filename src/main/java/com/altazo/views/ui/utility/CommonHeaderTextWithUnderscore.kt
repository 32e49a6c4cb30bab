/*
 * Lays out a header as a column of text and then a coloured bar, so the bar sits at the start
 * edge, under the first letters of the text.
 */
package com.altazo.views.ui.utility

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A section header: the text in bold with a short bar in the primary colour beneath it.
 */
@Composable
fun CommonHeaderTextWithUnderscore(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The caller's modifier goes on the column, so any padding or placement it sets moves the text
    // and the bar together.
    Column(modifier = modifier) {
        // fontWeight overrides only the weight of titleSmall and leaves its size and other
        // attributes in place.
        Text(
            text = text,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold,
        )
        // The empty Box takes its size only from width and height; padding comes before
        // background, so the 4 dp gap stays uncoloured and only the 24 by 3 dp bar is filled.
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .width(24.dp)
                .height(3.dp)
                .background(MaterialTheme.colorScheme.primary)
        )
    }
}
