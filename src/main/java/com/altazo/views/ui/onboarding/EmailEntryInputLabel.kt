/*
 * Composable input label that shows the given text in semibold, colored red when isError is true
 * and the app's black otherwise.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.altazo.common.compose.ui.theme.AppBlack

private class EmailEntryInputLabel(
    private val labelString: String,
    private val isError: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = labelString,
            color = if (isError) Color.Red else AppBlack,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
