/*
 * Shows DropDownItemUI in the Compose tooling preview, using fixed sample label and selected text
 * over the theme background.
 */
package com.altazo.views.ui.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun DropDownItemPreview(){
    // Its trailing lambda is empty, so the preview item has no action.
    DropDownItemUI(
        modifier = Modifier
            .padding(10.dp)
            .background(MaterialTheme.colorScheme.background),
        selectedText = "One More Time",
        labelText = "Paft Dunk",
    ) {}
}
