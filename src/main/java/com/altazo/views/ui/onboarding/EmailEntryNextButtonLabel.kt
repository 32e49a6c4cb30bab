/*
 * Composable button content that draws the given text upper-cased and centered across the full row
 * at 18 sp.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

private class EmailEntryNextButtonLabel(private val text: String) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // fillMaxWidth lets TextAlign.Center center the text across the whole button rather than
        // only within the text's own width.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text.uppercase(),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )
    }
}
