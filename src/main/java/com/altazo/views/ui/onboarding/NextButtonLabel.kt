/*
 * Button label slot that shows its text uppercased and centered across the full row width at 18
 * sp.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

private class NextButtonLabel(
    private val text: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope): Unit = with(rowScope) {
        // uppercase() ignores the device locale, so "next" always renders as "NEXT" whatever the
        // language setting.
        Text(
            text = text.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}
