/*
 * Shows the view model's contentDetailSubtitle as start-aligned text inside a full-width lazy
 * column padded 20 dp on every side.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun ContentDetailSubtitleList(viewModel: IContentDetailsViewModel) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
    ) {
        // The column holds a single item, so the whole subtitle is laid out as one block and
        // scrolls as one piece.
        item {
            Text(
                text = viewModel.contentDetailSubtitle,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
            )
        }
    }
}
